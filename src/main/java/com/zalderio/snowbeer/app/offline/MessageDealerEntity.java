/*
 * Holds one record of mostly String values plus three lists, all private behind plain getters and
 * setters. thumbups_tab and comments_tab hold TaskCommentEntity items, and et_txt holds
 * WorkTaskMarkVoEntity items. thumbups_count and comments_count are separate strings, so nothing
 * keeps a count in step with its list's size. The list setters store the caller's reference and
 * the getters return it, so a change made through either side is visible to the other. None of the
 * lists is initialized, so each getter returns null until its setter is called.
 */
package com.zalderio.snowbeer.app.offline;

import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.WorkTaskMarkVoEntity;

import java.util.List;

/**
 * Field declarations are interleaved with accessors, so a field may appear below the methods that
 * use it; Java resolves these by name regardless of order.
 */
public class MessageDealerEntity {
    /**
     * 经销商
     */
    private String partner;

    /**
     * 最迟申请金额2
     */
    private String zzlqjsl2;

    /**
     * 排序
     */
    private String position;

    /**
     * 最迟申请金额1
     */
    private String zzlqjsl1;

    /**
     * zzcysl and zzprdtxt are plain strings whose accessors appear further down.
     */
    private String zzcysl;

    /**
     * 创建时间
     */
    private String crtim;

    /**
     * 最迟申请日期2
     */
    private String zzlqjscrq2;

    /**
     * 最迟申请日期1
     */
    private String zzlqjscrq1;

    private String zzprdtxt;

    /**
     * 点赞数
     */
    private String thumbups_count;


    /**
     * 回复数
     */
    private String comments_count;


    /**
     * 上传批注
     */
    private List<WorkTaskMarkVoEntity> et_txt;

    /**
     * 物料代码
     */
    private String zzprodid;

    /**
     * Returns the stored list itself, which is null until setThumbups_tab is called, so callers
     * that iterate must handle null.
     */
    public List<TaskCommentEntity> getThumbups_tab() {
        return thumbups_tab;
    }

    /**
     * Keeps the given reference rather than a copy, so later edits to the caller's list also
     * appear here.
     */
    public void setThumbups_tab(List<TaskCommentEntity> thumbups_tab) {
        this.thumbups_tab = thumbups_tab;
    }

    /**
     * Behaves like the thumbups_tab pair: the stored reference is returned, and it is null until
     * set.
     */
    public List<TaskCommentEntity> getComments_tab() {
        return comments_tab;
    }

    public void setComments_tab(List<TaskCommentEntity> comments_tab) {
        this.comments_tab = comments_tab;
    }

    /**
     * Both lists share the element type TaskCommentEntity but are independent fields. Adding an
     * item to one affects neither the other list nor either count string.
     */
    private List<TaskCommentEntity> thumbups_tab;

    private List<TaskCommentEntity> comments_tab;

    /**
     * 门店ID
     */
    private String object_id;

    /**
     * 是否领取
     */
    private String zlqflg;

    /**
     * 备注
     */
    private String remark;


    /**
     * 待清垦差量
     */
    private String zzdqkcl;

    private String name_org;

    /**
     * 领取时间
     */
    private String crdat;

    /**
     * The count is stored as text and is not derived from thumbups_tab. After changing the list, a
     * caller must update this value itself if the two must agree.
     */
    public String getThumbups_count() {
        return thumbups_count;
    }

    public void setThumbups_count(String thumbups_count) {
        this.thumbups_count = thumbups_count;
    }

    public String getComments_count() {
        return comments_count;
    }

    public void setComments_count(String comments_count) {
        this.comments_count = comments_count;
    }

    /**
     * The element type here is WorkTaskMarkVoEntity, unlike the two TaskCommentEntity lists, so
     * items cannot be moved between them without conversion.
     */
    public List<WorkTaskMarkVoEntity> getEt_txt() {
        return et_txt;
    }

    public void setEt_txt(List<WorkTaskMarkVoEntity> et_txt) {
        this.et_txt = et_txt;
    }

    public String getVisit_person() {
        return visit_person;
    }

    public void setVisit_person(String visit_person) {
        this.visit_person = visit_person;
    }

    /**
     * 拜访人员
     */
    private String visit_person;

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getCrtim() {
        return crtim;
    }

    public void setCrtim(String crtim) {
        this.crtim = crtim;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }


    public String getZlqflg() {
        return zlqflg;
    }

    public void setZlqflg(String zlqflg) {
        this.zlqflg = zlqflg;
    }

    /**
     * zzlqjsl2 has its accessors here, while the matching zzlqjsl1 accessors appear further down;
     * the two are independent fields.
     */
    public String getZzlqjsl2() {
        return zzlqjsl2;
    }

    public void setZzlqjsl2(String zzlqjsl2) {
        this.zzlqjsl2 = zzlqjsl2;
    }

    public String getName_org() {
        return name_org;
    }

    public void setName_org(String name_org) {
        this.name_org = name_org;
    }

    /**
     * The zzjcsl field behind this pair is declared right after the setter.
     */
    public String getZzjcsl() {
        return zzjcsl;
    }

    public void setZzjcsl(String zzjcsl) {
        this.zzjcsl = zzjcsl;
    }

    /**
     * 结存数量
     */
    private String zzjcsl;

    public String getZzlqjsl1() {
        return zzlqjsl1;
    }

    public void setZzlqjsl1(String zzlqjsl1) {
        this.zzlqjsl1 = zzlqjsl1;
    }

    public String getZzprdtxt() {
        return zzprdtxt;
    }

    public void setZzprdtxt(String zzprdtxt) {
        this.zzprdtxt = zzprdtxt;
    }

    public String getZzprodid() {
        return zzprodid;
    }

    public void setZzprodid(String zzprodid) {
        this.zzprodid = zzprodid;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getZzcysl() {
        return zzcysl;
    }

    public void setZzcysl(String zzcysl) {
        this.zzcysl = zzcysl;
    }

    public String getZzdqkcl() {
        return zzdqkcl;
    }

    public void setZzdqkcl(String zzdqkcl) {
        this.zzdqkcl = zzdqkcl;
    }

    /**
     * zzlqjscrq1 and zzlqjscrq2 are stored separately, and nothing in this class relates or orders
     * them.
     */
    public String getZzlqjscrq1() {
        return zzlqjscrq1;
    }

    public void setZzlqjscrq1(String zzlqjscrq1) {
        this.zzlqjscrq1 = zzlqjscrq1;
    }

    public String getZzlqjscrq2() {
        return zzlqjscrq2;
    }

    public void setZzlqjscrq2(String zzlqjscrq2) {
        this.zzlqjscrq2 = zzlqjscrq2;
    }
}
