/*
 * Orders files by name with case ignored, as a Comparator for sorting File lists.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import java.io.File;

public class ComicService$100000009$0$debug {
    public static final int compare(final ComicService.FileNameComparator _this, final File f1, final File f2) {
        final ADRTThread _adrt_thread = ADRT.onMethodEnter(52L);
        try {
            _adrt_thread.onThisAvailable(_this);
            _adrt_thread.onObjectVariableDeclare("f1", 1);
            _adrt_thread.onVariableWrite(1, f1);
            _adrt_thread.onObjectVariableDeclare("f2", 2);
            _adrt_thread.onVariableWrite(2, f2);
            _adrt_thread.onStatementStart(298);
            // The comparison goes character by character, not by number: 10.jpg sorts before
            // 2.jpg, and a.jpg before B.jpg.
            return f1.getName().compareToIgnoreCase(f2.getName());
        } finally {
            _adrt_thread.onMethodExit();
        }
    }
}
