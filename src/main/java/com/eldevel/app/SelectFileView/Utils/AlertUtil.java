/*
 * Builds and shows a custom dialog from the util_alert layout with a title, a content view and
 * Yes/No buttons, and hands any entered text to an AlertResult callback. The public overloads fill
 * in a default title or isOneButton false, and the builders create a text, input or image content
 * view. All of them end in the private alert, which inflates the dialog and lets a DialogButtons
 * wire its buttons. On Yes, YesListener asks its DialogButtons to read the content view's EditText
 * fields and passes the result to the callback before dismissing. Each method first checks
 * adrt$enabled and, when it is set, hands the whole call to its debug counterpart.
 */
package com.eldevel.app.SelectFileView.Utils;

import adrt.ADRT;
import adrt.ADRTThread;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevel.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AlertUtil {
    // When set, calls go through the ADRT debug helpers
    private static boolean adrt$enabled;

    static {
        ADRT.onClassLoad(60L, "com.eldevel.app.SelectFileView.Utils.AlertUtil");
    }

    /**
     * Callback for the Yes button; data is a String or a String[] depending on how many EditText
     * fields the content holds, and an empty string when there are none.
     */
    public interface AlertResult {
        void result(Object data);
    }

    /**
     * Shows a message with the fixed default title, no callback, and both Yes and No buttons.
     */
    public static void alert(WeakReference<Activity> ac, String text) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert$(ac, text);
            return;
        }
        alert(ac, "温馨提示", text, null, false);
    }

    /**
     * Message dialog with both buttons; result may be null, in which case Yes only closes the
     * dialog.
     */
    public static void alert(WeakReference<Activity> ac, String titleText, String text, AlertResult result) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert$(ac, titleText, text, result);
            return;
        }
        alert(ac, titleText, text, result, false);
    }

    /**
     * The message TextView holds no EditText, so result, if given, receives an empty string on Yes
     * rather than the message.
     */
    public static void alert(WeakReference<Activity> ac, String titleText, String text, AlertResult result, boolean isOneButton) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert$(ac, titleText, text, result, isOneButton);
            return;
        }
        // The Activity must still be reachable through ac; it is the context for every view and
        // for the dialog.
        Activity a = ac.get();
        TextView t = new TextView(a);
        t.setText(text);
        t.setTextColor(0xFFFFFFFF);
        alert(ac, titleText, t, alert_btn_linstener(result, t, isOneButton));
    }


    /**
     * Input dialog with both buttons.
     */
    public static void alert_input(WeakReference<Activity> ac, String titleText, String hintText, AlertResult result) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert_input$(ac, titleText, hintText, result);
            return;
        }
        alert_input(ac, titleText, hintText, result, false);
    }

    /**
     * On Yes, result receives the field's text as a single String, which may be empty.
     */
    public static void alert_input(WeakReference<Activity> ac, String titleText, String hintText, AlertResult result, boolean isOneButton) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert_input$(ac, titleText, hintText, result, isOneButton);
            return;
        }
        Activity a = ac.get();
        EditText input = new EditText(a);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Padding is in raw pixels; setTextSize with a plain number means 16sp.
        input.setPadding(30, 30, 30, 30);
        input.setTextSize(16);
        input.setTextColor(0xFF000000);
        input.setHint(hintText);
        input.setHintTextColor(Color.parseColor("#888888"));
        // Caps the field's height at one line.
        input.setMaxLines(1);
        alert(ac, titleText, input, alert_btn_linstener(result, input, isOneButton));
    }


    /**
     * Text-and-image dialog with both buttons.
     */
    public static void alert_image(WeakReference<Activity> ac, String titleText, String text, int image_r, AlertResult result) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert_image$(ac, titleText, text, image_r, result);
            return;
        }
        alert_image(ac, titleText, text, image_r, result, false);
    }

    /**
     * Shows text above an image; any callback receives an empty string because the layout holds no
     * EditText.
     */
    public static void alert_image(WeakReference<Activity> ac, String titleText, String text, int image_r, AlertResult result, boolean isOneButton) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert_image$(ac, titleText, text, image_r, result, isOneButton);
            return;
        }
        Activity a = ac.get();
        LinearLayout linear = new LinearLayout(a);
        linear.setOrientation(LinearLayout.VERTICAL);

        TextView t = new TextView(a);
        t.setText(text);
        t.setTextColor(0xFFFFFFFF);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 15-pixel gap below the text separates it from the image.
        param.setMargins(0, 0, 0, 15);
        t.setLayoutParams(param);

        //加载图片
        ImageView image = new ImageView(a);
        image.setImageResource(image_r);
        // Keeps the image's aspect ratio when the view is resized.
        image.setAdjustViewBounds(true);

        linear.addView(t);
        linear.addView(image);

        // The whole vertical layout becomes the content view, and it is also the view
        // DialogButtons later searches for input.
        alert(ac, titleText, linear, alert_btn_linstener(result, linear, isOneButton));
    }

    /**
     * Image-only dialog with both buttons.
     */
    public static void alert_image(WeakReference<Activity> ac, String titleText, int image_r, AlertResult result) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert_image$(ac, titleText, image_r, result);
            return;
        }
        alert_image(ac, titleText, image_r, result, false);
    }

    /**
     * image_r must be a drawable resource id.
     */
    public static void alert_image(WeakReference<Activity> ac, String titleText, int image_r, AlertResult result, boolean isOneButton) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert_image$(ac, titleText, image_r, result, isOneButton);
            return;
        }
        Activity a = ac.get();
        //加载图片
        ImageView image = new ImageView(a);
        image.setImageResource(image_r);
        image.setAdjustViewBounds(true);

        alert(ac, titleText, image, alert_btn_linstener(result, image, isOneButton));
    }

    /**
     * Every dialog is created and shown here; contextView must not already have a parent, since
     * addView throws IllegalStateException for such a view.
     */
    private static void alert(WeakReference<Activity> ac, String titleText, View contextView, Alert_Dialog alert_dialog) {
        if (adrt$enabled) {
            AlertUtil$0$debug.alert$(ac, titleText, contextView, alert_dialog);
            return;
        }
        Activity a = ac.get();

        Dialog dialog = new Dialog(a);
        // The layout must provide alert_title, alert_context, alert_yes and alert_no; a missing id
        // makes findViewById return null.
        dialog.setContentView(R.layout.util_alert);

        TextView title = dialog.findViewById(R.id.alert_title);
        title.setText(titleText);

        LinearLayout context = dialog.findViewById(R.id.alert_context);
        context.addView(contextView);
        // The buttons are wired before show, so the dialog never appears with inactive buttons.
        alert_dialog.dialog(dialog);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        // getWindow may return null, and then the default animation and size stay in place.
        if (dialogWindow != null) {
            // Resource id 0 means no window animation.
            dialogWindow.setWindowAnimations(0);    //设置动画
            // Full screen width, with the height fitted to the content; applied after show.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);    //设置大小
        }
    }

    // Lets the debug helpers reach the private alert
    static void alertAccess(WeakReference<Activity> ac, String titleText, View contextView, Alert_Dialog alert_dialog) {
        alert(ac, titleText, contextView, alert_dialog);
    }

    /**
     * Hook that receives the newly inflated dialog before it is shown; DialogButtons is the
     * implementation used here.
     */
    interface Alert_Dialog {
        void dialog(Dialog dialog);
    }

    /**
     * Packs the callback, the view to read input from and the button mode into the Alert_Dialog
     * that is passed to alert.
     */
    static Alert_Dialog alert_btn_linstener(AlertResult result, View v, boolean isOneButton) {
        if (adrt$enabled) {
            return AlertUtil$0$debug.alert_btn_linstener$(result, v, isOneButton);
        }
        return new DialogButtons(result, v, isOneButton);
    }

    /**
     * The constructor does nothing beyond debug tracing when that is enabled.
     */
    public AlertUtil() {
        if (adrt$enabled) {
            ADRTThread thread = ADRT.onMethodEnter(60L);
            try {
                thread.onStatementStart(193);
                thread.onThisAvailable(this);
                thread.onStatementStart(195);
                thread.onMethodExit();
            } catch (Throwable e) {
                thread.onMethodExit();
                throw e;
            }
        }
    }

    /**
     * Holds one dialog's callback, content view and button mode; the fields are final and set
     * once, in the constructor.
     */
    static class DialogButtons implements Alert_Dialog {
        private static boolean adrt$enabled;
        final AlertResult result;
        final View view;
        final boolean isOneButton;

        static {
            ADRT.onClassLoad(60L, "com.eldevel.app.SelectFileView.Utils.AlertUtil$100000002");
        }

        @Override
        public void dialog(Dialog dialog) {
            if (adrt$enabled) {
                AlertUtil$DialogButtons$0$debug.dialog(this, dialog);
                return;
            }
            //点击按钮的方法
            View yes = dialog.findViewById(R.id.alert_yes);
            // this is passed as the owner so the listener can read input with getInputContent on
            // click.
            yes.setOnClickListener(new YesListener(this, result, view, dialog));

            TextView no = dialog.findViewById(R.id.alert_no);
            // One-button mode hides No with GONE so it takes no space; otherwise No just
            // dismisses.
            if (!isOneButton) no.setOnClickListener(new NoListener(dialog));
            else no.setVisibility(View.GONE);
        }

        DialogButtons(AlertResult result, View v, boolean isOneButton) {
            this.result = result;
            this.view = v;
            this.isOneButton = isOneButton;
        }

        /**
         * Yes handler bound to one dialog: it fires the callback, if any, then dismisses.
         */
        static class YesListener implements View.OnClickListener {
            private static boolean adrt$enabled;
            final DialogButtons owner;
            final AlertResult result;
            final View view;
            final Dialog dialog;

            static {
                ADRT.onClassLoad(60L, "com.eldevel.app.SelectFileView.Utils.AlertUtil$100000002$100000000");
            }

            @Override
            public void onClick(View v) {
                if (adrt$enabled) {
                    AlertUtil$DialogButtons$YesListener$0$debug.onClick(this, v);
                    return;
                }
                // With a null callback, the input is never read.
                if (result != null) {
                    Object input = owner.getInputContent(view);
                    // Both branches pass input on unchanged; the instanceof checks only route
                    // String and String[] through, and anything else is replaced by an empty
                    // string.
                    if (input instanceof String) {
                        result.result(input);
                    } else if (input instanceof String[]) {
                        result.result(input);
                    } else {
                        result.result("");
                    }
                }

                // Dismisses after the callback returns; if the callback throws, the dialog stays
                // open.
                dialog.dismiss();
            }

            YesListener(DialogButtons owner, AlertResult result, View v, Dialog dialog) {
                this.owner = owner;
                this.result = result;
                this.view = v;
                this.dialog = dialog;
            }
        }

        /**
         * No handler: it closes the dialog without touching the callback.
         */
        static class NoListener implements View.OnClickListener {
            private static boolean adrt$enabled;
            final Dialog dialog;

            static {
                ADRT.onClassLoad(60L, "com.eldevel.app.SelectFileView.Utils.AlertUtil$100000002$100000001");
            }

            @Override
            public void onClick(View v) {
                if (adrt$enabled) {
                    AlertUtil$DialogButtons$NoListener$0$debug.onClick(this, v);
                    return;
                }
                dialog.dismiss();
            }

            NoListener(Dialog dialog) {
                this.dialog = dialog;
            }
        }

        /**
         * Example: an EditText holding "abc" gives "abc"; a group with two fields holding "x" and
         * "y" gives {"x", "y"}; a TextView gives "".
         */
        final Object getInputContent(View v) {
            if (adrt$enabled) {
                return AlertUtil$DialogButtons$0$debug.getInputContent(this, v);
            }
            if (v instanceof EditText) {
                return ((EditText) v).getText().toString();
            }
            if (v instanceof ViewGroup) {
                List<EditText> inputFields = findEditTexts((ViewGroup) v);
                if (inputFields.isEmpty()) {
                    return "";
                } else if (inputFields.size() == 1) {
                    return inputFields.get(0).getText().toString();
                } else {
                    String[] contents = new String[inputFields.size()];
                    for (int i = 0; i < inputFields.size(); i++) {
                        contents[i] = inputFields.get(i).getText().toString();
                    }
                    return contents;
                }
            }
            return "";
        }

        /**
         * Depth-first search in child index order that flattens nested groups into one list; the
         * inside of an EditText is not searched.
         */
        final List<EditText> findEditTexts(ViewGroup group) {
            if (adrt$enabled) {
                return AlertUtil$DialogButtons$0$debug.findEditTexts(this, group);
            }
            List<EditText> result = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof EditText) {
                    result.add((EditText) child);
                } else if (child instanceof ViewGroup) {
                    result.addAll(findEditTexts((ViewGroup) child));
                }
            }
            return result;
        }

    }
}
