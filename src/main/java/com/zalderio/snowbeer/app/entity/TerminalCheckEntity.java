/*
 * Public-field container that gathers a terminal's identifiers and one list per record kind, from
 * products and inventory to photos, into a single object. Most lists start as new lists from
 * Lists.newArrayList and im_header starts as a new ImHeader, so they can be filled without null
 * checks.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.fragment.supervision.cxy.PromoterGradeBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class TerminalCheckEntity {
    public String terminalNo;
    public String im_guid;
    public String schedule_guid;
    public String appuser;
    /**
     * busdata is typed Object, so it accepts any value and callers must cast when reading it.
     */
    public Object busdata;
    public List<TerminalManageIntoEntity> it_ztab0001dt = Lists.newArrayList();
    public List<TerminalFileManagementEntity> it_ztab0001e7 = Lists.newArrayList();
    public List<TerminalManageThisProductEntity> it_ztab0001el = Lists.newArrayList();
    public List<TerminalManageOtherProductEntity> it_ztab0001ik = Lists.newArrayList();
    public List<TerminalManageDeliveryNoteEntity> it_ztab0001ez = Lists.newArrayList();
    public List<TerminalManageLivelyInspectionEntity> it_ztab0001fe = Lists.newArrayList();
    public List<FleeingGoodsEntity> it_ztab0001fs = Lists.newArrayList();//窜货
    public List<ProductProtectionEntity> it_ztab0001fh = Lists.newArrayList();//产品保护和价格
    public List<TerminalFileEntity> it_ztab0001av = Lists.newArrayList();
    public List<TerminalDepartureEntity> it_ztab0001h0 = Lists.newArrayList();
    /**
     * it_photos alone is left null and must be assigned before use.
     */
    public List<PhotoUploadEntity> it_photos;
    public List<TerminalinventoryEntity> it_ztab0001iy = Lists.newArrayList();//库存
    public List<PromoterGradeBean> it_ztab00028r=Lists.newArrayList();//理货
    public ImHeader im_header = new ImHeader();

}
