/*
 * Starts one host activity that shows any fragment class it is given, so a screen can be opened
 * without its own activity. Each static helper packs the fragment's Class into the intent under
 * KEY_FRAGMENT, adds its arguments as extras under the KEY_PARAM keys, and starts this activity,
 * some of them for a result. onCreate reads the class back, instantiates it by name and puts it
 * either inside a toolbar layout or straight into the window content. The fragment, when it is a
 * BaseFragment, is kept in a field so that activity results and photo requests can be forwarded to
 * it.
 */
package com.zalderio.snowbeer.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;

public class FragmentParentActivity extends BaseActivity {

    /**
     * Extras are stored on this activity's intent, not passed as fragment arguments, so a hosted
     * fragment finds them only by reading the hosting activity's intent under these keys.
     */
    public static final String KEY_PARAM = "KEY_PARAM";
    public static final String KEY_PARAM1 = "KEY_PARAM1";
    public static final String KEY_PARAM2 = "KEY_PARAM2";
    public static final String KEY_PARAM3 = "KEY_PARAM3";
    public static final String KEY_PARAM4 = "KEY_PARAM4";
    public static final String KEY_RESULT = "KEY_RESULT";
    public static final String KEY_TOOLBAR = "KEY_TOOLBAR";
    public static final String KEY_FRAGMENT = "KEY_FRAGMENT";
    public static final String KEY_FRAGMENT_NAME = "KEY_FRAGMENT_NAME";
    public static final String KEY_ORIENTATION = "KEY_ORIENTATION";

    /**
     * Set in onCreate only when the instantiated fragment extends BaseFragment; it stays null
     * otherwise, and the forwarding methods below then do nothing.
     */
    private BaseFragment baseFragment;

