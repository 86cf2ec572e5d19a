/*
 * Runs a comic reader screen that shows each zip file in a chosen folder as one chapter of
 * vertically stacked page images. flushView parses the picker's JSON, keeps the zips under the
 * first selected folder, sorts them by name and fills zips and the parallel mulus list.
 * insertImage then shows the chapter at pageZip: it uses cached image paths when every file still
 * exists, and otherwise hands the zip to GetZipImages, whose UnzipListener caches and displays the
 * result. createImageView reuses a growing pool of ImageViews and decodes pages on a four-thread
 * pool, with currentTasks tracking which task owns each view. run must be called once the layout
 * is in place; clear releases tasks, threads, bitmaps and handler messages.
 */
package com.eldevel.app.Main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.eldevel.app.R;
import com.eldevel.app.SelectFileView.Enums.FileTypeEnum;
import com.eldevel.app.SelectFileView.SelectFileView;
import com.eldevel.app.SelectFileView.Utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ComicService {
    /**
     * Minimum gap in milliseconds between throttled actions, enforced by checkRefreshTooFast.
     */
    private static long REFRESH_INTERVAL = 1000;
    /**
     * Moves forward only when an action passes the throttle, so rejected taps do not extend the
     * wait.
     */
    long lastRefreshTime = 0;

    TextView comic_title;
    TextView comic_select;
    LinearLayout comic_context;
    TextView comic_list;
    TextView comic_top;
    TextView comic_bottom;
    ScrollView comic_context_scroll;
    LinearLayout comic_load_view;
    LinearLayout comic_mulu_view;
    TextView comic_mulu_close;
    LinearLayout comic_mulu;
    LinearLayout comic_context_bar;
    ImageView comic_readtype;
    LinearLayout comic_yejian;


    /**
     * Each use reads get() again, and most methods return early when it yields null.
     */
    WeakReference<Activity> activityRef;
    /**
     * Index into zips of the chapter on screen; the navigation listeners keep it inside the list,
     * and insertImage clamps it if it is out of range.
     */
    int pageZip = 0;
    /**
     * Holds the size-filtered zips in sorted order; mulus holds their display names in the same
     * order, so index i names the same chapter in both.
     */
    LinkedList<File> zips;
    String parentPath;
    GetZipImages getZipImages;
    List<ImageView> imageViews;
    /**
     * Keyed by chapter index, so flushView must clear it whenever zips is rebuilt or old paths
     * would attach to the wrong chapter.
     */
    Map<Integer, List<String>> imagePathCache;
    List<TextView> muluViews;
    List<String> mulus;
    /**
     * Maps each ImageView to the decode task most recently started for it; a finishing task sets
     * its bitmap only if this entry still points at itself.
     */
    Map<ImageView, BitmapWorkerTask> currentTasks;
    ExecutorService imageLoadExecutor;
    Handler mainHandler;
    /**
     * The size check is strictly less-than, so a zip of exactly this many bytes is also skipped.
     */
    long zipMaxSize = (long) 50 * 1024 * 1024;//   52,428,800  50MB


    /**
     * Builds only collections, the executor and the main-thread handler; views are looked up
     * later, in run.
     */
    public ComicService(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
        zips = new LinkedList<File>();
        parentPath = null;
        getZipImages = new GetZipImages(activityRef.get());
        imageViews = new ArrayList<>();
        imagePathCache = new HashMap<>();
        muluViews = new ArrayList<>();
        mulus = new ArrayList<>();
        currentTasks = new HashMap<>();
        // Four threads cap how many pages decode at the same time; clear shuts this pool down.
        imageLoadExecutor = Executors.newFixedThreadPool(4);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The order matters: addListener attaches to the view fields that initComponent fills.
     */
    public void run() {
        initComponent();
        addListener();
    }

    /**
     * When the activity is gone, every view field stays null.
     */
    final void initComponent() {
        Activity activity = activityRef.get();
        if (activity != null) {
            comic_title = activity.findViewById(R.id.comic_title);
            comic_select = activity.findViewById(R.id.comic_select);
            comic_context = activity.findViewById(R.id.comic_context);
            comic_list = activity.findViewById(R.id.comic_list);
            comic_top = activity.findViewById(R.id.comic_top);
            comic_bottom = activity.findViewById(R.id.comic_bottom);
            comic_context_scroll = activity.findViewById(R.id.comic_context_scroll);
            comic_load_view = activity.findViewById(R.id.comic_load_view);
            comic_mulu_view = activity.findViewById(R.id.comic_mulu_view);
            comic_mulu_close = activity.findViewById(R.id.comic_mulu_close);
            comic_context_bar = activity.findViewById(R.id.comic_context_bar);
            comic_readtype = activity.findViewById(R.id.comic_readtype);
            comic_yejian = activity.findViewById(R.id.comic_yejian);
            comic_mulu = activity.findViewById(R.id.comic_mulu);
        }
    }

    final void addListener() {
        Activity activity = activityRef.get();
        if (activity != null) {
            // Single-element arrays let the listeners below share and update these values.
            final int[] lastScrollY = {0};
            final boolean[] isScrolling = {false};
            final boolean[] hasProcessedScroll = {false};
            final int[] touchDownY = {0};
            final long[] touchDownTime = {0};
            final long clickTimeThreshold = 200; // 点击事件的最大持续时间（毫秒）
            final int clickThreshold = 10; // 手指移动的阈值，超过此值不算点击


            // 添加自定义的触摸事件监听器
            comic_context_scroll.setOnTouchListener(new ScrollTouchListener(isScrolling, hasProcessedScroll,
                    touchDownY, touchDownTime, clickTimeThreshold, clickThreshold));

            // 添加滚动监听
            comic_context_scroll.getViewTreeObserver().addOnScrollChangedListener(
                    new ScrollChangedListener(isScrolling, hasProcessedScroll, lastScrollY));


            /**
             * 夜间模式
             */
            final boolean[] isYeJian = {false};
            // isYeJian starts false, so the first tap shows comic_yejian and sets the moon icon.
            comic_readtype.setOnClickListener(new ReadTypeClickListener(isYeJian));

            /**
             * 选择目录
             */
            comic_select.setOnClickListener(new SelectClickListener(activity));

            /**
             * 上一页
             */
            comic_top.setOnClickListener(new TopClickListener(activity));

            /**
             * 下一页
             */
            comic_bottom.setOnClickListener(new BottomClickListener(activity));

            /**
             * 打开目录
             */
            comic_list.setOnClickListener(new ListClickListener());

            /**
             * 关闭目录
             */
            comic_mulu_close.setOnClickListener(new MuluCloseClickListener());

            /**
             * 目录点击退出
             */
            comic_mulu_view.setOnClickListener(new MuluViewClickListener());
        }
    }

    // 添加自定义的触摸事件监听器
    class ScrollTouchListener implements View.OnTouchListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        final boolean[] isScrolling;
        final boolean[] hasProcessedScroll;
        final int[] touchDownY;
        final long[] touchDownTime;
        final long clickTimeThreshold;
        final int clickThreshold;

        ScrollTouchListener(boolean[] isScrolling, boolean[] hasProcessedScroll, int[] touchDownY,
                            long[] touchDownTime, long clickTimeThreshold, int clickThreshold) {
            this.isScrolling = isScrolling;
            this.hasProcessedScroll = hasProcessedScroll;
            this.touchDownY = touchDownY;
            this.touchDownTime = touchDownTime;
            this.clickTimeThreshold = clickTimeThreshold;
            this.clickThreshold = clickThreshold;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_DOWN records the starting point and time, and ACTION_UP or ACTION_CANCEL
            // measure against them.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Marks a finger-driven scroll, so onScrollChanged hides the bar only while a
                    // finger is down and not during a fling after release.
                    isScrolling[0] = true;
                    // Reset on each touch so the bar can be hidden once per new gesture.
                    hasProcessedScroll[0] = false;
                    touchDownY[0] = (int) event.getY();
                    touchDownTime[0] = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Example: down at y=500 and up 150 ms later at y=506 gives 150 < 200 and 6 <
                    // 10, so the bar toggles; ending at y=530 gives a distance of 30 and no
                    // toggle.
                    long touchDuration = System.currentTimeMillis() - touchDownTime[0];
                    // Only vertical movement counts, so a purely sideways move can still count as
                    // a click.
                    int touchDistance = Math.abs((int) event.getY() - touchDownY[0]);

                    // 如果触摸时间短且移动距离小，视为点击
                    if (touchDuration < clickTimeThreshold && touchDistance < clickThreshold) {
                        if (comic_context_bar.getVisibility()==View.VISIBLE) {
                            comic_context_bar.setVisibility(View.GONE);
                        } else {
                            comic_context_bar.setVisibility(View.VISIBLE);
                        }
                    }
                    // Cleared on cancel as well as on up, so a cancelled gesture does not leave
                    // later scrolls flagged as touch scrolls.
                    isScrolling[0] = false;
                    hasProcessedScroll[0] = false;
                    break;
            }
            return false; // 确保ScrollView仍然可以处理其他滚动事件
        }

        static ComicService _access$0(ScrollTouchListener listener) {
            return listener.outer;
        }
    }

    // 添加滚动监听
    class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        final boolean[] isScrolling;
        final boolean[] hasProcessedScroll;
        final int[] lastScrollY;

        ScrollChangedListener(boolean[] isScrolling, boolean[] hasProcessedScroll, int[] lastScrollY) {
            this.isScrolling = isScrolling;
            this.hasProcessedScroll = hasProcessedScroll;
            this.lastScrollY = lastScrollY;
        }

        @Override
        public void onScrollChanged() {
            // Read on every scroll event, whether or not it leads to hiding the bar.
            int currentY = comic_context_scroll.getScrollY();
            // Only the first downward move within a touch hides the bar. Example: last y 100 and
            // current y 140 give a delta of 40, so the bar hides and later moves in the same touch
            // are ignored. Scrolling up never shows the bar; only a click does.
            if (isScrolling[0] && !hasProcessedScroll[0]) {
                int deltaY = currentY - lastScrollY[0];
                if (deltaY > 0) {  // 向下滚动时隐藏工具条
                    comic_context_bar.setVisibility(View.GONE);
                    hasProcessedScroll[0] = true;
                }
            }
            // Followed on every scroll, a fling's too, so the next touch measures from where the
            // page is.
            lastScrollY[0] = currentY;
        }

        static ComicService _access$0(ScrollChangedListener listener) {
            return listener.outer;
        }
    }

    /**
     * 夜间模式
     */
    class ReadTypeClickListener implements View.OnClickListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        final boolean[] isYeJian;

        ReadTypeClickListener(boolean[] isYeJian) {
            this.isYeJian = isYeJian;
        }

        @Override
        public void onClick(View v) {
            // The icon and the visibility of comic_yejian switch together, so they always match
            // the flag.
            if (isYeJian[0]) {
                comic_readtype.setImageResource(R.drawable.ic_sun);
                comic_yejian.setVisibility(View.GONE);
                isYeJian[0] = false;
            } else {
                comic_readtype.setImageResource(R.drawable.ic_moon);
                comic_yejian.setVisibility(View.VISIBLE);
                isYeJian[0] = true;
            }
        }

        static ComicService _access$0(ReadTypeClickListener listener) {
            return listener.outer;
        }
    }

    /**
     * 选择目录
     */
    class SelectClickListener implements View.OnClickListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        final Activity activity;

        SelectClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // 检查操作频率
            if (checkRefreshTooFast()) {
                // A throttled tap opens no picker and leaves lastRefreshTime unchanged.
                return;
            }
            // parentPath stays null until flushView has run once, so the first pick opens without
            // a starting folder.
            Intent intent = new Intent(activity, SelectFileView.class);
            intent.putExtra("dirPath", parentPath);
            intent.putExtra("isSelectArray", false);
            intent.putExtra("fileType", FileTypeEnum.DIR.toString()); // 明确指定类型为DIR
            // Request code 1 marks this pick when the result comes back to the activity.
            activity.startActivityForResult(intent, 1);
        }

        static ComicService _access$0(SelectClickListener listener) {
            return listener.outer;
        }
    }

    /**
     * 上一页
     */
    class TopClickListener implements View.OnClickListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        final Activity activity;

        TopClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v){
            // 检查操作频率
            if (checkRefreshTooFast()) {
                return;
            }
            // The loading view is shown before insertImage, which hides it again once the chapter
            // is shown or loading stops.
            if (pageZip > 0) {
                comic_load_view.setVisibility(View.VISIBLE);
                // Decremented before insertImage, because insertImage loads whatever index pageZip
                // holds.
                pageZip--;
                insertImage();
            } else {
                ToastUtil.show(activity, "已经第一话了");
                comic_load_view.setVisibility(View.GONE);
            }
        }

        static ComicService _access$0(TopClickListener listener) {
            return listener.outer;
        }
    }

    /**
     * 下一页
     */
    class BottomClickListener implements View.OnClickListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        final Activity activity;

        BottomClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // 检查操作频率
            if (checkRefreshTooFast()) {
                return;
            }
            // Example: with 3 zips and pageZip 2, 2 < 2 fails and the last-chapter toast shows.
            // With no zips, size - 1 is -1, so this branch also runs.
            if (pageZip < zips.size() - 1) {
                comic_load_view.setVisibility(View.VISIBLE);
                pageZip++;
                insertImage();
            } else {
                ToastUtil.show(activity, "已经最后一话了");
                comic_load_view.setVisibility(View.GONE);
            }
        }

        static ComicService _access$0(BottomClickListener listener) {
            return listener.outer;
        }
    }

    /**
     * 打开目录
     */
    class ListClickListener implements View.OnClickListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;

        @Override
        public void onClick(View v) {
            // Made visible before DongHuaUtil.ruChang is called on it.
            comic_mulu_view.setVisibility(View.VISIBLE);
            DongHuaUtil.ruChang(comic_mulu_view);
        }

        static ComicService _access$0(ListClickListener listener) {
            return listener.outer;
        }
    }

    /**
     * 关闭目录
     */
    class MuluCloseClickListener implements View.OnClickListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;

        @Override
        public void onClick(View v) {
            // Hiding is passed to chuChang as a MuluHideRunnable instead of being done here.
            DongHuaUtil.chuChang(comic_mulu_view, new MuluHideRunnable());
        }

        static ComicService _access$0(MuluCloseClickListener listener) {
            return listener.outer;
        }
    }

    /**
     * 目录点击退出
     */
    class MuluViewClickListener implements View.OnClickListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;

        @Override
        public void onClick(View v) {
            // A click on comic_mulu_view itself closes it the same way comic_mulu_close does.
            DongHuaUtil.chuChang(comic_mulu_view, new MuluHideRunnable());
        }

        static ComicService _access$0(MuluViewClickListener listener) {
            return listener.outer;
        }
    }

    // Run by both close listeners once the exit animation ends
    class MuluHideRunnable implements Runnable {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;

        public void run() {
            comic_mulu_view.setVisibility(View.GONE);
        }

        static ComicService _access$0(MuluHideRunnable runnable) {
            return runnable.outer;
        }
    }

    /**
     * Shared by the select, previous, next and chapter-item clicks, so one timer limits all of
     * them together. Example: a pass at 10000 ms sets lastRefreshTime; a tap at 10600 gives 600 <
     * 1000 and is rejected; a tap at 11000 passes.
     */
    final boolean checkRefreshTooFast() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime < REFRESH_INTERVAL) {
            return true;
        }
        lastRefreshTime = currentTime;
        return false;
    }

    public void flushView(String jsonData, String parentPath) {
        // With blank input the toast shows and nothing changes, parentPath included.
        if (jsonData == null || jsonData.trim().isEmpty()) {
            ToastUtil.show(activityRef.get(), "未选择漫画文件");
            return;
        }
        this.parentPath = parentPath;
        Activity activity = activityRef.get();
        // fastjson maps the array to File objects, and only the first entry is used as the folder.
        List<File> selectFiles = JSON.parseArray(jsonData, File.class);
        File dir = null;
        if (selectFiles != null && selectFiles.size() > 0) {
            dir = selectFiles.get(0);
        }
        // If the first entry is missing or is not a directory, zips, mulus and the cache keep
        // their old contents, and the steps after this block reload chapter 0 of that old list.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // 按名称升序排列并更新UI
            zips.clear();
            mulus.clear();
            imagePathCache.clear();
            File[] listFiles = dir.listFiles();
            // A folder that can't be listed gives null and counts as holding no zip.
            if (listFiles == null) listFiles = new File[0];
            List<File> zipFiles = new ArrayList<>();
            for (int i = 0; i < listFiles.length; i++) {
                File f = listFiles[i];
                String fileName = f.getName();
                String fileSuffix = "";
                // A suffix is taken only when a dot comes after the first character. "Vol1.ZIP"
                // yields ".zip", while ".zip" (dot at index 0) yields "" and is skipped.
                if (fileName.lastIndexOf(".") > 0) {
                    fileSuffix = fileName.substring(fileName.lastIndexOf(".")).toLowerCase(Locale.ROOT);
                }
                if (f.exists() && fileSuffix.equals(".zip")) {
                    long size = f.length();
                    // Oversized zips are reported one toast per file and left out of both zips and
                    // mulus.
                    if (size < zipMaxSize) {
                        zipFiles.add(f);
                    } else {
                        ToastUtil.show(activity, f.getName() + " | 压缩文件超出指定大小-->" + zipMaxSize);
                    }
                }
            }
            // Case-insensitive and compared character by character, so "ch10.zip" sorts before
            // "ch2.zip" because '1' < '2'.
            Collections.sort(zipFiles, new SortedFileNameComparator());
            // zips and mulus are filled from the same sorted list, which keeps their indexes
            // aligned.
            zips.addAll(zipFiles);
            for (File f : zipFiles) {
                String fileName = f.getName();
                // Strips the last four characters, so "ch01.zip" is listed as "ch01".
                if (fileName.toLowerCase(Locale.ROOT).endsWith(".zip")) {
                    fileName = fileName.substring(0, fileName.length() - 4);
                }
                mulus.add(fileName);
            }
        }
        // Every load starts at the first chapter, with the toolbar hidden and the loading view up
        // until insertImage finishes.
        pageZip = 0;
        comic_context_bar.setVisibility(View.GONE);
        comic_context_scroll.setVisibility(View.VISIBLE);
        comic_load_view.setVisibility(View.VISIBLE);
        insertImage();
        // Runs after insertImage, so the chapter list is rebuilt even when the first chapter fails
        // to load.
        insertMuLus();
    }


    final void insertMuLus() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Old entries are removed before the empty check, so an empty mulus leaves the list blank.
        comic_mulu.removeAllViews();
        muluViews.clear();
        if (mulus == null || mulus.isEmpty()) {
            return;
        }
        for (int i = 0; i < mulus.size(); i++) {
            TextView mulu = new TextView(activity);
            // Height and margins are raw pixel values, not dp.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
            textParams.setMargins(20, 10, 20, 10);
            mulu.setLayoutParams(textParams);
            mulu.setTextSize(12);
            mulu.setTextColor(Color.parseColor("#666666"));
            mulu.setBackgroundColor(Color.parseColor("#60ffffff"));
            mulu.setGravity(Gravity.CENTER_VERTICAL);
            mulu.setPadding(20, 0, 20, 0);
            mulu.setText(mulus.get(i));
            comic_mulu.addView(mulu);
            muluViews.add(mulu);
            // Each item keeps its index i, which is the same index in zips.
            mulu.setOnClickListener(new MuluItemClickListener(i));
        }
    }

    // 目录项的点击事件
    class MuluItemClickListener implements View.OnClickListener {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        final int position;

        MuluItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A throttled chapter tap leaves the list open and pageZip unchanged.
            if (checkRefreshTooFast()) {
                return;
            }
            comic_load_view.setVisibility(View.VISIBLE);
            // If the list has changed since this item was built, insertImage clamps an index that
            // is now out of range.
            pageZip = position;
            insertImage();
            // Hidden at once, without the chuChang call the close listeners use.
            comic_mulu_view.setVisibility(View.GONE);
        }

        static ComicService _access$0(MuluItemClickListener listener) {
            return listener.outer;
        }
    }

    final void insertImage() {
        // An empty list shows a toast and hides the loading view, so callers never index into
        // zips.
        if (zips.isEmpty()) {
            ToastUtil.show(activityRef.get(), "没有可用的漫画文件");
            comic_load_view.setVisibility(View.GONE);
            return;
        }
        // Example: with 3 zips and pageZip 5, min(5, 2) = 2 and max(0, 2) = 2; pageZip becomes 2,
        // but nothing loads on this call.
        if (pageZip < 0 || pageZip >= zips.size()) {
            pageZip = Math.max(0, Math.min(pageZip, zips.size() - 1));
            comic_load_view.setVisibility(View.GONE);
            return;
        }
        // Cancelled before either branch, so no decode from the previous chapter can land in a
        // reused view.
        cancelAllImageLoadingTasks();
        // 已解压过且文件仍然存在时直接使用缓存的图片路径
        List<String> cachedPaths = imagePathCache.get(pageZip);
        // Every cached path is checked; if one file is gone, the whole entry is dropped and the
        // zip is extracted again.
        if (cachedPaths != null) {
            boolean allExist = true;
            for (String path : cachedPaths) {
                if (!new File(path).exists()) {
                    allExist = false;
                    break;
                }
            }
            if (allExist) {
                createImageView(cachedPaths);
                return;
            } else {
                imagePathCache.remove(pageZip);
            }
        }
        // When GetZipImages reports busy, this request is dropped with a toast rather than queued,
        // and pageZip keeps its new value.
        if (getZipImages.isBusy()) {
             ToastUtil.show(activityRef.get(), "正在加载中，请稍候");
             comic_load_view.setVisibility(View.GONE);
            return;
        }
        File file = zips.get(pageZip);
        // The new UnzipListener captures zips.get(pageZip) at this moment, so its callback can
        // find the chapter again later.
        getZipImages.unzipFileAsync(file.getPath(), new UnzipListener());
    }

    final void cancelAllImageLoadingTasks() {
        for (BitmapWorkerTask task : currentTasks.values()) {
            // cancel(true) also interrupts a running decode; the map is cleared as well, so any
            // late result fails the ownership check in onPostExecute.
            task.cancel(true);
        }
        currentTasks.clear();
    }

    final void createImageView(List<String> imagePaths) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            comic_load_view.setVisibility(View.GONE);
            return;
        }
        if (imagePaths == null || imagePaths.isEmpty()) {
            comic_load_view.setVisibility(View.GONE);
            return;
        }
        // Every pooled view is hidden and its bitmap released first, so views beyond this
        // chapter's page count stay hidden.
        for (ImageView im : imageViews) {
            im.setVisibility(View.GONE);
            im.setImageBitmap(null);
        }
        // 已有的ImageView不够时补足
        if (imagePaths.size() > imageViews.size()) {
            int additionalViewsNeeded = imagePaths.size() - imageViews.size();
            for (int i = 0; i < additionalViewsNeeded; i++) {
                ImageView newImageView = new ImageView(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                newImageView.setLayoutParams(layoutParams);
                newImageView.setAdjustViewBounds(true);
                newImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                comic_context.addView(newImageView);
                imageViews.add(newImageView);
            }
        }
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageView imageView = imageViews.get(i);
            imageView.setVisibility(View.VISIBLE);

            BitmapWorkerTask task = new BitmapWorkerTask(imageView);
            // Registered before execution, so the task is already the view's owner by the time its
            // result arrives.
            currentTasks.put(imageView, task);

            task.executeOnExecutor(imageLoadExecutor, imagePaths.get(i));
        }

        // The title comes from zips[pageZip] with ".zip" removed, the same rule flushView uses for
        // mulus.
        if (!zips.isEmpty()) {
            String fileName = zips.get(pageZip).getName();
            if (fileName.toLowerCase(Locale.ROOT).endsWith(".zip")) {
                fileName = fileName.substring(0, fileName.length() - 4);
            }
            comic_title.setText(fileName);
        }
       // Posted so the scroll runs after the new views are laid out; the loading view stays
       // visible until then.
       comic_context_scroll.post(new ScrollToTopRunnable());
    }

    // 在后台线程中按采样率解码图片
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        /**
         * A weak reference, so a pending decode does not keep a discarded view alive.
         */
        final WeakReference<ImageView> imageViewReference;
        String imagePath;

        BitmapWorkerTask(ImageView imageView) {
            imageViewReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Two passes: the first reads only the dimensions into options, and the second decodes
            // using a sample size worked out from them.
            imagePath = params[0];
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                options.inSampleSize = calculateInSampleSize(options, 1080);
                options.inJustDecodeBounds = false;

                return BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError e) {
                System.gc();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A result that arrives after cancellation is discarded, just like a failed decode.
            if (isCancelled()) {
                bitmap = null;
            }

            ImageView imageView = imageViewReference.get();
            if (bitmap != null && imageView != null) {
                // The view may have been handed to a newer task since this one started; only the
                // current owner sets the bitmap and removes the map entry.
                BitmapWorkerTask task = currentTasks.get(imageView);
                // 只在该ImageView仍属于本任务时设置图片
                if (task == this) {
                    imageView.setImageBitmap(bitmap);
                    currentTasks.remove(imageView);

                }
            }
        }

        static ComicService _access$0(BitmapWorkerTask task) {
            return task.outer;
        }
    }

    /**
     * Doubles the sample size until the scaled width is at most reqWidth. Example: a width of 3000
     * against 1080 gives 3000 > 1080, so 2; 1500 > 1080, so 4; 750 stops, giving 4. Height is not
     * considered, and a width at or below reqWidth, or an unknown width of -1, gives 1.
     */
    final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        final int width = options.outWidth;

        int inSampleSize = 1;
        if (width > reqWidth) {
            while (width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 清理资源方法
     */
    public void clear() {
        // 取消所有图片加载任务
        cancelAllImageLoadingTasks();

        // 关闭线程池
        imageLoadExecutor.shutdownNow();

        // 清除图片资源
        for (ImageView view : imageViews) {
            // Bitmaps are released from each view before the pool list is dropped.
            view.setImageBitmap(null);
        }
        imageViews.clear();
        // Cached paths are dropped as well, so a later load extracts every chapter again.
        imagePathCache.clear();

        // 关闭解压线程
        getZipImages.shutdown();

        // 移除所有Handler消息
        mainHandler.removeCallbacksAndMessages(null);
    }


    class UnzipListener implements GetZipImages.UnzipCallback {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;
        // The chapter being extracted; pageZip may move or the list be replaced meanwhile
        final File zip = zips.get(pageZip);

        @Override
        public void onUnzipComplete(List<String> images) {
            // The chapter is looked up again, and its pages are cached and shown under its own
            // index. A chapter no longer listed is dropped.
            int index = zips.indexOf(zip);
            // Example: chapter b was at index 1 when extraction began; if a reload has moved it to
            // index 0, pageZip becomes 0 and b is shown. indexOf compares Files by path.
            if (index >= 0) {
                pageZip = index;
                // Cached before display, so returning to this chapter skips extraction while its
                // files still exist.
                imagePathCache.put(pageZip, images);
                createImageView(images);
            } else {
                comic_load_view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onUnzipError(String error) {
            // The error text is shown as given, and pageZip stays on the chapter that failed.
            ToastUtil.show(activityRef.get(), "加载失败: " + error);
            comic_load_view.setVisibility(View.GONE);
        }

        static ComicService _access$0(UnzipListener listener) {
            return listener.outer;
        }
    }

    /**
     * 滚动到顶部
     */
    class ScrollToTopRunnable implements Runnable {
        // Enclosing service, reachable from the debug helper
        final ComicService outer = ComicService.this;

        @Override
        public void run() {
            // Brings the new chapter to its first page, then hides the loading view that the
            // navigation actions showed.
            comic_context_scroll.fullScroll(ScrollView.FOCUS_UP);
            comic_load_view.setVisibility(View.GONE);
        }

        static ComicService _access$0(ScrollToTopRunnable runnable) {
            return runnable.outer;
        }
    }

    /**
     * 自定义排序规则
     */
    class SortedFileNameComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // Orders names alphabetically, ignoring case, with no numeric ordering, so "10" sorts
            // before "9".
            return file1.getName().compareToIgnoreCase(file2.getName());
        }
    }

    /**
     * 自定义排序规则
     */
    class FileNameComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // Same ordering rule as SortedFileNameComparator.
            return file1.getName().compareToIgnoreCase(file2.getName());
        }
    }
}
