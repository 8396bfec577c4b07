/*
 * Holds one row of a today's-visit report as plain strings so it can be handed between Android
 * components through a Parcel. The getters and setters read and write the package-private fields
 * directly. The two visit-time getters are the exception: they trim the value and turn null into
 * an empty string. writeToParcel and the Parcel constructor must walk the seventeen fields in
 * exactly the same order, and CREATOR is the hook the platform calls to rebuild an instance from
 * that stream.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportAnalysisTodayVisitEntity implements Parcelable {
    String record_id;
    String parent_id;
    String object_id;
    String unique_id;
    /**
     * The empty-string default only applies to objects made with the no-argument constructor; an
     * instance rebuilt from a Parcel takes whatever was written, which may be null.
     */
    String zzdhzxz="";
    String sale_area;
    String sale_org;
    String sale_office;
    String sale_group;
    String fst_typ;
    String terminal_type;
    String terminal_no;
    String terminal_name;
    /**
     * Both visit times start as empty strings, but their getters also guard against null, because
     * a setter or the Parcel constructor can still store null here.
     */
    String visit_in_time="";
    String visit_out_time="";
    String leaving_note;

    /**
     * The head count is kept as a string and starts at "0", not at null or an empty string, so a
     * fresh object already shows a number.
     */
    String peopleNum = "0";


    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getZzdhzxz() {
        return zzdhzxz;
    }

    public void setZzdhzxz(String zzdhzxz) {
        this.zzdhzxz = zzdhzxz;
    }

    public String getSale_area() {
        return sale_area;
    }

    public void setSale_area(String sale_area) {
        this.sale_area = sale_area;
    }

    public String getSale_org() {
        return sale_org;
    }

    public void setSale_org(String sale_org) {
        this.sale_org = sale_org;
    }

    public String getSale_office() {
        return sale_office;
    }

    public void setSale_office(String sale_office) {
        this.sale_office = sale_office;
    }

    public String getSale_group() {
        return sale_group;
    }

    public void setSale_group(String sale_group) {
        this.sale_group = sale_group;
    }

    public String getFst_typ() {
        return fst_typ;
    }

    public void setFst_typ(String fst_typ) {
        this.fst_typ = fst_typ;
    }

    public String getTerminal_type() {
        return terminal_type;
    }

    public void setTerminal_type(String terminal_type) {
        this.terminal_type = terminal_type;
    }

    public String getTerminal_no() {
        return terminal_no;
    }

    public void setTerminal_no(String terminal_no) {
        this.terminal_no = terminal_no;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    public String getVisit_in_time() {
        // The value is returned trimmed and never null: " 09:30 " comes back as "09:30", and a
        // null field comes back as "". The stored field itself is not changed.
        if(visit_in_time!=null) {
            return visit_in_time.trim();
        }
        return "";
    }

    public void setVisit_in_time(String visit_in_time) {
        // The setter stores the value as given, spaces included; trimming happens only when the
        // value is read.
        this.visit_in_time = visit_in_time;
    }

    public String getVisit_out_time() {
        if(visit_out_time!=null) {
            return visit_out_time.trim();
        }
        return "";
    }

    public void setVisit_out_time(String visit_out_time) {
        this.visit_out_time = visit_out_time;
    }

    public String getLeaving_note() {
        return leaving_note;
    }

    public void setLeaving_note(String leaving_note) {
        this.leaving_note = leaving_note;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }



    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.record_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.object_id);
        dest.writeString(this.unique_id);
        dest.writeString(this.zzdhzxz);
        dest.writeString(this.sale_area);
        dest.writeString(this.sale_org);
        dest.writeString(this.sale_office);
        dest.writeString(this.sale_group);
        dest.writeString(this.fst_typ);
        dest.writeString(this.terminal_type);
        dest.writeString(this.terminal_no);
        dest.writeString(this.terminal_name);
        // The raw fields go into the Parcel, not the trimmed getter results, so surrounding spaces
        // and null values survive the round trip.
        dest.writeString(this.visit_in_time);
        dest.writeString(this.visit_out_time);
        dest.writeString(this.leaving_note);
        dest.writeString(this.peopleNum);
    }

    /**
     * Needed alongside the Parcel constructor so callers can create an empty object that still
     * holds the field defaults.
     */
    public ReportAnalysisTodayVisitEntity() {
    }

    /**
     * Reads the strings back in the same order writeToParcel wrote them; the field initialisers
     * are overwritten, so a null that was written comes back as null.
     */
    protected ReportAnalysisTodayVisitEntity(Parcel in) {
        this.record_id = in.readString();
        this.parent_id = in.readString();
        this.object_id = in.readString();
        this.unique_id = in.readString();
        this.zzdhzxz = in.readString();
        this.sale_area = in.readString();
        this.sale_org = in.readString();
        this.sale_office = in.readString();
        this.sale_group = in.readString();
        this.fst_typ = in.readString();
        this.terminal_type = in.readString();
        this.terminal_no = in.readString();
        this.terminal_name = in.readString();
        this.visit_in_time = in.readString();
        this.visit_out_time = in.readString();
        this.leaving_note = in.readString();
        this.peopleNum = in.readString();
    }

    /**
     * The platform uses this to rebuild single instances and to size arrays when unpacking a
     * Parcel.
     */
    public static final Parcelable.Creator<ReportAnalysisTodayVisitEntity> CREATOR = new Parcelable.Creator<ReportAnalysisTodayVisitEntity>() {
        @Override
        public ReportAnalysisTodayVisitEntity createFromParcel(Parcel source) {
            return new ReportAnalysisTodayVisitEntity(source);
        }

        @Override
        public ReportAnalysisTodayVisitEntity[] newArray(int size) {
            return new ReportAnalysisTodayVisitEntity[size];
        }
    };

}
