/*
 * Builds and drives a file picker inside a host Activity: it looks up the screen's views, fills a
 * vertical list with one reusable row per file returned by Scan, and reports the chosen files back
 * through the Activity result. run must come first, since it resolves the views, calls scan.scan
 * and only then getFileList, draws the list and attaches the button listeners. After that, the
 * listener inner classes share and change nowDirPath, selectedFiles, viewCache and the isSearch,
 * isSelect and isNoChangAn flags. Navigation, search and selection therefore all go through
 * flushView and updateView, which keep the rows in step with that state.
 */
package com.eldevel.app.SelectFileView.Services;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.eldevel.app.R;
import com.eldevel.app.SelectFileView.Enums.FileTypeEnum;
import com.eldevel.app.SelectFileView.Utils.MemoryUtil;
import com.eldevel.app.SelectFileView.Utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能入口
 */
public class MainService{
    /**
     * Added as an extra path segment to nowDirPath while search results are shown, so the path
     * label marks search mode and going up returns to the directory the search started from.
     */
    private static String SEARCH_TAG = "##search##";
    /**
     * Root the picker is confined to: navigation never goes above it, and Home resets to it.
     */
    private String dirPath = "/storage/emulated/0";

    /**
     * Held weakly so the service does not keep a finished Activity alive; every method that needs
     * it re-reads it and stops when it is gone.
     */
    WeakReference<Activity> ac;

    String nowDirPath;
    Scan scan;
    /**
     * Matched with File.equals, which compares path names, so a File rebuilt from a row's path
     * text finds the File that was added earlier.
     */
    List<File> selectedFiles;
    /**
     * Rows currently in selectFileView_view, in display order; flushView reuses them by index
     * instead of rebuilding the list.
     */
    List<LinearLayout> viewCache ;
    FileTypeEnum fileType;
    boolean isSearch = false;
    boolean isSelect = false;
    /**
     * Set when a long click rejects an item, so the plain click that Android still delivers after
     * a long click returning false does not open the directory; ItemClickListener resets it.
     */
    boolean isNoChangAn = false;
    boolean isDuoXuan;


    TextView selectFileView_result_btn;
    EditText selectFileView_search_input;
    TextView selectFileView_search_btn;
    TextView selectFileView_ok_btn;
    LinearLayout selectFileView_view;
    TextView selectFileView_nowParentDirPath;
    Button selectFileView_noselect_btn;
    Button selectFileView_top_btn;
    Button selectFileView_home_btn;
    HorizontalScrollView selectFileView_horizontalScrollView;

    public MainService(WeakReference<Activity> ac
            , String nowDirPath
            , FileTypeEnum fileType
            , boolean isDuoXuan) {

        this.ac = ac;
        // A null or empty start path falls back to the root, as does one that does not exist,
        // cannot be read or lies outside the root.
        this.nowDirPath = (nowDirPath == null || nowDirPath.isEmpty())?dirPath:nowDirPath;

        File dir = new File(this.nowDirPath);
        // The trailing slash on both sides keeps a sibling such as "/storage/emulated/0x" from
        // passing as inside the root.
        if (!dir.exists() || !dir.canRead() || !(this.nowDirPath + "/").startsWith(dirPath + "/")) this.nowDirPath = dirPath;

        this.scan = new Scan(dirPath);
        this.selectedFiles = new ArrayList<>();
        this.viewCache = new ArrayList<>();
        this.fileType = fileType;
        this.isDuoXuan = isDuoXuan;
    }

    public void run(){
        // Only the first six views are checked by initComponent; if any is missing nothing is
        // drawn and no listener is attached.
        if(this.initComponent()){
            this.scan.scan(this.fileType);
            this.selectFileView_nowParentDirPath.setText(nowDirPath);
            List<File> files = this.scan.getFileList(this.nowDirPath);
            this.flushView(files);
            this.addListener();
            MemoryUtil.printHeapMemoryInfo();
        }
    }

    /**
     * Returns false when the Activity is gone or a required view is absent.
     */
    final boolean initComponent(){
        Activity a = this.ac.get();
        if (a == null) return false;
        selectFileView_result_btn = a.findViewById(R.id.selectFileView_result_btn);
        selectFileView_search_input = a.findViewById(R.id.selectFileView_search_input);
        selectFileView_search_btn = a.findViewById(R.id.selectFileView_search_btn);
        selectFileView_ok_btn = a.findViewById(R.id.selectFileView_ok_btn);
        selectFileView_view = a.findViewById(R.id.selectFileView_view);
        selectFileView_nowParentDirPath = a.findViewById(R.id.selectFileView_nowParentDirPath);
        selectFileView_noselect_btn = a.findViewById(R.id.selectFileView_noselect_btn);
        selectFileView_top_btn = a.findViewById(R.id.selectFileView_top_btn);
        selectFileView_home_btn = a.findViewById(R.id.selectFileView_home_btn);
        selectFileView_horizontalScrollView = a.findViewById(R.id.selectFileView_horizontalScrollView);

        return
                selectFileView_result_btn != null
                && selectFileView_search_input != null
                && selectFileView_search_btn != null
                && selectFileView_ok_btn != null
                && selectFileView_view != null
                && selectFileView_nowParentDirPath != null;
    }

