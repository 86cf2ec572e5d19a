/*
 * Carries out ComicService's work as static functions that take the service instance, reporting
 * each statement start, variable declaration and variable write to an ADRTThread from
 * ADRT.onMethodEnter, and calling onMethodExit both on normal return and before rethrowing any
 * Throwable. run binds the views and then attaches listeners. flushView turns a JSON array of
 * files into a sorted list of size-checked zip archives and a matching list of chapter names, then
 * calls insertImage and insertMuLus. insertImage reuses cached extracted image paths for the
 * archive at pageZip or starts an asynchronous unzip, and createImageView reuses or adds
 * ImageViews and queues one BitmapWorkerTask per image on the service's executor. clear cancels
 * those tasks and shuts down the executor, the zip extractor and pending handler work.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.eldevel.app.R;
import com.eldevel.app.SelectFileView.Utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * ComicService 的调试跟踪版本：每个方法把语句和变量的变化报告给 ADRT
 */
public class ComicService$0$debug {

    /**
     * 初始化服务
     */
    public static final void run(ComicService service) {
        // Every method in this class opens with the same enter call and wraps its body so that
        // onMethodExit runs exactly once, whether the body returns or throws; the catch rethrows
        // the same Throwable, so callers see the original exception.
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onStatementStart(84);
            // The order matters: addListener reads the view fields and attaches listeners to them,
            // so it must run after initComponent has filled them in. If the activity is gone, both
            // calls skip their work, the fields stay unset and no listeners are attached.
            service.initComponent();
            thread.onStatementStart(85);
            service.addListener();
            thread.onStatementStart(86);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 初始化组件
     */
    public static final void initComponent(ComicService service) {
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onStatementStart(89);
            thread.onObjectVariableDeclare("activity", 2);
            // The activity reference can yield null, so every view lookup below sits behind the
            // null check and nothing is bound when the activity is gone.
            Activity activity = service.activityRef.get();
            thread.onVariableWrite(2, activity);
            thread.onStatementStart(90);
            if (activity != null) {
                thread.onStatementStart(92);
                service.comic_title = activity.findViewById(R.id.comic_title);
                thread.onStatementStart(93);
                service.comic_select = activity.findViewById(R.id.comic_select);
                thread.onStatementStart(94);
                // The casts fix the expected widget type for each id; a layout whose view under
                // that id has another type makes the cast throw ClassCastException here rather
                // than later, when the field is used.
                service.comic_context = (LinearLayout) activity.findViewById(R.id.comic_context);
                thread.onStatementStart(95);
                service.comic_list = (TextView) activity.findViewById(R.id.comic_list);
                thread.onStatementStart(96);
                service.comic_top = (TextView) activity.findViewById(R.id.comic_top);
                thread.onStatementStart(97);
                service.comic_bottom = (TextView) activity.findViewById(R.id.comic_bottom);
                thread.onStatementStart(98);
                service.comic_context_scroll = (ScrollView) activity.findViewById(R.id.comic_context_scroll);
                thread.onStatementStart(99);
                service.comic_load_view = (LinearLayout) activity.findViewById(R.id.comic_load_view);
                thread.onStatementStart(100);
                service.comic_mulu_view = (LinearLayout) activity.findViewById(R.id.comic_mulu_view);
                thread.onStatementStart(101);
                service.comic_mulu_close = (TextView) activity.findViewById(R.id.comic_mulu_close);
                thread.onStatementStart(102);
                service.comic_mulu = (LinearLayout) activity.findViewById(R.id.comic_mulu);
                thread.onStatementStart(103);
                service.comic_context_bar = (LinearLayout) activity.findViewById(R.id.comic_context_bar);
                thread.onStatementStart(104);
                service.comic_readtype = (ImageView) activity.findViewById(R.id.comic_readtype);
                thread.onStatementStart(105);
                service.comic_yejian = (LinearLayout) activity.findViewById(R.id.comic_yejian);

                thread.onStatementStart(107);
            } else {
                thread.onStatementStart(90);
            }
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 添加监听器
     */
    public static final void addListener(ComicService service) {
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onStatementStart(110);
            thread.onObjectVariableDeclare("activity", 2);
            // Listeners are attached only when the activity is still reachable, and every listener
            // below uses a view field set by initComponent, so calling this first would hit unset
            // fields.
            Activity activity = service.activityRef.get();
            thread.onVariableWrite(2, activity);
            thread.onStatementStart(111);
            if (activity != null) {
                thread.onStatementStart(113);
                thread.onObjectVariableDeclare("lastScrollY", 3);
                // The gesture state lives in one-element arrays so the same mutable holders can be
                // handed to more than one listener object built below; isScrolling and
                // hasProcessedScroll go to both the touch listener and the scroll-change listener,
                // while lastScrollY goes only to the scroll-change listener.
                final int[] lastScrollY = new int[]{0};
                thread.onVariableWrite(3, lastScrollY);
                thread.onStatementStart(114);
                thread.onObjectVariableDeclare("isScrolling", 4);
                final boolean[] isScrolling = new boolean[]{false};
                thread.onVariableWrite(4, isScrolling);
                thread.onStatementStart(115);
                thread.onObjectVariableDeclare("hasProcessedScroll", 5);
                final boolean[] hasProcessedScroll = new boolean[]{false};
                thread.onVariableWrite(5, hasProcessedScroll);
                thread.onStatementStart(116);
                thread.onObjectVariableDeclare("touchDownY", 6);
                final int[] touchDownY = new int[]{0};
                thread.onVariableWrite(6, touchDownY);
                thread.onStatementStart(117);
                thread.onObjectVariableDeclare("touchDownTime", 7);
                final long[] touchDownTime = new long[]{0};
                thread.onVariableWrite(7, touchDownTime);
                thread.onStatementStart(118);
                thread.onIntVariableDeclare("CLICK_THRESHOLD", 8);
                // CLICK_THRESHOLD (10) and CLICK_TIME_THRESHOLD (200) are passed to the touch
                // listener together with the recorded down position and down time.
                final int CLICK_THRESHOLD = 10;
                thread.onVariableWrite(8, CLICK_THRESHOLD);
                thread.onStatementStart(119);
                thread.onLongVariableDeclare("CLICK_TIME_THRESHOLD", 9);
                final long CLICK_TIME_THRESHOLD = 200;
                thread.onVariableWrite(9, CLICK_TIME_THRESHOLD);

                // 滚动视图的触摸监听
                thread.onStatementStart(122);
                service.comic_context_scroll.setOnTouchListener(service.new ScrollTouchListener(
                        isScrolling,
                        hasProcessedScroll,
                        touchDownY,
                        touchDownTime,
                        CLICK_TIME_THRESHOLD,
                        CLICK_THRESHOLD
                ));

                thread.onStatementStart(157);
                // The scroll-change listener is registered on the scroll view's ViewTreeObserver
                // rather than on the view itself, and it receives the same isScrolling and
                // hasProcessedScroll arrays as the touch listener above.
                service.comic_context_scroll.getViewTreeObserver().addOnScrollChangedListener(
                        service.new ScrollChangedListener(isScrolling, hasProcessedScroll, lastScrollY)
                );

                thread.onStatementStart(179);
                thread.onObjectVariableDeclare("isYeJian", 11);
                // isYeJian is created here and handed only to the read-type listener, so its
                // one-element array is the state that listener keeps between clicks.
                final boolean[] isYeJian = new boolean[]{false};
                thread.onVariableWrite(11, isYeJian);
                // 阅读类型改变
                thread.onStatementStart(181);
                service.comic_readtype.setOnClickListener(service.new ReadTypeClickListener(isYeJian));

                // 选择文件
                thread.onStatementStart(195);
                // The select, previous-page and next-page listeners receive the activity captured
                // above, while the chapter-list listeners receive nothing and work only through
                // the service instance.
                service.comic_select.setOnClickListener(service.new SelectClickListener(activity));

                // 翻页上一页
                thread.onStatementStart(207);
                service.comic_top.setOnClickListener(service.new TopClickListener(activity));

                // 翻页下一页
                thread.onStatementStart(223);
                service.comic_bottom.setOnClickListener(service.new BottomClickListener(activity));

                // 目录(打开)
                thread.onStatementStart(239);
                service.comic_list.setOnClickListener(service.new ListClickListener());

                // 目录(关闭)
                thread.onStatementStart(247);
                service.comic_mulu_close.setOnClickListener(service.new MuluCloseClickListener());

                // 目录视图
                thread.onStatementStart(258);
                service.comic_mulu_view.setOnClickListener(service.new MuluViewClickListener());

                thread.onStatementStart(268);
            } else {
                thread.onStatementStart(111);
            }
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 防止刷新太快 1s后才能刷新
     */
    public static final boolean checkRefreshTooFast(ComicService service) {
        // Acts as a gate: it returns true while less than 1000 ms have passed since the last
        // accepted refresh, and it stamps lastRefreshTime only when a refresh is allowed.
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onStatementStart(271);
            thread.onLongVariableDeclare("currentTime", 2);
            long currentTime = System.currentTimeMillis();
            thread.onVariableWrite(2, currentTime);
            thread.onStatementStart(272);
            // Worked example: with lastRefreshTime 10000, a call at 10500 gives 500 < 1000 and
            // returns true, leaving the stamp at 10000; a call at 11200 gives 1200, stores 11200
            // and returns false. Calls that are turned away do not extend the window.
            if (currentTime - service.lastRefreshTime < 1000) {
                thread.onStatementStart(273);
                thread.onMethodExit();
                return true;
            }
            thread.onStatementStart(275);
            service.lastRefreshTime = currentTime;
            thread.onStatementStart(276);
            thread.onMethodExit();
            return false;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 对数据更新页面视图
     */
    public static final void flushView(ComicService service, String imgPath, String path) {
        // imgPath is a JSON array of file entries whose first element is taken as the comic
        // folder, and path is stored as parentPath. A null or blank imgPath only shows a toast and
        // leaves all state untouched.
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onObjectVariableDeclare("data", 1);
            thread.onVariableWrite(1, imgPath);
            thread.onObjectVariableDeclare("parentPath", 2);
            thread.onVariableWrite(2, path);
            thread.onStatementStart(280);
            if (imgPath == null || imgPath.trim().isEmpty()) {
                thread.onStatementStart(281);
                ToastUtil.show(service.activityRef.get(), "未选择漫画文件");
                thread.onStatementStart(282);
                thread.onMethodExit();
                return;
            }

            thread.onStatementStart(284);
            service.parentPath = path;
            thread.onStatementStart(285);
            thread.onObjectVariableDeclare("activity", 4);
            Activity activity = service.activityRef.get();
            thread.onVariableWrite(4, activity);
            thread.onStatementStart(286);
            thread.onObjectVariableDeclare("_file", 5);
            // fastjson builds File objects from the array elements; an empty array gives no first
            // element, so dir stays null and the folder scan below is skipped.
            List<File> files = JSON.parseArray(imgPath, File.class);
            thread.onVariableWrite(5, files);
            thread.onStatementStart(287);
            thread.onObjectVariableDeclare("dir", 7);
            File dir = (files != null && files.size() > 0) ? files.get(0) : null;
            thread.onVariableWrite(7, dir);

            thread.onStatementStart(289);
            // The old archives, chapter names and cached image paths are cleared only when the
            // first entry is an existing directory. Otherwise the previous lists survive, and the
            // reset below still sets pageZip to 0 and reloads from them.
            if (dir != null && dir.exists() && dir.isDirectory()) {
                // 清理旧数据
                thread.onStatementStart(290);
                service.zips.clear();
                thread.onStatementStart(291);
                service.mulus.clear();
                thread.onStatementStart(292);
                service.imagePathCache.clear(); // 清理旧的缓存路径

                // 过滤符合条件的zip文件
                thread.onStatementStart(293);
                thread.onObjectVariableDeclare("files", 8);
                File[] files2 = dir.listFiles();
                // A folder that can't be listed gives null and counts as holding no zip.
                if (files2 == null) files2 = new File[0];
                thread.onVariableWrite(8, files2);
                thread.onStatementStart(295);
                thread.onObjectVariableDeclare("tempList", 9);
                // Matching archives are collected in a temporary list first so they can be sorted
                // before being published to zips.
                List<File> tempZips = new ArrayList<>();
                thread.onVariableWrite(9, tempZips);

                thread.onStatementStart(297);
                for (File file : files2) {
                    thread.onObjectVariableDeclare("file", 12);
                    thread.onVariableWrite(12, file);
                    thread.onStatementStart(298);
                    thread.onObjectVariableDeclare("fileName", 13);
                    String fileName = file.getName();
                    thread.onVariableWrite(13, fileName);
                    thread.onStatementStart(299);
                    thread.onObjectVariableDeclare("fileType", 14);
                    // The extension is taken from the last dot only when that dot is past the
                    // first character. For example, "Ch01.ZIP" gives ".zip", "a.tar.zip" gives
                    // ".zip", and ".zip" (dot at index 0) gives "", so such a name is never picked
                    // up.
                    String fileType = fileName.lastIndexOf(".") > 0 ?
                            fileName.substring(fileName.lastIndexOf(".")).toLowerCase(Locale.ROOT) : "";
                    thread.onVariableWrite(14, fileType);

                    thread.onStatementStart(301);
                    if (file.exists() && fileType.equals(".zip")) {
                        thread.onStatementStart(302);
                        // An archive is kept only when it is strictly smaller than zipMaxSize; one
                        // of exactly zipMaxSize bytes or more is left out and the user is told its
                        // name and the limit.
                        if (file.length() >= service.zipMaxSize) {
                            thread.onStatementStart(305);
                            ToastUtil.show(activity, file.getName() + " | 压缩文件超出指定大小-->" + service.zipMaxSize);
                        } else {
                            thread.onStatementStart(303);
                            tempZips.add(file);
                        }
                    }
                }

                // 排序
                thread.onStatementStart(310);
                Collections.sort(tempZips, service.new SortedFileNameComparator());
                thread.onStatementStart(317);
                // zips and mulus are both filled from the same sorted tempZips in the same order,
                // so index i of mulus names the archive at index i of zips, and the position that
                // insertMuLus gives each chapter row matches that archive's index.
                service.zips.addAll(tempZips);

                // 生成目录列表
                thread.onStatementStart(318);
                for (File file : tempZips) {
                    thread.onObjectVariableDeclare("file", 14);
                    thread.onVariableWrite(14, file);
                    thread.onStatementStart(320);
                    thread.onObjectVariableDeclare("fileName", 15);
                    String fileName = file.getName();
                    thread.onVariableWrite(15, fileName);
                    thread.onStatementStart(321);
                    if (fileName.toLowerCase(Locale.ROOT).endsWith(".zip")) {
                        thread.onStatementStart(322);
                        // Only the last four characters are cut off, and the check ignores case,
                        // so "Ch01.ZIP" becomes "Ch01".
                        fileName = fileName.substring(0, fileName.length() - 4);
                        thread.onVariableWrite(15, fileName);
                    }
                    thread.onStatementStart(324);
                    service.mulus.add(fileName);
                }
            }

            // 重置状态
            thread.onStatementStart(327);
            // Reading restarts at the first archive. The bar is hidden while the scroll view and
            // the loading view are shown, and the loading view is hidden again by insertImage or
            // createImageView when they finish without images.
            service.pageZip = 0;
            thread.onStatementStart(328);
            service.comic_context_bar.setVisibility(View.GONE);
            thread.onStatementStart(329);
            service.comic_context_scroll.setVisibility(View.VISIBLE);
            thread.onStatementStart(330);
            service.comic_load_view.setVisibility(View.VISIBLE);

            // 加载第一页
            thread.onStatementStart(331);
            // insertImage runs before insertMuLus, and it may return early, for example when zips
            // is empty; the chapter list is still rebuilt afterwards either way.
            service.insertImage();
            thread.onStatementStart(332);
            service.insertMuLus();
            thread.onStatementStart(333);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 生成目录列表
     */
    public static final void insertMuLus(ComicService service) {
        // Rebuilds the chapter panel from mulus, creating one TextView per name and recording each
        // row in muluViews.
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onStatementStart(336);
            thread.onObjectVariableDeclare("activity", 2);
            Activity activity = service.activityRef.get();
            thread.onVariableWrite(2, activity);
            thread.onStatementStart(337);
            // Nothing is built when the activity is gone or finishing, because new TextViews need
            // a live activity as their context.
            if (activity == null || activity.isFinishing()) {
                thread.onStatementStart(338);
                thread.onMethodExit();
                return;
            }

            thread.onStatementStart(341);
            // Removing the old rows and clearing muluViews together keeps the list in step with
            // the container's children, so muluViews.get(i) is the row for mulus.get(i).
            service.comic_mulu.removeAllViews();
            thread.onStatementStart(342);
            service.muluViews.clear(); // 清理旧引用

            thread.onStatementStart(344);
            // With no chapter names, the panel is left empty after the clear above.
            if (service.mulus == null || service.mulus.isEmpty()) {
                thread.onStatementStart(345);
                thread.onMethodExit();
                return;
            }

            thread.onStatementStart(348);
            thread.onStatementStart(348);
            thread.onIntVariableDeclare("i", 3);
            thread.onVariableWrite(3, 0);
            for (int i = 0; i < service.mulus.size(); i++, thread.onVariableWrite(3, i)) {
                thread.onStatementStart(349);
                thread.onIntVariableDeclare("position", 4);
                // The loop index is copied into a final local so each row's click listener gets
                // its own fixed position, the index of its archive in zips.
                final int position = i;
                thread.onVariableWrite(4, position);
                thread.onStatementStart(350);
                thread.onObjectVariableDeclare("textView", 5);
                TextView textView = new TextView(activity);
                thread.onVariableWrite(5, textView);
                thread.onStatementStart(351);
                thread.onObjectVariableDeclare("param", 6);
                // Each row is 100 pixels high and fills the panel width, with 20-pixel side
                // margins and 10-pixel top and bottom margins.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
                thread.onVariableWrite(6, param);
                thread.onStatementStart(354);
                param.setMargins(20, 10, 20, 10);
                thread.onStatementStart(355);
                textView.setLayoutParams(param);
                thread.onStatementStart(356);
                textView.setTextSize(12);
                thread.onStatementStart(357);
                textView.setTextColor(Color.parseColor("#666666"));
                thread.onStatementStart(358);
                textView.setBackgroundColor(Color.parseColor("#60ffffff"));
                thread.onStatementStart(359);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                thread.onStatementStart(360);
                textView.setPadding(20, 0, 20, 0);
                thread.onStatementStart(361);
                textView.setText(service.mulus.get(i));
                thread.onStatementStart(363);
                service.comic_mulu.addView(textView);
                thread.onStatementStart(364);
                service.muluViews.add(textView);

                // 目录项的点击事件
                thread.onStatementStart(366);
                textView.setOnClickListener(service.new MuluItemClickListener(position));
                thread.onStatementStart(348);
            }
            thread.onStatementStart(378);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 加载图片
     */
    public static final void insertImage(ComicService service) {
        // Shows the archive at pageZip by trying the path cache first and otherwise starting an
        // asynchronous unzip, and it hides the loading view on every early exit.
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onStatementStart(381);
            if (service.zips.isEmpty()) {
                thread.onStatementStart(382);
                ToastUtil.show(service.activityRef.get(), "没有可用的漫画文件");
                thread.onStatementStart(383);
                service.comic_load_view.setVisibility(View.GONE);
                thread.onStatementStart(384);
                thread.onMethodExit();
                return;
            }

            thread.onStatementStart(387);
            // An out-of-range page is clamped into 0..size-1 but not loaded on this call. With 5
            // archives, pageZip 7 becomes 4 and pageZip -1 becomes 0, and the method returns after
            // hiding the loading view.
            if (service.pageZip < 0 || service.pageZip >= service.zips.size()) {
                thread.onStatementStart(388);
                service.pageZip = Math.max(0, Math.min(service.pageZip, service.zips.size() - 1));
                thread.onStatementStart(389);
                service.comic_load_view.setVisibility(View.GONE);
                thread.onStatementStart(390);
                thread.onMethodExit();
                return;
            }

            // 取消所有正在执行的图片加载任务
            thread.onStatementStart(394);
            // Running tasks are cancelled before any new load, because currentTasks is keyed by
            // the same ImageViews that createImageView reuses for the next page.
            service.cancelAllImageLoadingTasks();

            // 先检查缓存中是否已有该页的图片路径
            thread.onStatementStart(396);
            thread.onObjectVariableDeclare("cachedPaths", 2);
            // imagePathCache is keyed by the archive index, so a cached list belongs to the
            // archive at that position in the current zips order.
            List<String> cachedPaths = service.imagePathCache.get(service.pageZip);
            thread.onVariableWrite(2, cachedPaths);
            thread.onStatementStart(397);
            if (cachedPaths != null) {
                // 验证缓存的路径是否有效
                thread.onStatementStart(398);
                thread.onBoolVariableDeclare("allExists", 3);
                // A cached list counts as valid only if every path still exists on disk, and the
                // loop stops at the first missing file. An empty cached list passes this check,
                // and createImageView then just hides the loading view.
                boolean allExists = true;
                thread.onVariableWrite(3, allExists);
                thread.onStatementStart(399);
                for (String path : cachedPaths) {
                    thread.onObjectVariableDeclare("path", 6);
                    thread.onVariableWrite(6, path);
                    thread.onStatementStart(400);
                    if (!new File(path).exists()) {
                        thread.onStatementStart(401);
                        allExists = false;
                        thread.onVariableWrite(3, allExists);
                        thread.onStatementStart(402);
                        break;
                    }
                }

                thread.onStatementStart(406);
                if (allExists) {
                    // 缓存有效，直接使用
                    thread.onStatementStart(407);
                    service.createImageView(cachedPaths);
                    thread.onStatementStart(408);
                    thread.onMethodExit();
                    return;
                } else {
                    // 缓存无效，清除
                    thread.onStatementStart(410);
                    // A stale entry is removed so the archive is unpacked again by the code below
                    // instead of being checked once more on the next call.
                    service.imagePathCache.remove(service.pageZip);
                }
            }

            // 解压任务正在执行时提示并返回
            thread.onStatementStart(414);
            // Only one unzip may run at a time: while getZipImages reports busy, this request is
            // dropped with a toast instead of being queued.
            if (service.getZipImages.isBusy()) {
                thread.onStatementStart(415);
                ToastUtil.show(service.activityRef.get(), "正在加载中，请稍候");
                thread.onStatementStart(416);
                service.comic_load_view.setVisibility(View.GONE);
                thread.onStatementStart(417);
                thread.onMethodExit();
                return;
            }

            // 开始异步解压
            thread.onStatementStart(420);
            thread.onObjectVariableDeclare("file", 3);
            File file = service.zips.get(service.pageZip);
            thread.onVariableWrite(3, file);
            thread.onStatementStart(421);
            // The extraction result comes back through UnzipListener, which is where the extracted
            // paths are handled after the work finishes.
            service.getZipImages.unzipFileAsync(file.getPath(), service.new UnzipListener());
            thread.onStatementStart(438);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 取消所有正在执行的图片加载任务
     */
    public static final void cancelAllImageLoadingTasks(ComicService service) {
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onStatementStart(441);
            // Each task is cancelled with true, which under AsyncTask rules allows the worker
            // thread to be interrupted, and the map is emptied so later calls do not cancel the
            // same tasks again.
            for (ComicService.BitmapWorkerTask task : service.currentTasks.values()) {
                thread.onObjectVariableDeclare("task", 4);
                thread.onVariableWrite(4, task);
                thread.onStatementStart(442);
                task.cancel(true);
            }
            thread.onStatementStart(444);
            service.currentTasks.clear();
            thread.onStatementStart(445);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 创建漫画的图片视图，重用已有的ImageView
     */
    public static final void createImageView(ComicService service, List<String> imagePaths) {
        // Shows the given image files in the content column, reusing the ImageViews kept in
        // imageViews and adding new ones only when the page has more images than views.
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onObjectVariableDeclare("imagePaths", 1);
            thread.onVariableWrite(1, imagePaths);
            thread.onStatementStart(448);
            thread.onObjectVariableDeclare("activity", 3);
            Activity activity = service.activityRef.get();
            thread.onVariableWrite(3, activity);
            thread.onStatementStart(449);
            // A missing or finishing activity, or a null or empty path list, only hides the
            // loading view, so the previous page's views are left as they are.
            if (activity == null || activity.isFinishing()) {
                thread.onStatementStart(450);
                service.comic_load_view.setVisibility(View.GONE);
                thread.onStatementStart(451);
                thread.onMethodExit();
                return;
            }

            // 检查是否有图片路径
            thread.onStatementStart(454);
            if (imagePaths == null || imagePaths.isEmpty()) {
                thread.onStatementStart(455);
                service.comic_load_view.setVisibility(View.GONE);
                thread.onStatementStart(456);
                thread.onMethodExit();
                return;
            }

            // 首先隐藏所有已存在的ImageView
            thread.onStatementStart(460);
            // Every existing view is hidden and has its bitmap cleared before the new page is
            // shown, so views beyond this page's image count stay hidden and blank.
            for (ImageView iv : service.imageViews) {
                thread.onObjectVariableDeclare("iv", 6);
                thread.onVariableWrite(6, iv);
                thread.onStatementStart(461);
                iv.setVisibility(View.GONE);
                thread.onStatementStart(462);
                iv.setImageBitmap(null); // 清空图片，释放内存
            }

            // 如果需要的图片数量超过现有ImageView数量，需要创建新的
            thread.onStatementStart(466);
            // Worked example: with 3 views and 5 paths, needed is 2, two views are added and the
            // first 5 are shown; with 5 views and 2 paths, nothing is added and only the first 2
            // become visible.
            if (imagePaths.size() > service.imageViews.size()) {
                // 计算需要新增的ImageView数量
                thread.onStatementStart(467);
                thread.onIntVariableDeclare("needed", 6);
                int needed = imagePaths.size() - service.imageViews.size();
                thread.onVariableWrite(6, needed);

                // 创建新的ImageView并添加到列表中
                thread.onStatementStart(468);
                thread.onStatementStart(468);
                thread.onIntVariableDeclare("i", 7);
                thread.onVariableWrite(7, 0);
                // New views fill the width and wrap their height, with adjustViewBounds and
                // FIT_CENTER, so each image's height follows its aspect ratio; they are appended
                // both to the container and to imageViews, keeping the two in the same order.
                for (int i = 0; i < needed; i++, thread.onVariableWrite(7, i)) {
                    thread.onStatementStart(469);
                    thread.onObjectVariableDeclare("imageView", 8);
                    ImageView imageView = new ImageView(activity);
                    thread.onVariableWrite(8, imageView);
                    thread.onStatementStart(470);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    imageView.setLayoutParams(param);
                    thread.onStatementStart(473);
                    imageView.setAdjustViewBounds(true);
                    thread.onStatementStart(474);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    // 添加到容器并保存引用
                    thread.onStatementStart(475);
                    service.comic_context.addView(imageView);
                    thread.onStatementStart(476);
                    service.imageViews.add(imageView);
                    thread.onStatementStart(468);
                }
            }

            // 使用线程池异步加载图片
            thread.onStatementStart(481);
            thread.onStatementStart(481);
            thread.onIntVariableDeclare("i", 6);
            thread.onVariableWrite(6, 0);
            for (int i = 0; i < imagePaths.size(); i++, thread.onVariableWrite(6, i)) {
                thread.onStatementStart(482);
                thread.onObjectVariableDeclare("imageView", 7);
                // Index i is within range because the block above made imageViews at least as long
                // as imagePaths.
                ImageView imageView = service.imageViews.get(i);
                thread.onVariableWrite(7, imageView);
                thread.onStatementStart(483);
                imageView.setVisibility(View.VISIBLE);

                // 创建异步任务加载图片
                thread.onStatementStart(486);
                thread.onObjectVariableDeclare("task", 8);
                ComicService.BitmapWorkerTask task = service.new BitmapWorkerTask(imageView);
                thread.onVariableWrite(8, task);
                thread.onStatementStart(487);
                // Registering the task under its view replaces any earlier entry for that view,
                // and it lets cancelAllImageLoadingTasks reach every task started here.
                service.currentTasks.put(imageView, task);
                thread.onStatementStart(488);
                // All decoding runs on the service's imageLoadExecutor, one task per image path,
                // in page order.
                task.executeOnExecutor(service.imageLoadExecutor, imagePaths.get(i));
                thread.onStatementStart(481);
            }

            // 更新标题
            thread.onStatementStart(492);
            if (!service.zips.isEmpty()) {
                thread.onStatementStart(493);
                thread.onObjectVariableDeclare("title", 6);
                // The title uses the archive at pageZip, with a trailing ".zip" removed in any
                // case, so "Ch01.zip" shows as "Ch01".
                String title = service.zips.get(service.pageZip).getName();
                thread.onVariableWrite(6, title);
                thread.onStatementStart(494);
                if (title.toLowerCase(Locale.ROOT).endsWith(".zip")) {
                    thread.onStatementStart(495);
                    title = title.substring(0, title.length() - 4);
                    thread.onVariableWrite(6, title);
                }
                thread.onStatementStart(497);
                service.comic_title.setText(title);
            }

            thread.onStatementStart(501);
            // Posting puts the runnable on the scroll view's message queue, so it runs after this
            // method returns and after the views added above have been queued for layout.
            service.comic_context_scroll.post(service.new ScrollToTopRunnable());
            thread.onStatementStart(508);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 计算合适的inSampleSize
     */
    public static final int calculateInSampleSize(ComicService service, BitmapFactory.Options options, int reqWidth) {
        // Returns a power-of-two sample factor based on width only. It keeps doubling until the
        // width divided by the factor is no larger than reqWidth, and returns 1 when the image is
        // not wider than reqWidth.
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            thread.onObjectVariableDeclare("options", 1);
            thread.onVariableWrite(1, options);
            thread.onIntVariableDeclare("reqWidth", 2);
            thread.onVariableWrite(2, reqWidth);
            thread.onStatementStart(553);
            thread.onIntVariableDeclare("width", 4);
            final int width = options.outWidth;
            thread.onVariableWrite(4, width);
            thread.onStatementStart(554);
            thread.onIntVariableDeclare("inSampleSize", 5);
            int inSampleSize = 1;
            thread.onVariableWrite(5, inSampleSize);

            thread.onStatementStart(555);
            if (width > reqWidth) {
                thread.onStatementStart(556);
                // Worked example: outWidth 3000 and reqWidth 1080 give 3000 > 1080, so the factor
                // goes to 2; 1500 > 1080, so it goes to 4; 750 stops the loop, and 4 is returned.
                while ((width / inSampleSize) > reqWidth) {
                    thread.onStatementStart(557);
                    inSampleSize *= 2;
                    thread.onVariableWrite(5, inSampleSize);
                }
            }

            thread.onStatementStart(560);
            thread.onMethodExit();
            return inSampleSize;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * 清理方法 - 释放资源
     */
    public static final void clear(ComicService service) {
        // Releases everything the service holds; after this the executor accepts no new tasks, so
        // image loading cannot start again through it.
        ADRTThread thread = ADRT.onMethodEnter(52L);
        try {
            thread.onThisAvailable(service);
            // 取消图片加载任务
            thread.onStatementStart(565);
            // Tasks are cancelled first, while their references are still in currentTasks, and
            // only then is the executor shut down with shutdownNow.
            service.cancelAllImageLoadingTasks();

            // 关闭线程池
            thread.onStatementStart(568);
            service.imageLoadExecutor.shutdownNow();

            // 释放所有ImageView资源
            thread.onStatementStart(571);
            // Each view's bitmap is cleared before the list is emptied, because once cleared,
            // imageViews no longer reaches those views.
            for (ImageView iv : service.imageViews) {
                thread.onObjectVariableDeclare("iv", 4);
                thread.onVariableWrite(4, iv);
                thread.onStatementStart(572);
                iv.setImageBitmap(null);
            }
            thread.onStatementStart(574);
            service.imageViews.clear();

            // 清理图片路径缓存
            thread.onStatementStart(575);
            service.imagePathCache.clear();

            // 关闭压缩图片获取器
            thread.onStatementStart(578);
            service.getZipImages.shutdown();

            // 清理Handler
            thread.onStatementStart(581);
            // Passing null removes every pending callback and message of mainHandler, not just
            // those with a particular token.
            service.mainHandler.removeCallbacksAndMessages(null);
            thread.onStatementStart(582);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

}
