/*
 * Receives the parsed task list of a task list request, or the exception when it fails.
 */
package com.lansatec.lenzenginelibrary.listener;

import com.lansatec.lenzenginelibrary.bean.LenzTaskInfoBean;
import com.lansatec.lenzenginelibrary.exception.LenzException;

import java.util.List;

public interface LenzGetTaskListCallBack {

    void onTaskList(List<LenzTaskInfoBean> taskList);

    void onFailure(LenzException e);
}
