/*
 * Holds an attribute, a value, a photo list and two judge strings as public fields.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class TerminalFileEntity {

    public String attribute;
    public String value;
    public List<PhotoUploadEntity>  photo;
    public String judge;//判断
    public String judge_value;//判断
    {
        judge = "1";
    }

    public String getJudge_value() {
        // A null judge_value reads as an empty string; judge starts as "1" through the instance
        // initializer.
        return judge_value==null?"":judge_value;
    }

    public void setJudge_value(String judge_value) {
        this.judge_value = judge_value;
    }

}
