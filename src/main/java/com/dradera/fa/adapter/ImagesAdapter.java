/*
 * Shows each photo in a grid cell, with a tick mark that is visible while its ListSelect is
 * selected. Tapping a cell flips the flag in the list and shows or hides the tick at once, without
 * a rebind. ImageActivity can swap in a whole new list through setFilesNames and reads the flags
 * back through getFilesNames.
 */
package com.dradera.fa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.fa.R;
import com.dradera.fa.model.ListSelect;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.MyViewHolder> {

    /**
     * Held by reference, so flags changed here are seen through the same list when ImageActivity
     * reads it on restore.
     */
    List<ListSelect> filesNames;
    private Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image, imgSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            imgSelect = itemView.findViewById(R.id.img_tick);
        }
    }

    public ImagesAdapter(Context ctx, List<ListSelect> filesNames) {
        this.ctx = ctx;
        this.filesNames = filesNames;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_images, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Glide loads the file into the cell asynchronously.
        Glide.with(ctx).load(filesNames.get(position).getPath()).into(holder.image);
        if (filesNames.get(position).isSelect()) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.GONE);
        }
        // Removes any listener left on the recycled view before adding one for this position.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the item at the bound position: a selected item becomes unselected and
                // its tick hides; otherwise the reverse.
                if (filesNames.get(position).isSelect()==true){
                    filesNames.get(position).setSelect(false);
                    holder.imgSelect.setVisibility(View.GONE);
                }else {
                    filesNames.get(position).setSelect(true);
                    holder.imgSelect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filesNames.size();
    }

    /**
     * Returns the live list itself, including flags changed by taps.
     */
    public List<ListSelect> getFilesNames() {
        return filesNames;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards to redraw, as
     * btnSelectAll does.
     */
    public void setFilesNames(List<ListSelect> filesNames) {
        this.filesNames = filesNames;
    }
}
