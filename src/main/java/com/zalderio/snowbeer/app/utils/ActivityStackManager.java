/*
 * Keeps live Activity instances in one static list, in the order add was called, so any code can
 * count them, get the newest, find one by class name or finish them in bulk. Entries join only
 * through add and leave through remove, finish, finishExceptMain or loginOut. loginOut also resets
 * the stored sync time, deletes two local tables when not offline and opens LoginActivity.
 */
package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.LoginActivity;
import com.zalderio.snowbeer.app.db.helper.AppUsersEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TypeInfoHelper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理acivity的栈
 */

public class ActivityStackManager {

    /**
     * Copy-on-write list: each for-each loop walks a snapshot, so removals made while a loop runs,
     * such as the one in finishExceptMain, don't throw ConcurrentModificationException and aren't
     * seen by that loop.
     */
    private static CopyOnWriteArrayList<Activity> sActivityList = new CopyOnWriteArrayList<Activity >();

    /**
     * 移除栈
     */
    public static void remove(Activity activity ) {
        synchronized (sActivityList) {
            sActivityList.remove(activity);
        }
    }

    /**
     * 在栈中添加 Activity
     * @param _activity
     */
    public static void add(Activity _activity) {
        synchronized (sActivityList) {
            sActivityList.add(_activity);
        }
    }

    /**
     * 获取栈中Activity的个数
     *
     * @return
     */
    public static int getActivityCount() {
        return sActivityList.size();
    }

    /**
     * 获取栈中的最后一个Activity
     *
     * @return
     */
    public static Activity getTheLastActvity() {
        Activity mActivity = null;
        // An empty list gives lastIndex -1, so the method returns null instead of throwing.
        int lastIndex = sActivityList.size() - 1;
        if (lastIndex > -1) {
            mActivity = sActivityList.get(lastIndex);
        }
        return mActivity;
    }

    /**
     * 结束当前所有activity
     */
    public static void finish() {
        synchronized(sActivityList) {
            for(Activity item : sActivityList) {
                item.finish();
            }
        }
        // finish() on each Activity doesn't take it out of the list, so clearing afterwards is
        // what stops the finished Activities from being tracked.
        sActivityList.clear();
    }

    /**
     * 退出登录
     */
    public static synchronized void loginOut(Activity mActivity) {
        //重新清除最后一次同步时间
        SPUtils.getInstance().put("loadtime", 0L);
        //  sql login no clear db
        if (!OfflneUseUtils.getOffline()) {
            // Runs only when not offline; in offline mode both tables are kept.
            TypeInfoHelper.getInstance().deleteAll();
            AppUsersEntityHelper.getInstance().deleteAll();
        }

        synchronized(sActivityList) {
            for(Activity item : sActivityList) {
                item.finish();
            }
        }
        sActivityList.clear();

        Intent intent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 结束除了主页面以外所有activity
     */
    public static void finishExceptMain() {
        synchronized(sActivityList) {
            for(Activity item : sActivityList) {
                if (item instanceof HomeActivity) {
                    continue;
                }
                item.finish();
                // Unlike finish(), this also takes each finished Activity out of the list, so only
                // HomeActivity instances are left in it.
                sActivityList.remove(item);
            }
        }
        // HomeActivity is left running and stays in the list, so it is still tracked afterwards.
    }



    /**
     * 检测当前是否已经包含了这个Activity
     *
     * @param activityName
     * @return
     */
    public static boolean isContain(String activityName) {

        boolean isContain = false;
        for (Activity activity : sActivityList) {
            // Compares the fully qualified class name, so callers must pass for example
            // "com.zalderio.snowbeer.app.activity.HomeActivity", not just "HomeActivity".
            if ((activity.getClass().getName()).equals(activityName)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }


    /**
     * 退出
     */
    public static void appExit() {
        try {
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            System.exit(-1);
        }
    }

}
