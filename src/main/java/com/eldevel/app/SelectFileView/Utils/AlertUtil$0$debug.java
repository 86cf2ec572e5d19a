/*
 * Debug counterparts of the AlertUtil dialog builders, one static method per AlertUtil entry
 * point, each taking the same arguments. Each method reports its parameters, locals and statements
 * to an ADRTThread obtained from ADRT.onMethodEnter, then does the same work as the matching
 * AlertUtil method. The short overloads call back into AlertUtil's public overloads with the
 * default title or isOneButton false. The builders create the content view and hand it to
 * AlertUtil.alertAccess with a listener from AlertUtil.alert_btn_linstener, because the private
 * dialog-showing alert is not reachable from another class. Every path ends with one onMethodExit
 * call, and on a throw the catch block makes that call before rethrowing.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevel.app.R;

import java.lang.ref.WeakReference;

/**
 * Holds only static methods and no fields, so each call's state lives in its arguments and its own
 * ADRTThread.
 */
public class AlertUtil$0$debug {
    /**
     * Mirrors AlertUtil.alert(ac, text): the message gets the fixed default title, no callback,
     * and both Yes and No buttons.
     */
    public static final void alert$(WeakReference<Activity> ac, String text) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("text", 1);
            thread.onVariableWrite(1, text);
            thread.onStatementStart(29);
            // Calling back into AlertUtil instead of building the dialog here means that, while
            // debugging is on, the five-argument AlertUtil.alert delegates to the five-argument
            // alert$ below, so that call is traced as well.
            AlertUtil.alert(ac, "温馨提示", text, (AlertUtil.AlertResult) null, false);
            thread.onStatementStart(30);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Same as the two-argument form but with a caller-chosen title and callback, still showing two
     * buttons.
     */
    public static final void alert$(WeakReference<Activity> ac, String titleText, String text, AlertUtil.AlertResult result) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onObjectVariableDeclare("text", 2);
            thread.onVariableWrite(2, text);
            thread.onObjectVariableDeclare("result", 3);
            thread.onVariableWrite(3, result);
            thread.onStatementStart(33);
            AlertUtil.alert(ac, titleText, text, result, false);
            thread.onStatementStart(34);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Builds a plain text message dialog. The TextView is neither an EditText nor a ViewGroup, so
     * on Yes the callback, if any, receives an empty string rather than the message.
     */
    public static final void alert$(WeakReference<Activity> ac, String titleText, String text, AlertUtil.AlertResult result, boolean isOneButton) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onObjectVariableDeclare("text", 2);
            thread.onVariableWrite(2, text);
            thread.onObjectVariableDeclare("result", 3);
            thread.onVariableWrite(3, result);
            thread.onBoolVariableDeclare("isOneButton", 4);
            thread.onVariableWrite(4, isOneButton);
            thread.onStatementStart(37);
            thread.onObjectVariableDeclare("a", 6);
            // The Activity must still be reachable through ac; it becomes the context for every
            // view built here.
            Activity a = ac.get();
            thread.onVariableWrite(6, a);
            thread.onStatementStart(38);
            thread.onObjectVariableDeclare("t", 7);
            TextView t = new TextView(a);
            thread.onVariableWrite(7, t);
            thread.onStatementStart(39);
            t.setText(text);
            thread.onStatementStart(40);
            // Opaque white text, 0xFFFFFFFF in ARGB, the same colour AlertUtil gives message text.
            t.setTextColor(0xFFFFFFFF);
            thread.onStatementStart(41);
            // The same TextView goes into the dialog body and into the listener, which later reads
            // input from it.
            AlertUtil.alertAccess(ac, titleText, t, AlertUtil.alert_btn_linstener(result, t, isOneButton));
            thread.onStatementStart(42);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Input prompt with two buttons; forwards to the five-argument AlertUtil.alert_input.
     */
    public static final void alert_input$(WeakReference<Activity> ac, String titleText, String hintText, AlertUtil.AlertResult result) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onObjectVariableDeclare("hintText", 2);
            thread.onVariableWrite(2, hintText);
            thread.onObjectVariableDeclare("result", 3);
            thread.onVariableWrite(3, result);
            thread.onStatementStart(45);
            AlertUtil.alert_input(ac, titleText, hintText, result, false);
            thread.onStatementStart(46);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Builds a dialog around one text field; the entered text is what the callback receives on
     * Yes.
     */
    public static final void alert_input$(WeakReference<Activity> ac, String titleText, String hintText, AlertUtil.AlertResult result, boolean isOneButton) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onObjectVariableDeclare("hintText", 2);
            thread.onVariableWrite(2, hintText);
            thread.onObjectVariableDeclare("result", 3);
            thread.onVariableWrite(3, result);
            thread.onBoolVariableDeclare("isOneButton", 4);
            thread.onVariableWrite(4, isOneButton);
            thread.onStatementStart(49);
            thread.onObjectVariableDeclare("a", 6);
            Activity a = ac.get();
            thread.onVariableWrite(6, a);
            thread.onStatementStart(50);
            thread.onObjectVariableDeclare("input", 7);
            EditText input = new EditText(a);
            thread.onVariableWrite(7, input);
            thread.onStatementStart(51);
            // Full width, so the field spans the dialog's content area; the height follows the
            // text.
            input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            thread.onStatementStart(55);
            // Padding is 30 raw pixels on each side, not scaled by screen density.
            input.setPadding(30, 30, 30, 30);
            thread.onStatementStart(56);
            // setTextSize with a plain number is read in scaled pixels, so this is 16sp.
            input.setTextSize(16);
            thread.onStatementStart(57);
            input.setTextColor(0xFF000000);
            thread.onStatementStart(58);
            input.setHint(hintText);
            thread.onStatementStart(59);
            // The hint is a mid grey, distinct from the black entered text.
            input.setHintTextColor(Color.parseColor("#888888"));
            thread.onStatementStart(60);
            // Caps the field's height at one line of text.
            input.setMaxLines(1);
            thread.onStatementStart(61);
            // Passing the EditText itself sends getInputContent down its direct EditText branch,
            // so the callback gets one String.
            AlertUtil.alertAccess(ac, titleText, input, AlertUtil.alert_btn_linstener(result, input, isOneButton));
            thread.onStatementStart(62);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Text-plus-image dialog with two buttons; forwards to the six-argument AlertUtil.alert_image.
     */
    public static final void alert_image$(WeakReference<Activity> ac, String titleText, String text, int image_r, AlertUtil.AlertResult result) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onObjectVariableDeclare("text", 2);
            thread.onVariableWrite(2, text);
            thread.onIntVariableDeclare("image_r", 3);
            thread.onVariableWrite(3, image_r);
            thread.onObjectVariableDeclare("result", 4);
            thread.onVariableWrite(4, result);
            thread.onStatementStart(65);
            AlertUtil.alert_image(ac, titleText, text, image_r, result, false);
            thread.onStatementStart(66);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Stacks a message above an image resource in one vertical layout and shows it with the given
     * title and buttons.
     */
    public static final void alert_image$(WeakReference<Activity> ac, String titleText, String text, int image_r, AlertUtil.AlertResult result, boolean isOneButton) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onObjectVariableDeclare("text", 2);
            thread.onVariableWrite(2, text);
            thread.onIntVariableDeclare("image_r", 3);
            thread.onVariableWrite(3, image_r);
            thread.onObjectVariableDeclare("result", 4);
            thread.onVariableWrite(4, result);
            thread.onBoolVariableDeclare("isOneButton", 5);
            thread.onVariableWrite(5, isOneButton);
            thread.onStatementStart(69);
            thread.onObjectVariableDeclare("a", 7);
            Activity a = ac.get();
            thread.onVariableWrite(7, a);
            thread.onStatementStart(70);
            thread.onObjectVariableDeclare("linear", 8);
            // A vertical LinearLayout places its children top to bottom in the order they are
            // added, so the text sits above the image.
            LinearLayout linear = new LinearLayout(a);
            thread.onVariableWrite(8, linear);
            thread.onStatementStart(71);
            linear.setOrientation(LinearLayout.VERTICAL);
            thread.onStatementStart(72);
            thread.onObjectVariableDeclare("t", 9);
            TextView t = new TextView(a);
            thread.onVariableWrite(9, t);
            thread.onStatementStart(73);
            t.setText(text);
            thread.onStatementStart(74);
            t.setTextColor(0xFFFFFFFF);
            thread.onStatementStart(75);
            thread.onObjectVariableDeclare("param", 10);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            thread.onVariableWrite(10, param);
            thread.onStatementStart(79);
            // Leaves a 15-pixel gap between the text and the image below it.
            param.setMargins(0, 0, 0, 15);
            thread.onStatementStart(80);
            t.setLayoutParams(param);
            thread.onStatementStart(81);
            thread.onObjectVariableDeclare("image", 11);
            ImageView image = new ImageView(a);
            thread.onVariableWrite(11, image);
            thread.onStatementStart(82);
            // image_r must be a drawable resource id; it is loaded straight into the ImageView.
            image.setImageResource(image_r);
            thread.onStatementStart(83);
            // Lets the ImageView adjust its bounds to keep the drawable's aspect ratio.
            image.setAdjustViewBounds(true);
            thread.onStatementStart(84);
            linear.addView(t);
            thread.onStatementStart(85);
            linear.addView(image);
            thread.onStatementStart(86);
            // The layout holds no EditText, so findEditTexts finds none and the callback gets an
            // empty string on Yes.
            AlertUtil.alertAccess(ac, titleText, linear, AlertUtil.alert_btn_linstener(result, linear, isOneButton));
            thread.onStatementStart(87);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Image-only dialog with two buttons; forwards to the five-argument AlertUtil.alert_image.
     */
    public static final void alert_image$(WeakReference<Activity> ac, String titleText, int image_r, AlertUtil.AlertResult result) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onIntVariableDeclare("image_r", 2);
            thread.onVariableWrite(2, image_r);
            thread.onObjectVariableDeclare("result", 3);
            thread.onVariableWrite(3, result);
            thread.onStatementStart(90);
            AlertUtil.alert_image(ac, titleText, image_r, result, false);
            thread.onStatementStart(91);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Shows a lone image as the dialog body, with no message text.
     */
    public static final void alert_image$(WeakReference<Activity> ac, String titleText, int image_r, AlertUtil.AlertResult result, boolean isOneButton) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onIntVariableDeclare("image_r", 2);
            thread.onVariableWrite(2, image_r);
            thread.onObjectVariableDeclare("result", 3);
            thread.onVariableWrite(3, result);
            thread.onBoolVariableDeclare("isOneButton", 4);
            thread.onVariableWrite(4, isOneButton);
            thread.onStatementStart(94);
            thread.onObjectVariableDeclare("a", 6);
            Activity a = ac.get();
            thread.onVariableWrite(6, a);
            thread.onStatementStart(95);
            thread.onObjectVariableDeclare("image", 7);
            ImageView image = new ImageView(a);
            thread.onVariableWrite(7, image);
            thread.onStatementStart(96);
            image.setImageResource(image_r);
            thread.onStatementStart(97);
            image.setAdjustViewBounds(true);
            thread.onStatementStart(98);
            // The ImageView is neither a ViewGroup nor an EditText, so any callback receives an
            // empty string.
            AlertUtil.alertAccess(ac, titleText, image, AlertUtil.alert_btn_linstener(result, image, isOneButton));
            thread.onStatementStart(99);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Debug form of the private AlertUtil.alert that actually builds and shows the dialog, reached
     * through alertAccess; the content view and the button wiring both come from the caller.
     */
    public static final void alert$(WeakReference<Activity> ac, String titleText, View contextView, AlertUtil.Alert_Dialog alert_dialog) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("ac", 0);
            thread.onVariableWrite(0, ac);
            thread.onObjectVariableDeclare("titleText", 1);
            thread.onVariableWrite(1, titleText);
            thread.onObjectVariableDeclare("contextView", 2);
            thread.onVariableWrite(2, contextView);
            thread.onObjectVariableDeclare("alert_dialog", 3);
            thread.onVariableWrite(3, alert_dialog);
            thread.onStatementStart(102);
            thread.onObjectVariableDeclare("a", 5);
            Activity a = ac.get();
            thread.onVariableWrite(5, a);
            thread.onStatementStart(103);
            thread.onObjectVariableDeclare("dialog", 6);
            // A new Dialog for every call; once this method returns, it is reachable through the
            // button listeners that dismiss it.
            Dialog dialog = new Dialog(a);
            thread.onVariableWrite(6, dialog);
            thread.onStatementStart(104);
            // The util_alert layout must contain alert_title as a TextView and alert_context as a
            // LinearLayout, plus the alert_yes and alert_no ids that DialogButtons looks up;
            // otherwise the casts or calls below fail.
            dialog.setContentView(R.layout.util_alert);
            thread.onStatementStart(105);
            thread.onObjectVariableDeclare("title", 7);
            TextView title = (TextView) dialog.findViewById(R.id.alert_title);
            thread.onVariableWrite(7, title);
            thread.onStatementStart(106);
            title.setText(titleText);
            thread.onStatementStart(107);
            thread.onObjectVariableDeclare("context", 8);
            LinearLayout context = (LinearLayout) dialog.findViewById(R.id.alert_context);
            thread.onVariableWrite(8, context);
            thread.onStatementStart(108);
            // contextView must not already have a parent, since addView throws
            // IllegalStateException for such a view; each builder passes a newly created view.
            context.addView(contextView);
            thread.onStatementStart(109);
            // The buttons are wired before show, so the dialog never appears with inactive
            // buttons.
            alert_dialog.dialog(dialog);
            thread.onStatementStart(111);
            dialog.show();
            thread.onStatementStart(112);
            thread.onObjectVariableDeclare("window", 9);
            Window dialogWindow = dialog.getWindow();
            thread.onVariableWrite(9, dialogWindow);
            thread.onStatementStart(113);
            // getWindow can return null, in which case the dialog keeps its default animation and
            // size.
            if (dialogWindow != null) {
                thread.onStatementStart(114);
                // Resource id 0 means no window animation, so the dialog appears and closes
                // without one.
                dialogWindow.setWindowAnimations(0);
                thread.onStatementStart(115);
                // Stretches the dialog window to the full screen width while its height follows
                // the content.
                dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            thread.onStatementStart(117);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Debug form of alert_btn_linstener: packs the callback, the content view to read input from
     * and the button mode into a DialogButtons, which serves as the Alert_Dialog that wires the
     * dialog's buttons.
     */
    public static final AlertUtil.Alert_Dialog alert_btn_linstener$(AlertUtil.AlertResult result, View v, boolean isOneButton) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onObjectVariableDeclare("result", 0);
            thread.onVariableWrite(0, result);
            thread.onObjectVariableDeclare("view", 1);
            thread.onVariableWrite(1, v);
            thread.onBoolVariableDeclare("isOneButton", 2);
            thread.onVariableWrite(2, isOneButton);
            thread.onStatementStart(120);
            AlertUtil.DialogButtons buttons = new AlertUtil.DialogButtons(result, v, isOneButton);
            thread.onMethodExit();
            return buttons;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
