/*
 * Drives the comic reader end to end under Robolectric. Each test launches with storage granted
 * and chooses a folder through the real picker, feeding the picker's result back to the activity.
 * It then runs the main looper while chapters extract on other threads. The folder's zips decide
 * which files count as chapters: A.ZIP and b.zip do, while .zip, c.txt and a 50 MB zip do not. The
 * tests then check paging, caching, the chapter menu, night mode, the toolbar and teardown.
 */
package com.eldevel.app.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldevel.app.Comics;
import com.eldevel.app.MainActivity;
import com.eldevel.app.R;
import com.eldevel.app.StartTest;
import com.eldevel.app.SelectFileView.SelectFileView;
import com.eldevel.app.SelectFileView.Utils.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reader, driven through MainActivity and ComicService as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    File folder;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void makeComic() throws Exception {
        ToastUtil.clear();
        folder = Comics.folder("reader_test");
        // The pages are stored out of order and mixed with a text file and a folder entry, so
        // chapter A should show 01, 02 and 03, with widths of 10, 20 and 30 px.
        Comics.zip(folder, "A.ZIP", "03.png", "01.png", "notes.txt", "dir/", "02.png");
        Comics.zip(folder, "b.zip", "1.png", "2.png");
        Comics.zip(folder, ".zip", "1.png");
        Comics.zip(folder, "c.txt", "1.png");
        // This file is exactly 52428800 bytes, which the reader rejects by size with a toast that
        // quotes this figure.
        try (RandomAccessFile big = new RandomAccessFile(new File(folder, "big.zip"), "rw")) {
            big.setLength(50L * 1024 * 1024);
        }
    }

    @After
    public void removeComic() {
        Comics.delete(folder);
    }

    /** Picks the folder with comic_select and the picker, as a user does; the answer reaches MainActivity. */
    static ShadowActivity.IntentForResult choose(MainActivity activity, File folder) {
        // The click starts the picker for a result; Robolectric records the intent instead of
        // launching it, so the picker is built from that intent below.
        activity.findViewById(R.id.comic_select).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        SelectFileView picker = Robolectric.buildActivity(SelectFileView.class, started.intent).setup().get();
        // A long click selects the row; a plain click would open the folder instead.
        Comics.row(picker, folder).performLongClick();
        picker.findViewById(R.id.selectFileView_ok_btn).performClick();
        // Hands the picker's result code and intent to MainActivity, as onActivityResult would
        // receive them.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return started;
    }

    void open() throws Exception {
        controller = StartTest.launchAndGrant();
        activity = controller.get();
        choose(activity, folder);
        waitForChapter("A");
    }

    void waitForChapter(String title) throws InterruptedException {
        // A chapter counts as loaded once its title is shown and the loading view is hidden again.
        Comics.waitFor(() -> title.equals(text(R.id.comic_title)) && !shown(R.id.comic_load_view));
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the chapter menu's entries, whose text is the chapter name.
     */
    List<String> chapters() {
        LinearLayout menu = activity.findViewById(R.id.comic_mulu);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            names.add(((TextView) menu.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** The cached pages, oldest first. */
    String[] cache() {
        // Cached names start with a date-time stamp, so sorting them puts older extractions first.
        String[] names = new File(activity.getCacheDir(), "comic_images").list();
        Arrays.sort(names);
        return names;
    }

    static void pause() throws InterruptedException {
        // This is just over the one-second window in which ComicService refuses a second tap.
        Thread.sleep(1001);
    }

    @Test
    public void readerStartsAtOnceWhenStorageWasGrantedAndNotWhenRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartTest.STORAGE);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the permission already held, no request is made and the reader is built during
        // setup.
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertNotNull(Comics.comicOf(granted));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(StartTest.STORAGE);
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One denied permission out of the two is enough to leave the reader unbuilt.
        refused.onRequestPermissionsResult(1, StartTest.STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(Comics.comicOf(refused));

        // Without a keyboard, each layout pass makes the window full screen again.
        View decor = refused.getWindow().getDecorView();
        decor.setSystemUiVisibility(0);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void choosingAFolderListsItsChaptersAndLoadsTheFirst() throws Exception {
        controller = StartTest.launchAndGrant();
        activity = controller.get();
        ShadowActivity.IntentForResult started = choose(activity, folder);

        assertEquals(SelectFileView.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        // On the first choice no folder is remembered, so the picker gets no dirPath.
        assertNull(started.intent.getStringExtra("dirPath"));
        assertFalse(started.intent.getBooleanExtra("isSelectArray", true));
        assertEquals("DIR", started.intent.getStringExtra("fileType"));
        // Chapter names drop the extension and keep the case of the file name.
        assertEquals(List.of("A", "b"), chapters());
        assertTrue(ShadowToast.showedToast("big.zip | 压缩文件超出指定大小-->52428800"));
        waitForChapter("A");

        // The next choice starts the picker where the last one was made.
        pause();
        assertEquals(Comics.ROOT.getPath(), choose(activity, folder).intent.getStringExtra("dirPath"));
    }

    @Test
    public void choosingNothingOrAFolderWithoutZipsIsToldApart() throws Exception {
        controller = StartTest.launchAndGrant();
        activity = controller.get();
        // Null arguments take the path of a picker that returned no folder.
        Comics.comicOf(activity).flushView(null, null);
        assertEquals("未选择漫画文件", ShadowToast.getTextOfLatestToast());

        File empty = Comics.folder("reader_test_empty");
        try {
            choose(activity, empty);
            // An empty folder is told apart from no choice by its own toast, and it leaves the
            // chapter menu empty.
            assertEquals("没有可用的漫画文件", ShadowToast.getTextOfLatestToast());
            assertFalse(shown(R.id.comic_load_view));
            assertEquals(List.of(), chapters());
        } finally {
            Comics.delete(empty);
        }
    }

    @Test
    public void aChapterShowsItsImagesInEntryOrderFromTheTop() throws Exception {
        open();
        ScrollView scroll = activity.findViewById(R.id.comic_context_scroll);
        LinearLayout pages = activity.findViewById(R.id.comic_context);
        assertEquals(3, pages.getChildCount());
        // Images are decoded off the main thread, so the test waits until the third view has a
        // drawable.
        Comics.waitFor(() -> ((ImageView) pages.getChildAt(2)).getDrawable() != null);
        for (int i = 0; i < 3; i++) {
            ImageView page = (ImageView) pages.getChildAt(i);
            assertTrue(page.isShown());
            // Widths of 10, 20 and 30 confirm the order 01, 02, 03, taken from the zip's shuffled
            // entries.
            assertEquals(10 * (i + 1), ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        }
        // Each page of the chapter was written once to the cache.
        assertEquals(3, cache().length);

        // The next chapter reuses the views it needs and starts from the top.
        Comics.waitFor(() -> pages.getHeight() > scroll.getHeight());
        // Scrolling away from the top first shows that changing chapter really resets the
        // position.
        scroll.scrollTo(0, 50);
        pause();
        activity.findViewById(R.id.comic_bottom).performClick();
        waitForChapter("b");
        // The scroll is smooth: a frame after it ends, as drawing would run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.computeScroll();
        assertEquals(0, scroll.getScrollY());
        assertEquals(3, pages.getChildCount());
        // Chapter b has only two pages, so the third view is kept but hidden instead of removed.
        assertEquals(View.GONE, pages.getChildAt(2).getVisibility());
    }

    @Test
    public void aDamagedZipGivesItsToastAndHidesTheLoadingView() throws Exception {
        File damaged = Comics.folder("reader_test_damaged");
        try (FileOutputStream out = new FileOutputStream(new File(damaged, "bad.zip"))) {
            out.write("not a zip".getBytes());
        }
        try {
            controller = StartTest.launchAndGrant();
            activity = controller.get();
            choose(activity, damaged);
            Comics.waitFor(() -> !shown(R.id.comic_load_view));
            // Bytes that are not a zip make extraction fail, and the error reaches the user with
            // both message prefixes.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败: 解压失败: "));
        } finally {
            Comics.delete(damaged);
        }
    }

    @Test
    public void aChapterShownBeforeComesFromTheCacheWhileItsFilesLast() throws Exception {
        open();
        pause();
        activity.findViewById(R.id.comic_bottom).performClick();
        waitForChapter("b");
        // The cache now holds three pages of A and two of b.
        assertEquals(5, cache().length);

        pause();
        activity.findViewById(R.id.comic_top).performClick();
        // The title changes at once, with no wait, and no file is added, because A's pages are
        // still cached.
        assertEquals("A", text(R.id.comic_title));
        assertEquals(5, cache().length);

        // A page gone from the cache makes the chapter extracted again.
        new File(new File(activity.getCacheDir(), "comic_images"), cache()[4]).delete();
        pause();
        activity.findViewById(R.id.comic_bottom).performClick();
        waitForChapter("b");
        // The four remaining files plus b's two freshly extracted pages make six.
        assertEquals(6, cache().length);
    }

    @Test
    public void previousAndNextStopAtTheEndsAndIgnoreQuickTaps() throws Exception {
        open();
        pause();
        activity.findViewById(R.id.comic_top).performClick();
        // Previous on the first chapter only shows a toast.
        assertEquals("已经第一话了", ShadowToast.getTextOfLatestToast());

        pause();
        activity.findViewById(R.id.comic_bottom).performClick();
        // This tap comes within a second of next, so it is ignored and b still loads.
        activity.findViewById(R.id.comic_top).performClick();
        waitForChapter("b");

        pause();
        activity.findViewById(R.id.comic_bottom).performClick();
        assertEquals("已经最后一话了", ShadowToast.getTextOfLatestToast());
        // Next on the last chapter keeps b on screen.
        assertEquals("b", text(R.id.comic_title));
    }

    @Test
    public void aChapterFinishingAfterAnotherWasShownKeepsItsOwnTitleAndCache() throws Exception {
        open();
        pause();
        activity.findViewById(R.id.comic_bottom).performClick();
        // b is still extracting, its answer not yet handled, when A comes back from the cache.
        pause();
        activity.findViewById(R.id.comic_top).performClick();
        assertEquals("A", text(R.id.comic_title));
        waitForChapter("b");

        pause();
        activity.findViewById(R.id.comic_top).performClick();
        assertEquals("A", text(R.id.comic_title));
        // A shows all three page views again, so b's late result left A's pages in place.
        assertEquals(View.VISIBLE, ((LinearLayout) activity.findViewById(R.id.comic_context)).getChildAt(2).getVisibility());
    }

    @Test
    public void theChapterMenuOpensClosesAndOpensAChapter() throws Exception {
        open();
        View menu = activity.findViewById(R.id.comic_mulu_view);
        for (int closer : new int[]{R.id.comic_mulu_close, R.id.comic_mulu_view}) {
            activity.findViewById(R.id.comic_list).performClick();
            // The menu opens and closes with an animation, which 500 ms of looper time lets
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(menu.isShown());
            activity.findViewById(closer).performClick();
            // The menu is still on screen right after the tap, because the closing animation has
            // only started.
            assertTrue(menu.isShown());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(View.GONE, menu.getVisibility());
        }

        activity.findViewById(R.id.comic_list).performClick();
        pause();
        ((LinearLayout) activity.findViewById(R.id.comic_mulu)).getChildAt(1).performClick();
        // Picking a chapter from the menu hides the menu at once, without waiting for the
        // animation.
        assertEquals(View.GONE, menu.getVisibility());
        waitForChapter("b");
    }

    @Test
    public void nightModeSwitchesIconAndOverlayBothWays() throws Exception {
        controller = StartTest.launchAndGrant();
        activity = controller.get();
        ImageView button = activity.findViewById(R.id.comic_readtype);
        button.performClick();
        // The icon is checked by the resource it was created from.
        assertEquals(R.drawable.ic_moon, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(shown(R.id.comic_yejian));
        button.performClick();
        assertEquals(R.drawable.ic_sun, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertFalse(shown(R.id.comic_yejian));
    }

    @Test
    public void aShortTapTogglesTheToolbarAndScrollingDownHidesIt() throws Exception {
        open();
        ScrollView scroll = activity.findViewById(R.id.comic_context_scroll);
        assertFalse(shown(R.id.comic_context_bar));
        touch(scroll, MotionEvent.ACTION_DOWN, 100);
        // A 5 px move between down and up counts as a tap and shows the bar.
        touch(scroll, MotionEvent.ACTION_UP, 105);
        assertTrue(shown(R.id.comic_context_bar));

        // A move of 10 px or more is no tap.
        touch(scroll, MotionEvent.ACTION_DOWN, 100);
        touch(scroll, MotionEvent.ACTION_UP, 110);
        // The bar stays as it was instead of toggling back to hidden.
        assertTrue(shown(R.id.comic_context_bar));

        // Scrolling needs content taller than the view, which exists only once the pages are laid
        // out.
        Comics.waitFor(() -> scroll.getChildAt(0).getHeight() > scroll.getHeight());
        touch(scroll, MotionEvent.ACTION_DOWN, 300);
        scroll.scrollTo(0, 50);
        // As the window does on its next draw, which has no surface here.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(50, scroll.getScrollY());
        assertFalse(shown(R.id.comic_context_bar));
    }

    static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 10 and the down time is now, so only y and the action vary between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void leavingCancelsLoadingStopsThreadsAndEmptiesTheCache() throws Exception {
        open();
        ComicService comic = Comics.comicOf(activity);
        // Runs the full teardown order that leaving the screen goes through.
        controller.pause().stop().destroy();
        assertTrue(comic.currentTasks.isEmpty());
        assertTrue(comic.imageLoadExecutor.isShutdown());
        assertTrue(comic.getZipImages.executorService.isShutdown());
        assertEquals(0, cache().length);
    }

    @Test
    public void sampleSizeHalvesTheWidthUntilItFits() throws Exception {
        ComicService comic = Comics.comicOf(StartTest.launchAndGrant().get());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 3000 halves to 1500, still over 1080, then to 750, giving 4; 1081 needs one halving,
        // giving 2; widths at or below the limit, and the unknown -1, keep 1.
        int[] widths = {3000, 1081, 1080, -1};
        int[] sizes = {4, 2, 1, 1};
        for (int i = 0; i < widths.length; i++) {
            options.outWidth = widths[i];
            assertEquals(sizes[i], comic.calculateInSampleSize(options, 1080));
        }
    }

    @Test
    public void aTapWithinASecondOfTheLastAcceptedOneIsRefused() throws Exception {
        ComicService comic = Comics.comicOf(StartTest.launchAndGrant().get());
        long accepted = System.currentTimeMillis() - 900;
        // 900 ms after an accepted tap is still inside the one-second window.
        comic.lastRefreshTime = accepted;
        assertTrue(comic.checkRefreshTooFast());
        assertEquals("a refused tap does not move the time", accepted, comic.lastRefreshTime);

        // At exactly 1000 ms the tap is accepted and becomes the new reference time, so an
        // immediate second tap is refused.
        comic.lastRefreshTime = System.currentTimeMillis() - 1000;
        assertFalse(comic.checkRefreshTooFast());
        assertTrue(comic.checkRefreshTooFast());
    }
}
