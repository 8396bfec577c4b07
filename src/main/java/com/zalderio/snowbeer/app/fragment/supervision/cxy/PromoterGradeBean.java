package com.zalderio.snowbeer.app.fragment.supervision.cxy;

public class PromoterGradeBean {
    /**
     *  "zzscore": "5",  客户评分
     "zzcheck_id": "06",检查 id
     "zzremark2": "促销员具备资格也是重点！"  说明
     "zzcxybm": "00000000", 促销员编码
     "zzcxyxm":  促销员姓名
     */
    public String zzscore;
    public String zzcheck_id;
    public String zzremark2;
    public String zzcxybm;
    public String zzcxyxm;
    /**
     * zznum holds the item's full marks; resultNum copies it into zzscore only when ischoose is
     * "1".
     */
    public String zznum;
    // 0是未选择，1是"是"，2是"否"
    public String ischoose;
}
