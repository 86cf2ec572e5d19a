/*
 * Runs one extraction on the executor thread for the task passed as v. It first trims the cache
 * through checkAndClearCache, then calls unzipFile, and posts either a CompleteRunnable with the
 * paths or a FailRunnable with the caught exception through runOnUiThread. Any Exception, checked
 * or not, takes the failure path, while an Error is rethrown. Both runnables clear isBusy on the
 * UI thread before calling back.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import java.util.List;

public class GetZipImages$UnzipTask$0$debug {
    public static final void run(GetZipImages.UnzipTask v) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onStatementStart(115);
            try {
                thread.onStatementStart(117);
                v.outer.checkAndClearCache();
                thread.onStatementStart(120);
                thread.onObjectVariableDeclare("imagePaths", 2);
                List<String> imagePaths = v.outer.unzipFile(v.zipFilePath, v.progressCallback);
                thread.onVariableWrite(2, imagePaths);
                thread.onStatementStart(122);
                GetZipImages.UnzipTask.CompleteRunnable r = v.new CompleteRunnable(v.callback, imagePaths);
                v.outer.runOnUiThread(r);
            } catch (Exception e) {
                thread.onObjectVariableDeclare("e", 2);
                thread.onVariableWrite(2, e);
                thread.onStatementStart(129);
                thread.onStatementStart(130);
                GetZipImages.UnzipTask.FailRunnable r = v.new FailRunnable(v.callback, e);
                v.outer.runOnUiThread(r);
            }
            thread.onStatementStart(138);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
