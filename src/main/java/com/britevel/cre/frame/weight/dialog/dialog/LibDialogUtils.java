/*
 * Static helpers that each build a new dialog, configure it, show it at once and return it, so
 * callers get a visible dialog to dismiss later. The progress helpers use the platform
 * ProgressDialog with titles and labels read through UIUtils. The permission helper shows an
 * AlertDialog whose only button leads to app settings. The DialogPlus helpers inflate a layout
 * resource, size it to four fifths of the screen width and give it a rounded background. They pass
 * the dialog and its inflated view to a DialogViewListener before showing it. The class keeps no
 * state between calls.
 */
package com.britevel.cre.frame.weight.dialog.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.blankj.utilcode.util.ScreenUtils;
import com.britevel.cre.frame.R;
import com.britevel.cre.frame.utils.PermissionUtils;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogViewListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Dialog
 */
public class LibDialogUtils {
    /** 顶部对齐 */
    public static final int TOP = Gravity.TOP;
    /** 底部对齐 */
    public static final int BOTTOM = Gravity.BOTTOM;
    /** 居中对齐 */
    public static final int CENTER = Gravity.CENTER;

    /** 显示可取消的进度Dialog */
    public static ProgressDialog showProgressDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        // Nothing is cached, so two calls show two separate dialogs.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(UIUtils.getString(R.string.LibDialogUtils_ProgressDialog_title));
        progressDialog.setMessage(UIUtils.getString(R.string.LibDialogUtils_ProgressDialog_content));
        progressDialog.setIndeterminate(false);
        // The back key can cancel the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // The button labelled with the cancel string forwards its click to onClickListener.
        progressDialog.setButton(UIUtils.getString(R.string.LibDialogUtils_ProgressDialog_cancel), onClickListener);
        // The dialog is already visible when returned, so the caller must dismiss it when the work
        // ends.
        progressDialog.show();
        return progressDialog;
    }

    /** 显示不可取消的进度Dialog */
    public static ProgressDialog showProgressDialog2(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(UIUtils.getString(R.string.LibDialogUtils_ProgressDialog_title));
        progressDialog.setMessage(UIUtils.getString(R.string.LibDialogUtils_ProgressDialog_content));
        progressDialog.setIndeterminate(false);
        // Unlike showProgressDialog there is no button, and neither the back key nor an outside
        // touch closes it, so only the caller's dismiss() removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    /** 显示指定样式的进度Dialog */
    public static ProgressDialog showProgressDialog(Context context,
            int mProgressStyle, String title,
            DialogInterface.OnClickListener onClickListener) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // The caller chooses the style, such as ProgressDialog.STYLE_HORIZONTAL; only a title is
        // set, with no message.
        progressDialog.setProgressStyle(mProgressStyle);
        progressDialog.setTitle(title);
        // With STYLE_HORIZONTAL this gives a determinate bar, so the caller must push progress
        // values for it to move.
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setButton(UIUtils.getString(R.string.LibDialogUtils_ProgressDialog_cancel), onClickListener);
        progressDialog.show();
        return progressDialog;
    }

    /** 显示权限提示框 */
    public static void showPermissionTipsDialog(final Activity activity) {
        // Only a positive button is added, and the builder stays cancelable, so the back key
        // closes the tip without opening settings.
        new AlertDialog.Builder(activity)
                .setTitle(UIUtils.getString(R.string.LibDialogUtils_PermissionTipsDialog_title))
                .setMessage(UIUtils.getString(R.string.LibDialogUtils_PermissionTipsDialog_content))
                .setPositiveButton(UIUtils.getString(R.string.LibDialogUtils_PermissionTipsDialog_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Hands the activity to PermissionUtils.startAppSettings when the
                                // user confirms.
                                PermissionUtils.startAppSettings(activity);
                            }
                        })
                .show();
    }


    /**
     * 自定义Dialog
     * @param context 上下文
     * @param viewResourceId dialog对应的view的资源id
     * @param gravity 设置弹出的位置，一般取值顶部对齐(TOP)、底部对齐(BOTTOM)和居中对齐(CENTER)
     * @param isCancelable 是否能取消
     * @param dialogViewListener dialog各控件的事件处理
     * @return 返回dialog对象，供以后dialog使用
     */
    public static DialogPlus showDialogBase(Context context, int viewResourceId, int gravity,
            boolean isCancelable, final DialogViewListener dialogViewListener) {
        // The holder inflates viewResourceId when create() builds the dialog.
        ViewHolder viewHolder = new ViewHolder(viewResourceId);
        // The width is computed as screen width * 4 / 5; multiplying before dividing keeps
        // precision, so a 1083 px screen gives 4332 / 5 = 866 rather than 216 * 4 = 864.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(gravity)
                .setExpanded(false)
                .setContentBackgroundResource(R.drawable.dialog_corner_bg_shape)
                .setCancelable(isCancelable)
                .setContentWidth(ScreenUtils.getScreenWidth() * 4 / 5)
                .create();
        // This runs after create() so the inflated view exists, and before show() so controls are
        // wired before the dialog appears; a null listener throws here and nothing is shown.
        dialogViewListener.onView(dialog, viewHolder.getInflatedView());
        // The dialog is shown only after the listener has returned.
        dialog.show();
        return dialog;
    }

    /**
     * 自定义Dialog
     * @param context 上下文
     * @param viewResourceId dialog对应的view的资源id
     * @param gravity 设置弹出的位置，一般取值顶部对齐(TOP)、底部对齐(BOTTOM)和居中对齐(CENTER)
     * @param isCancelable 是否能取消
     * @param dialogViewListener dialog各控件的事件处理
     * @param onDismissListener 消失时回调
     * @return 返回dialog对象，供以后dialog使用
     */
    public static DialogPlus showDialogBase(Context context, int viewResourceId, int gravity,
            boolean isCancelable, final DialogViewListener dialogViewListener,
            OnDismissListener onDismissListener) {
        // Same as the five-argument overload, except that onDismissListener is called when the
        // dialog goes away.
        ViewHolder viewHolder = new ViewHolder(viewResourceId);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(gravity)
                .setOnDismissListener(onDismissListener)
                .setExpanded(false)
                .setContentBackgroundResource(R.drawable.dialog_corner_bg_shape)
                .setCancelable(isCancelable)
                .setContentWidth(ScreenUtils.getScreenWidth()*4/5)
                .create();
        dialogViewListener.onView(dialog, viewHolder.getInflatedView());
        dialog.show();
        return dialog;
    }

    /**
     * 自定义Dialog
     * @param context 上下文
     * @param viewResourceId dialog对应的view的资源id
     * @param gravity 设置弹出的位置，一般取值顶部对齐(TOP)、底部对齐(BOTTOM)和居中对齐(CENTER)
     * @param isCancelable 是否能取消
     * @param dialogViewListener dialog各控件的事件处理
     * @param onDismissListener 消失时回调
     * @return 返回dialog对象，供以后dialog使用
     */
    public static DialogPlus showDialogBase2(Context context, int viewResourceId, int gravity,
            boolean isCancelable, final DialogViewListener dialogViewListener,
            OnDismissListener onDismissListener) {
        // Identical to the six-argument showDialogBase apart from the dialog_corner_bg_shape2
        // background.
        ViewHolder viewHolder = new ViewHolder(viewResourceId);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(viewHolder)
                .setGravity(gravity)
                .setOnDismissListener(onDismissListener)
                .setExpanded(false)
                .setContentBackgroundResource(R.drawable.dialog_corner_bg_shape2)
                .setCancelable(isCancelable)
                .setContentWidth(ScreenUtils.getScreenWidth()*4/5)
                .create();
        dialogViewListener.onView(dialog, viewHolder.getInflatedView());
        dialog.show();
        return dialog;
    }
}
