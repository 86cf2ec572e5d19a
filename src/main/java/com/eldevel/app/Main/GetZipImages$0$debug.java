/*
 * Performs each GetZipImages operation as a static method on the instance passed as v, reading and
 * writing that instance's fields (isBusy, unzipCount, cacheDir, executorService, activityRef) and
 * calling its instance methods, so all shared state lives in v. Every method opens an ADRTThread
 * with ADRT.onMethodEnter and reports statement starts, variable declarations and writes as it
 * goes. It calls onMethodExit before each return and in a catch of Throwable that rethrows, so an
 * exit is reported whether the method returns or throws. Work flows from unzipFileAsync through an
 * UnzipTask on the executor into unzipFile. unzipFile filters, sorts and extracts images into
 * cacheDir and posts progress through runOnUiThread.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GetZipImages$0$debug {
    /**
     * Reads the volatile flag, so a call from any thread sees the latest value written by
     * unzipFileAsync, the completion runnables or shutdown.
     */
    public static final boolean isBusy(GetZipImages v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(85);
            boolean _result = v.isBusy;
            thread.onMethodExit();
            return _result;
        } catch (Throwable e) {
            thread.onMethodExit();
            // throw e compiles without a throws clause because e is effectively final, and Java's
            // precise rethrow limits it to what the try body can throw, which here is unchecked
            // exceptions only.
            throw e;
        }
    }
    public static final void unzipFileAsync(GetZipImages v, final String zipFilePath, final GetZipImages.UnzipCallback callback) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("zipPath", 1);
            thread.onVariableWrite(1, zipFilePath);
            thread.onObjectVariableDeclare("callback", 2);
            thread.onVariableWrite(2, callback);
            // v.unzipFileAsync runs GetZipImages's own three-argument instance method, so the busy
            // check and submission happen there and not in the static four-argument method below.
            thread.onStatementStart(92);
            // Redirect to flexible version with null progress callback
            v.unzipFileAsync(zipFilePath, callback, null);
            thread.onStatementStart(93);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final void unzipFileAsync(GetZipImages v, final String zipFilePath, final GetZipImages.UnzipCallback callback, final GetZipImages.ProgressCallback progressCallback) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("zipPath", 1);
            thread.onVariableWrite(1, zipFilePath);
            thread.onObjectVariableDeclare("callback", 2);
            thread.onVariableWrite(2, callback);
            thread.onObjectVariableDeclare("progressCallback", 3);
            thread.onVariableWrite(3, progressCallback);
            thread.onStatementStart(101);
            // When a run is already in progress, this call reports the busy message through
            // BusyRunnable on the UI thread and returns. Nothing is queued, so the second archive
            // is simply not extracted.
            if (v.isBusy) {
                thread.onStatementStart(102);
                v.runOnUiThread(v.new BusyRunnable(callback));
                thread.onStatementStart(108);
                thread.onMethodExit();
                return;
            }
            thread.onStatementStart(111);
            // Set before submission, and cleared only by CompleteRunnable, FailRunnable or
            // shutdown. Until the task's result reaches the UI thread, later calls are therefore
            // turned away.
            v.isBusy = true;
            thread.onStatementStart(112);
            // The single-thread executor runs UnzipTask off the calling thread. UnzipTask takes
            // the progress callback before the result callback, the reverse of this method's
            // parameter order.
            v.executorService.execute(v.new UnzipTask(zipFilePath, progressCallback, callback));
            thread.onStatementStart(140);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    // ==================== 缓存管理 ====================
    public static final void checkAndClearCache(GetZipImages v) {
        // Runs at the start of every UnzipTask, before that run writes anything, so only files
        // left by earlier runs are weighed. The limit 209715200 equals 200 * 1024 * 1024, the
        // value of CACHE_THRESHOLD.
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(146);
            thread.onLongVariableDeclare("cacheSize", 2);
            long cacheSize = v.calculateCacheSize();
            thread.onVariableWrite(2, cacheSize);
            thread.onStatementStart(147);
            // The test is strictly greater, so a cache of exactly 209715200 bytes is kept. Going
            // over the limit removes every file, not just enough to drop below it.
            if (cacheSize > 209715200L) {
                thread.onStatementStart(148);
                Log.i("GetZipImages", "缓存大小" + cacheSize + "超过阈值" + 209715200L + "，正在清理...");
                thread.onStatementStart(149);
                v.clearAllCache();
            }
            thread.onStatementStart(151);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final long calculateCacheSize(GetZipImages v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(157);
            thread.onLongVariableDeclare("size", 2);
            // Sums the lengths of regular files directly inside cacheDir. Subdirectories and
            // anything inside them add nothing.
            long size = 0;
            thread.onVariableWrite(2, size);
            thread.onStatementStart(158);
            thread.onObjectVariableDeclare("files", 4);
            File[] files = v.cacheDir.listFiles();
            thread.onVariableWrite(4, files);
            thread.onStatementStart(159);
            // listFiles returns null when cacheDir is missing or unreadable. The size is then 0,
            // so checkAndClearCache clears nothing.
            if (files != null) {
                thread.onStatementStart(160);
                for (File file : files) {
                    thread.onObjectVariableDeclare("file", 7);
                    thread.onVariableWrite(7, file);
                    thread.onStatementStart(161);
                    if (file.isFile()) {
                        thread.onStatementStart(162);
                        size += file.length();
                        thread.onVariableWrite(2, size);
                    }
                }
            }
            thread.onStatementStart(166);
            thread.onMethodExit();
            return size;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final void clearAllCache(GetZipImages v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(173);
            thread.onObjectVariableDeclare("files", 2);
            // Deletes each entry listed in cacheDir but keeps the folder itself. It is reached
            // from the constructor, checkAndClearCache, an interrupted unzipFile, clearCache and
            // shutdown.
            File[] files = v.cacheDir.listFiles();
            thread.onVariableWrite(2, files);
            thread.onStatementStart(174);
            if (files != null) {
                thread.onStatementStart(175);
                for (File file : files) {
                    thread.onObjectVariableDeclare("file", 5);
                    thread.onVariableWrite(5, file);
                    thread.onStatementStart(176);
                    // File.delete returns false, for example on a non-empty subdirectory. The
                    // failure is only logged and the loop goes on with the next entry.
                    if (!file.delete()) {
                        thread.onStatementStart(177);
                        Log.w("GetZipImages", "删除文件失败: " + file.getAbsolutePath());
                    }
                }
            }
            thread.onStatementStart(181);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    // ==================== 核心解压逻辑 ====================
    public static final List<String> unzipFile(GetZipImages v, String zipFilePath, GetZipImages.ProgressCallback progressCallback) throws IOException {
        // Makes two passes. The first collects and counts entries accepted by isValidImageEntry;
        // the second sorts them by name and extracts each into cacheDir under a new name, so
        // output order follows entry names rather than archive order. The result holds absolute
        // paths of the files actually written. A failed extraction is left out, so the list can be
        // shorter than the total reported to progress. IOException from opening the archive
        // propagates to UnzipTask.
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("zipPath", 1);
            thread.onVariableWrite(1, zipFilePath);
            thread.onObjectVariableDeclare("progressCallback", 2);
            thread.onVariableWrite(2, progressCallback);
            thread.onStatementStart(187);
            thread.onObjectVariableDeclare("imagePaths", 4);
            List<String> imagePaths = new ArrayList<>();
            thread.onVariableWrite(4, imagePaths);
            thread.onStatementStart(188);
            thread.onObjectVariableDeclare("zipFile", 5);
            ZipFile zipFile = null;
            thread.onVariableWrite(5, zipFile);
            thread.onStatementStart(189);
            thread.onIntVariableDeclare("totalEntries", 6);
            int totalEntries = 0;
            thread.onVariableWrite(6, totalEntries);
            thread.onStatementStart(190);
            thread.onIntVariableDeclare("processedEntries", 7);
            int processedEntries = 0;
            thread.onVariableWrite(7, processedEntries);
            thread.onStatementStart(193);
            // The counter is incremented before use, so an instance's first extraction ends its
            // stamp in _1, the second in _2, and so on.
            thread.onObjectVariableDeclare("timestamp", 8);
            // One stamp for the whole call, with the call's number, keeps these file names apart
            // from earlier runs in the same folder.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date()) + "_" + (++v.unzipCount);
            thread.onVariableWrite(8, timestamp);
            thread.onStatementStart(196);
            try {
                thread.onStatementStart(197);
                // new ZipFile throws an IOException for a missing or unreadable file, or for one
                // that is not a ZIP archive. zipFile then stays null, and the finally block skips
                // closing it.
                zipFile = new ZipFile(zipFilePath);
                thread.onVariableWrite(5, zipFile);
                thread.onStatementStart(200);
                thread.onObjectVariableDeclare("imageEntries", 13);
                List<ZipEntry> imageEntries = new ArrayList<>();
                thread.onVariableWrite(13, imageEntries);
                thread.onStatementStart(201);
                thread.onObjectVariableDeclare("entries", 14);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                thread.onVariableWrite(14, entries);
                thread.onStatementStart(202);
                while (entries.hasMoreElements()) {
                    thread.onStatementStart(203);
                    thread.onObjectVariableDeclare("entry", 15);
                    ZipEntry entry = entries.nextElement();
                    thread.onVariableWrite(15, entry);
                    thread.onStatementStart(204);
                    // Directories, entries declaring more than 52428800 bytes and names without an
                    // image suffix are skipped before counting. totalEntries ends as the number of
                    // images to extract.
                    if (v.isValidImageEntry(entry)) {
                        thread.onStatementStart(205);
                        imageEntries.add(entry);
                        thread.onStatementStart(207);
                        // Counts the images alone, so the reported total is reached.
                        totalEntries++;
                        thread.onVariableWrite(6, totalEntries);
                    }
                }
                thread.onStatementStart(211);
                GetZipImages.EntryNameComparator c = v.new EntryNameComparator();
                // String.compareTo compares character by character, so page10.jpg sorts before
                // page2.jpg. After sorting, the index i, not the entry's own name, numbers the
                // output file.
                Collections.sort(imageEntries, c);
                thread.onStatementStart(219);
                thread.onStatementStart(219);
                thread.onIntVariableDeclare("i", 15);
                int i = 0;
                thread.onVariableWrite(15, i);
                // processedEntries always equals i + 1 inside the loop. Without an interrupt,
                // progress therefore goes from 1 of N up to N of N, where N is totalEntries.
                while (i < imageEntries.size()) {
                    thread.onStatementStart(220);
                    thread.onObjectVariableDeclare("entry", 16);
                    ZipEntry entry = imageEntries.get(i);
                    thread.onVariableWrite(16, entry);
                    thread.onStatementStart(221);
                    processedEntries++;
                    thread.onVariableWrite(7, processedEntries);
                    thread.onStatementStart(224);
                    thread.onObjectVariableDeclare("newFilename", 17);
                    // With stamp S and i = 7 for entry ch1/Page.PNG, the name is S_007.PNG.
                    // Zero-padding gives three digits through i = 999, after which the number
                    // grows to four digits.
                    String newFilename = String.format(
                            Locale.getDefault(),
                            "%s_%03d%s",
                            timestamp, i, v.getFileExtension(entry.getName())
                    );
                    thread.onVariableWrite(17, newFilename);
                    thread.onStatementStart(226);
                    thread.onObjectVariableDeclare("outputFile", 18);
                    // Every output lands flat in cacheDir and folder parts of the entry name are
                    // dropped. Entries with the same base name in different folders therefore get
                    // distinct files.
                    File outputFile = new File(v.cacheDir, newFilename);
                    thread.onVariableWrite(18, outputFile);
                    thread.onStatementStart(228);
                    // extractImage returns false after logging, and the loop then moves on to the
                    // next entry. Only written files reach imagePaths.
                    if (v.extractImage(zipFile, entry, outputFile)) {
                        thread.onStatementStart(229);
                        imagePaths.add(outputFile.getAbsolutePath());
                    }
                    thread.onStatementStart(233);
                    // Each report is a new ProgressRunnable holding copies of both counters,
                    // because it runs later on the UI thread while this loop keeps changing them.
                    // It is posted whether or not the extraction succeeded.
                    if (progressCallback != null) {
                        thread.onStatementStart(234);
                        thread.onIntVariableDeclare("current", 19);
                        int current = processedEntries;
                        thread.onVariableWrite(19, current);
                        thread.onStatementStart(235);
                        thread.onIntVariableDeclare("total", 20);
                        int total = totalEntries;
                        thread.onVariableWrite(20, total);
                        thread.onStatementStart(236);
                        GetZipImages.ProgressRunnable r = v.new ProgressRunnable(progressCallback, current, total);
                        v.runOnUiThread(r);
                    }
                    // Once shutdown interrupts this thread, stop and remove what was written since
                    // it cleared the cache.
                    if (Thread.currentThread().isInterrupted()) {
                        v.clearAllCache();
                        break;
                    }
                    thread.onStatementStart(219);
                    i++;
                    thread.onVariableWrite(15, i);
                }
            } finally {
                thread.onStatementStart(245);
                // Runs on every exit, including the exception from a failed extraction loop. A
                // failing close is only logged, so it never replaces the returned list or an
                // exception already on its way out.
                if (zipFile != null) {
                    thread.onStatementStart(246);
                    try {
                        thread.onStatementStart(247);
                        zipFile.close();
                    } catch (IOException e) {
                        thread.onObjectVariableDeclare("e", 21);
                        thread.onVariableWrite(21, e);
                        thread.onStatementStart(248);
                        thread.onStatementStart(249);
                        Log.e("GetZipImages", "关闭ZIP文件失败", e);
                    }
                }
            }
            thread.onStatementStart(254);
            thread.onMethodExit();
            return imagePaths;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    // ==================== 工具方法 ====================
    public static final boolean isValidImageEntry(GetZipImages v, ZipEntry entry) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("entry", 1);
            thread.onVariableWrite(1, entry);
            thread.onStatementStart(261);
            // ZipEntry.getSize returns -1 when the size is unknown, which passes the <= 52428800
            // test. The checks short-circuit, so isImageFile sees only non-directory entries
            // within the limit.
            boolean _result = !entry.isDirectory() && entry.getSize() <= 52428800 && v.isImageFile(entry.getName());
            thread.onMethodExit();
            return _result;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final boolean isImageFile(GetZipImages v, String filename) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("filename", 1);
            thread.onVariableWrite(1, filename);
            thread.onStatementStart(270);
            thread.onObjectVariableDeclare("lowerName", 3);
            // Locale.ROOT keeps lower-casing independent of the device language, so PAGE.JPG
            // matches .jpg on every device.
            String lowerName = filename.toLowerCase(Locale.ROOT);
            thread.onVariableWrite(3, lowerName);
            thread.onStatementStart(271);
            // Only the final suffix counts: cover.jpg.txt is rejected, while a name that is only
            // .png is accepted.
            boolean _result = lowerName.endsWith(".jpg") ||
                    lowerName.endsWith(".jpeg") ||
                    lowerName.endsWith(".png") ||
                    lowerName.endsWith(".webp") ||
                    lowerName.endsWith(".gif") ||
                    lowerName.endsWith(".bmp");
            thread.onMethodExit();
            return _result;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final String getFileExtension(GetZipImages v, String filename) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("filename", 1);
            thread.onVariableWrite(1, filename);
            thread.onStatementStart(283);
            thread.onIntVariableDeclare("lastDot", 3);
            int lastDot = filename.lastIndexOf('.');
            thread.onVariableWrite(3, lastDot);
            thread.onStatementStart(284);
            // lastDot > 0 sends both no dot (-1) and a leading dot (0) to the .jpg fallback.
            // Otherwise the suffix from the last dot keeps its case, so Page.PNG gives .PNG. For
            // names accepted by isImageFile, the last dot is always the one before the image
            // suffix.
            String _result = (lastDot > 0) ? filename.substring(lastDot) : ".jpg";
            thread.onMethodExit();
            return _result;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final boolean extractImage(GetZipImages v, ZipFile zipFile, ZipEntry entry, File outputFile) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("zipFile", 1);
            thread.onVariableWrite(1, zipFile);
            thread.onObjectVariableDeclare("entry", 2);
            thread.onVariableWrite(2, entry);
            thread.onObjectVariableDeclare("outputFile", 3);
            thread.onVariableWrite(3, outputFile);
            thread.onStatementStart(291);
            thread.onObjectVariableDeclare("is", 5);
            // Both streams start as null so the finally block can tell which ones were opened. If
            // creating the output file fails, the input already opened is still closed.
            InputStream is = null;
            thread.onVariableWrite(5, is);
            thread.onStatementStart(292);
            thread.onObjectVariableDeclare("os", 6);
            OutputStream os = null;
            thread.onVariableWrite(6, os);
            thread.onStatementStart(293);
            boolean _result;
            try {
                thread.onStatementStart(294);
                is = zipFile.getInputStream(entry);
                thread.onVariableWrite(5, is);
                thread.onStatementStart(295);
                os = new FileOutputStream(outputFile);
                thread.onVariableWrite(6, os);
                thread.onStatementStart(297);
                thread.onObjectVariableDeclare("buffer", 11);
                byte[] buffer = new byte[8192];
                thread.onVariableWrite(11, buffer);
                thread.onStatementStart(298);
                thread.onIntVariableDeclare("bytesRead", 12);
                int bytesRead;
                thread.onStatementStart(299);
                // Copies in 8192-byte chunks until read returns -1 at the end of the entry. Each
                // write uses bytesRead because the last chunk is usually shorter than the buffer.
                while ((bytesRead = is.read(buffer)) != -1) {
                    thread.onVariableWrite(12, bytesRead);
                    thread.onStatementStart(300);
                    os.write(buffer, 0, bytesRead);
                }
                thread.onVariableWrite(12, bytesRead);
                thread.onStatementStart(302);
                _result = true;
            } catch (IOException e) {
                thread.onObjectVariableDeclare("e", 11);
                thread.onVariableWrite(11, e);
                thread.onStatementStart(303);
                thread.onStatementStart(304);
                Log.e("GetZipImages", "提取文件失败: " + entry.getName(), e);
                thread.onStatementStart(305);
                // On a read or write failure, the partly written output is deleted, and the false
                // result makes unzipFile leave its path out.
                outputFile.delete();
                thread.onStatementStart(306);
                _result = false;
            } finally {
                // Closes input before output on success and failure alike. A close failure is only
                // logged and never changes _result, which is already set.
                thread.onStatementStart(308);
                if (is != null) {
                    thread.onStatementStart(309);
                    try {
                        thread.onStatementStart(310);
                        is.close();
                    } catch (IOException e) {
                        thread.onObjectVariableDeclare("e", 22);
                        thread.onVariableWrite(22, e);
                        thread.onStatementStart(311);
                        thread.onStatementStart(312);
                        Log.w("GetZipImages", "关闭输入流失败", e);
                    }
                }
                thread.onStatementStart(315);
                if (os != null) {
                    thread.onStatementStart(316);
                    try {
                        thread.onStatementStart(317);
                        os.close();
                    } catch (IOException e) {
                        thread.onObjectVariableDeclare("e", 22);
                        thread.onVariableWrite(22, e);
                        thread.onStatementStart(318);
                        thread.onStatementStart(319);
                        Log.w("GetZipImages", "关闭输出流失败", e);
                    }
                }
            }
            thread.onMethodExit();
            return _result;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    // ==================== 图片加载 ====================
    public static final Bitmap loadBitmap(GetZipImages v, String filePath, int maxWidth) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("imagePath", 1);
            thread.onVariableWrite(1, filePath);
            thread.onIntVariableDeclare("reqWidth", 2);
            thread.onVariableWrite(2, maxWidth);
            thread.onStatementStart(329);
            try {
                thread.onStatementStart(330);
                thread.onObjectVariableDeclare("options", 4);
                BitmapFactory.Options options = new BitmapFactory.Options();
                thread.onVariableWrite(4, options);
                thread.onStatementStart(331);
                // The first decode with inJustDecodeBounds set fills only outWidth and outHeight
                // and allocates no pixels. This lets the sample size be chosen before the real
                // decode.
                options.inJustDecodeBounds = true;
                thread.onStatementStart(332);
                BitmapFactory.decodeFile(filePath, options);
                thread.onStatementStart(334);
                options.inSampleSize = v.calculateInSampleSize(options, maxWidth);
                thread.onStatementStart(335);
                options.inJustDecodeBounds = false;
                thread.onStatementStart(337);
                // BitmapFactory returns null when the file cannot be decoded, so callers must
                // handle null both here and from the out-of-memory branch.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                thread.onMethodExit();
                return bitmap;
            } catch (OutOfMemoryError e) {
                thread.onObjectVariableDeclare("e", 4);
                thread.onVariableWrite(4, e);
                thread.onStatementStart(338);
                thread.onStatementStart(339);
                Log.e("GetZipImages", "内存不足加载图片: " + filePath);
                thread.onStatementStart(340);
                System.gc();
                thread.onStatementStart(341);
                thread.onMethodExit();
                return null;
            }
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final int calculateInSampleSize(GetZipImages v, BitmapFactory.Options options, int maxWidth) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("options", 1);
            thread.onVariableWrite(1, options);
            thread.onIntVariableDeclare("reqWidth", 2);
            thread.onVariableWrite(2, maxWidth);
            thread.onStatementStart(349);
            thread.onIntVariableDeclare("width", 4);
            int width = options.outWidth;
            thread.onVariableWrite(4, width);
            thread.onStatementStart(350);
            thread.onIntVariableDeclare("inSampleSize", 5);
            int inSampleSize = 1;
            thread.onVariableWrite(5, inSampleSize);
            thread.onStatementStart(351);
            // Doubles the divisor until the sampled width fits. Width 3000 with maxWidth 1080 goes
            // 3000 > 1080, then 1500 > 1080, then 750, giving 4. Height is ignored. If the bounds
            // decode failed, outWidth is -1, so for a positive maxWidth the loop never runs and 1
            // is returned.
            while (width / inSampleSize > maxWidth) {
                thread.onStatementStart(352);
                inSampleSize *= 2;
                thread.onVariableWrite(5, inSampleSize);
            }
            thread.onStatementStart(354);
            thread.onMethodExit();
            return inSampleSize;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    // ==================== 公开接口 ====================
    public static final void clearCache(GetZipImages v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(361);
            // Removes every cached image, including files whose paths were already handed to an
            // UnzipCallback, so those paths must no longer be used afterwards.
            v.clearAllCache();
            thread.onStatementStart(362);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final void shutdown(GetZipImages v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(368);
            // isBusy is cleared before shutdownNow interrupts a running task, which then stops after
            // its current image. Cached files are deleted afterwards.
            v.isBusy = false;
            thread.onStatementStart(369);
            // shutdownNow does not wait for the running task and leaves the executor refusing new
            // work. A later unzipFileAsync on this instance has execute throw
            // RejectedExecutionException.
            v.executorService.shutdownNow();
            thread.onStatementStart(370);
            v.clearCache();
            thread.onStatementStart(371);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    // ==================== 主线程工具 ====================
    public static final void runOnUiThread(GetZipImages v, Runnable action) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("action", 1);
            thread.onVariableWrite(1, action);
            thread.onStatementStart(377);
            thread.onObjectVariableDeclare("activity", 3);
            // The activity is held weakly. When it has been collected or is finishing, the action
            // is dropped unrun. Because isBusy is reset only in CompleteRunnable, FailRunnable and
            // shutdown, dropping a completion leaves the flag set.
            Activity activity = v.activityRef.get();
            thread.onVariableWrite(3, activity);
            thread.onStatementStart(378);
            if (activity != null && !activity.isFinishing()) {
                thread.onStatementStart(379);
                // Activity.runOnUiThread runs the action at once when called on the UI thread;
                // otherwise it posts the action to the main thread's queue.
                activity.runOnUiThread(action);
            }
            thread.onStatementStart(381);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
