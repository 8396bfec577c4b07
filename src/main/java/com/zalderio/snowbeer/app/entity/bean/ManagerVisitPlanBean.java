/*
 * Holds a plan record as state for plain Java serialization. It has string header fields plus a
 * list of VisitplanTermsBean entries, and each entry is a flat set of mostly string fields with
 * two doubles and one int. Every getter returns its field and every setter stores its argument
 * unchanged, with no validation, trimming or conversion. Standard Java serialization writes and
 * reads the whole graph, covering every non-transient field wherever it is declared in the class
 * body, so the order of declarations and accessors has no effect on behavior.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a member changes that value, and copies serialized before the change can then no
 * longer be read back.
 */
public class ManagerVisitPlanBean implements Serializable {

    /**
     * These header fields all start null; a getter returns whatever the setter or deserialization
     * last stored, null included.
     */
    private String datastatus;
    private String name0014;
    private String z_org_sation;
    private String zzplantype;
    private String updater;
    private String appuser;
    private String partnerno;
    private String zcreateby;
    private String updatedate;
    private String part0014;
    private String zcreateat;
    private String dateto;
    private String guid;
    private String datefrom;
    private String zkey;
    private String objectid;
    private String status;
    private String description;
    private String processtype;

    /**
     * zzsource and sign are declared after this accessor; where a field sits in the class body
     * makes no difference to access or to default serialization.
     */
    public String getZzsource() {
        return zzsource;
    }

    /**
     * Stores the argument as given, so passing null clears the value.
     */
    public void setZzsource(String zzsource) {
        this.zzsource = zzsource;
    }

    private String zzsource;
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProcesstype() {
        return processtype;
    }

    public void setProcesstype(String processtype) {
        this.processtype = processtype;
    }

    /**
     * Declared among the methods, yet it is still an ordinary instance field and is serialized
     * with the rest.
     */
    private String   z_org_desc;

    public String getZ_org_desc() {
        return z_org_desc;
    }

    public void setZ_org_desc(String z_org_desc) {
        this.z_org_desc = z_org_desc;
    }

    public String getDatastatus() {
        return datastatus;
    }

    public void setDatastatus(String datastatus) {
        this.datastatus = datastatus;
    }

    public String getName0014() {
        return name0014;
    }

    public void setName0014(String name0014) {
        this.name0014 = name0014;
    }

    public String getZ_org_sation() {
        return z_org_sation;
    }

    public void setZ_org_sation(String z_org_sation) {
        this.z_org_sation = z_org_sation;
    }

    public String getZzplantype() {
        return zzplantype;
    }

