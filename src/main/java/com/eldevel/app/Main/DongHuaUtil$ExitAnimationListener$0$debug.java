/*
 * Traced onAnimationEnd of ExitAnimationListener: it sets the view to GONE, puts translationY back
 * to 0 and alpha back to 1, then runs onEnd if it is not null. Steps go to an ADRTThread closed in
 * finally.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.animation.Animator;
import android.view.View;

public class DongHuaUtil$ExitAnimationListener$0$debug {
    public static final void onAnimationEnd(DongHuaUtil.ExitAnimationListener el, Animator animation) {
        ADRTThread thread = ADRT.onMethodEnter(50L);
        try {
            thread.onThisAvailable(el);
            thread.onObjectVariableDeclare("animation", 1);
            thread.onVariableWrite(1, animation);
            thread.onStatementStart(70);
            el.view.setVisibility(View.GONE);
            // 重置属性，以便下次动画
            thread.onStatementStart(71);
            // The reset runs while the view is GONE, so a later ruChang or chuChang starts from
            // normal values.
            el.view.setTranslationY(0);
            thread.onStatementStart(72);
            el.view.setAlpha(1f);
            // 执行结束回调
            thread.onStatementStart(73);
            if (el.onEnd != null) {
                thread.onStatementStart(73);
                // onEnd runs only after the view is hidden and reset.
                el.onEnd.run();
            }
            thread.onStatementStart(74);
        } finally {
            thread.onMethodExit();
        }
    } // onAnimationEnd
}
