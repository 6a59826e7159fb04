/*
 * Robolectric tests of the image grid screen. Before each test, three empty files in a Camera
 * folder are put into ImageActivity's static filesPath list and the screen is built over them. The
 * tests then tap rows and buttons and check the tick marks, the select flags in the adapter's
 * models, the button label, moved files, media scanner broadcasts and toasts. Restored files land
 * in GlobalClass.directoryPath under their own names.
 */
package com.dradera.fa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dradera.fa.model.ListSelect;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    private ImageActivity screen;
    private RecyclerView grid;
    private File a, b, c;

    @Before
    public void openFolder() throws IOException {
        a = MainActivityTest.file("Camera/a.jpg");
        b = MainActivityTest.file("Camera/b.jpg");
        c = MainActivityTest.file("Camera/c.jpg");
        // Assigned before the activity is built, so the grid that setup creates holds exactly
        // these three files.
        ImageActivity.filesPath = new ArrayList<>(Arrays.asList(a, b, c));
        screen = Robolectric.buildActivity(ImageActivity.class).setup().get();
        grid = screen.findViewById(R.id.grid);
        // Draining the main looper lets the RecyclerView lay out; without it
        // findViewHolderForAdapterPosition returns null and tick() throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the tick overlay of the row at that position; the row must be laid out on screen.
     */
    private View tick(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_tick);
    }

    /**
     * Reads the flags from the adapter's models in adapter order, so tapping position 1 gives
     * [false, true, false].
     */
    private List<Boolean> selected() {
        List<Boolean> flags = new ArrayList<>();
        for (ListSelect model : screen.adapter.getFilesNames()) {
            flags.add(model.isSelect());
        }
        return flags;
    }

    @Test
    public void gridListsTwoToARowAndTicksByTapAndSelectAll() {
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, tick(1).getVisibility());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, tick(1).getVisibility());
        assertEquals(Arrays.asList(false, true, false), selected());
        // A second tap on the same row clears both the tick and its flag.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, tick(1).getVisibility());

        Button selectAll = screen.findViewById(R.id.btn_select_all);
        // Select All sets every flag and flips its label, and a second tap clears them all and
        // flips it back.
        selectAll.performClick();
        assertEquals("UnSelect All", selectAll.getText().toString());
        assertEquals(Arrays.asList(true, true, true), selected());
        selectAll.performClick();
        assertEquals("Select All", selectAll.getText().toString());
        assertEquals(Arrays.asList(false, false, false), selected());

        // The toolbar's Up item closes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void restoreMovesTheTickedFilesAndIndexesThem() {
        // Positions 0 and 2 are files a and c; b stays unticked as a control.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        screen.findViewById(R.id.btn_restore).performClick();

        File restoredA = new File(GlobalClass.directoryPath, "a.jpg");
        assertTrue(restoredA.exists() && new File(GlobalClass.directoryPath, "c.jpg").exists());
        assertFalse(a.exists() || c.exists());
        assertTrue(b.exists());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // One media scan broadcast per moved file, the first for a's new path, so the gallery can
        // index the restored copies.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(restoredA), broadcasts.get(0).getData());
        assertEquals(2, broadcasts.size());
        assertEquals("Photos Recovered Successful", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void restoreIntoAMissingFolderSaysItFailed() {
        // With the target folder gone the move fails, so the ticked file stays in place and the
        // failure toast is shown.
        GlobalClass.directoryPath.delete();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btn_restore).performClick();
        assertTrue(a.exists());
        assertEquals("Photos Recovery Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreWithNothingTickedMovesNothing() {
        screen.findViewById(R.id.btn_restore).performClick();
        assertTrue(a.exists() && b.exists() && c.exists());
        // The target folder still exists and holds no files.
        assertEquals(0, GlobalClass.directoryPath.list().length);
    }

    @Test
    public void screensShowTheBannerAndNoInterstitialBeforeOneLoads() {
        LinearLayout adLayout = screen.findViewById(R.id.adLayout);
        // The banner is the first child of the screen's ad layout.
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
        assertFalse(GlobalClass.mPreLoadIntersitial.getAd().isLoaded());
        // With no interstitial loaded, nothing has been started from the screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
