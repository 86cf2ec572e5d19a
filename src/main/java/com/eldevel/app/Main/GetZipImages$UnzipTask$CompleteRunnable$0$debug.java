/*
 * Clears the owning GetZipImages's isBusy through the two outer links before delivering the paths
 * to onUnzipComplete, so the callback itself can start another extraction at once.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

public class GetZipImages$UnzipTask$CompleteRunnable$0$debug {
    public static final void run(GetZipImages.UnzipTask.CompleteRunnable v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(125);
            v.outer.outer.isBusy = false;
            thread.onStatementStart(126);
            v.callback.onUnzipComplete(v.imagePaths);
            thread.onStatementStart(127);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