    /**
     * Every helper passes the fragment as a Class object, which works as an extra because Class
     * implements Serializable; onCreate casts it back from getSerializableExtra.
     */
    public static void startActivity(Activity activity, Class clz, ArrayList<? extends Parcelable> list) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putParcelableArrayListExtra(KEY_PARAM, list);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, Parcelable param, Parcelable param1) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        intent.putExtra(KEY_PARAM1, param1);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, Parcelable param1, String param2) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param1);
        intent.putExtra(KEY_PARAM1, param2);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, Parcelable param, boolean ishaveServerData) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        intent.putExtra(KEY_PARAM1, ishaveServerData);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, Parcelable param,ArrayList<? extends Parcelable> params) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        intent.putParcelableArrayListExtra(KEY_PARAM1, params);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, String param1, Parcelable param2) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param1);
        intent.putExtra(KEY_PARAM1, param2);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, String param1, Parcelable param2, ArrayList<String> param3) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param1);
        intent.putExtra(KEY_PARAM1, param2);
        intent.putStringArrayListExtra(KEY_PARAM2, param3);
        activity.startActivity(intent);
    }

    /**
     * The second string goes under KEY_ORIENTATION, not KEY_PARAM1, so a fragment opened by this
     * overload reads it from KEY_ORIENTATION.
     */
    public static void startActivity(Activity activity, Class clz, String param, String param2) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        intent.putExtra(KEY_ORIENTATION, param2);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, Parcelable param) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        activity.startActivity(intent);
    }

    /**
     * If the argument's static type is both Parcelable and Serializable, the call matches this
     * overload and the Parcelable one, so Java rejects it as ambiguous unless it is cast to one of
     * them.
     */
    public static void startActivity(Activity activity, Class clz, Serializable param) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, int param) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz, String param) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        activity.startActivity(intent);
    }

    /**
     * Passing false makes onCreate skip the toolbar layout and put the fragment directly into
     * android.R.id.content.
     */
    public static void startActivity(Activity activity, Class clz, boolean haveToolbar) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_TOOLBAR, haveToolbar);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class clz) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        activity.startActivity(intent);
    }

    /**
     * The startActivityForResult helpers with no request-code parameter all use request code 1, so
     * a caller that launches several hosted screens this way gets the same code back from each
     * one.
     */
    public static void startActivityForResult(Activity activity, Class clz) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity activity, Class clz, boolean haveToolbar) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_TOOLBAR, haveToolbar);
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity activity, Class clz, Parcelable param) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity activity, Class clz, Parcelable param1, Parcelable param2) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param1);
        intent.putExtra(KEY_PARAM1, param2);
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity activity, Class clz, Parcelable param1, ArrayList param2) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param1);
        intent.putParcelableArrayListExtra(KEY_PARAM1, param2);
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity activity, Class clz, int param) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity activity, Class clz, String param) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity activity, Class clz, String param, String param2) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putExtra(KEY_PARAM, param);
        intent.putExtra(KEY_PARAM1, param2);
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity activity, Class clz, ArrayList param) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putParcelableArrayListExtra(KEY_PARAM, param);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Unlike the shorter helpers, this one takes the request code as flagcode; passing 5 makes the
     * result come back with requestCode 5. The same datalist is stored twice, as a parcelable list
     * under KEY_PARAM and as a string list under KEY_PARAM2. The title and flag go under the
     * literal keys "title" and "isPlan".
     */
    public static void startActivityForResult(Activity activity, Class clz, int flagcode, ArrayList datalist, String sfa, boolean ishaveServerData, Parcelable salesRegion) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putParcelableArrayListExtra(KEY_PARAM, datalist);
        intent.putExtra(KEY_PARAM1, salesRegion);
        intent.putExtra("title", sfa);
        intent.putExtra("isPlan", ishaveServerData);
        intent.putStringArrayListExtra(KEY_PARAM2, datalist);
        activity.startActivityForResult(intent, flagcode);
    }

    /**
     * Same as the overload above, plus iscCurrent stored under the literal key "isRoute".
     */
    public static void startActivityForResult(Activity activity, Class clz, int flagcode, ArrayList datalist, String sfa, boolean ishaveServerData, boolean iscCurrent, Parcelable salesRegion) {
        Intent intent = new Intent(activity, FragmentParentActivity.class);
        intent.putExtra(KEY_FRAGMENT, clz);
        intent.putParcelableArrayListExtra(KEY_PARAM, datalist);
        intent.putExtra(KEY_PARAM1, salesRegion);
        intent.putExtra("title", sfa);
        intent.putExtra("isPlan", ishaveServerData);
        intent.putExtra("isRoute", iscCurrent);
        intent.putStringArrayListExtra(KEY_PARAM2, datalist);
        activity.startActivityForResult(intent, flagcode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // KEY_TOOLBAR defaults to true, so only the helpers that pass haveToolbar=false give a
        // fragment without the toolbar layout.
        boolean haveToolbar = getIntent().getBooleanExtra(KEY_TOOLBAR, true);
        Class c = (Class) getIntent().getSerializableExtra(KEY_FRAGMENT);
        // When the intent carries no fragment class, no content view is set and no fragment is
        // added, which leaves the activity empty.
        if (c != null) {
            String clazz = c.getName();
            if (haveToolbar) {
                // The toolbar layout must be set before the transaction, because the fragment is
                // placed in R.id.frame_holder, which exists only in that layout.
                setContentView(R.layout.activity_with_toolbar_layout);
                // Fragment.instantiate creates the fragment by reflection from its class name, so
                // the class needs a public no-argument constructor or this call throws.
                Fragment fragment = Fragment.instantiate(getActivity(), clazz);
                if (fragment instanceof BaseFragment) {
                    baseFragment = (BaseFragment) fragment;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The class name doubles as the fragment tag, so the hosted fragment can be found
                // with findFragmentByTag under its own class name.
                transaction.replace(R.id.frame_holder, fragment,
                        clazz);
                // The commit runs immediately rather than being queued, so the fragment is
                // attached before onCreate returns. It also does not throw if the activity's state
                // has already been saved. onCreate also runs when the activity is recreated, and
                // each time a new instance replaces any fragment that was restored into the same
                // container.
                transaction.commitNowAllowingStateLoss();
            } else {
                Fragment fragment = Fragment.instantiate(getActivity(), clazz);
                if (fragment instanceof BaseFragment) {
                    baseFragment = (BaseFragment) fragment;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Without the toolbar layout no setContentView call is made, so the fragment
                // becomes the window's whole content view.
                transaction.replace(android.R.id.content, fragment,
                        clazz);
                transaction.commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helpers call the caller's startActivityForResult, so results come back to the
        // activity that started the request; forwarding here passes them on to the hosted
        // fragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (baseFragment != null)
            baseFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards the photo request to the hosted fragment. It does nothing if the fragment is not a
     * BaseFragment or no fragment class was given.
     */
    public void takePhoto() {
        if (baseFragment != null)
            baseFragment.takePhoto();
    }
}
