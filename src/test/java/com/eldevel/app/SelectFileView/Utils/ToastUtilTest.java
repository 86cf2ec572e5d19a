/*
 * ToastUtil keeps the last text and the time it was shown in static state, so each test clears
 * that state first and sets the minimum interval back to 2000 afterwards. Toasts are counted
 * through ShadowToast.
 */
package com.eldevel.app.SelectFileView.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ToastUtil.clear();
    }

    @After
    public void restoreInterval() {
        ToastUtil.setMinInterval(2000);
    }

    @Test
    public void theSameTextWithinTheIntervalIsShownOnce() {
        ToastUtil.show(context, "a");
        ToastUtil.show(context, "a");
        // show and showLong share one repeat check, so three calls with a inside the interval give
        // one toast.
        ToastUtil.showLong(context, "a");
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(ToastUtil.canShow("a"));

        ToastUtil.showLong(context, "b");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // showForce skips the repeat check, so the same b shows again and the count reaches 3.
        ToastUtil.showForce(context, "b");
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("b", ToastUtil.getLastText());

        ToastUtil.show(context, android.R.string.ok);
        ToastUtil.show(context, context.getString(android.R.string.ok));
        // The resource overload counts as the same text as its string, so the second call is
        // suppressed and the count stays at 4.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void clearAndAShorterIntervalLetTheSameTextAgain() {
        ToastUtil.show(context, "a");
        ToastUtil.clear();
        assertEquals("", ToastUtil.getLastText());
        assertEquals(0, ToastUtil.getLastShowTime());
        assertTrue(ToastUtil.canShow("a"));
        ToastUtil.show(context, "a");

        ToastUtil.setMinInterval(0);
        assertEquals(0, ToastUtil.getMinInterval());
        ToastUtil.show(context, "a");
        // Three toasts: the first a, the a after clear, and the a that a zero interval lets
        // through at once.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
