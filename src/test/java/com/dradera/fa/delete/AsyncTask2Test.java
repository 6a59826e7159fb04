/*
 * Tests AsyncTask2's two steps apart from any screen. It is built with no roots and no contexts,
 * so scanDirectory and onPostExecute can be called on it directly. One test checks which files the
 * walk keeps, the other how the found files are grouped.
 */
package com.dradera.fa.delete;

import static com.dradera.fa.MainActivityTest.file;
import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AsyncTask2Test {
    private final File root = Environment.getExternalStorageDirectory();
    private final AsyncTask2 task = new AsyncTask2(new ArrayList<String>(), null, null);

    @Test
    public void scanKeepsImageNamesOnlyAndWalksHiddenAndNomediaSubtrees() throws IOException {
        File jpg = file("a/1.jpg");
        File jpeg = file(".hidden/deep/2.jpeg");
        File png = file("quiet/inner/3.png");
        File upper = file("a/7.JPG");
        file("quiet/.nomedia");
        file("a/4.gif");
        file("a/5.txt");
        file("a/6jpg");

        // Scanning the same tree twice must not double any entry.
        task.scanDirectory(root.getAbsolutePath(), false);
        task.scanDirectory(root.getAbsolutePath(), false);

        ArrayList<File> found = new ArrayList<>(AsyncTask2.imageFiles);
        Collections.sort(found);
        // Only .jpg, .jpeg and .png names are kept, whatever their letter case; .gif, .txt and a
        // name ending in jpg with no dot are skipped.
        ArrayList<File> expected = new ArrayList<>(Arrays.asList(jpg, jpeg, png, upper));
        Collections.sort(expected);
        assertEquals(expected, found);
    }

    @Test
    public void resultsGroupByParentFolderNameInFirstSeenOrder() {
        File b1 = new File("/x/B/1.jpg"), a2 = new File("/x/A/2.jpg"), b3 = new File("/x/B/3.jpg"), a4 = new File("/y/A/4.jpg");
        // Old must be dropped, which shows the folder list is rebuilt rather than added to.
        AsyncTask2.folderName.add("Old");
        AsyncTask2.imageFiles.addAll(Arrays.asList(b1, a2, b3, a4));

        task.onPostExecute(null);

        assertEquals(Arrays.asList("B", "A"), AsyncTask2.folderName);
        assertEquals(Arrays.asList(b1, b3), AsyncTask2.filesPath.get("B"));
        // Files in /x/A and /y/A share one A group, since the key is the parent folder's name
        // alone.
        assertEquals(Arrays.asList(a2, a4), AsyncTask2.filesPath.get("A"));
    }
}
