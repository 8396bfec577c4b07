/*
 * Builds the JSON answer payload. buildAnswerDetail copies fields from the task info into a detail
 * bean holding exactly one answer, the fixed GPS string and the current time; buildAnswerJson
 * wraps that detail with device info and serializes it with Gson. generateCompactUuid makes a
 * random 32-character ID with no dashes.
 */
package com.lansatec.lenzenginelibrary.util;

import static com.lansatec.lenzenginelibrary.constants.CommonConstants.DEFAULT_GPS_LOCATION;

import android.content.Context;

import com.google.gson.Gson;
import com.lansatec.lenzenginelibrary.bean.LenzTaskInfoBean;
import com.lansatec.lenzenginelibrary.bean.SaveQuestionAnswer;
import com.lansatec.lenzenginelibrary.bean.TaskAnswerBean;
import com.lansatec.lenzenginelibrary.bean.TaskAnswerDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TaskAnswerBuilder {
    public static TaskAnswerDetailBean buildAnswerDetail(LenzTaskInfoBean taskInfoBean, String businessId,
                                                         String responseId, SaveQuestionAnswer saveQuestionAnswer) {
        TaskAnswerDetailBean detailBean = new TaskAnswerDetailBean();
        detailBean.setBusinessDataId(businessId);
        // taskInfoBean must be non-null, since its getters are called directly.
        detailBean.setCompanyId(taskInfoBean.getCompanyId());
        detailBean.setEndTime(taskInfoBean.getEndTime());
        detailBean.setStartTime(taskInfoBean.getStartTime());
        detailBean.setRange(taskInfoBean.getRange());
        // Always the fixed DEFAULT_GPS_LOCATION string, not a measured position.
        detailBean.setGps(DEFAULT_GPS_LOCATION);
        detailBean.setTaskId(taskInfoBean.getTaskId());
        // The sub task ID gets the task ID as well.
        detailBean.setSubTaskId(taskInfoBean.getTaskId());
        detailBean.setTitle(taskInfoBean.getTaskName());
        detailBean.setResponseId(responseId);

        List<SaveQuestionAnswer> saveQuestionAnswerList = new ArrayList<>();
        // The answer list always holds exactly one entry, the given answer.
        saveQuestionAnswerList.add(saveQuestionAnswer);

        detailBean.setAnswersList(saveQuestionAnswerList);
        detailBean.setSubmitEndLocalTime(TimeUtils.getCurrentTime());
        return detailBean;
    }

    public static String buildAnswerJson(Context context, LenzTaskInfoBean taskInfoBean, String businessId,
                                         String responseId, SaveQuestionAnswer saveQuestionAnswer) {
        TaskAnswerBean taskAnswerBean = new TaskAnswerBean();
        taskAnswerBean.setDevice(DeviceUtils.getDeviceInfo(context));
        taskAnswerBean.setRetData(buildAnswerDetail(taskInfoBean, businessId, responseId, saveQuestionAnswer));
        // A new Gson with default settings on each call; by default it leaves null fields out of
        // the JSON.
        Gson gson = new Gson();
        return gson.toJson(taskAnswerBean);
    }

    // UUID without the dashes
    public static String generateCompactUuid() {
        String uuid = UUID.randomUUID().toString();
        // UUID text is 8-4-4-4-12 hex digits with dashes at indexes 8, 13, 18 and 23; these
        // substrings skip them, giving 32 characters.
        return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18)
                + uuid.substring(19, 23) + uuid.substring(24);
    }
}
