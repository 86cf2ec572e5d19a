/*
 * Clears the owning isBusy first, then reports the failure with the exception message appended to
 * a fixed prefix. A null message is joined as the text null.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

public class GetZipImages$UnzipTask$FailRunnable$0$debug {
    public static final void run(GetZipImages.UnzipTask.FailRunnable v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(133);
            v.outer.outer.isBusy = false;
            thread.onStatementStart(134);
            v.callback.onUnzipError("解压失败: " + v.exception.getMessage());
            thread.onStatementStart(135);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
