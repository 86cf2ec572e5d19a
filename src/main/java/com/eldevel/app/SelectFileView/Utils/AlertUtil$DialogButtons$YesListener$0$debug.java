/*
 * Debug counterpart of YesListener.onClick: when a callback is set, it reads the dialog's input
 * and passes it on, then dismisses the dialog in every case.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import android.view.View;

public class AlertUtil$DialogButtons$YesListener$0$debug {
    public static final void onClick(AlertUtil.DialogButtons.YesListener listener, View v) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onThisAvailable(listener);
            thread.onObjectVariableDeclare("v", 1);
            thread.onVariableWrite(1, v);
            thread.onStatementStart(125);
            // Without a callback, the click only dismisses the dialog.
            if (listener.result != null) {
                thread.onStatementStart(127);
                thread.onObjectVariableDeclare("input", 3);
                // The input is read by the owning DialogButtons, using the content view it was
                // built with.
                Object input = listener.owner.getInputContent(listener.view);
                thread.onVariableWrite(3, input);
                thread.onStatementStart(128);
                // A String[] arrives when the content holds several EditText fields; any other
                // value falls back to an empty string.
                if (!(input instanceof String)) {
                    thread.onStatementStart(130);
                    if (!(input instanceof String[])) {
                        thread.onStatementStart(134);
                        listener.result.result("");
                    } else {
                        thread.onStatementStart(132);
                        listener.result.result((String[]) input);
                    }
                } else {
                    thread.onStatementStart(129);
                    listener.result.result((String) input);
                }
            }
            thread.onStatementStart(137);
            // Dismissal comes after the callback, so the dialog is still showing while the
            // callback runs.
            listener.dialog.dismiss();
            thread.onStatementStart(138);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
