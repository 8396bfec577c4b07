package com.lansatec.lenzenginelibrary.bean;

import java.util.Map;

/**
 * Answer upload body: the device and the answer detail.
 */
public class TaskAnswerBean {

    private Map<String, String> device;

    private TaskAnswerDetailBean retData;

    public void setDevice(Map<String, String> device) {
        this.device = device;
    }

    public void setRetData(TaskAnswerDetailBean retData) {
        this.retData = retData;
    }
}
