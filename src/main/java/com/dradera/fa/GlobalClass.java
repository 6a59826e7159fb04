/*
 * Sets up process-wide state when the application starts. It keeps itself in a static field, makes
 * sure a "Photo Recovery" folder exists on external storage, creates the shared interstitial
 * loader, and gives AsyncTask2 an empty list, map and list. Other classes read these statics
 * directly, so they are only valid after onCreate has run.
 */
package com.dradera.fa;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradera.fa.Ads.PreLoadIntersitial;
import com.dradera.fa.delete.AsyncTask2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GlobalClass extends Application {
    String folder_main = "Photo Recovery";
    public static File directoryPath;
    public static GlobalClass me;
    public static PreLoadIntersitial mPreLoadIntersitial;

    @Override
    public void onCreate() {
        super.onCreate();
        // firebaseanalytics takes its Context from this field, so it depends on this assignment.
        me=this;
        // ImageActivity moves restored photos into this folder.
        directoryPath = new File(Environment.getExternalStorageDirectory(), folder_main);
        if (!directoryPath.exists()) {
            directoryPath.mkdirs();
        }
        // Activities read this on screen open and on restore to decide whether an interstitial can
        // be shown.
        mPreLoadIntersitial = new PreLoadIntersitial(this);
        AsyncTask2.imageFiles=new ArrayList<>();
        AsyncTask2.filesPath=new HashMap<>();
        AsyncTask2.folderName=new ArrayList<>();
    }

    /**
     * value is stored under the "value" parameter, and eventName names the event.
     */
    public static void firebaseanalytics(String value, String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(me);
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
