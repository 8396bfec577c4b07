/*
 * Groups the two lists of a label download, the detail entries and the header entries, in one
 * object. The class keeps no link between the two lists, and both are null until set.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

public class TerminalLabelDownsEntity {

    private List<TerminalLabelDownEntity> et_type_detail;
    private List<TerminalLabelDwonHeadEntity> et_type_head;


    public List<TerminalLabelDownEntity> getEt_type_detail() {
        return et_type_detail;
    }

    public void setEt_type_detail(List<TerminalLabelDownEntity> et_type_detail) {
        this.et_type_detail = et_type_detail;
    }

    public List<TerminalLabelDwonHeadEntity> getEt_type_head() {
        return et_type_head;
    }

    public void setEt_type_head(List<TerminalLabelDwonHeadEntity> et_type_head) {
        this.et_type_head = et_type_head;
    }


}