    final void addListener(){
        Activity a = this.ac.get();
        if (a == null) return;

        selectFileView_result_btn.setOnClickListener(new CancelClickListener(a));

        selectFileView_ok_btn.setOnClickListener(new ConfirmClickListener(a));

        selectFileView_search_btn.setOnClickListener(new SearchClickListener(a));

        selectFileView_noselect_btn.setOnClickListener(new NoSelectClickListener(a));

        selectFileView_top_btn.setOnClickListener(new ParentClickListener());

        selectFileView_home_btn.setOnClickListener(new HomeClickListener());
    }

    class CancelClickListener implements View.OnClickListener{
        final Activity activity;
        public CancelClickListener(Activity a){activity = a;}

        @Override
        public void onClick(View v) {
            // Clears the selection and removes the rows before finishing with result code 0.
            clear();
            activity.setResult(0);
            activity.finish();
        }
    }

    class ConfirmClickListener implements View.OnClickListener{
        final Activity activity;
        public ConfirmClickListener(Activity a){activity = a;}

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // With no selection this reports result code 0, the same as cancel.
            if (selectedFiles.size() > 0){
                String selectFiles = JSON.toJSONString(selectedFiles);
                intent.putExtra("files", selectFiles);

                String path = nowDirPath;
                // Strips the search segment before returning the path. For example,
                // "/storage/emulated/0/Download/##search##" has "/##search##" as its last segment;
                // removing its 11 characters gives "/storage/emulated/0/Download".
                if (path.substring(path.lastIndexOf("/")).toLowerCase().equals("/" + SEARCH_TAG)){
                    path = path.substring(0, path.length() - 11);
                }
                intent.putExtra("nowDirPath", path);

                activity.setResult(1, intent);
            } else {
                activity.setResult(0);
            }
            clear();
            activity.finish();
        }
    }

    class SearchClickListener implements View.OnClickListener{
        final Activity activity;
        public SearchClickListener(Activity a){activity = a;}

        @Override
        public void onClick(View v) {
            String searchText = selectFileView_search_input.getText().toString();
            if (searchText == null || searchText.isEmpty()) {
                ToastUtil.show(activity, "搜索关键词不可为空");
            } else {
                // Appends the tag only once, so repeated searches do not stack segments.
                if (!nowDirPath.endsWith(SEARCH_TAG)) {
                    nowDirPath += "/" + SEARCH_TAG;
                }
                selectFileView_search_input.clearFocus();
                // Results replace the list, and isSearch then stops a plain click from entering a
                // directory until Up or Home is used.
                List<File> fs = scan.searchFileList(searchText);
                flushView(fs);
                isSearch = true;
            }
        }
    }

    class NoSelectClickListener implements View.OnClickListener{
        final Activity activity;
        public NoSelectClickListener(Activity a){activity = a;}

        @Override
        public void onClick(View v) {
            // Clears every highlight and restores search, Up and Home, undoing what
            // ItemLongClickListener changed when the first item was selected.
            for (LinearLayout linear : viewCache) {
                linear.setBackgroundColor(Color.TRANSPARENT);
            }
            isSelect = false;

            if (!selectFileView_search_input.isEnabled())
                selectFileView_search_input.setEnabled(true);

            if (!selectFileView_search_btn.isClickable()) {
                selectFileView_search_btn.setClickable(true);
                selectFileView_search_btn.setBackgroundColor(activity.getResources().getColor(R.color.orange));
            }

            if (selectFileView_noselect_btn.getVisibility() == View.VISIBLE){
                selectFileView_noselect_btn.setVisibility(View.GONE);
            }

            if (selectFileView_top_btn.getVisibility() == View.GONE){
                selectFileView_top_btn.setVisibility(View.VISIBLE);
            }

            if (selectFileView_home_btn.getVisibility() == View.GONE){
                selectFileView_home_btn.setVisibility(View.VISIBLE);
            }

            selectedFiles.clear();
        }
    }

    class ParentClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Drops the last path segment and does nothing at the root. In search mode this
            // removes the tag, so "/storage/emulated/0/a/##search##" returns to ".../a".
            if (!nowDirPath.equals(dirPath)) {
                nowDirPath = nowDirPath.substring(0, nowDirPath.lastIndexOf("/"));
                List<File> files = scan.getFileList(nowDirPath);
                flushView(files);
                isSearch = false;
            }
        }
    }

    class HomeClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Jumps to the root from any depth and leaves search mode; any selection is kept.
            nowDirPath = dirPath;
            List<File> files = scan.getFileList(nowDirPath);
            flushView(files);
            isSearch = false;
        }
    }

    /***
     * 刷新页面
     * @param files
     */
    final void flushView(List<File> files){
        Activity a = this.ac.get();
        if (a == null) return;

        selectFileView_nowParentDirPath.setText(nowDirPath);
        // 如果list为空 重置cache
        if(files == null) files = new ArrayList<>();
        int flushSize = files.size();
        int oldSize = this.viewCache.size();

        for (int i = 0; i < Math.min(oldSize,flushSize) ; i++){
            this.updateView(this.viewCache.get(i), files.get(i));
        }

        if (oldSize < flushSize) {
            for (int i = oldSize; i < flushSize; i++){
                LinearLayout linear = this.createView(a);
                this.updateView(linear, files.get(i));
                this.selectFileView_view.addView(linear);
                this.viewCache.add(linear);

                // Listeners are attached only when a row is created. They read the row's path text
                // when clicked, so a reused row acts on its current file.
                linear.setOnClickListener(new ItemClickListener());

                linear.setOnLongClickListener(new ItemLongClickListener(linear, a));
            }
        } else if (oldSize > flushSize) {
            // subList is a view of viewCache, so clearing it also drops those rows from the cache
            // after they leave the layout.
            List<LinearLayout> removeLinear = this.viewCache.subList(flushSize, oldSize);
            for (LinearLayout linear : removeLinear) {
                this.selectFileView_view.removeView(linear);
            }

            removeLinear.clear();
        }
        if (this.selectFileView_horizontalScrollView != null) {
            // Posted so the scroll happens after layout has measured the new text, keeping the end
            // of a long path label in view.
            this.selectFileView_horizontalScrollView.post(new ScrollRunnable());
        }
    }

    class ScrollRunnable implements Runnable{
        @Override
        public void run() {
            selectFileView_horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        }
    }

    class ItemClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            LinearLayout l = (LinearLayout)v;
            LinearLayout ll = (LinearLayout)l.getChildAt(1);
            TextView tv = (TextView)ll.getChildAt(1);
            File _file = new File(tv.getText().toString());
            // 正常点击 表示进入下级目录
            if (!isSelect && !isSearch && !isNoChangAn){
                if (_file.exists() && _file.isDirectory()){
                    nowDirPath = _file.getPath();
                    List<File> subFiles = scan.getFileList(nowDirPath);
                    flushView(subFiles);
                }
            }
            isNoChangAn = false;
        }
    }

    class ItemLongClickListener implements View.OnLongClickListener{
        final LinearLayout linear;
        final Activity activity;
        public ItemLongClickListener(LinearLayout l, Activity a){
            this.linear = l; this.activity = a;
        }
        @Override
        public boolean onLongClick(View v) {
            LinearLayout l = (LinearLayout)v;
            LinearLayout ll = (LinearLayout)l.getChildAt(1);
            TextView tv = (TextView)ll.getChildAt(1);
            File _file = new File(tv.getText().toString());
            // A long click toggles: a selected file is released, otherwise the file is checked
            // against the single-choice limit and the file type before it is highlighted and
            // added.
            if (selectedFiles.contains(_file)){                     //点过了 取消选中
                this.linear.setBackgroundColor(Color.TRANSPARENT);
                selectedFiles.remove(_file);
            } else {
                if (!isDuoXuan && selectedFiles.size() >= 1) {      //不可多选 且已有选中项
                    ToastUtil.show(activity, "不可多选哦");
                    return false;
                } else if (_file.isDirectory()) {                   //目录
                    if (!fileType.equals(FileTypeEnum.DIR)) {       //不支持选择目录
                        ToastUtil.show(activity, "不支持选择目录类型");
                        isNoChangAn = true;
                        return false;
                    }
                } else {                                            // 文件
                    String fn = _file.getName();
                    // A name such as ".hidden" has its only dot at index 0, so it counts as having
                    // no extension. For "photo.JPG", "jpg" is compared with fileType in lower
                    // case.
                    if (fn.lastIndexOf(".") > 0){                   // 有后缀名
                        String ft = fn.substring(fn.lastIndexOf(".") + 1).toLowerCase();
                        if (!ft.equals(fileType.toString().toLowerCase())) {
                            ToastUtil.show(activity, "仅可选择" + fileType);
                            isNoChangAn = true;
                            return false;
                        }
                    } else {                                        // 无后缀名
                        ToastUtil.show(activity, "不支持选择无后缀名文件");
                        isNoChangAn = true;
                        return false;
                    }
                }
                this.linear.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                selectedFiles.add(_file);
                // isSelect stays true until NoSelect or clear runs, even after the last selected
                // file is released here, so plain clicks keep from navigating.
                isSelect = true;
            }

            // Outside search mode, the first selection locks search and hides Up and Home, so the
            // selection cannot span directories. In search mode the search input and button stay
            // enabled.
            if (selectFileView_search_input != null && selectFileView_search_input.isEnabled() && !isSearch) {
                selectFileView_search_input.setEnabled(false);
            }

            if (selectFileView_search_btn != null && selectFileView_search_btn.isClickable() && !isSearch) {
                selectFileView_search_btn.setClickable(false);
                selectFileView_search_btn.setBackgroundColor(Color.GRAY);
            }

            if (selectFileView_noselect_btn != null && selectFileView_noselect_btn.getVisibility() == View.GONE){
                selectFileView_noselect_btn.setVisibility(View.VISIBLE);
            }

            if (selectFileView_top_btn != null && selectFileView_top_btn.getVisibility() == View.VISIBLE){
                selectFileView_top_btn.setVisibility(View.GONE);
            }

            if (selectFileView_home_btn != null && selectFileView_home_btn.getVisibility() == View.VISIBLE){
                selectFileView_home_btn.setVisibility(View.GONE);
            }

            // Returns false, so Android still delivers the follow-up click, and resets the flag
            // for the next gesture.
            return isNoChangAn = false;
        }
    }

    /**
     * 根据宿主上下文创建视图对象
     * @param a
     * @return
     */
    final LinearLayout createView(Activity a){
        // Fixed child order: the icon at index 0, then a vertical layout at index 1 holding the
        // title at 0 and the full path at 1. updateView and both item listeners read views by
        // these indexes.
        LinearLayout linear = new LinearLayout(a);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        // Sizes in pixels: a row 200 high, and further down a 120 by 120 icon.
        linear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        linear.setPadding(10,10,10,10);
        linear.setGravity(Gravity.CENTER_VERTICAL);

        ImageView image = new ImageView(a);
        image.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
        image.setAdjustViewBounds(true);

        LinearLayout l = new LinearLayout(a);
        // Width 0 with weight 1 lets the text column take the space left beside the icon.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.setMarginStart(10);
        l.setLayoutParams(params);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER_VERTICAL);

        TextView title = new TextView(a);
        title.setTextSize(16);
        title.setTypeface(null, Typeface.BOLD);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);

        TextView path = new TextView(a);
        path.setTextSize(12);
        path.setMaxLines(1);
        path.setEllipsize(TextUtils.TruncateAt.END);

        l.addView(title);
        l.addView(path);

        linear.addView(image);
        linear.addView(l);

        return linear;
    }

    /**
     * 更新视图对象中的数据
     * @param linear
     * @param file
     */
    final void updateView(LinearLayout linear, File file){
        // Anything that is not a regular file, including a path that no longer exists, gets the
        // directory icon.
        int imgRes = file.isFile()?R.drawable.select_file_icon:R.drawable.select_dir_icon;
        ImageView image = (ImageView) linear.getChildAt(0);
        image.setImageResource(imgRes);

        LinearLayout l = (LinearLayout) linear.getChildAt(1);
        TextView title = (TextView) l.getChildAt(0);
        TextView path = (TextView) l.getChildAt(1);
        title.setText(file.getName());
        path.setText(file.getPath());

        // Setting the background both ways keeps a reused row from keeping the highlight of the
        // file it showed before.
        if (selectedFiles.contains(file)) linear.setBackgroundColor(linear.getContext().getResources().getColor(R.color.orange));
        else linear.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 清除选中数据 and 清除视图
     */
    public void clear(){
        if (this.viewCache != null){
            Activity a = ac.get();
            // Rows are detached from the layout only while the Activity is alive, but the cache
            // and selection are emptied in every case.
            if (a != null){
                for (LinearLayout view : this.viewCache) {
                    this.selectFileView_view.removeView(view);
                }
            }
            this.viewCache.clear();
        }
        this.selectedFiles.clear();

        this.isSelect = false;
    }
}
