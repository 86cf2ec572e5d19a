/*
 * Mirror of GlobalLayoutListener.onGlobalLayout that reports its locals to adrt.ADRT and applies
 * the same keyboard-height test before calling InitUtil.maxView.
 */
package com.eldevel.app;

import android.graphics.Rect;

import com.eldevel.app.SelectFileView.Utils.InitUtil;

public class MainActivity$GlobalLayoutListener$0$debug {
    public static final void onGlobalLayout(MainActivity.GlobalLayoutListener adrt$that) {
        adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(49);
        try {adrtThread.onThisAvailable(adrt$that);
        adrtThread.onStatementStart(78);
        adrtThread.onObjectVariableDeclare("r", 2);
        final Rect r = new Rect();
        adrtThread.onVariableWrite(2, r);
        adrtThread.onStatementStart(79);
        // The listener's mainActivity field is private, so this separate class reads it through
        // the package-private mainActivityOf accessor.
        MainActivity.GlobalLayoutListener.mainActivityOf(adrt$that).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        adrtThread.onStatementStart(80);
        adrtThread.onIntVariableDeclare("screenHeight", 3);
        final int screenHeight = MainActivity.GlobalLayoutListener.mainActivityOf(adrt$that).getWindow().getDecorView().getRootView().getHeight();
        adrtThread.onVariableWrite(3, screenHeight);
        adrtThread.onStatementStart(81);
        adrtThread.onIntVariableDeclare("keypadHeight", 4);
        final int keypadHeight = screenHeight - r.bottom;
        adrtThread.onVariableWrite(4, keypadHeight);
        adrtThread.onStatementStart(84);
        // The keyboard counts as open when it covers at least 15% of the root height. With a
        // height of 2000 and r.bottom of 1500, the gap is 500, which is at least 300, so nothing
        // is done.
        if (keypadHeight >= screenHeight * 0.15) {
        } else {
            adrtThread.onStatementStart(85);
            // 当键盘不可见时，强制调整窗口布局
            InitUtil.maxView(adrt$that.activity);
        }
        adrtThread.onStatementStart(87);} finally {adrtThread.onMethodExit();}
    }
}
