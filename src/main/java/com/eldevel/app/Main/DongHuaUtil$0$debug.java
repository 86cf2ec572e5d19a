/*
 * Traced bodies of ruChang and chuChang. ruChang makes a view visible but transparent and shifted
 * down by its height, then posts an EnterAnimation to play the entrance. chuChang slides a visible
 * view down while fading it out over 300 ms, and leaves hiding, resetting and the callback to
 * ExitAnimationListener. Both report statements and variable writes to an ADRTThread and close it
 * in finally.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class DongHuaUtil$0$debug {
    public static final void ruChang$(View view) {
        ADRTThread thread = ADRT.onMethodEnter(50L);
        try {
            thread.onObjectVariableDeclare("view", 0);
            thread.onVariableWrite(0, view);
            thread.onStatementStart(13);
            // A null view makes the call do nothing.
            if (view != null) {
                // 初始状态：视图在屏幕下方且透明
                thread.onStatementStart(16);
                view.setVisibility(View.VISIBLE);
                thread.onStatementStart(17);
                view.setAlpha(0f);
                thread.onStatementStart(18);
                // The start state is set before posting, so the view does not show at full opacity
                // before the animation starts; getHeight() is 0 until layout, in which case only
                // the fade is visible at this point.
                view.setTranslationY(view.getHeight());
                thread.onStatementStart(20);
                // post runs EnterAnimation later on the view's thread, and that run reads
                // getHeight() again.
                view.post(new DongHuaUtil.EnterAnimation(view));
                thread.onStatementStart(44);
            } else {
                thread.onStatementStart(13);
            }
        } finally {
            thread.onMethodExit();
        }
    } // ruChang$

    public static final void chuChang$(View view, Runnable onEnd) {
        ADRTThread thread = ADRT.onMethodEnter(50L);
        try {
            thread.onObjectVariableDeclare("view", 0);
            thread.onVariableWrite(0, view);
            thread.onObjectVariableDeclare("onEnd", 1);
            thread.onVariableWrite(1, onEnd);
            thread.onStatementStart(48);
            // A null or non-VISIBLE view returns without animating, and onEnd is not run in that
            // case either.
            if (view == null || view.getVisibility() != View.VISIBLE) {
                thread.onStatementStart(48);
            } else {
                // 创建动画集
                thread.onStatementStart(50);
                thread.onObjectVariableDeclare("set", 3);
                AnimatorSet set = new AnimatorSet();
                thread.onVariableWrite(3, set);

                // 滑出动画：从当前位置滑出到底部
                thread.onStatementStart(53);
                thread.onObjectVariableDeclare("slideDown", 4);
                ObjectAnimator slideDown = ObjectAnimator.ofFloat(view, "translationY",
                        0f, view.getHeight());
                thread.onVariableWrite(4, slideDown);

                // 淡出动画：从不透明到透明
                thread.onStatementStart(61);
                thread.onObjectVariableDeclare("fadeOut", 5);
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha",
                        1f, 0f);
                thread.onVariableWrite(5, fadeOut);

                // 组合动画（同时执行滑出和淡出）
                thread.onStatementStart(63);
                set.playTogether(slideDown, fadeOut);
                thread.onStatementStart(64);
                set.setDuration(300); // 动画时长0.3秒
                thread.onStatementStart(65);
                set.setInterpolator(new LinearInterpolator());

                // 动画结束后隐藏视图并执行回调
                thread.onStatementStart(67);
                // Without this listener the view would stay transparent and shifted rather than
                // GONE.
                set.addListener(new DongHuaUtil.ExitAnimationListener(view, onEnd));

                thread.onStatementStart(77);
                set.start();
                thread.onStatementStart(78);
            }
        } finally {
            thread.onMethodExit();
        }
    } // chuChang$
}
