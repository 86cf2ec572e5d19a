/*
 * Throttles toasts so that the same message is not shown again within MIN_INTERVAL milliseconds,
 * while a different message replaces the visible one at once. All methods share the static
 * lastToast, lastShowTime and lastText. Each method first checks adrt$enabled and, if it is set,
 * hands the call to ToastUtil$0$debug, which runs the same logic with tracing.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类 - 避免频繁弹窗
 */
public class ToastUtil {
    
    // 由 ADRT 调试运行时开启，开启后转到调试跟踪实现
    private static boolean adrt$enabled;
    
    static {
        // Registers the class with the ADRT runtime when the class is loaded, before any static
        // method runs.
        ADRT.onClassLoad(5992L, "com.eldevel.app.SelectFileView.Utils.ToastUtil");
    }
    
    /**
     * The most recently shown toast, kept so that a differing message or clear() can cancel it; it
     * is null until the first show and again after clear().
     */
    static Toast lastToast;
    static long lastShowTime = 0;
    static String lastText = "";
    /**
     * Not final: setMinInterval replaces it at runtime, and every show, showLong and canShow call
     * reads the current value.
     */
    static long MIN_INTERVAL = 2000; // 2秒内不重复显示
    
    public static void show(Context context, String text) {
        if (adrt$enabled) {
            ToastUtil$0$debug.show$(context, text);
            return;
        }
        long currentTime = System.currentTimeMillis();
        
        // 如果是相同的内容且在间隔时间内，不显示
        if (currentTime - lastShowTime < MIN_INTERVAL && text.equals(lastText)) {
            return;
        }
        
        // Cancelling only on changed text lets a repeat after the interval show a new toast
        // without cutting off the old one.
        if (lastToast != null && !text.equals(lastText)) {
            lastToast.cancel();
        }
        
        lastToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        lastToast.show();
        lastShowTime = currentTime;
        lastText = text;
    }
    
    public static void show(Context context, int resId) {
        if (adrt$enabled) {
            ToastUtil$0$debug.show$(context, resId);
            return;
        }
        show(context, context.getString(resId));
    }
    
    public static void showLong(Context context, String text) {
        if (adrt$enabled) {
            ToastUtil$0$debug.showLong$(context, text);
            return;
        }
        long currentTime = System.currentTimeMillis();
        
        // Shares the throttle state with show, so short and long toasts with the same text block
        // each other within the interval.
        if (currentTime - lastShowTime < MIN_INTERVAL && text.equals(lastText)) {
            return;
        }
        
        if (lastToast != null && !text.equals(lastText)) {
            lastToast.cancel();
        }
        
        lastToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        lastToast.show();
        lastShowTime = currentTime;
        lastText = text;
    }
    
    public static void showLong(Context context, int resId) {
        if (adrt$enabled) {
            ToastUtil$0$debug.showLong$(context, resId);
            return;
        }
        showLong(context, context.getString(resId));
    }
    
    /**
     * Bypasses the throttle but still updates it, so a show of the same text right after this call
     * is dropped.
     */
    public static void showForce(Context context, String text) {
        if (adrt$enabled) {
            ToastUtil$0$debug.showForce$(context, text);
            return;
        }
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        lastToast.show();
        lastShowTime = System.currentTimeMillis();
        lastText = text;
    }
    
    public static void clear() {
        if (adrt$enabled) {
            ToastUtil$0$debug.clear$();
            return;
        }
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
        // Resetting the time to 0 lets the next show pass the time test whenever the current time
        // is at least MIN_INTERVAL.
        lastText = "";
        lastShowTime = 0;
    }
    
    public static void setMinInterval(long intervalMs) {
        if (adrt$enabled) {
            ToastUtil$0$debug.setMinInterval$(intervalMs);
            return;
        }
        // Takes effect on the next show or canShow call; zero or below turns off the repeat filter
        // while the clock moves forward.
        MIN_INTERVAL = intervalMs;
    }
    
    public static long getMinInterval() {
        if (adrt$enabled) {
            return ToastUtil$0$debug.getMinInterval$();
        }
        return MIN_INTERVAL;
    }
    
    public static String getLastText() {
        if (adrt$enabled) {
            return ToastUtil$0$debug.getLastText$();
        }
        return lastText;
    }
    
    public static long getLastShowTime() {
        if (adrt$enabled) {
            return ToastUtil$0$debug.getLastShowTime$();
        }
        return lastShowTime;
    }
    
    public static boolean canShow(String text) {
        if (adrt$enabled) {
            return ToastUtil$0$debug.canShow$(text);
        }
        long currentTime = System.currentTimeMillis();
        // Negates show's early-return test and changes no state.
        return currentTime - lastShowTime >= MIN_INTERVAL || !text.equals(lastText);
    }
    
    /**
     * The class is used through static methods, and the constructor does work only under tracing,
     * where it reports the new instance.
     */
    public ToastUtil() {
        if (adrt$enabled) {
            ADRTThread thread = ADRT.onMethodEnter(5992L);
            try {
                thread.onStatementStart(187);
                thread.onThisAvailable(this);
                thread.onStatementStart(188);
                thread.onMethodExit();
            } catch (Throwable e) {
                thread.onMethodExit();
                throw e;
            }
        }
    }
}
