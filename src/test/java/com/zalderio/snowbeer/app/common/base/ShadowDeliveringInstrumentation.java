package com.zalderio.snowbeer.app.common.base;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Android hands a started activity a parcelled copy of the intent (the start passes through the
 * system process), while Robolectric hands it the sender's own extras: a change the sender makes
 * to a Parcelable right after the start would reach the new screen. This delivers the copy.
 */
@Implements(Instrumentation.class)
public class ShadowDeliveringInstrumentation extends ShadowInstrumentation {

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(who.getClassLoader());
        return super.execStartActivity(who, contextThread, token, target, copy, requestCode, options);
    }
}
