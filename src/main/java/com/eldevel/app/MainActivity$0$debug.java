/*
 * Static mirrors of MainActivity's lifecycle and helper methods run the same steps while reporting
 * each statement marker and local value to adrt.ADRT under file id 49. MainActivity forwards to
 * these when its adrt$enabled flag is set and returns right after, so only one of the two bodies
 * runs for a call. Each method receives the activity as adrt$that. It wraps its work in
 * try/finally so onMethodExit is reported even when a step throws. It reaches base Activity
 * methods only through MainActivity's callSuper helpers.
 */
package com.eldevel.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.eldevel.app.Main.ComicService;
import com.eldevel.app.SelectFileView.Utils.InitUtil;

import java.lang.ref.WeakReference;

public class MainActivity$0$debug {
    public static final void onCreate(MainActivity adrt$that, Bundle savedInstanceState) {
        adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(49);
        try {adrtThread.onThisAvailable(adrt$that);
        adrtThread.onObjectVariableDeclare("savedInstanceState", 1);
        adrtThread.onVariableWrite(1, savedInstanceState);
        adrtThread.onStatementStart(22);
        // Calling adrt$that.onCreate here would dispatch back to the override, which forwards to
        // this method again while the flag is set; the helper reaches Activity.onCreate directly.
        MainActivity.callSuperOnCreate(adrt$that, savedInstanceState);
        adrtThread.onStatementStart(23);
        adrt$that.setContentView(R.layout.view_main);
        adrtThread.onStatementStart(24);
        InitUtil.maxView(adrt$that);
        adrtThread.onStatementStart(25);
        adrt$that.hideBar();
        adrtThread.onStatementStart(27);
        // Runs last, so the layout is set and the layout listener is registered before the comic
        // service can be created.
        adrt$that.requestStoragePermission();
        adrtThread.onStatementStart(28);} finally {adrtThread.onMethodExit();}
    }

    // 创建并启动漫画服务
    public static final void performStorageOperation(MainActivity adrt$that) {
        adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(49);
        try {adrtThread.onThisAvailable(adrt$that);
        adrtThread.onStatementStart(31);
        // This class can assign comic because the field is package-private; the activity is
        // wrapped in a WeakReference before it is handed to the service.
        adrt$that.comic = new ComicService(new WeakReference<Activity>(adrt$that));
        adrtThread.onStatementStart(32);
        adrt$that.comic.run();
        adrtThread.onStatementStart(33);} finally {adrtThread.onMethodExit();}
    }

    public static final void onDestroy(MainActivity adrt$that) {
        adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(49);
        try {adrtThread.onThisAvailable(adrt$that);
        adrtThread.onStatementStart(37);
        MainActivity.callSuperOnDestroy(adrt$that);
        adrtThread.onStatementStart(38);
        // comic is only assigned once both storage permissions are granted, so it can still be
        // null when the activity is destroyed.
        if (adrt$that.comic != null) {
            adrt$that.comic.clear();
        }
        adrtThread.onStatementStart(39);} finally {adrtThread.onMethodExit();}
    }

    public static final void onActivityResult(MainActivity adrt$that, int requestCode, int resultCode, Intent data) {
        adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(49);
        try {adrtThread.onThisAvailable(adrt$that);
        adrtThread.onIntVariableDeclare("requestCode", 1);
        adrtThread.onVariableWrite(1, requestCode);
        adrtThread.onIntVariableDeclare("resultCode", 2);
        adrtThread.onVariableWrite(2, resultCode);
        adrtThread.onObjectVariableDeclare("data", 3);
        adrtThread.onVariableWrite(3, data);
        adrtThread.onStatementStart(43);
        MainActivity.callSuperOnActivityResult(adrt$that, requestCode, resultCode, data);
        adrtThread.onStatementStart(44);
        // These nested checks give the same outcome as the single combined condition in
        // MainActivity: the extras are read only when requestCode and resultCode are both 1 and an
        // Intent came back.
        if (requestCode == 1) {
            adrtThread.onStatementStart(45);
            if (resultCode == 1 && data != null) {
                adrtThread.onStatementStart(46);
                adrtThread.onObjectVariableDeclare("files", 5);
                String files = data.getStringExtra("files");
                adrtThread.onVariableWrite(5, files);
                adrtThread.onStatementStart(47);
                adrtThread.onObjectVariableDeclare("nowDirPath", 6);
                String nowDirPath = data.getStringExtra("nowDirPath");
                adrtThread.onVariableWrite(6, nowDirPath);
                adrtThread.onStatementStart(48);
                adrt$that.comic.flushView(files, nowDirPath);
            }
        }
        adrtThread.onStatementStart(51);} finally {adrtThread.onMethodExit();}
    }

    // 请求读取外部存储的权限
    public static final void requestStoragePermission(MainActivity adrt$that) {
        adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(49);
        try {adrtThread.onThisAvailable(adrt$that);
        adrtThread.onStatementStart(56);
        adrtThread.onIntVariableDeclare("readPermission", 2);
        int readPermission = ContextCompat.checkSelfPermission(adrt$that, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        adrtThread.onVariableWrite(2, readPermission);
        adrtThread.onStatementStart(58);
        adrtThread.onIntVariableDeclare("writePermission", 3);
        int writePermission = ContextCompat.checkSelfPermission(adrt$that, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        adrtThread.onVariableWrite(3, writePermission);
        adrtThread.onStatementStart(60);
        // Both checks must pass. If either permission is missing, the user is asked for both, and
        // the service is then started from MainActivity.onRequestPermissionsResult.
        if (readPermission == PackageManager.PERMISSION_GRANTED &&
            writePermission == PackageManager.PERMISSION_GRANTED) {
            adrtThread.onStatementStart(67);
            adrt$that.performStorageOperation();
        } else {
            adrtThread.onStatementStart(62);
            ActivityCompat.requestPermissions(adrt$that, 
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
                1);
        }
        adrtThread.onStatementStart(69);} finally {adrtThread.onMethodExit();}
    }

    // 监听布局变化，键盘收起时重新全屏
    public static final void hideBar(MainActivity adrt$that) {
        adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(49);
        try {adrtThread.onThisAvailable(adrt$that);
        adrtThread.onStatementStart(73);
        adrtThread.onObjectVariableDeclare("a", 2);
        final Activity a = adrt$that;
        adrtThread.onVariableWrite(2, a);
        adrtThread.onStatementStart(74);
        View decorView = adrt$that.getWindow().getDecorView();
        // A static method has no enclosing MainActivity, so the inner listener is created with the
        // qualified form adrt$that.new.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(adrt$that.new GlobalLayoutListener(a));
        adrtThread.onStatementStart(89);} finally {adrtThread.onMethodExit();}
    }
}
