/*
 * Scans each given directory tree on a background thread and collects .jpg, .jpeg and .png files
 * into the static imageFiles list. When the scan finishes, onPostExecute groups those files by
 * parent folder name into filesPath, records each new name once in folderName, and then starts
 * MainActivity. The three static collections are shared with other code. imageFiles is never
 * cleared here, so it builds up across runs, while the two grouping collections are rebuilt from
 * it every time.
 */
package com.dradera.fa.delete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.dradera.fa.GlobalClass;
import com.dradera.fa.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class AsyncTask2 extends AsyncTask<Void, Integer, Void> {

    public static ArrayList<File> imageFiles = new ArrayList<File>();
    public static HashMap<String, ArrayList<File>> filesPath = new HashMap<String, ArrayList<File>>();
    public static ArrayList<String> folderName = new ArrayList<String>();
    ArrayList<String> arrayList;
    Activity activity;
    Context context;

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Cleared first so the grouping below reflects the whole of imageFiles and does not keep
        // folders from an earlier run.
        filesPath.clear();
        folderName.clear();


        File[] tempFiles = new File[imageFiles.size()];
        imageFiles.toArray(tempFiles);

        File[] files = toList(tempFiles);

        // Group found images by the name of their parent folder
        for (int i = 0; i < files.length; i++) {
            String[] path = files[i].getAbsolutePath().split("/");

            // The second-last path segment is the parent folder: for /sdcard/DCIM/Camera/a.jpg it
            // gives "Camera", so folders with the same name in different places share one entry.
            String foldername = path[path.length - 2];
            if (!filesPath.containsKey(foldername)) {
                ArrayList<File> tempImages = new ArrayList<File>();
                tempImages.add(files[i]);
                // folderName keeps folders in the order they are first met, which a HashMap alone
                // does not keep.
                folderName.add(foldername);

                filesPath.put(foldername, tempImages);
            } else {
                filesPath.get(foldername).add(files[i]);

            }
        }

        Log.e("Files",folderName.size()+"");
        Intent i=new Intent(GlobalClass.me, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, so MainActivity starts as the only
        // activity in a new task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        GlobalClass.me.startActivity(i);

    }

    @Override
    protected Void doInBackground(Void... voids){

        // Each root starts with nomedia false; only its .nomedia file or a hidden name switches it
        // on.
        for(int i=0;i<arrayList.size();i++)
        scanDirectory(arrayList.get(i), false);

        return null;
    }

    public AsyncTask2(ArrayList<String> arrayList,Activity me, Context context)
    {
        this.arrayList=arrayList;
        this.activity=me;
        this.context=context;

    }


    File[] toList(File[] in) {
        List<File> list = new ArrayList<File>();
        for (File file : in) {
            list.add(file);
        }
        return in;
    }

    // Recursively collects images; folders with a .nomedia file or hidden names are scanned as nomedia
    public void scanDirectory(String dir_path, boolean nomedia) {

        // listFiles returns null for unreadable paths or non-directories, and those are skipped.
        File[] files = new File(dir_path).listFiles();

        if (files != null) {
            File tempF = new File(dir_path + "/" + ".nomedia");
            if (tempF != null && tempF.exists())
                nomedia = true;
            for (File f : toList(files)) {
                if (f.isFile()) {
                    // Lower-cased so that ".JPG" files pass the check below as well.
                    String imagePath = f.getName().toLowerCase();
                    if (imagePath.endsWith(".jpg") || imagePath.endsWith(".jpeg") || imagePath.endsWith(".png")) {
                        if (Pattern.compile("(.*)((\\.(jpg||jpeg||png))$)",
                                Pattern.CASE_INSENSITIVE).matcher(imagePath)
                                .matches() || nomedia == true) {
                            // The contains check stops a file from being added twice when root
                            // paths overlap.
                            if (!imageFiles.contains(f))
                                imageFiles.add(f);
                        }
                    }
                }
                if (f.isDirectory()) {
                    // Names starting with a dot are hidden folders, and nomedia carries down to
                    // every folder below them.
                    if (Pattern.compile("(^\\.)(.*)",
                            Pattern.CASE_INSENSITIVE).matcher(f.getName())
                            .matches()
                            || nomedia == true) {
                        scanDirectory(f.getAbsolutePath(), true);
                    } else {
                        scanDirectory(f.getAbsolutePath(), false);
                    }
                }
            }
        }
    }
}
