/*
 * Orders two files by bare name ignoring case, for the sorted copy of the whole list. It reports
 * the receiver, both files and the raw comparison to an ADRTThread, closing with onMethodExit in a
 * finally block.
 */
package com.eldevel.app.SelectFileView.Services;

import adrt.ADRT;
import adrt.ADRTThread;

import java.io.File;

public class Scan$ResultNameComparator$0$debug {
    public static final int compare(Scan.ResultNameComparator comparator, File f1, File f2) {
        final Scan.ResultNameComparator this$1 = comparator;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$1);
            __adrtThread.onObjectVariableDeclare("f1", 1);
            __adrtThread.onVariableWrite(1, f1);
            __adrtThread.onObjectVariableDeclare("f2", 2);
            __adrtThread.onVariableWrite(2, f2);
            // method body:
            __adrtThread.onStatementStart(144);
            __adrtThread.onIntVariableDeclare("result", 4);
            final int result = f1.getName().compareToIgnoreCase(f2.getName());
            __adrtThread.onVariableWrite(4, result);

            __adrtThread.onStatementStart(145);
            // For a descending order the result is negated, so 'b.txt' sorts before 'A.txt'.
            return this$1.ascending ? result : -result;
        } finally {
            __adrtThread.onMethodExit();
        }
    }
}
