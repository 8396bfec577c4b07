/*
 * Checks one runtime permission for an activity and runs the callback once the permission is held.
 * If it is not yet granted, it asks the user through RxPermissions and shows a toast with the
 * given string resource when the user refuses.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.zalderio.snowbeer.app.widget.SnowToast;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class PermissionUtils {

    public static void requestPermission(final Activity activity, final String permission,
                                         @StringRes final int id, final Consumer callback) {
        // A null activity makes the whole call a no-op, with no request, callback or toast.
        if (activity != null) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                // The callback is driven by a one-item Observable with no scheduler, so it runs
                // synchronously on the calling thread; a null callback is skipped.
                if (callback != null)
                    Observable.just("").subscribe(callback);
            } else {
                new RxPermissions(activity)
                        .request(permission)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // 已授权，执行回调
                                if (callback != null)
                                    Observable.just("").subscribe(callback);
                            } else {
                                SnowToast.showShort(id, false);
                            }
                        });
            }
        }

    }
}
