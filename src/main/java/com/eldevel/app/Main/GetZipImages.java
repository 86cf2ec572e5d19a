/*
 * Extracts the image entries of a ZIP archive into a private cache folder on one background
 * thread, then hands their file paths to the caller on the UI thread, with optional per-image
 * progress. unzipFileAsync guards with the volatile isBusy flag and submits an UnzipTask. The task
 * trims the cache, runs unzipFile, and posts a CompleteRunnable or FailRunnable, which clear the
 * flag before calling back. All UI delivery goes through runOnUiThread, which holds the activity
 * weakly. loadBitmap separately decodes a cached file scaled down by width.
 */
package com.eldevel.app.Main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.text.SimpleDateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GetZipImages {

    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * 200 * 1024 * 1024 is computed in int as 209715200, which fits, and is then widened to long.
     */
    private static final long CACHE_THRESHOLD = 200 * 1024 * 1024;
    /**
     * 50 * 1024 * 1024 = 52428800 bytes; an entry declaring a larger uncompressed size is skipped.
     */
    private static final int MAX_FILE_SIZE = 50 * 1024 * 1024;

    /**
     * Every output file of every run is written flat into this folder, and both cache-size checks
     * and clearing look only at its direct entries.
     */
    final File cacheDir;
    final ExecutorService executorService;
    final WeakReference<Activity> activityRef;
    /**
     * Written on the calling thread, the UI thread and in shutdown, and read from any of them;
     * volatile makes each write visible without locking.
     */
    volatile boolean isBusy = false;
    /**
     * Counts the extractions, so two within the same second still write different files.
     */
    int unzipCount = 0;

    public GetZipImages(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // One worker thread, so at most one UnzipTask runs at a time even apart from the isBusy
        // guard.
        this.executorService = Executors.newSingleThreadExecutor();
        // The activity must be non-null here; only a weak reference to it is kept afterwards.
        this.cacheDir = new File(activity.getCacheDir(), "comic_images");

        // Images left over from an earlier instance are discarded
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else {
            clearAllCache();
        }
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void unzipFileAsync(String zipFilePath, UnzipCallback callback) {
        unzipFileAsync(zipFilePath, callback, null);
    }

    public void unzipFileAsync(String zipFilePath, UnzipCallback callback, ProgressCallback progressCallback) {
        if (isBusy) {
            // The busy error is posted rather than called directly, so when delivered it reaches
            // the callback on the UI thread, whatever thread called this method.
            runOnUiThread(new BusyRunnable(callback));
            return;
        }
        isBusy = true;
        executorService.execute(new UnzipTask(zipFilePath, progressCallback, callback));
    }

    class BusyRunnable implements Runnable {
        final UnzipCallback callback;

        BusyRunnable(UnzipCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onUnzipError("系统繁忙，请稍后再试");
        }
    }

    class UnzipTask implements Runnable {
        // Enclosing instance, reachable from the debug helper
        final GetZipImages outer = GetZipImages.this;
        final String zipFilePath;
        final ProgressCallback progressCallback;
        final UnzipCallback callback;

        UnzipTask(String zipFilePath, ProgressCallback progressCallback, UnzipCallback callback) {
            this.zipFilePath = zipFilePath;
            this.progressCallback = progressCallback;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // Trimming runs on the worker before this run writes anything, so it never removes
                // the images this run is about to produce.
                checkAndClearCache();
                List<String> imagePaths = unzipFile(zipFilePath, progressCallback);
                runOnUiThread(new CompleteRunnable(callback, imagePaths));

            } catch (Exception e) {
                runOnUiThread(new FailRunnable(callback, e));
            }
        }

        class CompleteRunnable implements Runnable {
            // Enclosing task, reachable from the debug helper
            final UnzipTask outer = UnzipTask.this;
            final UnzipCallback callback;
            final List<String> imagePaths;

            CompleteRunnable(UnzipCallback callback, List<String> imagePaths) {
                this.callback = callback;
                this.imagePaths = imagePaths;
            }

            @Override
            public void run() {
                // Runs on the UI thread; the flag is cleared before the callback so the callback
                // may start the next extraction.
                isBusy = false;
                callback.onUnzipComplete(imagePaths);
            }
        }

        class FailRunnable implements Runnable {
            // Enclosing task, reachable from the debug helper
            final UnzipTask outer = UnzipTask.this;
            final UnzipCallback callback;
            final Exception exception;

            FailRunnable(UnzipCallback callback, Exception exception) {
                this.callback = callback;
                this.exception = exception;
            }

            @Override
            public void run() {
                isBusy = false;
                callback.onUnzipError("解压失败: " + exception.getMessage());
            }
        }
    }

    void checkAndClearCache() {
        long cacheSize = calculateCacheSize();
        // The whole folder is weighed, not this run, and going over clears everything rather than
        // trimming the oldest files.
        if (cacheSize > CACHE_THRESHOLD) {
            Log.i("GetZipImages", "缓存大小" + cacheSize + "超过阈值" + CACHE_THRESHOLD + "，正在清理...");
            clearAllCache();
        }
    }

    long calculateCacheSize() {
        long size = 0;
        // A missing or unreadable folder makes listFiles return null, which counts as size 0.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                }
            }
        }
        return size;
    }

    void clearAllCache() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A failed delete, for example of a non-empty subdirectory, is only logged, and
                // the remaining files are still tried.
                if (!file.delete()) {
                    Log.w("GetZipImages", "删除文件失败: " + file.getAbsolutePath());
                }
            }
        }
    }

    List<String> unzipFile(String zipFilePath, ProgressCallback progressCallback) throws IOException {
        List<String> imagePaths = new ArrayList<>();
        ZipFile zipFile = null;
        int totalEntries = 0;
        int processedEntries = 0;
        // One stamp per call, with the call's number, keeps these files apart from earlier
        // extractions.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + (++unzipCount);

        try {
            zipFile = new ZipFile(zipFilePath);
            List<ZipEntry> imageEntries = new ArrayList<>();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directories, oversized entries and non-image names are filtered out before
                // counting.
                if (isValidImageEntry(entry)) {
                    imageEntries.add(entry);
                    // Counts the images alone, so progress ends at total.
                    totalEntries++;
                }
            }

            // Sorts by full entry name with String.compareTo, so img10.png comes before img2.png.
            // Output files are numbered by this sorted index.
            Collections.sort(imageEntries, new EntryNameComparator());
            for (int i = 0; i < imageEntries.size(); i++) {
                ZipEntry entry = imageEntries.get(i);
                processedEntries++;
                // For stamp S, i = 0 and entry a/b.webp the name is S_000.webp. Folder parts never
                // reach cacheDir, so same-named entries in different folders cannot collide.
                String newFilename = String.format(
                        Locale.getDefault(),
                        "%s_%03d%s",
                        timestamp, i, getFileExtension(entry.getName())
                );
                File outputFile = new File(cacheDir, newFilename);
                boolean success = extractImage(zipFile, entry, outputFile);
                if (success) {
                    imagePaths.add(outputFile.getAbsolutePath());
                }

                if (progressCallback != null) {
                    // The counters are copied into a new runnable because it runs later on the UI
                    // thread. A report is sent even for an entry whose extraction failed.
                    runOnUiThread(new ProgressRunnable(progressCallback, processedEntries, totalEntries));
                }
                // Once shutdown interrupts this thread, stop and remove what was written since it
                // cleared the cache.
                if (Thread.currentThread().isInterrupted()) {
                    clearAllCache();
                    break;
                }
            }

        } finally {
            // Closing happens on every path, and a close failure is only logged, so it never hides
            // the result or a pending exception.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    Log.e("GetZipImages", "关闭ZIP文件失败", e);
                }
            }
        }

        return imagePaths;
    }

    class ProgressRunnable implements Runnable {
        final ProgressCallback progressCallback;
        final int current;
        final int total;

        ProgressRunnable(ProgressCallback progressCallback, int current, int total) {
            this.progressCallback = progressCallback;
            this.current = current;
            this.total = total;
        }

        @Override
        public void run() {
            progressCallback.onProgress(current, total);
        }
    }

    boolean isValidImageEntry(ZipEntry entry) {
        if (entry.isDirectory()) return false;
        // getSize returns -1 for an unknown size, and such an entry passes this check.
        if (entry.getSize() > MAX_FILE_SIZE) return false;
        return isImageFile(entry.getName());
    }

    boolean isImageFile(String filename) {
        // Locale.ROOT keeps the lower-casing the same on every device, so FOO.JPG matches .jpg.
        String lowerName = filename.toLowerCase(Locale.ROOT);
        return lowerName.endsWith(".jpg") ||
                lowerName.endsWith(".jpeg") ||
                lowerName.endsWith(".png") ||
                lowerName.endsWith(".webp") ||
                lowerName.endsWith(".gif") ||
                lowerName.endsWith(".bmp");
    }

    String getFileExtension(String filename) {
        int lastDot = filename.lastIndexOf('.');
        // Page.PNG gives .PNG with its case kept. A name with no dot (-1) or only a leading dot
        // (0) falls back to .jpg.
        return (lastDot > 0) ? filename.substring(lastDot) : ".jpg";
    }

    class EntryNameComparator implements Comparator<ZipEntry> {
        @Override
        public int compare(ZipEntry o1, ZipEntry o2) {
            return o1.getName().compareTo(o2.getName());
        }
    }

    boolean extractImage(ZipFile zipFile, ZipEntry entry, File outputFile) {
        InputStream is = null;
        OutputStream os = null;

        try {
            is = zipFile.getInputStream(entry);
            // The input is opened first, so if the output cannot be created, the finally block
            // still closes the input.
            os = new FileOutputStream(outputFile);
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (IOException e) {
            Log.e("GetZipImages", "提取文件失败: " + entry.getName(), e);
            // The partial output is deleted, and false tells unzipFile to leave this path out of
            // its result.
            outputFile.delete();
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.w("GetZipImages", "关闭输入流失败", e);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    Log.w("GetZipImages", "关闭输出流失败", e);
                }
            }
        }
    }

    public Bitmap loadBitmap(String filePath, int maxWidth) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the image size without allocating pixels, so the sample
            // size is known before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = calculateInSampleSize(options, maxWidth);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            Log.e("GetZipImages", "内存不足加载图片: " + filePath);
            System.gc();
            return null;
        }
    }

    int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Stops once the sampled width is at most reqWidth. For example, 4000 with reqWidth 1000
        // gives 2000 at 2 and 1000 at 4, so the result is 4. A failed bounds decode leaves
        // outWidth at -1, so 1 is returned for a positive reqWidth.
        while (width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public void clearCache() {
        // Removes files whose paths may already have been delivered to callers.
        clearAllCache();
    }

    public void shutdown() {
        isBusy = false;
        // Interrupts a running task, which then stops after its current image.
        executorService.shutdownNow();
        // shutdownNow does not wait, so this clearing may run while the task is still writing.
        // After this, execute rejects new tasks for this instance.
        clearCache();
    }

    void runOnUiThread(Runnable action) {
        Activity activity = activityRef.get();
        // When the activity is collected or finishing, the action is silently dropped. A dropped
        // completion leaves isBusy set until shutdown.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(action);
        }
    }

    public interface ProgressCallback {
        /**
         * current counts images handled so far, starting at 1, and total is the number accepted by
         * isValidImageEntry.
         */
        void onProgress(int current, int total);
    }

    /**
     * Both methods are called on the UI thread through runOnUiThread. imagePaths holds absolute
     * paths in sorted entry-name order and is empty when no entry is an image.
     */
    public interface UnzipCallback {
        void onUnzipComplete(List<String> imagePaths);

        void onUnzipError(String errorMessage);
    }

}
