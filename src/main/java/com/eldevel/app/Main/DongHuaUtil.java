/*
 * Entrance and exit animations for a single View. ruChang sets a hidden starting state and posts
 * EnterAnimation to slide and fade the view in. chuChang slides and fades a visible view out and
 * uses ExitAnimationListener to hide it, reset it and run a callback. Every method and constructor
 * first checks adrt$enabled; when it is true the work goes to the matching $debug class, which
 * does the same steps while reporting them to ADRT.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class DongHuaUtil {
    /**
     * When true, each method here forwards to its $debug counterpart instead of running the inline
     * code.
     */
    private static boolean adrt$enabled;

    static {
        // Each class here registers itself with ADRT.onClassLoad when it is loaded.
        ADRT.onClassLoad(50L, "com.eldevel.app.Main.DongHuaUtil");
    }

    /**
     * 入场动画：从屏幕底部滑入，带淡入效果
     *
     * @param view 要执行动画的视图
     */
   
public static  void ruChang(final View view) {
        if (adrt$enabled) {
            DongHuaUtil$0$debug.ruChang$(view);
        } else if (view != null) {
            // 初始状态：视图在屏幕下方且透明
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            view.setTranslationY(view.getHeight());
            // Posting runs the animation on the view's thread later, after the start state above
            // has been applied.
            view.post(new EnterAnimation(view));
        }
    }

 /**
  * Runnable that holds the view it will animate; it is posted by ruChang.
  */
 static class EnterAnimation implements Runnable {
	private static boolean adrt$enabled;
	final View view;

	static {
		ADRT.onClassLoad(50L, "com.eldevel.app.Main.DongHuaUtil$EnterAnimation");
	}

@Override
         public void run() {
			if (adrt$enabled) {
				DongHuaUtil$EnterAnimation$0$debug.run(this);
			} else {
			// 创建动画集
				AnimatorSet set = new AnimatorSet();
				
				// 滑入动画：从底部滑入到原位置
				ObjectAnimator slideUp = ObjectAnimator.ofFloat(view,
						"translationY", view.getHeight(), 0f);
				
				// 淡入动画：从透明到不透明
				ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha",
						0f, 1f);
				
				// 组合动画
				set.playTogether(slideUp, fadeIn);
				// 400 ms for the entrance, against 300 ms for the exit in chuChang.
				set.setDuration(400); // 动画时长0.4秒
				set.setInterpolator(new LinearInterpolator());
				
				set.start();
			}
			}

         EnterAnimation(final View view){
             super();
this.view=view;
        }
        }

    /**
     * 出场动画：向屏幕底部滑出，带淡出效果
     *
     * @param view 要执行动画的视图
     * @param onEnd 动画结束后的回调
     */
   
public static  void chuChang(final View view, final Runnable onEnd) {
        if (adrt$enabled) {
            DongHuaUtil$0$debug.chuChang$(view, onEnd);
        } else if (view != null && view.getVisibility() == View.VISIBLE) {
            // 创建动画集
            AnimatorSet set = new AnimatorSet();

            // 滑出动画：从当前位置滑出到底部
            ObjectAnimator slideDown = ObjectAnimator.ofFloat(view, "translationY",
                    0f, view.getHeight());

            // 淡出动画：从不透明到透明
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha",
                    1f, 0f);

            // 组合动画（同时执行滑出和淡出）
            set.playTogether(slideDown, fadeOut);
            // Both animators share this 300 ms duration and the linear interpolator, so the view
            // is fully transparent just as it reaches its height.
            set.setDuration(300); // 动画时长0.3秒
            set.setInterpolator(new LinearInterpolator());

            // 动画结束后隐藏视图并执行回调
            set.addListener(new ExitAnimationListener(view, onEnd));

            set.start();
        }
    }

 /**
  * Listener that holds the view and an optional callback for the end of a chuChang exit animation.
  */
 static class ExitAnimationListener extends AnimatorListenerAdapter {
	private static boolean adrt$enabled;
	final View view;
	final Runnable onEnd;

	static {
		ADRT.onClassLoad(50L, "com.eldevel.app.Main.DongHuaUtil$ExitAnimationListener");
	}

@Override
         public void onAnimationEnd(Animator animation) {
			if (adrt$enabled) {
				DongHuaUtil$ExitAnimationListener$0$debug.onAnimationEnd(this, animation);
			} else {
			// Hiding comes first, then translation and alpha are reset, so the view never shows at
			// normal position and opacity before it is hidden.
			view.setVisibility(View.GONE);
			// 重置属性，以便下次动画
				view.setTranslationY(0);
				view.setAlpha(1f);
			// 执行结束回调
				if (onEnd != null) {
					// onEnd may be null, and the check above skips it in that case.
					onEnd.run();
				}
			}
			}

         ExitAnimationListener(final View view,final Runnable onEnd){
             super();
this.view=view;
this.onEnd=onEnd;
        }
        }

    /**
     * The constructor only records statements with ADRT when adrt$enabled is true; otherwise it
     * does nothing.
     */
    public DongHuaUtil() {
        if (adrt$enabled) {
            ADRTThread thread = ADRT.onMethodEnter(50L);
            try {
                thread.onStatementStart(78);
                thread.onThisAvailable(this);
                thread.onStatementStart(79);
            } finally {
                thread.onMethodExit();
            }
        }
    }
}
