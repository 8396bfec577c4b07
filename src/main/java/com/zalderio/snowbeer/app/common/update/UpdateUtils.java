/*
 * Shows an "update available" dialog and downloads the new APK into LibConfig.APP_DOWNLOAD_PATH,
 * then passes the saved file to AppUtils.openAPKFile. Both dialog overloads inflate the same
 * layout. They show it only while the activity is not finishing, and on confirm they call
 * downloadApk. downloadApk checks the SD card and the target folder, then picks one of two
 * download routines by the user's isorg flag. The two routines differ only in how the progress
 * dialog is built. Each shows percent and total size, closes the dialog on success or error, and
 * deletes the target file on error.
 */
package com.zalderio.snowbeer.app.common.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.VersionUpdate;
import com.zalderio.snowbeer.app.utils.AppUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.http.DownloadUtils;
import com.britevel.cre.frame.http.ReponseUpDateBean;
import com.britevel.cre.frame.utils.UIUtils;

public class UpdateUtils {


    /**
     * Builds the prompt from a server update bean, showing its version and description, and passes
     * that same bean to downloadApk when the user confirms.
     */
    public static void showDownLoadDialog2(final Activity context, ReponseUpDateBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_alert2, null);
        builder.setView(view);

        TextView title = (TextView) view.findViewById(R.id.tv_alert_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_content2 = (TextView) view.findViewById(R.id.tv_content2);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        title.setText("新版本！" + bean.getAppVersion());
        tv_content.setText("当前版本不是最新的，是否更新？");
        tv_content2.setText("更新内容:" + bean.getAppDesc());

        if (TextUtils.equals(bean.getIsForcedUpdate(), "1")) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        // Showing a dialog on a finishing activity's window fails with a bad window token. In that
        // case the whole block is skipped, so nothing is shown and no download can start.
        if (!context.isFinishing()) {
            // show() both creates and shows the dialog, and the click listeners are attached
            // afterwards because they need this instance to dismiss it.
            final Dialog dialog = builder.show();
            tv_cancel.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            tv_sure.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                downloadApk(context, bean);
            });
            if (!TextUtils.equals(bean.getIsForcedUpdate(), "1")) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
    }


    /**
     * Variant for a VersionUpdate: it never shows a cancel button, cannot be dismissed by back or
     * outside touch, and only the confirm button closes it and starts the download.
     */
    public static void showDownLoadDialog2(final Activity context, VersionUpdate versionUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_alert2, null);
        builder.setView(view);

        TextView title = (TextView) view.findViewById(R.id.tv_alert_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_content2 = (TextView) view.findViewById(R.id.tv_content2);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        title.setText("新版本！" + versionUpdate.getAppInfo().getAppVersion());
        tv_content.setText("当前版本不是最新的，是否更新？");
        // The description is fixed text here rather than taken from the update data.
        tv_content2.setText("更新内容:版本升级");


        tv_cancel.setVisibility(View.GONE);

        if (!context.isFinishing()) {
            final Dialog dialog = builder.show();
            tv_sure.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only the file name and URL are filled in, which are the only bean fields the
                // download path reads.
                ReponseUpDateBean bean = new ReponseUpDateBean();
                // The error handlers delete APP_DOWNLOAD_PATH plus this same name, so saving and
                // cleanup always use one fixed file name.
                bean.setAppFileName("cre_crb_crm-release.apk");
                bean.setUrl(versionUpdate.getAppInfo().getUrl());
                downloadApk(context, bean);
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Requires Global.getUser() to be non-null, since its result is dereferenced. With no SD card
     * it shows a toast. If the download folder can neither be found nor created, it returns
     * without any message.
     */
    public static void downloadApk(Context context, ReponseUpDateBean bean) {
        if (SDCardUtils.isSDCardEnable()) {
            if (FileUtils.createOrExistsDir(LibConfig.APP_DOWNLOAD_PATH)) {
                // Only the exact value "X" picks downloadApkFromOkHttp2. Every other value,
                // including null (TextUtils.equals handles null), goes to downloadApkFromOkHttp.
                if (TextUtils.equals(Global.getUser().getIsorg(), "X")) {
                    downloadApkFromOkHttp2(context, bean);
                } else {

                    downloadApkFromOkHttp(context, bean);
                }

            }
        } else {
            SnowToast.showShort(UIUtils.getString(R.string.SettingActivity_t_download_sd_error), false);
        }
    }

    /**
     * The callbacks passed to downloadFile are, in order, a data callback left empty, success
     * (given the saved file path), error, and progress.
     */
    public static void downloadApkFromOkHttp2(Context context, ReponseUpDateBean bean) {
        final ProgressDialog progressDialog = DialogUtils.showProgressDialog2(context);
        DownloadUtils.downloadFile(context, bean.getUrl(), LibConfig.APP_DOWNLOAD_PATH, bean.getAppFileName(),
                data -> {

                },
                s -> {
                    progressDialog.dismiss();
                    AppUtils.openAPKFile(context, s);

                },
                error -> {
                    // On failure the dialog is closed and the file at the target path is removed,
                    // so no incomplete APK stays behind for a later install.
                    progressDialog.dismiss();
                    SnowToast.showShort(R.string.SettingActivity_t_download_error, false);
                    //删除本地文件
                    FileUtils.deleteFile(LibConfig.APP_DOWNLOAD_PATH + bean.getAppFileName());
                },
                progress -> {
                    // "%.0f" rounds the percentage to a whole number. For example, fraction 0.456
                    // gives 45.6, which prints as "46", and the total size follows in a readable
                    // unit.
                    progressDialog.setMessage(String.format("%.0f", progress.fraction * 100) + "% , 总共" + ConvertUtils.byte2FitMemorySize(progress.totalSize));
                });

    }

    /**
     * Same flow as downloadApkFromOkHttp2, but the progress dialog gets a click listener. That
     * listener only dismisses the dialog and does not touch the running download.
     */
    public static void downloadApkFromOkHttp(Context context, ReponseUpDateBean bean) {
        final ProgressDialog progressDialog = DialogUtils.showProgressDialog(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        DownloadUtils.downloadFile(context, bean.getUrl(), LibConfig.APP_DOWNLOAD_PATH, bean.getAppFileName(),
                data -> {

                },
                s -> {
                    progressDialog.dismiss();
                    AppUtils.openAPKFile(context, s);

                },
                error -> {
                    progressDialog.dismiss();
                    SnowToast.showShort(R.string.SettingActivity_t_download_error, false);
                    //删除本地文件
                    FileUtils.deleteFile(LibConfig.APP_DOWNLOAD_PATH + bean.getAppFileName());

                },
                progress -> {
                    progressDialog.setMessage(String.format("%.0f", progress.fraction * 100) + "% , 总共" + ConvertUtils.byte2FitMemorySize(progress.totalSize));
                });
    }
}
