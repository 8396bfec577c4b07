/*
 * Static helpers: a connectivity check, a file-name extension stripper and two builders that each
 * join three string resources into one text.
 */
package com.lansatec.lenzenginelibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.lansatec.lenzenginelibrary.R;

public class AppUtils2 {


    /**
     * False for a null context or when there is no active network; otherwise the active network's
     * isAvailable result.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static String stripFileExtension(String imgFileName) {
        if (imgFileName != null && imgFileName.length() > 0) {
            // Cuts at the last dot, e.g. "a.b.jpg" gives "a.b" and ".jpg" gives the empty string;
            // a name with no dot, null or empty is returned as is.
            int index = imgFileName.lastIndexOf('.');
            // only strip if there is an extension
            if ((index > -1) && (index < imgFileName.length())) {
                imgFileName = imgFileName.substring(0, index);
            }
        }
        return imgFileName;
    }

    public static String getResourceTextA(Context context) {
        // Joins string_a_a, string_a_b and string_a_c, in that order.
        return TextUtils.concat(context.getString(R.string.string_a_a),
                context.getString(R.string.string_a_b),
                context.getString(R.string.string_a_c)).toString();
    }

    /**
     * Joins string_s_aaa, string_s_bbb and string_s_ccc, in that order.
     */
    public static String getResourceTextS(Context context) {
        return TextUtils.concat(context.getString(R.string.string_s_aaa),
                context.getString(R.string.string_s_bbb),
                context.getString(R.string.string_s_ccc)).toString();
    }
}
