/*
 * Runs the launcher screen: it shows a banner, lists in a RecyclerView the folder names that
 * AsyncTask2 keeps in its static folderName list, and starts a scan of external storage from the
 * Scan button. The scan runs only once storage may be read, either at once on older systems or
 * after the user grants the permission prompt. The folder list comes from static data, so on a
 * first launch it is empty until a scan has filled it.
 */
package com.dradera.fa;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dradera.fa.Ads.AdIntegration;
import com.dradera.fa.adapter.FolderAdapter;
import com.dradera.fa.delete.AsyncTask2;

import java.util.ArrayList;

/**
 * Launcher screen. It lists the folders of the last scan and starts a new scan of external
 * storage; AsyncTask2 reopens this screen when the scan ends.
 */
public class MainActivity extends AdIntegration {
    /**
     * Request code that ties the storage prompt in btnScan to its answer in
     * onRequestPermissionsResult; any other code is ignored there.
     */
    static final int REQUEST_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        // The second argument must be a LinearLayout, since showAdd adds the banner view to it;
        // false picks the standard banner size.
        super.showAdd(MainActivity.this, findViewById(R.id.adLayout), false);

        RecyclerView folders = findViewById(R.id.grid);
        folders.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the shared static list itself, not a copy, so it shows whatever the
        // last scan left in folderName.
        folders.setAdapter(new FolderAdapter(MainActivity.this, AsyncTask2.folderName));
    }

    /**
     * The scan starts at once where storage may be read, else once the user grants it.
     */
    public void btnScan(View v) {
        // Below API 23 storage access is granted at install time, so the runtime check is skipped
        // and the scan starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The answer does not come back here; it arrives later in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        } else {
            scan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the prompt was cancelled; that case, a refusal and a
        // foreign request code all leave the scan unstarted, with no message.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scan();
        }
    }

    void scan() {
        // The walk starts from one root only, the external storage directory, for example a
        // one-element list holding that directory's absolute path.
        ArrayList<String> roots = new ArrayList<>();
        roots.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        // This activity is passed as both of AsyncTask2's last two arguments.
        new AsyncTask2(roots, MainActivity.this, MainActivity.this).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                startActivity(new Intent(MainActivity.this, AboutUS.class));
                return true;

            default:
                // Any other item, such as Up navigation, goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
