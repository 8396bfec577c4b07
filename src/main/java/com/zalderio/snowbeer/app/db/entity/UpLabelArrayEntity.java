/*
 * Pairs one appuser string with a list of TerminalLabelEntity records. Both start null, and
 * getItZdTypeLst returns the stored list itself, so a caller's changes to it show in this object.
 */
package com.zalderio.snowbeer.app.db.entity;

import java.util.ArrayList;

public class UpLabelArrayEntity {

    private String appuser;
    private ArrayList<TerminalLabelEntity> itZdTypeLst;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public ArrayList<TerminalLabelEntity> getItZdTypeLst() {
        return itZdTypeLst;
    }

    public void setItZdTypeLst(ArrayList<TerminalLabelEntity> itZdTypeLst) {
        this.itZdTypeLst = itZdTypeLst;
    }
}
