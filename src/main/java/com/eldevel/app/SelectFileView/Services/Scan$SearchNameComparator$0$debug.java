/*
 * Orders search matches by bare name ignoring case. The receiver, both arguments and the computed
 * result are reported to an ADRTThread, and onMethodExit runs from a finally block.
 */
package com.eldevel.app.SelectFileView.Services;

import adrt.ADRT;
import adrt.ADRTThread;

import java.io.File;

public class Scan$SearchNameComparator$0$debug {
    public static final int compare(Scan.SearchNameComparator comparator, File f1, File f2) {
        final Scan.SearchNameComparator this$1 = comparator;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$1);
            __adrtThread.onObjectVariableDeclare("f1", 1);
            __adrtThread.onVariableWrite(1, f1);
            __adrtThread.onObjectVariableDeclare("f2", 2);
            __adrtThread.onVariableWrite(2, f2);
            // method body:
            __adrtThread.onStatementStart(224);
            __adrtThread.onIntVariableDeclare("result", 4);
            final int result = f1.getName().compareToIgnoreCase(f2.getName());
            __adrtThread.onVariableWrite(4, result);

            __adrtThread.onStatementStart(225);
            // Equal names in different case compare as 0 either way, and a stable sort leaves such
            // matches in their existing order.
            return this$1.ascending ? result : -result;
        } finally {
            __adrtThread.onMethodExit();
        }
    }
}
