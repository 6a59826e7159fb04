/*
 * Robolectric tests of the launcher flow: the package's launch intent, the toolbar title and
 * recovery folder made at start, the storage permission prompt, the scan and how it groups images,
 * the folder rows and the About screen. The static helper file() creates empty files under
 * external storage and is used by the other test classes too. Scans run in place because of the
 * executor set before each test, and their results are read from AsyncTask2's static fields.
 */
package com.dradera.fa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.fa.delete.AsyncTask2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runScansInPlace() {
        // Background work of AsyncTask now runs on the calling thread, so a scan is done when
        // execute returns; its completion step is still posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Makes any missing parent folders, then an empty file; a file that already exists is kept as
     * it is.
     */
    public static File file(String path) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    private MainActivity open() {
        // Checks that the manifest's launcher entry really is MainActivity before building it
        // through the whole create, start and resume cycle.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * Taps Scan, which asks for the storage permission, and gives the user's answer.
     */
    private void scanAnswering(int answer) {
        MainActivity main = open();
        main.findViewById(R.id.btn_scan).performClick();
        // Robolectric records the permission prompt as a started activity, which this call also
        // consumes so that later checks see only what follows.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Only a grant is recorded with the application; a refusal leaves the permission
            // ungranted.
            shadowOf(app).grantPermissions(asked);
        }
        // The prompt gets no answer by itself, so the result is delivered by hand with the same
        // request code the screen used.
        main.onRequestPermissionsResult(MainActivity.REQUEST_STORAGE, asked, new int[]{answer});
        // Runs the scan's completion step posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOpensMainActivityAndMakesTheRecoveryFolder() {
        MainActivity main = open();
        assertEquals("Photo Recovery", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Photo Recovery").isDirectory());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.grid)).getAdapter().getItemCount());
    }

    @Test
    public void scanGroupsImagesOfPlainHiddenAndNomediaFoldersAndReopensTheList() throws IOException {
        File plain = file("DCIM/Camera/a.jpg");
        // The text file must be skipped, and the hidden folder and the subfolder of a folder
        // holding .nomedia must still be scanned.
        file("DCIM/Camera/notes.txt");
        File hidden = file(".secret/b.png");
        file("Chat/.nomedia");
        File quiet = file("Chat/Media/c.jpeg");
        scanAnswering(PackageManager.PERMISSION_GRANTED);

        // The list is sorted first because its order follows the folder walk.
        List<String> folders = new ArrayList<>(AsyncTask2.folderName);
        Collections.sort(folders);
        assertEquals(Arrays.asList(".secret", "Camera", "Media"), folders);
        assertEquals(Arrays.asList(plain), AsyncTask2.filesPath.get("Camera"));
        assertEquals(Arrays.asList(hidden), AsyncTask2.filesPath.get(".secret"));
        // Images group under their direct parent name, so c.jpeg is under Media and not Chat.
        assertEquals(Arrays.asList(quiet), AsyncTask2.filesPath.get("Media"));
        // The finished scan starts MainActivity again to show the new list.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionScansNothing() throws IOException {
        file("DCIM/a.jpg");
        scanAnswering(PackageManager.PERMISSION_DENIED);

        // The refused prompt left the scan unstarted, so no images were found and no screen
        // opened.
        assertTrue(AsyncTask2.imageFiles.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void folderRowShowsItsNameAndOpensItsImages() throws IOException {
        ArrayList<File> files = new ArrayList<>(Arrays.asList(file("Camera/a.jpg"), file("Camera/b.jpg")));
        // The static scan results are filled directly, as if a scan had run, before the screen is
        // opened.
        AsyncTask2.folderName.add("Camera");
        AsyncTask2.filesPath.put("Camera", files);

        RecyclerView list = open().findViewById(R.id.grid);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Camera", ((TextView) row.itemView.findViewById(R.id.gridview_text)).getText().toString());
        ImageView third = row.itemView.findViewById(R.id.img_3);
        // Painting the third thumbnail and binding the row again shows that, for a folder with
        // only two images, binding clears the unused slot.
        third.setImageDrawable(new ColorDrawable(Color.RED));
        list.getAdapter().bindViewHolder(row, 0);
        assertNull(third.getDrawable());
        row.itemView.performClick();

        assertEquals(ImageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Tapping the row hands that folder's file list to ImageActivity through its static
        // filesPath and opens it.
        assertEquals(files, ImageActivity.filesPath);
    }

    @Test
    public void aboutUsOpensFromTheMenuAndGoesBack() {
        MainActivity main = open();
        shadowOf(main).clickMenuItem(R.id.about);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutUS.class.getName(), intent.getComponent().getClassName());

        AboutUS about = Robolectric.buildActivity(AboutUS.class, intent).setup().get();
        assertEquals("About Us", ((Toolbar) about.findViewById(R.id.toolbar_top)).getTitle());
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutUsLogsItsEvent() {
        Robolectric.buildActivity(AboutUS.class).setup();
        // AboutUS logs an analytics event whose parameters hold the value About Us, and it shows
        // in the FirebaseAnalytics log tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("value=About Us"));
    }
}
