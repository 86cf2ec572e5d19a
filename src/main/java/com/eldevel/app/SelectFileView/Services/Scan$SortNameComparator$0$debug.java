/*
 * Orders the stored list by bare name ignoring case. The receiver, both files and the intermediate
 * comparison go to an ADRTThread, with onMethodExit sent from a finally block.
 */
package com.eldevel.app.SelectFileView.Services;

import adrt.ADRT;
import adrt.ADRTThread;

import java.io.File;

public class Scan$SortNameComparator$0$debug {
    public static final int compare(Scan.SortNameComparator comparator, File f1, File f2) {
        final Scan.SortNameComparator this$1 = comparator;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$1);
            __adrtThread.onObjectVariableDeclare("f1", 1);
            __adrtThread.onVariableWrite(1, f1);
            __adrtThread.onObjectVariableDeclare("f2", 2);
            __adrtThread.onVariableWrite(2, f2);
            // method body:
            __adrtThread.onStatementStart(120);
            __adrtThread.onIntVariableDeclare("result", 4);
            final int result = f1.getName().compareToIgnoreCase(f2.getName());
            __adrtThread.onVariableWrite(4, result);

            __adrtThread.onStatementStart(121);
            // With ascending true the comparison is returned unchanged, so 'apple' sorts before
            // 'Banana'. Otherwise the sign is reversed.
            return this$1.ascending ? result : -result;
        } finally {
            __adrtThread.onMethodExit();
        }
    }
}
