/*
 * Lists one folder's photos in a two-column grid and lets the user tick some or all of them and
 * restore them. The photo list comes from the static filesPath, which must be set before the
 * activity starts. Each file is wrapped in a ListSelect that carries a selected flag. The adapter
 * holds that list of flags: taps change them there, select-all replaces the list, and restore
 * reads it back to move each ticked file into the recovery folder and ask the media scanner to
 * index it.
 */
package com.dradera.fa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dradera.fa.Ads.AdIntegration;
import com.dradera.fa.adapter.ImagesAdapter;
import com.dradera.fa.model.ListSelect;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class ImageActivity extends AdIntegration {
    RecyclerView gridView;
    Toolbar toolbar;
    ImagesAdapter adapter;
    /**
     * FolderAdapter sets this just before starting this screen; onCreate and btnSelectAll call
     * size() on it, so it must be non-null by then.
     */
    public static ArrayList<File> filesPath;
    List<ListSelect> adaptetList;
    /**
     * Current select-all state: btnSelectAll flips it, and items rebuilt there start with this
     * flag.
     */
    public boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        if (GlobalClass.mPreLoadIntersitial.getAd().isLoaded()) {
            GlobalClass.mPreLoadIntersitial.getAd().show();
        }
        super.showAdd(ImageActivity.this, findViewById(R.id.adLayout), false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        gridView = findViewById(R.id.grid);
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridView.setLayoutManager(gridLayoutManager);

        adaptetList = new ArrayList<>();
        // One ListSelect per file, in filesPath order, all unselected at first because isSelectAll
        // starts false.
        for (int i = 0; i < filesPath.size(); i++) {
            ListSelect model = new ListSelect();
            model.setSelect(isSelectAll);
            model.setPath(filesPath.get(i));
            adaptetList.add(model);
        }
        adapter = new ImagesAdapter(ImageActivity.this, adaptetList);
        gridView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Flips isSelectAll and the button label, then rebuilds every item with the new flag, so
     * single taps made earlier are discarded.
     */
    public void btnSelectAll(View v) {
        Button btn = (Button) v;
        if (!isSelectAll) {
            isSelectAll = true;
            btn.setText("UnSelect All");
        } else {
            isSelectAll = false;
            btn.setText("Select All");
        }
        adaptetList = new ArrayList<>();
        for (int i = 0; i < filesPath.size(); i++) {
            ListSelect model = new ListSelect();
            model.setSelect(isSelectAll);
            model.setPath(filesPath.get(i));
            adaptetList.add(model);
        }
        // The adapter must receive the new list, because btnRestore reads the selection back from
        // the adapter.
        adapter.setFilesNames(adaptetList);
        adapter.notifyDataSetChanged();
    }

    public void btnRestore(View v) {
        // This is the adapter's current list, so it holds the flags changed by taps.
        List<ListSelect> listChecked = adapter.getFilesNames();
        boolean failed = false;
        for (int i = 0; i < listChecked.size(); i++) {
            if (listChecked.get(i).isSelect()) {
                try {
                    // The false argument means the target folder is not created here; GlobalClass
                    // creates it at startup. A move that throws sets failed, and the loop
                    // continues with the next file.
                    FileUtils.moveFileToDirectory(listChecked.get(i).getPath(), GlobalClass.directoryPath, false);
                    // Builds the moved file's new path from the destination folder and the old
                    // file name, so the scan broadcast points at the restored copy.
                    File movedFile = new File(GlobalClass.directoryPath, listChecked.get(i).getPath().getName());
                    Uri contentUri = Uri.fromFile(movedFile);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(contentUri);
                    this.sendBroadcast(mediaScanIntent);
                } catch (IOException e) {
                    failed = true;
                    e.printStackTrace();
                    Log.e("error", e.toString());
                }
            }
            // On the last index the toast, ad and finish run whether or not anything was selected.
            // The toast tells of a failure if any move threw. With an empty list the loop never
            // runs, and the screen stays open.
            if (i == listChecked.size() - 1) {
                Toast.makeText(ImageActivity.this, failed ? "Photos Recovery Failed" : "Photos Recovered Successful", Toast.LENGTH_SHORT).show();
                if (GlobalClass.mPreLoadIntersitial.getAd().isLoaded()) {
                    GlobalClass.mPreLoadIntersitial.getAd().show();
                }
                finish();
            }
        }
    }
}
