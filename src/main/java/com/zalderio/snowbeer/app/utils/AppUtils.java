/*
 * App-level helpers: the file path where the downloaded update is kept, a simple one-button
 * dialog, and launching the package installer for an APK file. openAPKFile picks a content URI
 * through FileProvider from Android N onward and a file URI before that.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.britevel.cre.frame.config.LibConfig;

import java.io.File;

public class AppUtils {
    /** Where the downloaded update is stored. */
    public static final String APK_PATH = LibConfig.APP_DOWNLOAD_PATH + "snowbeer.apk";

    /**
     * Shows a dialog with an OK button that only dismisses it; nothing is called back.
     */
    public static void createDialog(FragmentActivity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Opens the package installer for the APK at path. */
    public static void openAPKFile(Context context, String path) {
        File file = new File(path);
        // When the file is missing, the method returns without any signal, so callers cannot tell
        // whether the installer opened.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N, passing a file URI to another app throws, so a FileProvider content URI
        // is used, with read permission granted to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must equal the provider declared in the manifest, the package name
            // plus ".provider", or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type is what makes the system open the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
