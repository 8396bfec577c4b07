/*
 * Holds one dealer check as public fields: ids, a header and six record lists, each named for its
 * section.
 */
package com.zalderio.snowbeer.app.offline;

import com.zalderio.snowbeer.app.entity.ImHeader;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class DealerCheckEntity {
    public String appuser;
    public String im_app_guid;
    public String im_guid;
    /**
     * The header, dealerNo and every list start non-null, so callers can add to them at once; the
     * three string ids start null.
     */
    public ImHeader im_header = new ImHeader();
    public String dealerNo = "";
    //终端附加数据
    public List<DealerInspectorEntity> it_ztab0001he = Lists.newArrayList();
    //拍照
    public List<PhotoUploadEntity> it_photos = Lists.newArrayList();
    //客户商品护卫清单
    public List<DealerProductGuardEntity> it_ztab0001fh = Lists.newArrayList();
    //检核列表
    public List<CheckListEntity> it_ztab0001hs = Lists.newArrayList();
    //进店
    public List<DealerInstoreEntity> it_ztab0001dt = Lists.newArrayList();
    //离店
    public List<DealerOutstoreEntity> it_ztab0001h0 = Lists.newArrayList();
}
