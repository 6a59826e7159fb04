/*
 * Shows one grid row per folder name, with the name and up to four preview images. The files for
 * each folder come from the static map AsyncTask2.filesPath, keyed by that name. Tapping a row
 * hands that folder's file list to ImageActivity through a static field and then starts the
 * activity, so the field is set before the activity's onCreate reads it.
 */
package com.dradera.fa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.fa.ImageActivity;
import com.dradera.fa.R;
import com.dradera.fa.delete.AsyncTask2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.MyViewHolder> {

    /**
     * Folder names in display order; a name that is a key in AsyncTask2.filesPath gets previews.
     */
    private final List<String> filesNames;
    private Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout item;
        ImageView image1, image2, image3, image4;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.gridview_text);
            image1 = itemView.findViewById(R.id.img_1);
            image2 = itemView.findViewById(R.id.img_2);
            image3 = itemView.findViewById(R.id.img_3);
            image4 = itemView.findViewById(R.id.img_4);
            item = itemView.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Both lists are kept by reference, not copied; ctx is used for Glide loads and for starting
     * ImageActivity.
     */
    public FolderAdapter(Context ctx, List<String> filesNames) {
        this.ctx = ctx;
        this.filesNames = filesNames;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String folderName = filesNames.get(position);
        holder.name.setText(folderName);
        // This is null when the name is not a key in the map; the row then shows only its name
        // with empty slots.
        final ArrayList<File> fileList = AsyncTask2.filesPath.get(folderName);
        // Empties the four preview slots of a recycled row, then fills up to four in order. For
        // example, a folder with 2 files loads image1 and image2 and leaves the other slots empty.
        for (ImageView image : new ImageView[]{holder.image1, holder.image2, holder.image3, holder.image4}) {
            Glide.clear(image);
            image.setImageDrawable(null);
        }
        if (fileList != null) {
            if (fileList.size() > 0) {
                Glide.with(ctx).load(fileList.get(0)).into(holder.image1);
            }
            if (fileList.size() > 1) {
                Glide.with(ctx).load(fileList.get(1)).into(holder.image2);
            }
            if (fileList.size() > 2) {
                Glide.with(ctx).load(fileList.get(2)).into(holder.image3);
            }
            if (fileList.size() > 3) {
                Glide.with(ctx).load(fileList.get(3)).into(holder.image4);
            }
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned before startActivity so that ImageActivity finds it in onCreate; each
                // row's listener captures its own folder's list.
                ImageActivity.filesPath = fileList;
                ctx.startActivity(new Intent(ctx, ImageActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per folder name, whether or not the folder has files in the map.
        return filesNames.size();
    }

}
