/*
 * Holds a list of task-sum entries and one summary object, plus a nested EtPhotosBean that keeps
 * photo record values as strings. Nothing here computes or validates anything. Each getter returns
 * the stored reference and each setter replaces it, so callers share the same list and objects
 * rather than copies. Every field starts null until a setter or a reflective mapper fills it, so
 * readers must be ready for null. The field names keep their underscores, which matters if a
 * name-matching serializer fills them: renaming a field would change which key it binds to.
 */
package com.zalderio.snowbeer.app.offline;

import java.util.List;

public class ReleaseTaskBean {

    /**
     * Null until set, and getEt_task_sum hands back this same list, so adding or removing entries
     * through the returned list changes this bean's contents.
     */
    private List<EtTaskSumBean> et_task_sum;

    /**
     * Starts null, and the getter does not create a default, so callers must check before using
     * it.
     */
    private EsSummaryBean es_summary;

    public List<EtTaskSumBean> getEt_task_sum() {
        return et_task_sum;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setEt_task_sum(List<EtTaskSumBean> et_task_sum) {
        this.et_task_sum = et_task_sum;
    }

    public EsSummaryBean getEs_summary() {
        return es_summary;
    }

    /**
     * Replaces the reference outright; passing null clears the summary.
     */
    public void setEs_summary(EsSummaryBean es_summary) {
        this.es_summary = es_summary;
    }


    /**
     * Static nested class, so instances can be built without any ReleaseTaskBean. Every field is a
     * String, including date, time and id values, so no parsing or format checking happens here
     * and any conversion is the caller's job.
     */
    public static class EtPhotosBean {
        /**
         * Each accessor below simply stores or returns one of these strings; an empty string and
         * null both pass through unchanged.
         */
        private String zappver;
        private String zorg7_txt;
        private String zphototime;
        private String dealerid;
        private String mandt;
        private String zdisptype;
        private String name_org1;
        private String zsfbz;
        /**
         * Creation is recorded in two separate strings, createdate here and createtime further
         * down; nothing keeps them consistent, so a caller updating one must update the other.
         */
        private String createdate;
        private String photoid;
        private String ptype;
        private String zzadd_pos;
        private String zorg2_txt;
        private String protoctxt;
        private String zorg6_txt;
        private String policyid;
        private String zorg5_txt;
        /**
         * edittime and editdate are likewise independent strings, so a partial edit record, with
         * one set and the other null, is possible.
         */
        private String edittime;
        /**
         * zphotodate and zphototime split one moment across two strings with no combined form.
         */
        private String zphotodate;
        private String zphclass;
        /**
         * Each zorgN field has a matching zorgN_txt field; the pair is set through separate
         * setters, so changing zorg5 leaves zorg5_txt holding its old value.
         */
        private String zorg5;
        private String zorg3;
        private String createtime;
        private String zorg2;
        private String zorg7;
        private String zorg6;
        private String zifvisit;
        private String actid;
        private String protoclid;
        /**
         * zzadd_pos and zzadd_detail are separate strings, and neither setter touches the other.
         */
        private String zzadd_detail;
        private String zones;
        private String target;
        private String bussid;
        private String bucket;
        private String emplid;
        private String policytxt;
        private String routeid;
        private String custid;
        private String creater;
        private String editer;
        private String editdate;
        private String zorg3_txt;

        public String getZappver() {
            return zappver;
        }

        public void setZappver(String zappver) {
            this.zappver = zappver;
        }

        public String getZorg7_txt() {
            return zorg7_txt;
        }

        public void setZorg7_txt(String zorg7_txt) {
            this.zorg7_txt = zorg7_txt;
        }

        public String getZphototime() {
            return zphototime;
        }

        public void setZphototime(String zphototime) {
            this.zphototime = zphototime;
        }

        public String getDealerid() {
            return dealerid;
        }

        public void setDealerid(String dealerid) {
            this.dealerid = dealerid;
        }

        public String getMandt() {
            return mandt;
        }

        public void setMandt(String mandt) {
            this.mandt = mandt;
        }

        public String getZdisptype() {
            return zdisptype;
        }

        public void setZdisptype(String zdisptype) {
            this.zdisptype = zdisptype;
        }

        public String getName_org1() {
            return name_org1;
        }

        public void setName_org1(String name_org1) {
            this.name_org1 = name_org1;
        }

        public String getZsfbz() {
            return zsfbz;
        }

        public void setZsfbz(String zsfbz) {
            this.zsfbz = zsfbz;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        /**
         * The getter returns whatever was last stored; no uniqueness of photoid is enforced across
         * instances.
         */
        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String photoid) {
            this.photoid = photoid;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getZzadd_pos() {
            return zzadd_pos;
        }

        public void setZzadd_pos(String zzadd_pos) {
            this.zzadd_pos = zzadd_pos;
        }

        public String getZorg2_txt() {
            return zorg2_txt;
        }

        public void setZorg2_txt(String zorg2_txt) {
            this.zorg2_txt = zorg2_txt;
        }

        public String getProtoctxt() {
            return protoctxt;
        }

        public void setProtoctxt(String protoctxt) {
            this.protoctxt = protoctxt;
        }

        public String getZorg6_txt() {
            return zorg6_txt;
        }

        public void setZorg6_txt(String zorg6_txt) {
            this.zorg6_txt = zorg6_txt;
        }

        public String getPolicyid() {
            return policyid;
        }

        public void setPolicyid(String policyid) {
            this.policyid = policyid;
        }

        public String getZorg5_txt() {
            return zorg5_txt;
        }

        public void setZorg5_txt(String zorg5_txt) {
            this.zorg5_txt = zorg5_txt;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getZphotodate() {
            return zphotodate;
        }

        public void setZphotodate(String zphotodate) {
            this.zphotodate = zphotodate;
        }

        public String getZphclass() {
            return zphclass;
        }

        public void setZphclass(String zphclass) {
            this.zphclass = zphclass;
        }

        public String getZorg5() {
            return zorg5;
        }

        public void setZorg5(String zorg5) {
            this.zorg5 = zorg5;
        }

        /**
         * zorg3 is stored apart from zorg3_txt, which is declared last in the class; keep the two
         * in step when filling one.
         */
        public String getZorg3() {
            return zorg3;
        }

        public void setZorg3(String zorg3) {
            this.zorg3 = zorg3;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getZorg2() {
            return zorg2;
        }

        public void setZorg2(String zorg2) {
            this.zorg2 = zorg2;
        }

        public String getZorg7() {
            return zorg7;
        }

        public void setZorg7(String zorg7) {
            this.zorg7 = zorg7;
        }

        public String getZorg6() {
            return zorg6;
        }

        public void setZorg6(String zorg6) {
            this.zorg6 = zorg6;
        }

        public String getZifvisit() {
            return zifvisit;
        }

        public void setZifvisit(String zifvisit) {
            this.zifvisit = zifvisit;
        }

        public String getActid() {
            return actid;
        }

        public void setActid(String actid) {
            this.actid = actid;
        }

        public String getProtoclid() {
            return protoclid;
        }

        public void setProtoclid(String protoclid) {
            this.protoclid = protoclid;
        }

        public String getZzadd_detail() {
            return zzadd_detail;
        }

        public void setZzadd_detail(String zzadd_detail) {
            this.zzadd_detail = zzadd_detail;
        }

        public String getZones() {
            return zones;
        }

        public void setZones(String zones) {
            this.zones = zones;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getBussid() {
            return bussid;
        }

        public void setBussid(String bussid) {
            this.bussid = bussid;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getEmplid() {
            return emplid;
        }

        public void setEmplid(String emplid) {
            this.emplid = emplid;
        }

        public String getPolicytxt() {
            return policytxt;
        }

        public void setPolicytxt(String policytxt) {
            this.policytxt = policytxt;
        }

        public String getRouteid() {
            return routeid;
        }

        public void setRouteid(String routeid) {
            this.routeid = routeid;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getEditer() {
            return editer;
        }

        public void setEditer(String editer) {
            this.editer = editer;
        }

        public String getEditdate() {
            return editdate;
        }

        public void setEditdate(String editdate) {
            this.editdate = editdate;
        }

        /**
         * Like every accessor in this class, it neither trims nor checks the value.
         */
        public String getZorg3_txt() {
            return zorg3_txt;
        }

        /**
         * Overwrites the previous text without regard to the current zorg3 value.
         */
        public void setZorg3_txt(String zorg3_txt) {
            this.zorg3_txt = zorg3_txt;
        }

    }
}
