/*
 * Builds a flat in-memory list of the entries under one root directory and answers queries on it.
 * scan must run first: it empties filesList, walks the tree recursively, and keeps each visible
 * subdirectory plus the plain files whose extension matches the requested type. It then sorts the
 * list by name. The getters return sorted copies, while getFileList and searchFileList filter by
 * parent folder or by name fragment and, as a side effect, prune entries that no longer exist.
 */
package com.eldevel.app.SelectFileView.Services;

import com.eldevel.app.SelectFileView.Enums.FileTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Scan {
    /**
     * Root of the walk. It is never added to filesList itself.
     */
    final String dirPath;
    /**
     * Package-private so the static helpers in this package can read and change it. A LinkedList
     * keeps removals through the iterator cheap.
     */
    List<File> filesList = new LinkedList<File>();
    /**
     * Starts true, so dot-names and platform-hidden entries are left out unless
     * setExcludeHidden(false) is called before scan.
     */
    boolean excludeHidden = true;

    public Scan(final String dirPath) {
        this.dirPath = dirPath;
    }

    public void setExcludeHidden(boolean exclude) {
        this.excludeHidden = exclude;
    }

    public void scan(final FileTypeEnum fileType) {
        filesList.clear();

        final File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            scanDirectory(dir,fileType);
        }

        sortFilesByName(true);
    }

    final void scanDirectory(File directory, FileTypeEnum fileType) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }

        for (File file : files) {
            // Skipping a hidden directory also prunes its whole subtree.
            if(excludeHidden && isHidden(file)){
                continue;
            }

            if (file.isDirectory()) {
                // Added before recursing, so a parent folder always precedes its contents until
                // the list is sorted.
                filesList.add(file);
                scanDirectory(file, fileType);
            }
            else if (!fileType.equals(FileTypeEnum.DIR)) {
                checkAndAddFile(file, fileType);
            }
        }
    }

    final boolean isHidden(File file) {
        // Either test suffices: '.git' counts as hidden by its name even if the platform does not
        // flag it.
        return file.getName().startsWith(".") || file.isHidden();
    }

    // Adds the file only when its extension matches the requested type
    final void checkAndAddFile(File file, FileTypeEnum fileType) {
        String fileName = file.getName();
        int dotIndex = fileName.lastIndexOf('.');
        // Rejects 'README' (no dot), '.profile' (dotIndex 0) and 'log.' (empty extension).
        if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
            String fileExtension = fileName.substring(dotIndex + 1);
            if (fileExtension.equalsIgnoreCase(fileType.toString())) {
                filesList.add(file);
            }
        }
    }

    public void sortFilesByName(boolean ascending) {
        Collections.sort(filesList, new SortNameComparator(ascending));
    }

    /**
     * Case-insensitive name order, negated when ascending is false. The three comparator classes
     * below compute the same ordering.
     */
    class SortNameComparator implements Comparator<File> {
        final boolean ascending;
        public int compare(File f1, File f2) {
            int result = f1.getName().compareToIgnoreCase(f2.getName());
            return ascending ? result : -result;
        }
        SortNameComparator(boolean ascending) {
            this.ascending = ascending;
        }
    }

    public List<File> getFilesList() {
        // Copies into an ArrayList, so the caller can change the result without altering
        // filesList.
        return new ArrayList<File>(filesList);
    }

    public List<File> getFilesList(boolean ascending) {
        List<File> result = new ArrayList<File>(filesList);
        Collections.sort(result, new ResultNameComparator(ascending));
        return result;
    }

    class ResultNameComparator implements Comparator<File> {
        final boolean ascending;
        public int compare(File f1, File f2) {
            int result = f1.getName().compareToIgnoreCase(f2.getName());
            return ascending ? result : -result;
        }
        ResultNameComparator(boolean ascending) {
            this.ascending = ascending;
        }
    }

    public List<File> getFileList(final String parentDirPath) {
        return getFileList(parentDirPath, true);
    }

    public List<File> getFileList(final String parentDirPath, final boolean ascending) {
        List<File> result = new ArrayList<File>();
        for (Iterator<File> iterator = filesList.iterator(); iterator.hasNext();) {
            File file = iterator.next();
            // Deleted files are removed from filesList itself, not just left out of this result.
            if(!file.exists()) {
                iterator.remove();
                continue;
            }
            String parentPath = file.getParentFile().getPath();
            // Exact string match on the parent path, so only direct children are returned.
            if (parentPath.equals(parentDirPath)) {
                result.add(file);
            }
        }
        Collections.sort(result, new ParentNameComparator(ascending));
        return result;
    }

    class ParentNameComparator implements Comparator<File> {
        final boolean ascending;
        public int compare(File f1, File f2) {
            int result = f1.getName().compareToIgnoreCase(f2.getName());
            return ascending ? result : -result;
        }
        ParentNameComparator(boolean ascending) {
            this.ascending = ascending;
        }
    }

    public List<File> searchFileList(final String fileName) {
        return searchFileList(fileName, true);
    }

    public List<File> searchFileList(final String fileName, final boolean ascending) {
        List<File> result = new ArrayList<File>();
        for (Iterator<File> iterator = filesList.iterator(); iterator.hasNext();) {
            File file = iterator.next();
            if (!file.exists()) {
                iterator.remove();
                continue;
            }
            String currentFileName = file.getName();
            // Case-sensitive substring match. An empty fragment matches every existing entry.
            if (currentFileName.contains(fileName)) {
                result.add(file);
            }
        }
        Collections.sort(result, new SearchNameComparator(ascending));
        return result;
    }

    class SearchNameComparator implements Comparator<File> {
        final boolean ascending;
        public int compare(File f1, File f2) {
            int result = f1.getName().compareToIgnoreCase(f2.getName());
            return ascending ? result : -result;
        }
        SearchNameComparator(boolean ascending) {
            this.ascending = ascending;
        }
    }
}
