/*
 * Traced run of EnterAnimation. It builds one AnimatorSet that moves the stored view's
 * translationY from its current height back to 0 and its alpha from 0 to 1 at the same time,
 * linearly over 400 ms. Each step is reported to an ADRTThread that is closed in finally.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

public class DongHuaUtil$EnterAnimation$0$debug {
    public static final void run(DongHuaUtil.EnterAnimation el) {
        ADRTThread thread = ADRT.onMethodEnter(50L);
        try {
            thread.onThisAvailable(el);
            // 创建动画集
            thread.onStatementStart(23);
            thread.onObjectVariableDeclare("set", 2);
            AnimatorSet set = new AnimatorSet();
            thread.onVariableWrite(2, set);

            // 滑入动画：从底部滑入到原位置
            thread.onStatementStart(26);
            thread.onObjectVariableDeclare("slideUp", 3);
            ObjectAnimator slideUp = ObjectAnimator.ofFloat(el.view,
                    "translationY", el.view.getHeight(), 0f);
            thread.onVariableWrite(3, slideUp);

            // 淡入动画：从透明到不透明
            thread.onStatementStart(34);
            thread.onObjectVariableDeclare("fadeIn", 4);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(el.view, "alpha",
                    0f, 1f);
            thread.onVariableWrite(4, fadeIn);

            // 组合动画
            thread.onStatementStart(37);
            set.playTogether(slideUp, fadeIn);
            thread.onStatementStart(38);
            set.setDuration(400); // 动画时长0.4秒
            thread.onStatementStart(39);
            // With a linear interpolator and a height of 200, at 200 ms translationY is 100 and
            // alpha is 0.5.
            set.setInterpolator(new LinearInterpolator());

            thread.onStatementStart(41);
            set.start();
            thread.onStatementStart(42);
        } finally {
            thread.onMethodExit();
        }
    } // run
}
