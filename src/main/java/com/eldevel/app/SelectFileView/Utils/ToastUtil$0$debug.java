/*
 * Traced counterparts of ToastUtil's static methods, reached only through ToastUtil's dispatch
 * while adrt$enabled is set. Each method opens an ADRTThread with ADRT.onMethodEnter and reports
 * each declared variable, written value and statement start. It then runs the same logic on
 * ToastUtil's package-visible static fields, so the throttling state is shared with the untraced
 * path. Every path, including the catch that rethrows, ends with onMethodExit.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import android.content.Context;
import android.widget.Toast;

/**
 * ToastUtil 的调试跟踪实现
 */
public class ToastUtil$0$debug {
  /**
   * Shows a short toast unless the same text was shown less than MIN_INTERVAL ago. The test is the
   * positive form of ToastUtil.show's early return, so both paths accept and reject the same
   * calls. With MIN_INTERVAL 2000 and lastShowTime 10000, repeating the last text at 11500 gives a
   * difference of 1500, which is below 2000, so only the else branch's exit is recorded.
   */
  public static final void show$(final Context context, final String text) {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onObjectVariableDeclare("context", 0);
      thread.onVariableWrite(0, context);
      thread.onObjectVariableDeclare("text", 1);
      thread.onVariableWrite(1, text);
      thread.onStatementStart(49);
      thread.onLongVariableDeclare("currentTime", 3);
      long currentTime = System.currentTimeMillis();
      thread.onVariableWrite(3, currentTime);
      thread.onStatementStart(52);
      if (currentTime - ToastUtil.lastShowTime >= ToastUtil.MIN_INTERVAL || !text.equals(ToastUtil.lastText)) {
        thread.onStatementStart(57);
        // Only a different message cancels the visible toast; a repeat after the interval leaves
        // the old one in place while a new one is shown.
        if (ToastUtil.lastToast != null && !text.equals(ToastUtil.lastText)) {
          thread.onStatementStart(58);
          ToastUtil.lastToast.cancel();
        }
        thread.onStatementStart(62);
        ToastUtil.lastToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        thread.onStatementStart(63);
        ToastUtil.lastToast.show();
        thread.onStatementStart(66);
        // Time and text are stored only after show() returns, so an exception from makeText or
        // show leaves lastShowTime and lastText as they were.
        ToastUtil.lastShowTime = currentTime;
        thread.onStatementStart(67);
        ToastUtil.lastText = text;
        thread.onStatementStart(68);
        thread.onMethodExit();
      } else {
        thread.onStatementStart(53);
        thread.onMethodExit();
      }
      return;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  /**
   * Resolves the string and calls ToastUtil.show rather than show$, so the throttled call goes
   * through the normal dispatch and, while tracing stays enabled, is traced as its own entry.
   */
  public static final void show$(final Context context, final int resId) {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onObjectVariableDeclare("context", 0);
      thread.onVariableWrite(0, context);
      thread.onIntVariableDeclare("resId", 1);
      thread.onVariableWrite(1, resId);
      thread.onStatementStart(76);
      ToastUtil.show(context, context.getString(resId));
      thread.onStatementStart(77);
      thread.onMethodExit();
      return;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  /**
   * Applies the same throttle as show$ but with LENGTH_LONG. Because both methods share
   * lastShowTime and lastText, a long toast blocks a short one with the same text within the
   * interval, and the reverse.
   */
  public static final void showLong$(final Context context, final String text) {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onObjectVariableDeclare("context", 0);
      thread.onVariableWrite(0, context);
      thread.onObjectVariableDeclare("text", 1);
      thread.onVariableWrite(1, text);
      thread.onStatementStart(85);
      thread.onLongVariableDeclare("currentTime", 3);
      long currentTime = System.currentTimeMillis();
      thread.onVariableWrite(3, currentTime);
      thread.onStatementStart(88);
      if (currentTime - ToastUtil.lastShowTime >= ToastUtil.MIN_INTERVAL || !text.equals(ToastUtil.lastText)) {
        thread.onStatementStart(93);
        if (ToastUtil.lastToast != null && !text.equals(ToastUtil.lastText)) {
          thread.onStatementStart(94);
          ToastUtil.lastToast.cancel();
        }
        thread.onStatementStart(98);
        ToastUtil.lastToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        thread.onStatementStart(99);
        ToastUtil.lastToast.show();
        thread.onStatementStart(102);
        ToastUtil.lastShowTime = currentTime;
        thread.onStatementStart(103);
        ToastUtil.lastText = text;
        thread.onStatementStart(104);
        thread.onMethodExit();
      } else {
        thread.onStatementStart(89);
        thread.onMethodExit();
      }
      return;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  /**
   * Delegates to ToastUtil.showLong after getString, mirroring the int overload of show$.
   */
  public static final void showLong$(final Context context, final int resId) {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onObjectVariableDeclare("context", 0);
      thread.onVariableWrite(0, context);
      thread.onIntVariableDeclare("resId", 1);
      thread.onVariableWrite(1, resId);
      thread.onStatementStart(112);
      ToastUtil.showLong(context, context.getString(resId));
      thread.onStatementStart(113);
      thread.onMethodExit();
      return;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  /**
   * Skips the interval test and cancels whatever toast is current, even one with the same text. It
   * still records the time and text, so later show$ calls are throttled against this toast.
   */
  public static final void showForce$(final Context context, final String text) {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onObjectVariableDeclare("context", 0);
      thread.onVariableWrite(0, context);
      thread.onObjectVariableDeclare("text", 1);
      thread.onVariableWrite(1, text);
      thread.onStatementStart(122);
      if (ToastUtil.lastToast != null) {
        thread.onStatementStart(123);
        ToastUtil.lastToast.cancel();
      }
      thread.onStatementStart(127);
      ToastUtil.lastToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
      thread.onStatementStart(128);
      ToastUtil.lastToast.show();
      thread.onStatementStart(131);
      ToastUtil.lastShowTime = System.currentTimeMillis();
      thread.onStatementStart(132);
      ToastUtil.lastText = text;
      thread.onStatementStart(133);
      thread.onMethodExit();
      return;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  /**
   * Cancels and drops the current toast and resets the throttle. With lastShowTime at 0, the next
   * show$ passes the time test whenever the clock reading is at least MIN_INTERVAL.
   */
  public static final void clear$() {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onStatementStart(139);
      if (ToastUtil.lastToast != null) {
        thread.onStatementStart(140);
        ToastUtil.lastToast.cancel();
        thread.onStatementStart(141);
        ToastUtil.lastToast = null;
      }
      thread.onStatementStart(143);
      ToastUtil.lastText = "";
      thread.onStatementStart(144);
      ToastUtil.lastShowTime = 0;
      thread.onStatementStart(145);
      thread.onMethodExit();
      return;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  /**
   * Stores the interval as given. Zero or a negative value makes the time test pass unless the
   * clock has moved back, so repeated text is no longer filtered.
   */
  public static final void setMinInterval$(final long intervalMs) {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onLongVariableDeclare("interval", 0);
      thread.onVariableWrite(0, intervalMs);
      thread.onStatementStart(152);
      ToastUtil.MIN_INTERVAL = intervalMs;
      thread.onStatementStart(153);
      thread.onMethodExit();
      return;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  public static final long getMinInterval$() {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onStatementStart(160);
      long interval = ToastUtil.MIN_INTERVAL;
      thread.onMethodExit();
      return interval;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  public static final String getLastText$() {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onStatementStart(168);
      String text = ToastUtil.lastText;
      thread.onMethodExit();
      return text;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  public static final long getLastShowTime$() {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onStatementStart(176);
      long showTime = ToastUtil.lastShowTime;
      thread.onMethodExit();
      return showTime;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }

  /**
   * Evaluates show$'s condition without changing any state. The clock is read here and read again
   * by a later show, so a call made just before the interval ends can be reported false here yet
   * accepted by show a moment later.
   */
  public static final boolean canShow$(final String text) {
    ADRTThread thread = ADRT.onMethodEnter(5992L);
    try {
      thread.onObjectVariableDeclare("text", 0);
      thread.onVariableWrite(0, text);
      thread.onStatementStart(185);
      thread.onLongVariableDeclare("currentTime", 2);
      long currentTime = System.currentTimeMillis();
      thread.onVariableWrite(2, currentTime);
      thread.onStatementStart(186);
      boolean result = currentTime - ToastUtil.lastShowTime >= ToastUtil.MIN_INTERVAL || !text.equals(ToastUtil.lastText);
      thread.onMethodExit();
      return result;
    } catch (Throwable e) {
      thread.onMethodExit();
      throw e;
    }
  }
}
