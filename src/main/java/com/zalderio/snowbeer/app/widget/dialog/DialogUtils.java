/*
 * Builds each dialog in code from a few shared view helpers: a white padded column, text rows, and
 * weighted borderless buttons in a horizontal row. Many entry points are thin overloads that
 * resolve string resources or default arguments, then end in one of a few builders: an AlertDialog
 * with its own buttons, a custom two-button AlertDialog, a DialogPlus question, or a text-input
 * AlertDialog. Custom buttons close their dialog before calling the caller's listener, except on
 * the DialogPlus path and the input-confirm path, which leave closing to the listener. Some
 * methods show the dialog at once; others return it unshown.
 */
package com.zalderio.snowbeer.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.britevel.cre.frame.weight.dialog.dialog.LibDialogUtils;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterResultBean;
import com.zalderio.snowbeer.app.trax.fragment.sku.GoodsManageSkuViewImageFragment;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.trax.resp.RespAiReport;
import com.zalderio.snowbeer.app.trax.resp.RespCircleProductCoverDetails;
import com.zalderio.snowbeer.app.trax.resp.RespIncreaseSkuRepeat;
import com.zalderio.snowbeer.app.trax.resp.RespProductCoverDetails;
import com.zalderio.snowbeer.app.utils.img.tcos.TCosUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.interFace.DialogInterFace;

import java.util.List;

/**
 * The app's dialogs, built in code: confirmations, messages, text input, camera choice.
 */
public class DialogUtils {

    // region listeners
    public interface ClickListener {
        /**
         * The showInputDialog overloads adapt this to a ConfirmClickListener, so it is called
         * exactly as that listener would be.
         */
        void onSubmit(AlertDialog dialog, String result);
    }

    public interface ConfirmClickListener {
        /**
         * Through onInputConfirm it gets the dialog still open and the text trimmed, and must
         * dismiss the dialog itself if it should close.
         */
        void onConfirm(AlertDialog dialog, String result);
    }

    public interface InputClickListener {
        void onSubmit(Dialog dialog, String result);

        /**
         * inputDialog wires this both as the dialog's cancel listener and as the cancel button's
         * tag.
         */
        void onCancle();
    }

    /**
     * createCameraDialog calls album for the first list item and photograph for any other.
     */
    public interface cameraClickLisener {
        void album();

        void photograph();
    }

    /** Answer of the number box: which button, and the text entered. */
    public interface InputBoxListener {
        /**
         * clickPositive is true for the yes button and false for no; input is the raw text,
         * possibly empty.
         */
        void onResult(boolean clickPositive, String input);
    }

    public interface SnowClickListener {
        /**
         * Gets the AlertDialog of createSnowDialog; the dialog closes by itself after the call
         * returns, as AlertDialog buttons do.
         */
        void onClick(DialogInterface dialog);
    }

    public interface SubmitListener {
        /**
         * Called from showDialog after the dialog has already been dismissed.
         */
        void onSubmit(DialogPlus dialog);
    }
    // endregion

