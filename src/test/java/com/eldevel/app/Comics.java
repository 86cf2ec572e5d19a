package com.eldevel.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevel.app.Main.ComicService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Comic folders for the tests, under the picker's root, and waiting for work that posts back. */
public final class Comics {
    public static final File ROOT = new File("/storage/emulated/0");

    /** An empty folder under the picker's root. */
    public static File folder(String name) {
        File folder = new File(ROOT, name);
        delete(folder);
        assertTrue(folder.mkdirs());
        return folder;
    }

    /**
     * A zip of the given entries: a name ending in "/" is a folder, one with a number is a page
     * image whose width is ten times that number, any other holds text.
     */
    public static File zip(File dir, String name, String... entries) throws IOException {
        File zip = new File(dir, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                String number = entry.replaceAll("\\D", "");
                if (!entry.endsWith("/")) {
                    out.write(number.isEmpty() ? "text".getBytes() : page(10 * Integer.parseInt(number)));
                }
                out.closeEntry();
            }
        }
        return zip;
    }

    static byte[] page(int width) {
        Bitmap page = Bitmap.createBitmap(width, 400, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.GRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        page.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Removes the folder, and the root's folders too where the tests made them and left them empty. */
    public static void delete(File folder) {
        remove(folder);
        for (File parent = ROOT; parent.getParentFile() != null && parent.delete(); ) {
            parent = parent.getParentFile();
        }
    }

    static void remove(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                remove(child);
            }
        }
        file.delete();
    }

    /** The picker's row that shows the path. */
    public static LinearLayout row(Activity picker, File path) {
        LinearLayout rows = picker.findViewById(R.id.selectFileView_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            if (((TextView) ((LinearLayout) row.getChildAt(1)).getChildAt(1)).getText().toString().equals(path.getPath())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + path);
    }

    public static ComicService comicOf(MainActivity activity) {
        return activity.comic;
    }

    /** Runs the main looper until the condition holds, as work on other threads posts back to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
