/*
 * Checks GetZipImages directly against a bare Robolectric activity: which zip entries it extracts
 * as pages, the names and folder it writes them to, when it empties its cache, and that it runs
 * one asynchronous extraction at a time. Each test gets a fresh folder under the picker's root,
 * which is removed afterwards.
 */
package com.eldevel.app.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eldevel.app.Comics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/** The rules the reader's chapters rest on: which entries are pages, their order and names, the cache. */
@RunWith(RobolectricTestRunner.class)
public class GetZipImagesTest {
    Activity activity;
    File folder;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        folder = Comics.folder("zip_images_test");
    }

    @After
    public void tearDown() {
        Comics.delete(folder);
    }

    @Test
    public void imageEntriesAreKeptInNameOrderUnderOneStampAndTheirIndex() throws Exception {
        // The entries cover a nested page, mixed-case extensions, a text file, a folder entry and
        // a name that is only an extension; the digits in each name set the page width through
        // Comics.zip.
        File zip = Comics.zip(folder, "c.zip", "b/3.PNG", "2.jpg", "notes.txt", "dir/", "10.webp", ".png");
        GetZipImages images = new GetZipImages(activity);
        List<String> paths = images.unzipFile(zip.getPath(), null);

        // Four pages come out, indexed from _000 with three digits; notes.txt and dir/ give none,
        // and 10.webp lands before 2.jpg because string order puts '1' before '2'.
        String[] endings = {"_000.jpg", "_001.webp", "_002.jpg", "_003.PNG"};
        assertEquals(endings.length, paths.size());
        // The first 17 characters are a stamp shared by every page: eight date digits, an
        // underscore, six time digits, then _1.
        String stamp = new File(paths.get(0)).getName().substring(0, 17);
        assertTrue(stamp, stamp.matches("\\d{8}_\\d{6}_1"));
        for (int i = 0; i < endings.length; i++) {
            File page = new File(paths.get(i));
            assertEquals(images.cacheDir, page.getParentFile());
            assertEquals(stamp + endings[i], page.getName());
            assertTrue(page.isFile());
        }
    }

    @Test
    public void theCacheIsEmptiedOnStartAndOnceItGrowsPastItsLimit() throws Exception {
        File cache = new File(activity.getCacheDir(), "comic_images");
        cache.mkdirs();
        File leftOver = new File(cache, "old.png");
        leftOver.createNewFile();
        GetZipImages images = new GetZipImages(activity);
        assertFalse(leftOver.exists());

        File page = new File(cache, "page.png");
        page.createNewFile();
        // A lone empty file is far below the limit, so this check keeps it.
        images.checkAndClearCache();
        assertTrue(page.exists());
        try (RandomAccessFile big = new RandomAccessFile(new File(cache, "big.png"), "rw")) {
            // One byte over 200 MB pushes the folder past the limit, so the next check deletes
            // everything in it.
            big.setLength(200L * 1024 * 1024 + 1);
        }
        images.checkAndClearCache();
        assertEquals(0, cache.list().length);
    }

    @Test
    public void aSecondExtractionIsRefusedWhileOneRuns() throws Exception {
        File zip = Comics.zip(folder, "c.zip", "1.png");
        GetZipImages images = new GetZipImages(activity);
        List<Object> answers = new ArrayList<>();
        GetZipImages.UnzipCallback callback = new GetZipImages.UnzipCallback() {
            public void onUnzipComplete(List<String> imagePaths) {
                answers.add(imagePaths.size());
            }

            public void onUnzipError(String errorMessage) {
                answers.add(errorMessage);
            }
        };
        images.unzipFileAsync(zip.getPath(), callback);
        // The busy flag is already set when the call returns, so the second request below is
        // refused.
        assertTrue(images.isBusy());
        images.unzipFileAsync(zip.getPath(), callback);
        Comics.waitFor(() -> answers.size() == 2);
        // The refusal comes before the first extraction's result of one page, and once both are
        // in, the flag is clear again.
        assertEquals(List.of("系统繁忙，请稍后再试", 1), answers);
        assertFalse(images.isBusy());
    }
}