    public void setZzplantype(String zzplantype) {
        this.zzplantype = zzplantype;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getPartnerno() {
        return partnerno;
    }

    public void setPartnerno(String partnerno) {
        this.partnerno = partnerno;
    }

    public String getZcreateby() {
        return zcreateby;
    }

    public void setZcreateby(String zcreateby) {
        this.zcreateby = zcreateby;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getPart0014() {
        return part0014;
    }

    public void setPart0014(String part0014) {
        this.part0014 = part0014;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getDateto() {
        return dateto;
    }

    public void setDateto(String dateto) {
        this.dateto = dateto;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDatefrom() {
        return datefrom;
    }

    public void setDatefrom(String datefrom) {
        this.datefrom = datefrom;
    }

    public String getZkey() {
        return zkey;
    }

    public void setZkey(String zkey) {
        this.zkey = zkey;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Typed as the List interface, which is not itself Serializable. Serialization succeeds only
     * if the list object stored here is serializable at runtime, as ArrayList is, and so is every
     * element. VisitplanTermsBean satisfies this by implementing Serializable.
     */
    private List<VisitplanTermsBean> visitplan_terms;

    public List<VisitplanTermsBean> getVisitplan_terms() {
        return visitplan_terms;
    }

    /**
     * Keeps the caller's reference without copying, so this bean and the caller share one list and
     * later edits on either side are seen by both.
     */
    public void setVisitplan_terms(List<VisitplanTermsBean> visitplan_terms) {
        this.visitplan_terms = visitplan_terms;
    }

    /**
     * Static nested, so it holds no hidden reference to an enclosing ManagerVisitPlanBean and can
     * be serialized on its own. Like the outer class, it declares no serialVersionUID.
     */
    public static class VisitplanTermsBean implements Serializable {

        /**
         * appuser, objectid, processtype and sign here share names with fields of the outer bean,
         * but they are separate values: nothing in either class copies, links or compares them.
         */
        private String zzsequence1;
        private String zzfrequency;
        private String zzcanclereason;
        private String appuser;
        private String zzbpname1;
        private String zzpartner1;
        private String zzitemtype;
        private String zzimage1id3;
        private String zzcreatedby;
        /**
         * A primitive, so it reads 0.0 on a fresh instance and an unset value cannot be told apart
         * from a real zero.
         */
        private double zzchangedat;
        private String zzminarea2;
        private String zzstatus;
        private String zzvisit2;
        private String zzvisit3;
        private String zzbpstatus1;
        private String zzobjectid7;
        private String recordid;
        private String zzchangedby;
        private String zzjitem1;
        private String zzimage2id3;
        private String zzstoretype5;
        /**
         * Same primitive default of 0.0 as zzchangedat when never set.
         */
        private double zzcreatedat;
        private String objectid;
        private String nameorg1;
        private String zzfld00005v;
        private String zzstore_type1;
        private String strsuppl1;
        private String processtype;
        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getProcesstype() {
            return processtype;
        }

        public void setProcesstype(String processtype) {
            this.processtype = processtype;
        }

        /**
         * Unlike zzvisit2 and zzvisit3, which are strings and start null, this is an int and
         * starts at 0.
         */
        private int zzvisit4;

        public String getZzsequence1() {
            return zzsequence1;
        }

        public void setZzsequence1(String zzsequence1) {
            this.zzsequence1 = zzsequence1;
        }

        public String getZzfrequency() {
            return zzfrequency;
        }

        public void setZzfrequency(String zzfrequency) {
            this.zzfrequency = zzfrequency;
        }

        public String getZzcanclereason() {
            return zzcanclereason;
        }

        public void setZzcanclereason(String zzcanclereason) {
            this.zzcanclereason = zzcanclereason;
        }

        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        public String getZzbpname1() {
            return zzbpname1;
        }

        public void setZzbpname1(String zzbpname1) {
            this.zzbpname1 = zzbpname1;
        }

        public String getZzpartner1() {
            return zzpartner1;
        }

        public void setZzpartner1(String zzpartner1) {
            this.zzpartner1 = zzpartner1;
        }

        public String getZzitemtype() {
            return zzitemtype;
        }

        public void setZzitemtype(String zzitemtype) {
            this.zzitemtype = zzitemtype;
        }

        public String getZzimage1id3() {
            return zzimage1id3;
        }

        public void setZzimage1id3(String zzimage1id3) {
            this.zzimage1id3 = zzimage1id3;
        }

        public String getZzcreatedby() {
            return zzcreatedby;
        }

        public void setZzcreatedby(String zzcreatedby) {
            this.zzcreatedby = zzcreatedby;
        }

        /**
         * Returns the raw double with no formatting or conversion.
         */
        public double getZzchangedat() {
            return zzchangedat;
        }

        public void setZzchangedat(double zzchangedat) {
            this.zzchangedat = zzchangedat;
        }

        public String getZzminarea2() {
            return zzminarea2;
        }

        public void setZzminarea2(String zzminarea2) {
            this.zzminarea2 = zzminarea2;
        }

        public String getZzstatus() {
            return zzstatus;
        }

        public void setZzstatus(String zzstatus) {
            this.zzstatus = zzstatus;
        }

        public String getZzvisit2() {
            return zzvisit2;
        }

        public void setZzvisit2(String zzvisit2) {
            this.zzvisit2 = zzvisit2;
        }

        public String getZzvisit3() {
            return zzvisit3;
        }

        public void setZzvisit3(String zzvisit3) {
            this.zzvisit3 = zzvisit3;
        }

        public String getZzbpstatus1() {
            return zzbpstatus1;
        }

        public void setZzbpstatus1(String zzbpstatus1) {
            this.zzbpstatus1 = zzbpstatus1;
        }

        public String getZzobjectid7() {
            return zzobjectid7;
        }

        public void setZzobjectid7(String zzobjectid7) {
            this.zzobjectid7 = zzobjectid7;
        }

        public String getRecordid() {
            return recordid;
        }

        public void setRecordid(String recordid) {
            this.recordid = recordid;
        }

        public String getZzchangedby() {
            return zzchangedby;
        }

        public void setZzchangedby(String zzchangedby) {
            this.zzchangedby = zzchangedby;
        }

        public String getZzjitem1() {
            return zzjitem1;
        }

        public void setZzjitem1(String zzjitem1) {
            this.zzjitem1 = zzjitem1;
        }

        public String getZzimage2id3() {
            return zzimage2id3;
        }

        public void setZzimage2id3(String zzimage2id3) {
            this.zzimage2id3 = zzimage2id3;
        }

        public String getZzstoretype5() {
            return zzstoretype5;
        }

        public void setZzstoretype5(String zzstoretype5) {
            this.zzstoretype5 = zzstoretype5;
        }

        public double getZzcreatedat() {
            return zzcreatedat;
        }

        public void setZzcreatedat(double zzcreatedat) {
            this.zzcreatedat = zzcreatedat;
        }

        public String getObjectid() {
            return objectid;
        }

        public void setObjectid(String objectid) {
            this.objectid = objectid;
        }

        public String getNameorg1() {
            return nameorg1;
        }

        public void setNameorg1(String nameorg1) {
            this.nameorg1 = nameorg1;
        }

        public String getZzfld00005v() {
            return zzfld00005v;
        }

        public void setZzfld00005v(String zzfld00005v) {
            this.zzfld00005v = zzfld00005v;
        }

        public String getZzstore_type1() {
            return zzstore_type1;
        }

        public void setZzstore_type1(String zzstore_type1) {
            this.zzstore_type1 = zzstore_type1;
        }

        public String getStrsuppl1() {
            return strsuppl1;
        }

        public void setStrsuppl1(String strsuppl1) {
            this.strsuppl1 = strsuppl1;
        }

        /**
         * Returns 0 on an instance where setZzvisit4 was never called.
         */
        public int getZzvisit4() {
            return zzvisit4;
        }

        public void setZzvisit4(int zzvisit4) {
            this.zzvisit4 = zzvisit4;
        }
    }
}
