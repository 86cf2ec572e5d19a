/*
 * Exercises the folder picker through the intent extras ComicService sends and through clicks on
 * its rows and buttons. Each test gets a fresh tree: top holds Alpha/inner, beta, gamma, a hidden
 * .hidden/inner and a plain file, so the listings show which entries the picker skips. The helpers
 * read the listing back as paths from each row's text, along with the folder shown and background
 * colours. Results are read from the activity's shadow.
 */
package com.eldevel.app.SelectFileView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.eldevel.app.Comics;
import com.eldevel.app.R;
import com.eldevel.app.SelectFileView.Enums.FileTypeEnum;
import com.eldevel.app.SelectFileView.Utils.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The folder picker, started as ComicService starts it and driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class SelectFileViewTest {
    File top;
    File alpha;
    File inner;
    File beta;
    File gamma;

    @Before
    public void makeFolders() throws Exception {
        ToastUtil.clear();
        top = Comics.folder("picker_test");
        alpha = new File(top, "Alpha");
        inner = new File(alpha, "inner");
        beta = new File(top, "beta");
        gamma = new File(top, "gamma");
        // The hidden folder holds its own inner, so a search that reached it would list two
        // matches.
        assertTrue(inner.mkdirs() && beta.mkdir() && gamma.mkdir() && new File(top, ".hidden/inner").mkdirs());
        assertTrue(new File(top, "file.txt").createNewFile());
    }

    @After
    public void removeFolders() {
        Comics.delete(top);
    }

    static SelectFileView open(String dirPath, boolean isSelectArray) {
        // These extras match those ComicService sends, with fileType passed as the enum's name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectFileView.class)
                .putExtra("dirPath", dirPath)
                .putExtra("isSelectArray", isSelectArray)
                .putExtra("fileType", FileTypeEnum.DIR.toString());
        return Robolectric.buildActivity(SelectFileView.class, intent).setup().get();
    }

    static List<File> rows(Activity picker) {
        LinearLayout rows = picker.findViewById(R.id.selectFileView_view);
        List<File> paths = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row holds an icon, then a text column whose second line is the full path; the
            // first line is the bare name.
            LinearLayout text = (LinearLayout) ((LinearLayout) rows.getChildAt(i)).getChildAt(1);
            paths.add(new File(((TextView) text.getChildAt(1)).getText().toString()));
        }
        return paths;
    }

    static String shownDir(Activity picker) {
        return ((TextView) picker.findViewById(R.id.selectFileView_nowParentDirPath)).getText().toString();
    }

    static void click(Activity picker, int id) {
        picker.findViewById(id).performClick();
    }

    static int background(View view) {
        // Selection shows only as a plain colour background, so colours are read straight from the
        // ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void aPickedFolderIsReturnedWithTheFolderItWasPickedIn() {
        SelectFileView picker = open(top.getPath(), false);
        assertEquals(top.getPath(), shownDir(picker));
        // The hidden folder and file.txt are not listed.
        assertEquals(List.of(alpha, beta, gamma), rows(picker));
        LinearLayout row = Comics.row(picker, beta);
        assertEquals(R.drawable.select_dir_icon, shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals("beta", ((TextView) ((LinearLayout) row.getChildAt(1)).getChildAt(0)).getText().toString());

        row.performLongClick();
        // A long click marks the row orange as selected.
        assertEquals(picker.getColor(R.color.orange), background(row));
        click(picker, R.id.selectFileView_ok_btn);

        // Result code 1 means a selection was returned; picking nothing or cancelling gives 0.
        assertEquals(1, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The chosen folders travel as a JSON array of File, decoded here with fastjson.
        assertEquals(List.of(beta), JSON.parseArray(result.getStringExtra("files"), File.class));
        assertEquals(top.getPath(), result.getStringExtra("nowDirPath"));
        assertTrue(picker.isFinishing());
        // The picker logs the Java heap figures along the way, under MemoryUtil's tag.
        assertTrue(ShadowLog.getLogsForTag("MemoryUtils").stream().anyMatch(log -> log.msg.equals("====== Java堆内存信息 ======")));
    }

    @Test
    public void opensAtTheRootWhenItsFolderIsMissingAndMovesInUpAndHome() {
        SelectFileView picker = open(top.getPath() + "/missing", false);
        // A folder that does not exist falls back to the root.
        assertEquals(Comics.ROOT.getPath(), shownDir(picker));
        // A plain click opens a folder.
        Comics.row(picker, top).performClick();
        assertEquals(List.of(alpha, beta, gamma), rows(picker));
        Comics.row(picker, alpha).performClick();
        assertEquals(List.of(inner), rows(picker));
        click(picker, R.id.selectFileView_top_btn);
        assertEquals(top.getPath(), shownDir(picker));
        click(picker, R.id.selectFileView_home_btn);
        assertEquals(Comics.ROOT.getPath(), shownDir(picker));
        click(picker, R.id.selectFileView_top_btn);
        // Up at the root stays at the root.
        assertEquals(Comics.ROOT.getPath(), shownDir(picker));
        assertEquals(List.of(top), rows(picker));

        // A readable folder outside the root opens the root too, so up never climbs above it.
        assertEquals(Comics.ROOT.getPath(), shownDir(open(System.getProperty("java.io.tmpdir"), false)));
    }

    @Test
    public void searchListsEveryScannedFolderWithTheTextAndUpLeavesIt() {
        SelectFileView picker = open(top.getPath(), false);
        click(picker, R.id.selectFileView_search_btn);
        // Searching with an empty box only shows a toast.
        assertEquals("搜索关键词不可为空", ShadowToast.getTextOfLatestToast());

        TextView input = picker.findViewById(R.id.selectFileView_search_input);
        input.setText("ner");
        click(picker, R.id.selectFileView_search_btn);
        // Only Alpha/inner matches: the search looks below the folder shown but, like the listing,
        // passes over the hidden folder.
        assertEquals(List.of(inner), rows(picker));
        // Search results show as a pseudo-path under the folder searched from.
        assertEquals(top.getPath() + "/##search##", shownDir(picker));
        click(picker, R.id.selectFileView_top_btn);
        assertEquals(top.getPath(), shownDir(picker));
        assertEquals(List.of(alpha, beta, gamma), rows(picker));

        // The box still holds the text, so this searches again.
        click(picker, R.id.selectFileView_search_btn);
        Comics.row(picker, inner).performLongClick();
        click(picker, R.id.selectFileView_ok_btn);
        // The folder reported is the one searched from, not the search pseudo-path.
        assertEquals(top.getPath(), shadowOf(picker).getResultIntent().getStringExtra("nowDirPath"));
    }

    @Test
    public void oneSelectionAtATimeUnlessSeveralAreAskedFor() {
        SelectFileView picker = open(top.getPath(), false);
        View search = picker.findViewById(R.id.selectFileView_search_btn);
        Comics.row(picker, alpha).performLongClick();
        // In single-select mode, one selection locks search and navigation and offers a clear
        // button in their place.
        assertFalse(picker.findViewById(R.id.selectFileView_search_input).isEnabled());
        assertFalse(search.isClickable());
        assertEquals(Color.GRAY, background(search));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.selectFileView_noselect_btn).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.selectFileView_top_btn).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.selectFileView_home_btn).getVisibility());

        Comics.row(picker, beta).performLongClick();
        assertEquals("不可多选哦", ShadowToast.getTextOfLatestToast());
        // The refused row stays unmarked.
        assertEquals(Color.TRANSPARENT, background(Comics.row(picker, beta)));
        Comics.row(picker, alpha).performLongClick();
        // A second long click on the selected row unselects it.
        assertEquals(Color.TRANSPARENT, background(Comics.row(picker, alpha)));

        Comics.row(picker, beta).performLongClick();
        click(picker, R.id.selectFileView_noselect_btn);
        // The clear button unmarks the row and restores search and navigation.
        assertEquals(Color.TRANSPARENT, background(Comics.row(picker, beta)));
        assertTrue(picker.findViewById(R.id.selectFileView_search_input).isEnabled());
        assertTrue(search.isClickable());
        assertEquals(picker.getColor(R.color.orange), background(search));
        assertEquals(View.GONE, picker.findViewById(R.id.selectFileView_noselect_btn).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.selectFileView_top_btn).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.selectFileView_home_btn).getVisibility());
        click(picker, R.id.selectFileView_ok_btn);
        // Confirming with nothing selected finishes with code 0.
        assertEquals(0, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        SelectFileView several = open(top.getPath(), true);
        Comics.row(several, alpha).performLongClick();
        Comics.row(several, gamma).performLongClick();
        click(several, R.id.selectFileView_ok_btn);
        // With isSelectArray set, both rows stay selected and both come back.
        assertEquals(List.of(alpha, gamma), JSON.parseArray(shadowOf(several).getResultIntent().getStringExtra("files"), File.class));
    }

    @Test
    public void cancelReturnsNothingEvenWithASelection() {
        SelectFileView picker = open(top.getPath(), false);
        Comics.row(picker, alpha).performLongClick();
        click(picker, R.id.selectFileView_result_btn);
        assertEquals(0, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }
}
