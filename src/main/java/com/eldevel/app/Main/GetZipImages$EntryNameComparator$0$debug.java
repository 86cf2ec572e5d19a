/*
 * Orders two ZIP entries by String.compareTo on their full names, folder parts included, so
 * a/z.png sorts before b/a.png and p10.jpg before p2.jpg. The sign of the result comes from the
 * first differing character, or from the shorter name when one is a prefix of the other.
 */
package com.eldevel.app.Main;

import adrt.ADRT;
import adrt.ADRTThread;

import java.util.zip.ZipEntry;

public class GetZipImages$EntryNameComparator$0$debug {
    public static final int compare(GetZipImages.EntryNameComparator v, ZipEntry o1, ZipEntry o2) {
        ADRTThread thread = ADRT.onMethodEnter(91L);
        try {
            thread.onThisAvailable(v);
            thread.onObjectVariableDeclare("o1", 1);
            thread.onVariableWrite(1, o1);
            thread.onObjectVariableDeclare("o2", 2);
            thread.onVariableWrite(2, o2);
            thread.onStatementStart(214);
            int _result = o1.getName().compareTo(o2.getName());
            thread.onMethodExit();
            return _result;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
