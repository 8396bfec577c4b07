package com.britevel.cre.frame.utils;

import android.widget.Toast;

import com.britevel.cre.frame.base.LibApplication;

/**
 * Toast of a string resource; type 'L' shows it long, any other type short.
 */
public class T {

    public static void showToast(int resId, char type) {
        Toast.makeText(LibApplication.mContext, resId, type == 'L' ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
