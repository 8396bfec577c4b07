package com.britevel.cre.frame.swipeback.app;

import com.britevel.cre.frame.swipeback.SwipeBackLayout;

/**
 * Activity的父接口.Activity支持滑动关闭Activity返回上一界面,需要实现的接口方法 
 */
public interface SwipeBackActivityBase {

    /**
     * @return the SwipeBackLayout associated with this activity.
     */
	SwipeBackLayout getSwipeBackLayout();

    /**
     * 设置View是否支持滑动
     * @param enable 是否支持滑动
     */
	void setSwipeBackEnable(boolean enable);

    /**
     * 滑动处理
     */
	void scrollToFinishActivity();

}
