/*
 * Puts an activity's window into sticky immersive mode, hiding the status and navigation bars;
 * bars revealed by a swipe hide again on their own.
 */
package com.eldevel.app.SelectFileView.Utils;

import android.app.Activity;
import android.view.View;

public class InitUtil {
    /**
     * 全屏：隐藏状态栏和导航栏
     */
    public static void maxView(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
