/*
 * Holds one record with string and integer fields plus a list of detail records, and lets it
 * travel between Android components as a Parcel. The outer class and its nested detail class each
 * write their fields to the parcel in a fixed order. Each reads them back in the same order
 * through a protected constructor that its CREATOR calls. The outer writeToParcel hands the detail
 * list to writeTypedList, which calls each detail's own writeToParcel, and the outer parcel
 * constructor rebuilds that list through the nested CREATOR. Setters and getters store and return
 * values and references as given, with no checks.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field except the two ints and the list is a nullable String, and both parcel methods
 * accept null strings, so an object built with the no-argument constructor and never filled can
 * still be parceled.
 */
public class SupervisorTrackEntity implements Parcelable {

    private String zzdlx;
    private String crdat;
    private String crtim;
    private int count_total;
    private String partner_name;
    private String zdbh;
    private String closesj;
    private String zzadddetail;

    public String getZzadddetail() {
        return zzadddetail;
    }

    public void setZzadddetail(String zzadddetail) {
        this.zzadddetail = zzadddetail;
    }
    private int count_close;
    private String partner;
    private String zdmc;
    private String guid;
    private String objectid;
    private String status;
    /**
     * May be null; writeTypedList writes a null list as a null marker, and it comes back as null
     * rather than as an empty list.
     */
    private List<SupervisionTrackDetailBean> supervision_track_detail;

    public String getZzdlx() {
        return zzdlx;
    }

    public void setZzdlx(String zzdlx) {
        this.zzdlx = zzdlx;
    }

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

    public int getCount_total() {
        return count_total;
    }

    public void setCount_total(int count_total) {
        this.count_total = count_total;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getZdbh() {
        return zdbh;
    }

    public void setZdbh(String zdbh) {
        this.zdbh = zdbh;
    }

    public String getClosesj() {
        return closesj;
    }

    public void setClosesj(String closesj) {
        this.closesj = closesj;
    }

    public int getCount_close() {
        return count_close;
    }

    public void setCount_close(int count_close) {
        this.count_close = count_close;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getZdmc() {
        return zdmc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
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
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in any later parcel.
     */
    public List<SupervisionTrackDetailBean> getSupervision_track_detail() {
        return supervision_track_detail;
    }

    public void setSupervision_track_detail(List<SupervisionTrackDetailBean> supervision_track_detail) {
        this.supervision_track_detail = supervision_track_detail;
    }



    /**
     * Used by Android to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size, so size 3 gives three null slots.
     */
    public static final Creator<SupervisorTrackEntity> CREATOR = new Creator<SupervisorTrackEntity>() {
        @Override
        public SupervisorTrackEntity createFromParcel(Parcel in) {
            return new SupervisorTrackEntity(in);
        }

        @Override
        public SupervisorTrackEntity[] newArray(int size) {
            return new SupervisorTrackEntity[size];
        }
    };

    /**
     * Leaves every String and the list null and both counts at 0; callers fill the fields through
     * the setters.
     */
    public SupervisorTrackEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: twelve strings, two ints and
     * the list. Moving, adding or removing one read without the matching write shifts every later
     * value, so each following field would pick up another field's data.
     */
    protected SupervisorTrackEntity(Parcel in) {
        zzdlx = in.readString();
        crdat = in.readString();
        crtim = in.readString();
        count_total = in.readInt();
        partner_name = in.readString();
        zdbh = in.readString();
        closesj = in.readString();
        zzadddetail = in.readString();
        count_close = in.readInt();
        partner = in.readString();
        zdmc = in.readString();
        guid = in.readString();
        objectid = in.readString();
        status = in.readString();
        // Rebuilds the detail list through the nested CREATOR; if a null list was written, this
        // yields null.
        supervision_track_detail = in.createTypedArrayList(SupervisionTrackDetailBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The sequence written here is the contract that the parcel constructor reads back; the flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zzdlx);
        dest.writeString(crdat);
        dest.writeString(crtim);
        dest.writeInt(count_total);
        dest.writeString(partner_name);
        dest.writeString(zdbh);
        dest.writeString(closesj);
        dest.writeString(zzadddetail);
        dest.writeInt(count_close);
        dest.writeString(partner);
        dest.writeString(zdmc);
        dest.writeString(guid);
        dest.writeString(objectid);
        dest.writeString(status);
        // Writes a count followed by each detail through its own writeToParcel, or a null marker
        // when the list is null.
        dest.writeTypedList(supervision_track_detail);
    }

    /**
     * Static nested, so instances need no enclosing SupervisorTrackEntity; all ten fields are
     * nullable Strings copied one by one through the parcel.
     */
    public static class SupervisionTrackDetailBean implements Parcelable{

        private String zzddzdbh;
        private String parent_id;
        private String createdate;
        /**
         * Shares its name with the outer closesj but is a separate value held for each detail
         * record.
         */
        private String closesj;
        private String attribute;
        private String judge;
        private String judge_value;
        private String object_id;
        private String value;
        private String status;

        public String getZzddzdbh() {
            return zzddzdbh;
        }

        public void setZzddzdbh(String zzddzdbh) {
            this.zzddzdbh = zzddzdbh;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getClosesj() {
            return closesj;
        }

        public void setClosesj(String closesj) {
            this.closesj = closesj;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getJudge() {
            return judge;
        }

        public void setJudge(String judge) {
            this.judge = judge;
        }

        public String getJudge_value() {
            return judge_value;
        }

        public void setJudge_value(String judge_value) {
            this.judge_value = judge_value;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * Referenced by the outer parcel constructor to rebuild each element of
         * supervision_track_detail.
         */
        public static final Creator<SupervisionTrackDetailBean> CREATOR = new Creator<SupervisionTrackDetailBean>() {
            @Override
            public SupervisionTrackDetailBean createFromParcel(Parcel in) {
                return new SupervisionTrackDetailBean(in);
            }

            @Override
            public SupervisionTrackDetailBean[] newArray(int size) {
                return new SupervisionTrackDetailBean[size];
            }
        };

        public SupervisionTrackDetailBean() {
        }

        /**
         * Reads the ten strings in the same order writeToParcel writes them; the two sequences of
         * calls must change together.
         */
        protected SupervisionTrackDetailBean(Parcel in) {
            zzddzdbh = in.readString();
            parent_id = in.readString();
            createdate = in.readString();
            closesj = in.readString();
            attribute = in.readString();
            judge = in.readString();
            judge_value = in.readString();
            object_id = in.readString();
            value = in.readString();
            status = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only strings, so a detail with every field null still parcels and reads back as
         * all null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zzddzdbh);
            dest.writeString(parent_id);
            dest.writeString(createdate);
            dest.writeString(closesj);
            dest.writeString(attribute);
            dest.writeString(judge);
            dest.writeString(judge_value);
            dest.writeString(object_id);
            dest.writeString(value);
            dest.writeString(status);
        }
    }
}
