package com.zalderio.snowbeer.app.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentManagerHelper {

    private FragmentManager mFragmentManager;
    private int mContainerViewID;

    /**
     * Every fragment this helper adds goes into the one container view.
     */
    public FragmentManagerHelper(FragmentManager fragmentManager, int containerViewID) {
        mFragmentManager = fragmentManager;
        mContainerViewID = containerViewID;
    }

    /**
     * 首次添加
     *
     * @param fragment
     */
    public void add(Fragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.add(mContainerViewID, fragment);
        ft.commit();
    }

    /**
     * 使用hide与show的方式切换fragment
     *
     * @param fragment
     */
    public void swithFragment(Fragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        // Hides every fragment the manager holds, then shows or adds the target in the same
        // transaction, so only the target ends up visible. A fragment is added once and afterwards
        // only shown again, so its view and state survive switching.
        for (final Fragment cildFragment : fragments) {
            ft.hide(cildFragment);
        }
        if (!fragments.contains(fragment)) {
            ft.add(mContainerViewID, fragment);
        } else {
            ft.show(fragment);
        }
        // commit throws IllegalStateException once the activity state has been saved, so the switch
        // is then committed allowing state loss; it may be lost if the activity is later restored.
        try {
            if (mFragmentManager.isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        } catch (Exception e) {
            ft.commitAllowingStateLoss();
        }
    }
}
