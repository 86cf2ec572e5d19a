/*
 * Runs BusyRunnable's action on the instance passed as v, handing the fixed busy message to its
 * stored UnzipCallback as an error, and reports the step and its exit to ADRTThread.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

public class GetZipImages$BusyRunnable$0$debug {
    public static final void run(GetZipImages.BusyRunnable v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(105);
            v.callback.onUnzipError("系统繁忙，请稍后再试");
            thread.onStatementStart(106);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
