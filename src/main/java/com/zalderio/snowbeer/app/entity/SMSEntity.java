/*
 * Gathers SMS messages for one appuser and regioncd. addSms appends phone/content pairs to a list,
 * keeping insertion order and duplicates.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.ArrayList;
import java.util.List;

public class SMSEntity {

    private String appuser;
    private String regioncd;
    /**
     * Created with the object, so addSms never meets a null list.
     */
    private List<SmsListBean> smsList = new ArrayList<>();

    public SMSEntity(String appuser, String regioncd) {
        this.appuser = appuser;
        this.regioncd = regioncd;
    }

    public void addSms(SmsListBean bean) {
        smsList.add(bean);
    }

    /**
     * Static nested class, so a pair can be built without an SMSEntity instance.
     */
    public static class SmsListBean {
        private String phone;
        private String content;

        public SmsListBean(String phone, String content) {
            this.phone = phone;
            this.content = content;
        }
    }
}
