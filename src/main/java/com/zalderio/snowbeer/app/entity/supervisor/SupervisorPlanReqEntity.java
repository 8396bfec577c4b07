package com.zalderio.snowbeer.app.entity.supervisor;

import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.List;

/**
 * @function Supervisor 终端活动 详情
 */
public class SupervisorPlanReqEntity {

    /**
     * appuser : A000001
     * partner : BH51   /End_DealerArea
     * objid : 6000000180
     * mode : R/C/E/A/P/D/V/F
     * submode : AR/RA
     * desc : string
     * sales_area : 1C
     * sales_org : BH51
     * sales_office : 3A
     * sales_group : 1
     * zzact_id : ZT-1000003
     * zzbegaindate : 2018-04-01
     * zzenddate : 2018-04-30
     * lt_partner : [{"zzjxsbh":"1000021","zzjxsmc":"经销商名称","zzjxsdz":"string","zzjxszt":"string","zzjxsdd":"","zzddryxm1":""}]
     * <p>
     * appuser 	用户名 登录用户 GET GET GET GET GET GET GET -
     * partner 	业务伙伴 用户权限判断 SET SET - - - - GET -
     * objid 	主键 终端活动ID PUT PUT PUT GET GET GET GET POST
     * mode 	所有修改终端活动行为 R:查询 C：新增 E：修改 A：审核 P：打印 D：删除 V：报表 F：活动范围调整 PUT PUT PUT PUT PUT PUT PUT PUT
     * <p>
     * - 非结构字段 在创建审批单确定审核人是否蒙牛 - - - - - - SET -
     */

    private String appuser = Global.getAppuser();
    /**
     * Per the table above, partner holds either the sales organization or the dealer area,
     * depending on the request.
     */
    private String partner;
    private String objid;
    private String mode;
    /**
     * submode takes AR or RA per the sample above.
     */
    private String submode;
    private String desc;
    /**
     * sales_area and sales_org, like appuser, are read from Global when the object is created;
     * call the setters to send other values.
     */
    private String sales_area = Global.getArea();
    private String sales_org = Global.getOrg();
    private String sales_office;
    private String sales_group;
    private String zzact_id;
    private String zzbegaindate;
    private String zzenddate;
    /**
     * Reuses SupervisorPlanPersonEntity, so request rows carry the same fields as the detl rows in
     * SupervisorPlanEntity.
     */
    private List<SupervisorPlanPersonEntity> lt_partner;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSubmode() {
        return submode;
    }

    public void setSubmode(String submode) {
        this.submode = submode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSales_area() {
        return sales_area;
    }

    public void setSales_area(String sales_area) {
        this.sales_area = sales_area;
    }

    public String getSales_org() {
        return sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getSales_office() {
        return sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getZzact_id() {
        return zzact_id;
    }

    public void setZzact_id(String zzact_id) {
        this.zzact_id = zzact_id;
    }

    public String getZzbegaindate() {
        return zzbegaindate;
    }

    public void setZzbegaindate(String zzbegaindate) {
        this.zzbegaindate = zzbegaindate;
    }

    public String getZzenddate() {
        return zzenddate;
    }

    public void setZzenddate(String zzenddate) {
        this.zzenddate = zzenddate;
    }

    public List<SupervisorPlanPersonEntity> getLt_partner() {
        return lt_partner;
    }

    public void setLt_partner(List<SupervisorPlanPersonEntity> lt_partner) {
        this.lt_partner = lt_partner;
    }
}
