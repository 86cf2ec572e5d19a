/*
 * Traced bodies of BitmapWorkerTask's background and result steps. doInBackground decodes the file
 * in two passes: first only its bounds, then the pixels with a sample size from
 * calculateInSampleSize. onPostExecute puts the bitmap on the ImageView only if the task is not
 * cancelled and currentTasks still maps that view to this task. Both methods report their
 * statements and variable writes to an ADRTThread and close it in finally.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ComicService$BitmapWorkerTask$0$debug {
    public static final Bitmap doInBackground(ComicService.BitmapWorkerTask el, String... params) {
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(el);
            thread.onObjectVariableDeclare("params", 1);
            thread.onVariableWrite(1, params);
            thread.onStatementStart(521);
            // The path is stored on the task before decoding, and an empty params array throws
            // here before any decode.
            el.imagePath = params[0];
            thread.onStatementStart(522);
            try {
                // Decode image size
                thread.onStatementStart(524);
                thread.onObjectVariableDeclare("options", 3);
                BitmapFactory.Options options = new BitmapFactory.Options();
                thread.onVariableWrite(3, options);
                thread.onStatementStart(525);
                // In this pass decodeFile fills only outWidth and outHeight in options; it returns
                // no bitmap and allocates no pixels.
                options.inJustDecodeBounds = true; // 只读边,不读内容
                thread.onStatementStart(526);
                BitmapFactory.decodeFile(el.imagePath, options);

                // Calculate inSampleSize
                thread.onStatementStart(527);
                // The measured bounds and 1080 are handed to calculateInSampleSize on the object
                // that _access$0 returns, and its result sets how far the second decode scales
                // down.
                options.inSampleSize = ComicService.BitmapWorkerTask._access$0(el)
                        .calculateInSampleSize(options, 1080);

                // Decode bitmap with inSampleSize set
                thread.onStatementStart(528);
                // Without this reset the second decodeFile would again read only bounds and return
                // null.
                options.inJustDecodeBounds = false;
                thread.onStatementStart(531);
                return BitmapFactory.decodeFile(el.imagePath, options);
            } catch (OutOfMemoryError e) {
                thread.onObjectVariableDeclare("e", 3);
                thread.onVariableWrite(3, e);
                thread.onStatementStart(532);
                thread.onStatementStart(533);
                System.gc();
                thread.onStatementStart(534);
                // After an OutOfMemoryError the task yields null, so onPostExecute leaves the view
                // unchanged.
                return null;
            }
        } finally {
            thread.onMethodExit();
        }
    } // doInBackground

    public static final void onPostExecute(ComicService.BitmapWorkerTask el, Bitmap bitmap_) {
        Bitmap bitmap = bitmap_;
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(el);
            thread.onObjectVariableDeclare("bitmap", 1);
            thread.onVariableWrite(1, bitmap);
            thread.onStatementStart(540);
            if (el.isCancelled()) {
                thread.onStatementStart(541);
                // A cancelled task discards its bitmap, so the null check below skips the update.
                bitmap = null;
                thread.onVariableWrite(1, bitmap);
            }

            thread.onStatementStart(544);
            thread.onObjectVariableDeclare("imageView", 3);
            // get() may return null, and the condition below tests for that before the view is
            // touched.
            ImageView imageView = el.imageViewReference.get();
            thread.onVariableWrite(3, imageView);
            thread.onStatementStart(545);
            // Change bitmap only if this task is still the one registered for the view
            if (bitmap != null && imageView != null
                    && ComicService.BitmapWorkerTask._access$0(el).currentTasks.get(imageView) == el) {
                thread.onStatementStart(546);
                imageView.setImageBitmap(bitmap);
                thread.onStatementStart(547);
                // The entry is removed only after a successful set, so a task that has been
                // replaced for this view leaves the newer task's mapping alone.
                ComicService.BitmapWorkerTask._access$0(el).currentTasks.remove(imageView);
            }
            thread.onStatementStart(549);
        } finally {
            thread.onMethodExit();
        }
    } // onPostExecute
}
