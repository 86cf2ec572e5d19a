/*
 * Builds a small folder tree in a JUnit temporary folder and scans it for directories. It then
 * checks the whole-tree list, the listing of one folder and the name search, including after a
 * folder is deleted from disk.
 */
package com.eldevel.app.SelectFileView.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldevel.app.SelectFileView.Enums.FileTypeEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.List;

public class ScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theWalkKeepsVisibleFoldersSortedByNameIgnoringCase() throws Exception {
        File root = tmp.getRoot();
        File a = tmp.newFolder("A");
        File c = tmp.newFolder("A", "c");
        File b = tmp.newFolder("b");
        tmp.newFolder(".hidden", "d");
        tmp.newFile("x.txt");
        Scan scan = new Scan(root.getPath());
        scan.scan(FileTypeEnum.DIR);
        // The order is by folder name, not by path: A/c comes after b, although path order would
        // put root/A/c before root/b. The hidden folder, its child d and x.txt are all left out.
        assertEquals(List.of(a, b, c), scan.getFilesList());
        assertEquals(List.of(a, b), scan.getFileList(root.getPath()));
        assertEquals(List.of(c), scan.getFileList(a.getPath()));
    }

    @Test
    public void listingAndSearchDropFoldersThatAreGone() throws Exception {
        File root = tmp.getRoot();
        File a = tmp.newFolder("Ab");
        File b = tmp.newFolder("b");
        File c = tmp.newFolder("Ab", "cb");
        Scan scan = new Scan(root.getPath());
        scan.scan(FileTypeEnum.DIR);
        assertEquals(List.of(a, b, c), scan.searchFileList("b"));
        // Search is case-sensitive: b matches Ab, b and cb, but B matches nothing.
        assertEquals(List.of(), scan.searchFileList("B"));

        assertTrue(b.delete());
        assertEquals(List.of(a), scan.getFileList(root.getPath()));
        // Once b is gone, an empty query matches every folder still on disk.
        assertEquals(List.of(a, c), scan.searchFileList(""));
        assertEquals(List.of(a, c), scan.getFilesList());
    }
}
