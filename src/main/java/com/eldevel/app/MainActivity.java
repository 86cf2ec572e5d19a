/*
 * Entry activity that sets the main layout, watches layout changes, and creates and runs a
 * ComicService bound to itself once read and write access to external storage are both granted.
 * Two paths lead to the service. If both permissions are already held, requestStoragePermission
 * starts it directly; otherwise the answer to the system request arrives in
 * onRequestPermissionsResult. Results from a launched activity reach the service through
 * flushView, and onDestroy clears it. Most methods first check adrt$enabled and, when it is set,
 * hand the whole call to MainActivity$0$debug instead.
 */
package com.eldevel.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;

import com.eldevel.app.Main.ComicService;
import com.eldevel.app.SelectFileView.Utils.InitUtil;

import java.lang.ref.WeakReference;

public class MainActivity extends Activity {
    private static boolean adrt$enabled;

    /**
     * Used both to send the permission request and to match its answer in
     * onRequestPermissionsResult.
     */
    private final static int REQUEST_CODE_STORAGE_PERMISSION = 1;
    /**
     * Null until performStorageOperation runs, which happens only after both permissions are
     * granted.
     */
    ComicService comic;
    static {
        adrt.ADRT.onClassLoad(49, "com.eldevel.app.MainActivity");
    }
    public MainActivity() {
        if (adrt$enabled) {
                adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(49);
            try {adrtThread.onStatementStart(89);
            adrtThread.onThisAvailable(this);
            adrtThread.onStatementStart(91);} finally {adrtThread.onMethodExit();}
        }
        
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        adrt.ADRT.onContext(this, "com.aide.ujjj");
        if (adrt$enabled) {
            MainActivity$0$debug.onCreate(this, savedInstanceState);
            return;
        }
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_main);
        InitUtil.maxView(this);
        hideBar();
        requestStoragePermission();

    }

    // 创建并启动漫画服务
    final void performStorageOperation() {
        if (adrt$enabled) {
            MainActivity$0$debug.performStorageOperation(this);
            return;
        }
        
        comic = new ComicService(new WeakReference<Activity>(this));
        comic.run();
    }

    @Override
    protected void onDestroy() {
        adrt.ADRT.onContext(this, "com.aide.ujjj");
        if (adrt$enabled) {
            MainActivity$0$debug.onDestroy(this);
            return;
        }
        
        super.onDestroy();
        if (comic != null) {
            comic.clear();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        adrt.ADRT.onContext(this, "com.aide.ujjj");
        if (adrt$enabled) {
            MainActivity$0$debug.onActivityResult(this, requestCode, resultCode, data);
            return;
        }
        
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1, result code 1 and a non-null Intent is handled. Both
        // string extras go to the service as they are, and a missing extra arrives as null.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String files = data.getStringExtra("files");
            String nowDirPath = data.getStringExtra("nowDirPath");
            comic.flushView(files, nowDirPath);
        }

    }

    // 用户在弹窗中授予两项权限后启动漫画服务
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Exactly two results are expected, in the order read then write, matching the array sent
        // by requestStoragePermission. A denial of either leaves comic null. This override has no
        // adrt branch, but performStorageOperation checks the flag itself.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            performStorageOperation();
        }
    }

    // 请求读取外部存储的权限
    final void requestStoragePermission() {
        if (adrt$enabled) {
            MainActivity$0$debug.requestStoragePermission(this);
            return;
        }
        
        int readPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 检查权限是否已授予
        if (readPermission == PackageManager.PERMISSION_GRANTED &&
            writePermission == PackageManager.PERMISSION_GRANTED) {
            performStorageOperation(); // 如果权限已授予，调用存储操作
        } else {
            // 请求权限
            ActivityCompat.requestPermissions(this, 
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
                REQUEST_CODE_STORAGE_PERMISSION);
        }
    }

    // 监听布局变化，键盘收起时重新全屏
    final void hideBar() {
        if (adrt$enabled) {
            MainActivity$0$debug.hideBar(this);
            return;
        }
        
        final Activity a = this; // 在调用的activity即可
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(a));
    }

    // 供调试类调用父类方法
    static void callSuperOnActivityResult(MainActivity activity, int requestCode, int resultCode, Intent data) {
        activity.super$onActivityResult(requestCode, resultCode, data);
    }

    static void callSuperOnCreate(MainActivity activity, Bundle savedInstanceState) {
        activity.super$onCreate(savedInstanceState);
    }

    static void callSuperOnDestroy(MainActivity activity) {
        activity.super$onDestroy();
    }

    /**
     * Listener registered by hideBar on the decor view's tree observer, so onGlobalLayout runs on
     * each global layout pass of the window's views.
     */
    class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private static boolean adrt$enabled;

        /**
         * Captures the enclosing activity. hideBar passes the same activity as the constructor
         * argument, so mainActivity and activity point to one object.
         */
        private final MainActivity mainActivity = MainActivity.this;
        final Activity activity;
        static {
            adrt.ADRT.onClassLoad(49, "com.eldevel.app.MainActivity$100000000");
        }
        GlobalLayoutListener(final Activity a) {
            
            activity = a;
        }
        @Override
        public void onGlobalLayout() {
            if (adrt$enabled) {
                MainActivity$GlobalLayoutListener$0$debug.onGlobalLayout(this);
                return;
            }
            
            final Rect r = new Rect();
            // Fills r with the visible part of the window. Space between r.bottom and the root
            // view's height is treated as covered by the keyboard.
            mainActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            final int screenHeight = mainActivity.getWindow().getDecorView().getRootView().getHeight();
            final int keypadHeight = screenHeight - r.bottom;

            // With a root height of 1920 the threshold is 288.0. An r.bottom of 1920 gives 0, so
            // maxView runs, while an r.bottom of 1200 gives 720 and leaves the layout alone.
            if (keypadHeight >= screenHeight * 0.15) {
            } else {
                // 当键盘不可见时，强制调整窗口布局
                InitUtil.maxView(activity);
            }
        }

        /**
         * Package-private accessor for the private mainActivity field, used by
         * MainActivity$GlobalLayoutListener$0$debug.
         */
        static MainActivity mainActivityOf(GlobalLayoutListener listener) {
            return listener.mainActivity;
        }
    }

    /**
     * Private bridges that run Activity's own implementation via super. The static callSuper
     * helpers call them so the debug class can run the base behavior without re-entering the
     * overrides, which would forward back to it and recurse while the flag is set.
     */
    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
