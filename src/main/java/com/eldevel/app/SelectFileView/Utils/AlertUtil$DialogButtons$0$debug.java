/*
 * Debug counterparts of the three DialogButtons instance methods, each taking the DialogButtons
 * instance as an explicit first argument in place of this. dialog attaches the Yes and No
 * listeners, getInputContent turns the content view into the value a YesListener passes to the
 * callback, and findEditTexts collects the EditText views that getInputContent reads. Nested calls
 * go back through the DialogButtons instance methods, so while debugging is enabled each level is
 * routed here again and traced.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldevel.app.R;

import java.util.ArrayList;
import java.util.List;

public class AlertUtil$DialogButtons$0$debug {
    /**
     * Yes gets a YesListener carrying the callback and the content view; No either dismisses the
     * dialog or is hidden entirely.
     */
    public static final void dialog(AlertUtil.DialogButtons buttons, Dialog dialog) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onThisAvailable(buttons);
            thread.onObjectVariableDeclare("dialog", 1);
            thread.onVariableWrite(1, dialog);
            thread.onStatementStart(123);
            // buttons is passed as the listener's owner so that, on click, the listener can call
            // getInputContent on this same DialogButtons.
            dialog.findViewById(R.id.alert_yes).setOnClickListener(
                    new AlertUtil.DialogButtons.YesListener(buttons, buttons.result, buttons.view, dialog));
            thread.onStatementStart(142);
            thread.onObjectVariableDeclare("no", 3);
            TextView no = (TextView) dialog.findViewById(R.id.alert_no);
            thread.onVariableWrite(3, no);
            thread.onStatementStart(143);
            // With isOneButton true, the No button is set to GONE, which removes it from the
            // layout and leaves only Yes; otherwise its listener just dismisses.
            if (!buttons.isOneButton) {
                thread.onStatementStart(146);
                no.setOnClickListener(new AlertUtil.DialogButtons.NoListener(dialog));
            } else {
                thread.onStatementStart(144);
                no.setVisibility(View.GONE);
            }
            thread.onStatementStart(152);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Returns a String for a lone EditText or for a group with exactly one EditText, a String[]
     * for a group with several, and an empty string in every other case.
     */
    public static final Object getInputContent(AlertUtil.DialogButtons buttons, View v) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onThisAvailable(buttons);
            thread.onObjectVariableDeclare("view", 1);
            thread.onVariableWrite(1, v);
            thread.onStatementStart(156);
            Object content;
            if (!(v instanceof EditText)) {
                thread.onStatementStart(159);
                // Any other non-group view, such as the TextView or ImageView used for messages
                // and images, yields an empty string.
                if (!(v instanceof ViewGroup)) {
                    thread.onStatementStart(176);
                    thread.onMethodExit();
                    content = "";
                } else {
                    thread.onStatementStart(161);
                    thread.onObjectVariableDeclare("inputFields", 3);
                    // The fields come back in depth-first child order.
                    List<EditText> inputFields = buttons.findEditTexts((ViewGroup) v);
                    thread.onVariableWrite(3, inputFields);
                    thread.onStatementStart(162);
                    if (!inputFields.isEmpty()) {
                        thread.onStatementStart(164);
                        // Exactly one field returns its text as a plain String, not a one-element
                        // array, so callers must check for both types.
                        if (inputFields.size() != 1) {
                            thread.onStatementStart(169);
                            thread.onObjectVariableDeclare("contents", 4);
                            String[] contents = new String[inputFields.size()];
                            thread.onVariableWrite(4, contents);
                            thread.onStatementStart(170);
                            thread.onStatementStart(170);
                            thread.onIntVariableDeclare("i", 5);
                            int i = 0;
                            thread.onVariableWrite(5, 0);
                            // Example: fields holding "a", "b" and "c" give {"a", "b", "c"}, in
                            // the same order as the list.
                            while (i < inputFields.size()) {
                                thread.onStatementStart(171);
                                contents[i] = inputFields.get(i).getText().toString();
                                thread.onStatementStart(170);
                                i++;
                                thread.onVariableWrite(5, i);
                            }
                            thread.onStatementStart(173);
                            thread.onMethodExit();
                            content = contents;
                        } else {
                            thread.onStatementStart(166);
                            String single = inputFields.get(0).getText().toString();
                            thread.onMethodExit();
                            content = single;
                        }
                    } else {
                        thread.onStatementStart(163);
                        thread.onMethodExit();
                        content = "";
                    }
                }
            } else {
                thread.onStatementStart(158);
                String text = ((EditText) v).getText().toString();
                thread.onMethodExit();
                content = text;
            }
            return content;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }

    /**
     * Walks the group's children in index order: an EditText is added, a nested ViewGroup is
     * searched recursively, and any other view is skipped. Example: a group holding EditText A, a
     * LinearLayout containing EditText B, and a TextView gives [A, B].
     */
    public static final List<EditText> findEditTexts(AlertUtil.DialogButtons buttons, ViewGroup group) {
        ADRTThread thread = ADRT.onMethodEnter(60L);
        try {
            thread.onThisAvailable(buttons);
            thread.onObjectVariableDeclare("group", 1);
            thread.onVariableWrite(1, group);
            thread.onStatementStart(181);
            thread.onObjectVariableDeclare("result", 3);
            // A new list on every call; each nested group's results are merged into the caller's
            // list with addAll.
            List<EditText> result = new ArrayList<>();
            thread.onVariableWrite(3, result);
            thread.onStatementStart(182);
            thread.onStatementStart(182);
            thread.onIntVariableDeclare("i", 4);
            int i = 0;
            thread.onVariableWrite(4, 0);
            while (i < group.getChildCount()) {
                thread.onStatementStart(183);
                thread.onObjectVariableDeclare("child", 5);
                View child = group.getChildAt(i);
                thread.onVariableWrite(5, child);
                thread.onStatementStart(184);
                if (!(child instanceof EditText)) {
                    thread.onStatementStart(186);
                    if (child instanceof ViewGroup) {
                        thread.onStatementStart(187);
                        // Recursing through the instance method keeps each nested group traced,
                        // and its matches are appended right after those already found.
                        result.addAll(buttons.findEditTexts((ViewGroup) child));
                    }
                } else {
                    thread.onStatementStart(185);
                    result.add((EditText) child);
                }
                thread.onStatementStart(182);
                i++;
                thread.onVariableWrite(4, i);
            }
            thread.onStatementStart(190);
            thread.onMethodExit();
            return result;
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
