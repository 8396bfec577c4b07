/*
 * Wraps one mutable Intent that callers fill through chained putExtra calls and then send one of
 * two ways. startActivity sends it to the component set by setClass, from the Context captured
 * there. The startParentActivity overloads instead point the same Intent at
 * FragmentParentActivity, add the fragment class under KEY_FRAGMENT and start it from the given
 * Activity, replacing any class set earlier. Extras accumulate, so a builder reused for a second
 * launch still carries the first launch's extras.
 */
package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.activity.FragmentParentActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Collects extras, then either opens a fragment inside FragmentParentActivity
 * (startParentActivity) or starts the activity given to Builder / setClass (startActivity).
 */
public class IntentBuilder {
    /**
     * The single Intent every method writes into; getIntent hands out this same object, so later
     * builder calls still change it.
     */
    private final Intent mIntent = new Intent();
    /**
     * Set only by setClass; startActivity needs it, so a builder made by the no-argument Builder
     * must call setClass before startActivity.
     */
    private Context mContext;

    public static IntentBuilder Builder() {
        return new IntentBuilder();
    }

    public static IntentBuilder Builder(Context context, Class<?> clz) {
        return new IntentBuilder().setClass(context, clz);
    }

    public IntentBuilder setClass(Context context, Class<?> clz) {
        mContext = context;
        mIntent.setClass(context, clz);
        return this;
    }

    public IntentBuilder putExtra(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, CharSequence value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, long value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, float value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, double value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, boolean value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, Parcelable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, Parcelable[] value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, Serializable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, String[] value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, Bundle value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putStringArrayListExtra(String key, ArrayList<String> value) {
        mIntent.putStringArrayListExtra(key, value);
        return this;
    }

    public IntentBuilder putParcelableArrayListExtra(String key, ArrayList<? extends Parcelable> value) {
        mIntent.putParcelableArrayListExtra(key, value);
        return this;
    }

    /**
     * A null bundle is skipped, so callers can forward an optional bundle without checking it.
     */
    public IntentBuilder putExtras(Bundle extras) {
        if (extras != null) {
            mIntent.putExtras(extras);
        }
        return this;
    }

    public Intent getIntent() {
        return mIntent;
    }

    /**
     * The fragment class goes in as a Serializable extra, since Class implements Serializable, and
     * is read back under KEY_FRAGMENT.
     */
    private Intent parentIntent(Activity activity, Class<?> fragment) {
        mIntent.setClass(activity, FragmentParentActivity.class);
        mIntent.putExtra(FragmentParentActivity.KEY_FRAGMENT, fragment);
        return mIntent;
    }

    public void startParentActivity(Activity activity, Class<?> fragment) {
        activity.startActivity(parentIntent(activity, fragment));
    }

    public void startParentActivity(Activity activity, Class<?> fragment, boolean haveToolbar) {
        // parentIntent returns mIntent itself, so the toolbar flag lands on the Intent started on
        // the next line.
        parentIntent(activity, fragment).putExtra(FragmentParentActivity.KEY_TOOLBAR, haveToolbar);
        activity.startActivity(mIntent);
    }

    /**
     * The result comes back to onActivityResult of the given activity with this requestCode.
     */
    public void startParentActivity(Activity activity, Class<?> fragment, int requestCode) {
        activity.startActivityForResult(parentIntent(activity, fragment), requestCode);
    }

    public void startActivity() {
        // Starting an activity from a non-Activity Context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the caller's task.
        if (!(mContext instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
    }
}
