/*
 * Orders two files by bare name ignoring case, for the per-folder listing. It reports the
 * receiver, both arguments and the intermediate result to an ADRTThread and sends onMethodExit in
 * a finally block.
 */
package com.eldevel.app.SelectFileView.Services;

import adrt.ADRT;
import adrt.ADRTThread;

import java.io.File;

public class Scan$ParentNameComparator$0$debug {
    public static final int compare(Scan.ParentNameComparator comparator, File f1, File f2) {
        final Scan.ParentNameComparator this$1 = comparator;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$1);
            __adrtThread.onObjectVariableDeclare("f1", 1);
            __adrtThread.onVariableWrite(1, f1);
            __adrtThread.onObjectVariableDeclare("f2", 2);
            __adrtThread.onVariableWrite(2, f2);
            // method body:
            __adrtThread.onStatementStart(184);
            __adrtThread.onIntVariableDeclare("result", 4);
            final int result = f1.getName().compareToIgnoreCase(f2.getName());
            __adrtThread.onVariableWrite(4, result);

            __adrtThread.onStatementStart(185);
            // When ascending is false the sign flips: 'a.txt' against 'B.txt' compares negative
            // and is returned as positive.
            return this$1.ascending ? result : -result;
        } finally {
            __adrtThread.onMethodExit();
        }
    }
}
