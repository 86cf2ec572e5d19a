/*
 * Passes the counts captured in the ProgressRunnable to its ProgressCallback. GetZipImages posts
 * it only through runOnUiThread, so current runs from 1 up to total on the UI thread.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

public class GetZipImages$ProgressRunnable$0$debug {
    public static final void run(GetZipImages.ProgressRunnable v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(239);
            v.progressCallback.onProgress(v.current, v.total);
            thread.onStatementStart(240);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
