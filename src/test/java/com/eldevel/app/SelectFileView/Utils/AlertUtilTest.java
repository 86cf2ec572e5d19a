/*
 * Drives AlertUtil's dialogs under Robolectric. Each test opens a dialog, takes the latest one
 * shown, reads its views by id and clicks its buttons, and every value a dialog hands to its
 * callback is appended to results. The last test calls DialogButtons.getInputContent directly on
 * hand-built layouts to check how input is gathered from nested fields.
 */
package com.eldevel.app.SelectFileView.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevel.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertUtilTest {
    Activity activity;
    WeakReference<Activity> ref;
    final List<Object> results = new ArrayList<>();
    /**
     * The callback is results::add, so each value passed to it is appended in call order, and the
     * assertions compare the whole list.
     */
    final AlertUtil.AlertResult result = results::add;

    @Before
    public void setUp() {
        // setup() moves the activity through creation to the resumed state before each test.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ref = new WeakReference<>(activity);
    }

    /**
     * The dialog body is the first child of the alert_context container.
     */
    static View content(Dialog dialog) {
        return ((LinearLayout) dialog.findViewById(R.id.alert_context)).getChildAt(0);
    }

    static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
    }

    @Test
    public void anInputDialogHandsItsTextToTheResultOnYesAndCloses() {
        AlertUtil.alert_input(ref, "名称", "请输入", result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("名称", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
        ((EditText) content(dialog)).setText("abc");
        // Yes passes the field text "abc" to the callback, and then the dialog is dismissed.
        press(dialog, R.id.alert_yes);
        assertEquals(List.of("abc"), results);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageAndImageDialogsGiveNoInputAndNoOnlyCloses() {
        // With only content given, the title falls back to the default literal checked below.
        AlertUtil.alert(ref, "内容");
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) message.findViewById(R.id.alert_title)).getText().toString());
        // 0xFFFFFFFF is opaque white as an ARGB int.
        assertEquals(0xFFFFFFFF, ((TextView) content(message)).getCurrentTextColor());
        press(message, R.id.alert_no);
        assertFalse(message.isShowing());

        // The trailing true leaves a single button, with No set to GONE.
        AlertUtil.alert(ref, "标题", "内容", result, true);
        Dialog oneButton = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, oneButton.findViewById(R.id.alert_no).getVisibility());
        press(oneButton, R.id.alert_yes);

        AlertUtil.alert_image(ref, "标题", "说明", R.drawable.ic_sun, result);
        Dialog textAndImage = ShadowDialog.getLatestDialog();
        // With both text and an image, the body is a LinearLayout that holds the text first and
        // the ImageView second.
        LinearLayout both = (LinearLayout) content(textAndImage);
        assertEquals("说明", ((TextView) both.getChildAt(0)).getText().toString());
        assertTrue(both.getChildAt(1) instanceof ImageView);
        press(textAndImage, R.id.alert_yes);

        AlertUtil.alert_image(ref, "标题", R.drawable.ic_moon, result);
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(content(image) instanceof ImageView);
        press(image, R.id.alert_yes);
        assertFalse(image.isShowing());
        // Three empty strings, one from each Yes press on a dialog that has a callback and no
        // input field. The first message dialog had no callback and was closed with No.
        assertEquals(List.of("", "", ""), results);
    }

    @Test
    public void inputIsReadFromFieldsAtAnyDepth() {
        AlertUtil.DialogButtons buttons = new AlertUtil.DialogButtons(result, null, false);
        LinearLayout form = new LinearLayout(activity);
        LinearLayout nested = new LinearLayout(activity);
        assertEquals("", buttons.getInputContent(form));

        EditText first = new EditText(activity);
        first.setText("a");
        nested.addView(new TextView(activity));
        nested.addView(first);
        form.addView(nested);
        // The EditText is found one level down, past a TextView, and a single field yields a plain
        // String.
        assertEquals("a", buttons.getInputContent(form));

        EditText second = new EditText(activity);
        second.setText("b");
        form.addView(second);
        // Two fields yield a String[] in tree order, so the nested a comes before b.
        assertArrayEquals(new String[]{"a", "b"}, (String[]) buttons.getInputContent(form));
    }
}
