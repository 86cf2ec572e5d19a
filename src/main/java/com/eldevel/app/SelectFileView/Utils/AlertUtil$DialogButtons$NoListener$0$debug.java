/*
 * Debug counterpart of NoListener.onClick: records the listener and the clicked view, then closes
 * the dialog without calling any result callback.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

public class AlertUtil$DialogButtons$NoListener$0$debug {
    public static final void onClick(AlertUtil.DialogButtons.NoListener listener, View v) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onThisAvailable(listener);
            thread.onObjectVariableDeclare("v", 1);
            thread.onVariableWrite(1, v);
            thread.onStatementStart(148);
            // This is the dialog the listener was created for, not the clicked view.
            listener.dialog.dismiss();
            thread.onStatementStart(149);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
