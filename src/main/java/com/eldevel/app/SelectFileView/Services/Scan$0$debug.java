/*
 * Each static method takes a Scan as its first argument and works on that object's dirPath,
 * excludeHidden and filesList fields, while reporting its progress to an ADRTThread. The
 * ADRTThread comes from ADRT.onMethodEnter. It is told about the receiver, each parameter and each
 * local, gets onStatementStart before each step, and always gets onMethodExit from a finally
 * block, even when the body throws. scan clears filesList, walks dirPath recursively through
 * scanDirectory, isHidden and checkAndAddFile, then sorts by name. The listing and search methods
 * then read that shared list, and two of them also drop entries that no longer exist on disk.
 */
package com.eldevel.app.SelectFileView.Services;

import adrt.ADRT;
import adrt.ADRTThread;

import com.eldevel.app.SelectFileView.Enums.FileTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Scan$0$debug {
    /**
     * Sets the flag that scanDirectory checks for every entry it meets. It affects only later
     * scans, not entries already held in filesList.
     */
    public static final void setExcludeHidden(Scan scan, boolean exclude) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onBoolVariableDeclare("exclude", 1);
            __adrtThread.onVariableWrite(1, exclude);
            // method body:
            __adrtThread.onStatementStart(36);
            this$.excludeHidden = exclude;

            __adrtThread.onStatementStart(37);
            return;
        } finally {
            __adrtThread.onMethodExit();
        }
    }

    public static final void scan(Scan scan, FileTypeEnum fileType) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onObjectVariableDeclare("fileType", 1);
            __adrtThread.onVariableWrite(1, fileType);
            // method body:
            __adrtThread.onStatementStart(44);
            // Emptying filesList first keeps the results of an earlier scan, possibly for another
            // file type, from mixing into this one.
            this$.filesList.clear();

            __adrtThread.onStatementStart(45);
            __adrtThread.onObjectVariableDeclare("dir", 3);
            final File dir = new File(this$.dirPath);
            __adrtThread.onVariableWrite(3, dir);

            __adrtThread.onStatementStart(46);
            // A missing path or a plain file skips the walk, so filesList stays empty. The sort
            // below still runs, and on an empty list it does nothing.
            if (dir.exists() && dir.isDirectory()) {
                __adrtThread.onStatementStart(47);
                // Starts the recursive walk at the root. The root itself is never added to
                // filesList, only what lies below it.
                this$.scanDirectory(dir,fileType);
            }

            __adrtThread.onStatementStart(50);
            // The order is always ascending after a scan, so getFilesList returns names from A to
            // Z, ignoring case, until sortFilesByName is called again.
            this$.sortFilesByName(true);

            __adrtThread.onStatementStart(51);
            return;
        } finally {
            __adrtThread.onMethodExit();
        }
    }


    /**
     * Walks one directory depth-first. Each visible subdirectory is added before its own contents
     * are walked. Plain files are examined only when the requested type is not DIR, so with DIR
     * the list ends up holding only directories.
     */
    public static final void scanDirectory(Scan scan, File directory, FileTypeEnum fileType) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onObjectVariableDeclare("directory", 1);
            __adrtThread.onVariableWrite(1, directory);
            __adrtThread.onObjectVariableDeclare("fileType", 2);
            __adrtThread.onVariableWrite(2, fileType);
            // method body:
            __adrtThread.onStatementStart(59);
            __adrtThread.onObjectVariableDeclare("files", 4);
            // listFiles yields null when the path is not a directory or cannot be read, for
            // example on a permission error. That case is treated as an empty folder instead of
            // failing the whole scan.
            final File[] files = directory.listFiles();
            __adrtThread.onVariableWrite(4, files);

            __adrtThread.onStatementStart(60);
            if (files == null) {
                __adrtThread.onStatementStart(60);
                return;
            }

            __adrtThread.onStatementStart(62);
            // Entries come in whatever order the file system returns them, which is why scan sorts
            // afterwards.
            int i = 0;
            while (true) {
                if (!(i < files.length)) {
                    break;
                }
                File file = files[i];
                __adrtThread.onObjectVariableDeclare("file", 7);
                __adrtThread.onVariableWrite(7, file);


                __adrtThread.onStatementStart(64);
                // A hidden entry is skipped entirely. For a directory this also skips everything
                // inside it, even files that are not hidden themselves.
                if(this$.excludeHidden && this$.isHidden(file)){
                    __adrtThread.onStatementStart(65);
                }
                else {
                    __adrtThread.onStatementStart(68);
                    // Directories are added whatever fileType is, so a scan for one extension
                    // still lists the folders on the way to matching files, as well as folders
                    // that contain none.
                    if (file.isDirectory()) {
                        __adrtThread.onStatementStart(70);
                        this$.filesList.add(file);

                        __adrtThread.onStatementStart(72);
                        this$.scanDirectory(file, fileType);
                    }
                    else {
                        __adrtThread.onStatementStart(75);
                        // In DIR mode no plain file is examined, so checkAndAddFile is never
                        // reached.
                        if (!fileType.equals(FileTypeEnum.DIR)) {
                            __adrtThread.onStatementStart(76);
                            this$.checkAndAddFile(file, fileType);
                        }
                    }
                }
                i++;
            }
            __adrtThread.onStatementStart(80);
            return;
        } finally {
            __adrtThread.onMethodExit();
        }
    }


    /**
     * Reports an entry as hidden when its name begins with a dot or when File.isHidden says so.
     * Either test alone is enough.
     */
    public static final boolean isHidden(Scan scan, File file) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onObjectVariableDeclare("file", 1);
            __adrtThread.onVariableWrite(1, file);
            // method body:
            __adrtThread.onStatementStart(90);
            // For example, '.cache' counts as hidden by its name alone, even where the platform
            // does not flag it.
            return file.getName().startsWith(".") || file.isHidden();
        } finally {
            __adrtThread.onMethodExit();
        }
    }

    /**
     * Looks only at the text after the last dot: for 'archive.tar.gz' the extension checked is
     * 'gz'.
     */
    public static final void checkAndAddFile(Scan scan, File file, FileTypeEnum fileType) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onObjectVariableDeclare("file", 1);
            __adrtThread.onVariableWrite(1, file);
            __adrtThread.onObjectVariableDeclare("fileType", 2);
            __adrtThread.onVariableWrite(2, fileType);
            // method body:
            __adrtThread.onStatementStart(99);
            __adrtThread.onObjectVariableDeclare("fileName", 4);
            final String fileName = file.getName();
            __adrtThread.onVariableWrite(4, fileName);

            __adrtThread.onStatementStart(100);
            __adrtThread.onIntVariableDeclare("dotIndex", 5);
            final int dotIndex = fileName.lastIndexOf('.');
            __adrtThread.onVariableWrite(5, dotIndex);

            __adrtThread.onStatementStart(103);
            // dotIndex > 0 rejects names with no dot (index -1) and names whose last dot leads,
            // such as '.profile' (index 0). The second bound rejects a trailing dot: 'note.' has
            // length 5 and dotIndex 4, which would leave an empty extension.
            if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
                __adrtThread.onStatementStart(104);
                __adrtThread.onObjectVariableDeclare("fileExtension", 6);
                final String fileExtension = fileName.substring(dotIndex + 1);
                __adrtThread.onVariableWrite(6, fileExtension);

                __adrtThread.onStatementStart(106);
                // Case is ignored, so 'Photo.JPG' yields 'JPG'. It matches when
                // fileType.toString() returns the same letters in any case.
                if (fileExtension.equalsIgnoreCase(fileType.toString())) {
                    __adrtThread.onStatementStart(107);
                    this$.filesList.add(file);
                }
            }
            __adrtThread.onStatementStart(110);
            return;
        } finally {
            __adrtThread.onMethodExit();
        }
    }

    /**
     * Sorts filesList in place by bare name, not full path. Collections.sort is stable, so equal
     * names from different folders keep their existing relative order.
     */
    public static final void sortFilesByName(Scan scan, boolean ascending) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onBoolVariableDeclare("ascending", 1);
            __adrtThread.onVariableWrite(1, ascending);
            // method body:
            __adrtThread.onStatementStart(117);
            Collections.sort(this$.filesList, this$.new SortNameComparator(ascending));

            __adrtThread.onStatementStart(124);
            return;
        } finally {
            __adrtThread.onMethodExit();
        }
    }


    /**
     * Returns a new ArrayList, so callers may reorder or change it without touching filesList. The
     * File objects themselves are shared.
     */
    public static final List getFilesList(Scan scan) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            // method body:
            __adrtThread.onStatementStart(131);
            return new ArrayList<File>(this$.filesList);
        } finally {
            __adrtThread.onMethodExit();
        }
    }


    /**
     * Sorts only the copy, so the order stored in filesList by scan or sortFilesByName is left
     * unchanged.
     */
    public static final List getFilesList(Scan scan, boolean ascending) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onBoolVariableDeclare("ascending", 1);
            __adrtThread.onVariableWrite(1, ascending);
            // method body:
            __adrtThread.onStatementStart(140);
            __adrtThread.onObjectVariableDeclare("result", 3);
            final List<File> result = new ArrayList<File>(this$.filesList);
            __adrtThread.onVariableWrite(3, result);


            __adrtThread.onStatementStart(141);
            Collections.sort(result, this$.new ResultNameComparator(ascending));

            __adrtThread.onStatementStart(148);
            return result;
        } finally {
            __adrtThread.onMethodExit();
        }
    }


    /**
     * Delegates with ascending set to true.
     */
    public static final List getFileList(Scan scan, String parentDirPath) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onObjectVariableDeclare("parentDirPath", 1);
            __adrtThread.onVariableWrite(1, parentDirPath);
            // method body:
            __adrtThread.onStatementStart(157);
            return this$.getFileList(parentDirPath, true);
        } finally {
            __adrtThread.onMethodExit();
        }
    }


    /**
     * Keeps only the direct children of parentDirPath that still exist, sorted by name without
     * case and reversed when ascending is false.
     */
    public static final List getFileList(Scan scan, String parentDirPath, boolean ascending) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onObjectVariableDeclare("parentDirPath", 1);
            __adrtThread.onVariableWrite(1, parentDirPath);
            __adrtThread.onBoolVariableDeclare("ascending", 2);
            __adrtThread.onVariableWrite(2, ascending);
            // method body:
            __adrtThread.onStatementStart(167);
            __adrtThread.onObjectVariableDeclare("result", 4);
            final List<File> result = new ArrayList<File>();
            __adrtThread.onVariableWrite(4, result);

            __adrtThread.onStatementStart(168);
            // An explicit Iterator is needed so that entries can be removed during the loop.
            // Removing through the list itself would make the loop throw
            // ConcurrentModificationException.
            for (Iterator<File> iterator = this$.filesList.iterator(); iterator.hasNext();) {
                File file = iterator.next();
                __adrtThread.onObjectVariableDeclare("file", 7);
                __adrtThread.onVariableWrite(7, file);
                __adrtThread.onStatementStart(170);
                // Files deleted since the scan are dropped from filesList itself, not just from
                // this result, so later calls stop returning them too.
                if(!file.exists()) {
                    __adrtThread.onStatementStart(171);
                    iterator.remove();

                    __adrtThread.onStatementStart(172);
                    continue;
                }

                __adrtThread.onStatementStart(175);
                __adrtThread.onObjectVariableDeclare("parentPath", 8);
                final String parentPath = file.getParentFile().getPath();
                __adrtThread.onVariableWrite(8, parentPath);

                __adrtThread.onStatementStart(176);
                // The parent's path string must equal parentDirPath exactly, with no normalisation
                // here. A deeper descendant, or the same folder written differently, is not
                // matched.
                if (parentPath.equals(parentDirPath)) {
                    __adrtThread.onStatementStart(177);
                    result.add(file);
                }
            }
            __adrtThread.onStatementStart(181);
            Collections.sort(result, this$.new ParentNameComparator(ascending));

            __adrtThread.onStatementStart(188);
            return result;
        } finally {
            __adrtThread.onMethodExit();
        }
    }


    /**
     * Delegates with ascending set to true.
     */
    public static final List searchFileList(Scan scan, String fileName) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onObjectVariableDeclare("fileName", 1);
            __adrtThread.onVariableWrite(1, fileName);
            // method body:
            __adrtThread.onStatementStart(197);
            return this$.searchFileList(fileName, true);
        } finally {
            __adrtThread.onMethodExit();
        }
    }


    /**
     * Filters filesList by a name fragment, pruning entries whose file no longer exists, and sorts
     * the matches by name.
     */
    public static final List searchFileList(Scan scan, String fileName, boolean ascending) {
        final Scan this$ = scan;
        ADRTThread __adrtThread = ADRT.onMethodEnter(88L);
        try {
            __adrtThread.onThisAvailable(this$);
            __adrtThread.onObjectVariableDeclare("fileName", 1);
            __adrtThread.onVariableWrite(1, fileName);
            __adrtThread.onBoolVariableDeclare("ascending", 2);
            __adrtThread.onVariableWrite(2, ascending);
            // method body:
            __adrtThread.onStatementStart(207);
            __adrtThread.onObjectVariableDeclare("result", 4);
            final List<File> result = new ArrayList<File>();
            __adrtThread.onVariableWrite(4, result);

            __adrtThread.onStatementStart(208);
            for (Iterator<File> iterator = this$.filesList.iterator(); iterator.hasNext();) {
                File file = iterator.next();
                __adrtThread.onObjectVariableDeclare("file", 7);
                __adrtThread.onVariableWrite(7, file);

                __adrtThread.onStatementStart(210);
                if (!file.exists()) {
                    __adrtThread.onStatementStart(211);
                    iterator.remove();

                    __adrtThread.onStatementStart(212);
                    continue;
                }

                __adrtThread.onStatementStart(215);
                __adrtThread.onObjectVariableDeclare("currentFileName", 8);
                final String currentFileName = file.getName();
                __adrtThread.onVariableWrite(8, currentFileName);

                __adrtThread.onStatementStart(216);
                // contains is case-sensitive and matches anywhere in the name. Searching 'port'
                // finds 'report.pdf' but not 'Port.txt', and an empty fragment matches every
                // existing entry.
                if (currentFileName.contains(fileName)) {
                    __adrtThread.onStatementStart(217);
                    result.add(file);
                }
            }
            __adrtThread.onStatementStart(221);
            // Each match is a file or a directory, since both kinds sit in filesList.
            Collections.sort(result, this$.new SearchNameComparator(ascending));

            __adrtThread.onStatementStart(228);
            return result;
        } finally {
            __adrtThread.onMethodExit();
        }
    }

}
