/*
 * Receives the outcome of extracting one chapter archive. On success, the listener finds its zip
 * in the service's zips and makes that index pageZip. It then caches the image paths under that
 * index in imagePathCache and builds the views with createImageView. On error, it shows a toast
 * with the message and hides comic_load_view.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.app.Activity;
import android.view.View;

import com.eldevel.app.SelectFileView.Utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class ComicService$100000013$0$debug {
    /**
     * Caches the unzipped image paths under the extracted chapter's own index, which becomes
     * pageZip, and builds the image views from them.
     */
    public static final void onUnzipComplete(final ComicService.UnzipListener _this, final List imagePaths) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("imagePaths", 1);
            _adrt_thread.onVariableWrite(1, imagePaths);
            /* 章节已不在列表中时只隐藏加载视图 */
            _adrt_thread.onStatementStart(424);
            // When the extracted archive is no longer listed, the paths are neither cached nor
            // shown.
            final int index = ComicService.UnzipListener._access$0(_this).zips.indexOf(_this.zip);
            // indexOf matches with equals and returns -1 when no element of zips equals zip.
            if (index<0) {
                _adrt_thread.onStatementStart(425);
                ComicService.UnzipListener._access$0(_this).comic_load_view.setVisibility(View.GONE);
                _adrt_thread.onStatementStart(426);
                return;
            }
            _adrt_thread.onStatementStart(428);
            final Map imagePathCache = ComicService.UnzipListener._access$0(_this).imagePathCache;
            // Example: with zips [a, b, c] and zip c, index is 2, so pageZip becomes 2 and
            // imagePathCache gets key 2.
            ComicService.UnzipListener._access$0(_this).pageZip = index;
            // The key is the archive's own index, boxed to an Integer.
            imagePathCache.put(new Integer(index), imagePaths);
            _adrt_thread.onStatementStart(429);
            // createImageView receives the same list object that was just put in the cache.
            ComicService.UnzipListener._access$0(_this).createImageView(imagePaths);
            _adrt_thread.onStatementStart(430);
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
    /**
     * Leaves pageZip and imagePathCache as they were; only the toast and the hidden loader show
     * the failure.
     */
    public static final void onUnzipError(final ComicService.UnzipListener _this, final String errorMessage) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("errorMessage", 1);
            _adrt_thread.onVariableWrite(1, errorMessage);
            _adrt_thread.onStatementStart(434);
            // activityRef.get() is cast to Activity for the toast; the message is the fixed prefix
            // joined to errorMessage.
            ToastUtil.show((Activity) ComicService.UnzipListener._access$0(_this).activityRef.get(), "加载失败: "+errorMessage);
            _adrt_thread.onStatementStart(435);
            ComicService.UnzipListener._access$0(_this).comic_load_view.setVisibility(View.GONE);
            _adrt_thread.onStatementStart(436);
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