    private static int dp(Context context, int dp) {
        // Converts dp to pixels, rounding to nearest: at density 1.5, 5 dp gives 7.5 + 0.5 = 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Text row with 16 dp side padding and half that above and below; the size is in sp, the unit
     * setTextSize(float) uses.
     */
    private static TextView text(Context context, CharSequence value, float size) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor("#333333"));
        int p = dp(context, 16);
        view.setPadding(p, p / 2, p, p / 2);
        return view;
    }

    /**
     * Zero width with weight 1 makes the buttons of one row share its width equally, two buttons
     * taking half each; colour 0 keeps the style's text colour.
     */
    private static Button button(Context context, CharSequence label, int color, View.OnClickListener listener) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(label);
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Vertical white container with 12 dp top padding that the custom dialogs here stack their
     * rows into.
     */
    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(0, dp(context, 12), 0, 0);
        return layout;
    }

    private static LinearLayout row(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    /**
     * Plain AlertDialog with the message; a null or empty title leaves the title area out.
     */
    private static AlertDialog alert(Context context, String title, CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    // region message dialogs
    public static void createDialogView(Context context, int message) {
        // Resolves the string resource and shows the message with a single OK button.
        createDialogView(context, context.getString(message));
    }

    public static void createDialogView(Context context, String message) {
        AlertDialog dialog = alert(context, null, message);
        // The button only dismisses; nothing is reported back.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> d.dismiss());
        dialog.show();
    }

    public static void createDialogView(Activity activity, String message, int buttonText) {
        AlertDialog dialog = alert(activity, null, message);
        // Same as above, with the button label taken from a string resource.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(buttonText), (d, w) -> d.dismiss());
        dialog.show();
    }

    /** Message that closes itself after showMillis. */
    public static void createDialogView(FragmentActivity activity, String message, boolean cancelable, long showMillis) {
        // Untitled form of the timed message.
        createDialogView(activity, null, message, cancelable, showMillis);
    }

    public static void createDialogView(FragmentActivity activity, String title, String message, boolean cancelable, long showMillis) {
        AlertDialog dialog = alert(activity, title, message);
        // With cancelable false the user cannot close it, so the timer below is its only close
        // path here.
        dialog.setCancelable(cancelable);
        dialog.show();
        // The posted task holds the dialog and activity until showMillis passes; it skips the
        // dismiss if the dialog is already closed, for example by back when cancelable, or if the
        // activity is finishing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }, showMillis);
    }

    public static void createDialogView(Context context, int message, DialogInterface.OnClickListener negative, int negativeText,
                                        DialogInterface.OnClickListener positive, int positiveText) {
        // Resolves the message resource and forwards to the String form.
        createDialogView(context, context.getString(message), negative, negativeText, positive, positiveText);
    }

    public static void createDialogView(Context context, String message, DialogInterface.OnClickListener negative, int negativeText,
                                        DialogInterface.OnClickListener positive, int positiveText) {
        AlertDialog dialog = alert(context, null, message);
        // Either listener may be null; AlertDialog then just closes on that button.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(negativeText), negative);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveText), positive);
        dialog.show();
    }

    public static void createSnowDialog(Context context, String title, String message, String positiveText, String negativeText,
                                        SnowClickListener positive, SnowClickListener negative) {
        AlertDialog dialog = alert(context, title, message);
        // Both listeners are called unchecked, so neither may be null; AlertDialog closes the
        // dialog after the listener returns.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, w) -> positive.onClick(d));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, w) -> negative.onClick(d));
        dialog.show();
    }

    /** Two-button question; confirm runs the listener after closing. */
    public static void showVisitDialog(Activity activity, String title, String message, String cancel, String confirm,
                                       View.OnClickListener confirmListener) {
        // Passes no cancel listener, so cancel only closes the dialog.
        showVisitDialog(activity, title, message, cancel, confirm, null, confirmListener);
    }

    public static void showVisitDialog(Activity activity, String title, String message, String cancel, String confirm,
                                       View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Colour 0 leaves the confirm button in the default colour.
        showConfirmDialog(activity, title, message, cancel, confirm, 0, cancelListener, confirmListener);
    }

    public static void showConfirmDialog(Activity activity, int title, String message, int cancel, int confirm, int confirmColor,
                                         View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Resolves the title and both button labels from string resources.
        showConfirmDialog(activity, activity.getString(title), message, activity.getString(cancel), activity.getString(confirm),
                confirmColor, cancelListener, confirmListener);
    }

    public static void showConfirmDialog(Activity activity, int message, int cancel, int confirm,
                                         View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // A null title means the shared builder adds no title row.
        showConfirmDialog(activity, null, activity.getString(message), activity.getString(cancel), activity.getString(confirm),
                0, cancelListener, confirmListener);
    }

    public static void showConfirmExitBackDialog(Activity activity, int title, String message, int cancel, int confirm, int confirmColor,
                                                 View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Behaves exactly like showConfirmDialog called with the same arguments.
        showConfirmDialog(activity, title, message, cancel, confirm, confirmColor, cancelListener, confirmListener);
    }

    public static void showLoginOut(Activity activity, int title, String message, int cancel, int confirm, int confirmColor,
                                    View.OnClickListener cancelListener, DialogInterFace sure) {
        // Like the two-button confirmation, with a check box for offline use between the message
        // and the buttons.
        LinearLayout content = column(activity);
        content.addView(text(activity, activity.getString(title), 17));
        content.addView(text(activity, message, 15));
        CheckBox offline = new CheckBox(activity);
        offline.setText(R.string.text_offline);
        // Starts from the stored offline choice; the box is read again only when confirm is
        // pressed.
        offline.setChecked(OfflneUseUtils.getOfflineChoose());
        content.addView(offline);
        LinearLayout buttons = row(activity);
        content.addView(buttons);
        // The dialog is created before the buttons so their click handlers can capture it; buttons
        // added to the row afterwards still appear, because the row already sits in the content
        // view.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        buttons.addView(button(activity, activity.getString(cancel), 0, v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }));
        buttons.addView(button(activity, activity.getString(confirm), confirmColor, v -> {
            dialog.dismiss();
            // sure gets the box's state at click time and is called unchecked, so it must not be
            // null; the stored choice is not written here.
            sure.OnSure(offline.isChecked());
        }));
        dialog.show();
    }

    /**
     * Shared two-button builder: an optional title row, the message, then cancel and confirm, each
     * closing the dialog before its optional listener runs.
     */
    private static void showConfirmDialog(Context context, String title, CharSequence message, String cancel, String confirm,
                                          int confirmColor, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        LinearLayout content = column(context);
        if (!TextUtils.isEmpty(title)) {
            content.addView(text(context, title, 17));
        }
        content.addView(text(context, message, 15));
        LinearLayout buttons = row(context);
        content.addView(buttons);
        // Built before the buttons for the same capture reason as in showLoginOut.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).create();
        buttons.addView(button(context, cancel, 0, v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }));
        buttons.addView(button(context, confirm, confirmColor, v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        }));
        dialog.show();
    }

    /**
     * A notice laid over the activity's window, text aligned by gravity; OK removes it and then
     * calls listener. Returns the overlay.
     */
    public static ViewGroup showConfirmDialog(Activity activity, int gravity, String message, View.OnClickListener listener) {
        // The decor view is the window's root, so the overlay is laid over all of the activity's
        // content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        // Black at alpha 0x80, about half opacity, dims what lies beneath.
        overlay.setBackgroundColor(0x80000000);
        // Being clickable, the dim layer takes taps, so views underneath do not react while the
        // notice shows.
        overlay.setClickable(true);
        LinearLayout content = column(activity);
        TextView textView = text(activity, message, 15);
        textView.setGravity(gravity);
        content.addView(textView);
        LinearLayout buttons = row(activity);
        buttons.addView(button(activity, activity.getString(android.R.string.ok), 0, v -> {
            // Removes the overlay before calling listener; only this button removes it here, so
            // the returned view is the caller's other handle for taking it away.
            decor.removeView(overlay);
            if (listener != null) {
                listener.onClick(v);
            }
        }));
        content.addView(buttons);
        // The content takes four fifths of the display width, for example 864 px of 1080, centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                activity.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        overlay.addView(content, params);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    public static void showConfirmDialog(Activity activity, String message, View.OnClickListener listener) {
        // Centres the message text.
        showConfirmDialog(activity, Gravity.CENTER, message, listener);
    }
    // endregion

    // region DialogPlus dialogs
    private static DialogPlus plus(Context context, View content, boolean cancelable, OnDismissListener onDismiss) {
        // Centred, non-expanded DialogPlus four fifths of the display width, holding the given
        // view.
        com.orhanobut.dialogplus.DialogPlusBuilder builder = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(content))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .setCancelable(cancelable)
                .setContentWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        if (onDismiss != null) {
            builder.setOnDismissListener(onDismiss);
        }
        return builder.create();
    }

    /**
     * Builds a question from an optional title, message and input; a null cancel label drops that
     * button, leaving confirm alone.
     */
    private static DialogPlus question(Context context, String title, String message, String cancel, String confirm,
                                       EditText input, DialogListener listener, OnDismissListener onDismiss) {
        LinearLayout content = column(context);
        if (!TextUtils.isEmpty(title)) {
            content.addView(text(context, title, 17));
        }
        if (!TextUtils.isEmpty(message)) {
            content.addView(text(context, message, 15));
        }
        if (input != null) {
            content.addView(input);
        }
        LinearLayout buttons = row(context);
        content.addView(buttons);
        // Created before the buttons so their handlers can pass it to the listener.
        DialogPlus dialog = plus(context, content, true, onDismiss);
        if (cancel != null) {
            // Neither button dismisses; the listener decides, so it must not be null.
            buttons.addView(button(context, cancel, 0, v -> listener.onCancel(dialog)));
        }
        // Without an input field onSubmit gets an empty string; with one it gets the text as
        // typed, untrimmed.
        buttons.addView(button(context, confirm, 0,
                v -> listener.onSubmit(dialog, input == null ? "" : input.getText().toString())));
        return dialog;
    }

    /** Confirmation (not yet shown): confirm passes "" to onSubmit. */
    public static DialogPlus showDialog(Context context, String message, DialogListener listener) {
        // Cancel and OK use the platform's own labels.
        return question(context, null, message, context.getString(android.R.string.cancel),
                context.getString(android.R.string.ok), null, listener, null);
    }

    public static DialogPlus showDialog(Context context, String message, SubmitListener onConfirm) {
        // Only onSubmit is overridden here, to dismiss first and then call onConfirm; the other
        // callbacks stay as DefaultDialogListener has them.
        return showDialog(context, message, new com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener() {
            @Override
            public void onSubmit(DialogPlus dialog, String content) {
                dialog.dismiss();
                onConfirm.onSubmit(dialog);
            }
        });
    }

    public static DialogPlus showDialog(Context context, String message, Runnable onConfirm) {
        // The cast picks the SubmitListener overload for the lambda.
        return showDialog(context, message, (SubmitListener) dialog -> onConfirm.run());
    }

    public static DialogPlus showDialog(Context context, String message, DialogInterface.OnClickListener onConfirm) {
        // onConfirm gets null for the dialog and BUTTON_POSITIVE as which, so it must not use the
        // dialog argument.
        return showDialog(context, message, (SubmitListener) dialog -> onConfirm.onClick(null, DialogInterface.BUTTON_POSITIVE));
    }

    public static void showDialog(Context context, String title, String message, DialogListener listener) {
        // Shown at once, unlike the message-only overloads above, which return the dialog.
        question(context, title, message, context.getString(android.R.string.cancel),
                context.getString(android.R.string.ok), null, listener, null).show();
    }

    public static void showDialog(Context context, String title, String message, String confirm, DialogListener listener) {
        // Custom confirm label with the platform cancel label.
        question(context, title, message, context.getString(android.R.string.cancel), confirm, null, listener, null).show();
    }

    /** A notice with one button. */
    public static void showDialogLook(Context context, String title, String message, DialogListener listener) {
        // A null cancel label leaves confirm as the only button.
        question(context, title, message, null, context.getString(android.R.string.ok), null, listener, null).show();
    }

    /**
     * Multi-line field: at least three lines, text starting at the top left, 16 dp side margins
     * within the column.
     */
    private static EditText edit(Context context, String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = dp(context, 16);
        params.setMargins(m, 0, m, 0);
        editText.setLayoutParams(params);
        return editText;
    }

    /** Text input (not yet shown); confirm hands the text to onSubmit. */
    public static DialogPlus showInputDialog2(Context context, String title, String hint, DialogListener listener, OnDismissListener onDismiss) {
        // onDismiss, if given, is attached to the DialogPlus and runs when it closes.
        return question(context, title, null, context.getString(android.R.string.cancel),
                context.getString(android.R.string.ok), edit(context, hint), listener, onDismiss);
    }
    // endregion

    // region input dialogs
    private static AlertDialog inputDialog(Context context, String title, String hint, int confirmColor, ConfirmClickListener listener,
                                           Runnable onCancel) {
        // Title row, multi-line field, then cancel and confirm; the dialog is shown before it is
        // returned.
        LinearLayout content = column(context);
        content.addView(text(context, title, 17));
        EditText editText = edit(context, hint);
        content.addView(editText);
        LinearLayout buttons = row(context);
        content.addView(buttons);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).create();
        // Created without click handlers because each handler needs both buttons, which must exist
        // first.
        TextView cancel = button(context, context.getString(android.R.string.cancel), 0, null);
        TextView confirm = button(context, context.getString(android.R.string.ok), confirmColor, null);
        // Each button gets its own handler, built from the same field, listener, dialog and both
        // buttons.
        cancel.setOnClickListener(new InputDialogClickListener(editText, listener, dialog, cancel, confirm));
        confirm.setOnClickListener(new InputDialogClickListener(editText, listener, dialog, cancel, confirm));
        buttons.addView(cancel);
        buttons.addView(confirm);
        if (onCancel != null) {
            // A cancel by back or outside touch runs onCancel through this listener.
            dialog.setOnCancelListener(d -> onCancel.run());
            // The tag lets onInputConfirm run onCancel after the cancel button dismisses, since
            // dismiss alone does not fire the cancel listener above.
            cancel.setTag(onCancel);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Handles both buttons of an input dialog: the first closes it, the second passes the text
     * to the listener, which decides whether to close.
     */
    public static void onInputConfirm(EditText text, ConfirmClickListener listener, AlertDialog dialog, TextView firstView,
                                      TextView secondView, View clicked) {
        // A click on any view other than the two buttons does nothing.
        if (clicked == firstView) {
            dialog.dismiss();
            // A Runnable tag, set by inputDialog when onCancel is given, runs after the dismiss.
            if (firstView.getTag() instanceof Runnable) {
                ((Runnable) firstView.getTag()).run();
            }
        } else if (clicked == secondView && listener != null) {
            // The text is trimmed, so " 12 " arrives as "12"; the dialog stays open, and with no
            // listener the click does nothing.
            listener.onConfirm(dialog, text.getText().toString().trim());
        }
    }

    public static void showInputDialog(Context context, String title, InputClickListener listener) {
        // Both method references bind listener at once, so it must not be null; onCancle becomes
        // the cancel callback.
        inputDialog(context, title, null, 0, listener::onSubmit, listener::onCancle);
    }

    public static void showInputDialog(Context context, String title, ClickListener listener) {
        // No cancel callback: cancel and back only close the dialog.
        inputDialog(context, title, null, 0, listener::onSubmit, null);
    }

    public static void showInputDialog(Context context, String title, String hint, ClickListener listener) {
        // Same, with a hint in the empty field.
        inputDialog(context, title, hint, 0, listener::onSubmit, null);
    }

    public static void showInputDialog(Context context, String title, int confirmColor, ClickListener listener) {
        // confirmColor is a colour resource id, resolved here to a colour value; a resolved value
        // of 0 would keep the default colour, because button treats 0 as none.
        inputDialog(context, title, null, context.getResources().getColor(confirmColor), listener::onSubmit, null);
    }

    /** Number box with yes/no answer. */
    public static void showPriceTrackInputBoxDialog(Context context, int title, int hint, InputBoxListener listener) {
        LinearLayout content = column(context);
        content.addView(text(context, context.getString(title), 17));
        EditText editText = edit(context, context.getString(hint));
        // Overrides edit's three-line minimum with one line.
        editText.setMinLines(1);
        // The number input class makes the keyboard offer digits; the text may still be empty.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        content.addView(editText);
        // Builder buttons close the dialog after the callback; both pass the raw, untrimmed text.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content)
                .setNegativeButton(android.R.string.no, (d, w) -> listener.onResult(false, editText.getText().toString()))
                .setPositiveButton(android.R.string.yes, (d, w) -> listener.onResult(true, editText.getText().toString()))
                .create();
        dialog.show();
    }
    // endregion

    // region lists and reports
    /** The schedules a submit was refused for, each with the schedule it runs into. */
    public static void createListDialogView(Context context, List<PromoterResultBean.ResultBean.EtScheduleBean> list) {
        // A null list yields a dialog with no rows.
        LinearLayout content = column(context);
        if (list != null) {
            for (PromoterResultBean.ResultBean.EtScheduleBean bean : list) {
                content.addView(text(context, schedule(bean.getUser_name(), bean.getTermial_name(), bean.getPlan_start_date(),
                        bean.getPlan_start_time(), bean.getPlan_end_date(), bean.getPlan_end_time()), 14));
                // The second schedule is shown only when its id or terminal name is non-empty, in
                // red and one size smaller.
                if (!TextUtils.isEmpty(bean.getGuid1()) || !TextUtils.isEmpty(bean.getTermial_name1())) {
                    TextView other = text(context, schedule(bean.getUser_name1(), bean.getTermial_name1(), bean.getPlan_start_date1(),
                            bean.getPlan_start_time1(), bean.getPlan_end_date1(), bean.getPlan_end_time1()), 13);
                    other.setTextColor(Color.parseColor("#DB2B2B"));
                    content.addView(other);
                }
            }
        }
        // The ScrollView keeps a long list within the screen.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        new AlertDialog.Builder(context).setView(scrollView).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Two lines, user and terminal, then start and end: with u, t, d1, t1, d2, t2 it reads "u t"
     * over "d1 t1 ~ d2 t2".
     */
    private static String schedule(String user, String terminal, String startDate, String startTime, String endDate, String endTime) {
        return join(user) + " " + join(terminal) + "\n" + join(startDate) + " " + join(startTime) + " ~ " + join(endDate) + " " + join(endTime);
    }

    /**
     * Maps null to an empty string so no "null" text appears.
     */
    private static String join(String value) {
        return value == null ? "" : value;
    }

    public interface SkuViewImageListener {
        /**
         * Gets the viewer fragment right after it has been added, before the dialog is shown.
         */
        void onCreated(GoodsManageSkuViewImageFragment fragment);
    }

    /**
     * SKUs already applied for that look like the new one, each with its front image; a tap on a
     * row goes to onItemClick, the buttons close the dialog and call first or second. Not yet shown.
     */
    public static Dialog createSkuRepeatPromptDialog(Activity activity, List<RespIncreaseSkuRepeat> repeats,
                                                     View.OnClickListener first, View.OnClickListener second,
                                                     BaseQuickAdapter.OnItemClickListener onItemClick) {
        LinearLayout content = column(activity);
        content.addView(text(activity, "SKU重复提醒", 17));
        RecyclerView recyclerView = new RecyclerView(activity);
        // WrapContentLinearLayoutManager lets an IndexOutOfBoundsException during layout pass
        // without propagating.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        // Layout id 0 goes with onCreateDefViewHolder below, which builds each row in code.
        BaseQuickAdapter<RespIncreaseSkuRepeat, BaseViewHolder> adapter = new BaseQuickAdapter<RespIncreaseSkuRepeat, BaseViewHolder>(0, repeats) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = row(activity);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(activity, 16), dp(activity, 4), dp(activity, 16), dp(activity, 4));
                // Order matters: convert reads the image at child 0 and the text at child 1.
                row.addView(new ImageView(activity), new LinearLayout.LayoutParams(dp(activity, 60), dp(activity, 60)));
                row.addView(text(activity, "", 14));
                return createBaseViewHolder(row);
            }

            @Override
            protected void convert(BaseViewHolder helper, RespIncreaseSkuRepeat item) {
                LinearLayout row = (LinearLayout) helper.itemView;
                // TCosUtils turns the front image key into a URL before Glide loads it into the
                // row's image.
                Glide.with(activity).load(TCosUtils.getObjectUrl(item.getFrontImg())).into((ImageView) row.getChildAt(0));
                ((TextView) row.getChildAt(1)).setText(join(item.getShortName()) + "\n" + join(item.getBarCode()));
            }
        };
        // Row taps go straight to onItemClick and do not close the dialog.
        adapter.setOnItemClickListener(onItemClick);
        recyclerView.setAdapter(adapter);
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = row(activity);
        content.addView(buttons);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        // first and second are called unchecked, so neither may be null; each runs after the
        // dialog is dismissed.
        buttons.addView(button(activity, activity.getString(android.R.string.cancel), 0, v -> {
            dialog.dismiss();
            first.onClick(v);
        }));
        buttons.addView(button(activity, activity.getString(android.R.string.ok), 0, v -> {
            dialog.dismiss();
            second.onClick(v);
        }));
        return dialog;
    }

    /**
     * Full-screen viewer of SKU images: the viewer fragment is added to the activity without a
     * container and its view becomes the dialog's content. Not yet shown.
     */
    public static Dialog createSkuViewBigImageDialog(FragmentActivity activity, SkuViewImageListener listener) {
        GoodsManageSkuViewImageFragment fragment = new GoodsManageSkuViewImageFragment();
        // commitNowAllowingStateLoss adds the fragment synchronously, even after state is saved,
        // so its view may already exist when it is read below.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, GoodsManageSkuViewImageFragment.class.getName())
                .commitNowAllowingStateLoss();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Without a view the dialog is returned with no content; the fragment was added with no
        // container, so any view it has has no parent.
        if (fragment.getView() != null) {
            dialog.setContentView(fragment.getView());
        }
        // listener runs whether or not the view existed, and must not be null.
        listener.onCreated(fragment);
        return dialog;
    }

    public static Dialog createProductReachDialog(Context context, RespProductCoverDetails details) {
        // RespProductCoverDetails is accepted where a RespCircleProductCoverDetails is expected,
        // so both use the same layout.
        return createCircleProductReachDialog(context, details);
    }

    /** The coverage figures, then the products with their cover type. Not yet shown. */
    public static Dialog createCircleProductReachDialog(Context context, RespCircleProductCoverDetails details) {
        LinearLayout content = column(context);
        content.addView(text(context, context.getString(R.string.common_t_product_cover), 17));
        // details must not be null; a missing head skips the coverage line and a missing list
        // skips the products.
        RespCircleProductCoverDetails.Eshead head = details.getEs_head();
        if (head != null) {
            content.addView(text(context, "覆盖率：" + join(head.getZcover_prop()) + "  " + join(head.getZfgzh()), 14));
        }
        if (details.getEt_list() != null) {
            for (RespCircleProductCoverDetails.EtList product : details.getEt_list()) {
                content.addView(text(context, join(product.getZzprd_crmname()) + "  " + coverType(product.getZcover_type()), 14));
            }
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return new AlertDialog.Builder(context).setView(scrollView).setPositiveButton(android.R.string.ok, null).create();
    }

    private static String coverType(String type) {
        // With the constant first in each equals, a null type falls through to join and shows as
        // empty; unknown codes are shown as they are.
        if (RespAiReport.TYPR_NORMAL_COVER.equals(type)) {
            return "正常覆盖";
        } else if (RespAiReport.TYPR_NEW_COVER.equals(type)) {
            return "新装覆盖";
        } else if (RespAiReport.TYPR_MISS_COVER.equals(type)) {
            return "流失覆盖";
        }
        return join(type);
    }

    /**
     * What the map markers mean: the icon tells the terminal type, the pin colour its
     * cooperation (named as in the base data).
     */
    public static void createTerminalTypeHelpDialog(Activity activity) {
        LinearLayout content = column(activity);
        // icons and names are parallel arrays and must keep the same length and order; each icon
        // sits on the black pin.
        int[] icons = {R.mipmap.ic_ka_w, R.mipmap.ic_tshop_w, R.mipmap.ic_ktv_w, R.mipmap.ic_restrant_w};
        int[] names = {R.string.dialog_new_terminal_ka, R.string.dialog_new_terminal_traditional,
                R.string.dialog_new_terminal_ktv, R.string.dialog_new_terminal_restaurant};
        for (int i = 0; i < icons.length; i++) {
            content.addView(legend(activity, R.mipmap.pic_black, icons[i], activity.getString(names[i])));
        }
        // Pin i pairs with the base-data code "0" + (i + 1): i 0 gives "01" on yellow, i 2 gives
        // "03" on blue; a tenth entry would give "010".
        int[] pins = {R.mipmap.pic_yellow, R.mipmap.pic_blue, R.mipmap.pic_blue, R.mipmap.pic_black, R.mipmap.pic_red};
        for (int i = 0; i < pins.length; i++) {
            BaseDataEntity.BaseDataContentEntity cooperation = BaseDataBeanHelper.getInstance().query("ZZFLD00005V", "0" + (i + 1));
            // Codes with no base-data entry are skipped, so fewer than five pin rows may appear.
            if (cooperation != null) {
                content.addView(legend(activity, pins[i], 0, cooperation.getDescription()));
            }
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);
        new AlertDialog.Builder(activity).setView(scrollView).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * One legend row: a 32 dp image with background as its backdrop and icon drawn on top unless
     * it is 0, then the name.
     */
    private static View legend(Context context, int background, int icon, String name) {
        LinearLayout row = row(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(context, 16), dp(context, 4), dp(context, 16), dp(context, 4));
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(background);
        if (icon != 0) {
            imageView.setImageResource(icon);
        }
        row.addView(imageView, new LinearLayout.LayoutParams(dp(context, 32), dp(context, 32)));
        row.addView(text(context, name, 14));
        return row;
    }
    // endregion

    // region others
    /** Album or camera, as a bottom list. */
    public static void createCameraDialog(Activity activity, cameraClickLisener listener) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"相册", "拍照"}, (dialog, which) -> {
                    // Dismisses before calling back; index 0 means album, any other index
                    // photograph.
                    dialog.dismiss();
                    if (which == 0) {
                        listener.album();
                    } else {
                        listener.photograph();
                    }
                })
                .show();
    }

    /** Baidu or Amap, for navigation; mapState tells which are installed (1 Baidu, 2 Amap, 3 both). */
    public static void showMapDialog(Context context, int mapState, View.OnClickListener baidu, View.OnClickListener amap) {
        LinearLayout content = column(context);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).create();
        // Bit 1 adds the first map button and bit 2 the second: 3 gives both, 2 only the second, 0
        // an empty dialog.
        if ((mapState & 1) != 0) {
            // Each button dismisses first, then calls its listener, which must not be null when
            // its bit is set.
            content.addView(button(context, "百度地图", 0, v -> {
                dialog.dismiss();
                baidu.onClick(v);
            }));
        }
        if ((mapState & 2) != 0) {
            content.addView(button(context, "高德地图", 0, v -> {
                dialog.dismiss();
                amap.onClick(v);
            }));
        }
        dialog.show();
    }

    /** A dialog around view with the given theme, not yet shown. */
    public static Dialog createDialog(Activity activity, View view, int theme) {
        Dialog dialog = new Dialog(activity, theme);
        dialog.setContentView(view);
        // Not cancelable: back and outside touches leave it open, so the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        // Delegates to LibDialogUtils and returns its dialog.
        return LibDialogUtils.showProgressDialog(context, onClickListener);
    }

    public static ProgressDialog showProgressDialog2(Context context) {
        return LibDialogUtils.showProgressDialog2(context);
    }
    // endregion
}
