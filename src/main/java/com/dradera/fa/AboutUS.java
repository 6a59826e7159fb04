/*
 * Shows the about screen. It inflates the about layout and sets a toolbar with a white title and
 * an up arrow. It shows the shared preloaded interstitial if that ad has already loaded, places a
 * banner through the inherited showAdd helper, and logs an analytics event. Pressing up behaves
 * like back.
 */
package com.dradera.fa;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dradera.fa.Ads.AdIntegration;

public class AboutUS extends AdIntegration {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setTitle("About Us");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The interstitial is shown only if it has already finished loading; otherwise the screen
        // opens without it, and no load is started here.
        if (GlobalClass.mPreLoadIntersitial.getAd().isLoaded()) {
            GlobalClass.mPreLoadIntersitial.getAd().show();
        }
        super.showAdd(AboutUS.this, findViewById(R.id.adLayout), false);
        // Goes through GlobalClass, which needs GlobalClass.me to have been set by the
        // application's onCreate.
        GlobalClass.firebaseanalytics("About Us","about_us");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }}
}
