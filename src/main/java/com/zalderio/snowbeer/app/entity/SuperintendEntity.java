/*
 * Carries one application header (terminal name and number, person, issue date, id and status)
 * plus its list of DetailIssueBean lines, and passes it between Android components as a
 * Parcelable. The parent writes its six strings and then the lines with writeTypedList. The Parcel
 * constructor reads them back in the same order, handing each line to DetailIssueBean.CREATOR.
 * Each line in turn writes and reads its own eight strings in a fixed order, so any field change
 * must be mirrored in both writeToParcel and the matching constructor.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Describe:城管部申请单
 */
public class SuperintendEntity implements Parcelable{

    private String terminal_name;
    private String terminal_no;
    private String person;
    private String issuedate;
    private String object_id;
    private String status;
    /**
     * Declared as ArrayList because createTypedArrayList returns that type, which lets the
     * constructor assign it without conversion.
     */
    private ArrayList<DetailIssueBean> detail_issue;

    public String getTerminal_name() {
        return terminal_name;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    public String getTerminal_no() {
        return terminal_no;
    }

    public void setTerminal_no(String terminal_no) {
        this.terminal_no = terminal_no;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getIssuedate() {
        return issuedate;
    }

    public void setIssuedate(String issuedate) {
        this.issuedate = issuedate;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<DetailIssueBean> getDetail_issue() {
        return detail_issue;
    }

    public void setDetail_issue(ArrayList<DetailIssueBean> detail_issue) {
        this.detail_issue = detail_issue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.terminal_name);
        dest.writeString(this.terminal_no);
        dest.writeString(this.person);
        dest.writeString(this.issuedate);
        dest.writeString(this.object_id);
        dest.writeString(this.status);
        // writeTypedList writes a count and then each line's own fields with no class name, so the
        // reader must know the element type. A null list is written as -1 and comes back as null,
        // unlike SunriseAmount, where it comes back empty.
        dest.writeTypedList(this.detail_issue);
    }

    public SuperintendEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; since every value is a string, swapping two
     * reads would silently put one string into the other's field.
     */
    protected SuperintendEntity(Parcel in) {
        this.terminal_name = in.readString();
        this.terminal_no = in.readString();
        this.person = in.readString();
        this.issuedate = in.readString();
        this.object_id = in.readString();
        this.status = in.readString();
        // Null entries in the list survive the trip as null entries, because each is marked by a
        // zero flag rather than skipped.
        this.detail_issue = in.createTypedArrayList(DetailIssueBean.CREATOR);
    }

    public static final Parcelable.Creator<SuperintendEntity> CREATOR = new Parcelable.Creator<SuperintendEntity>() {
        @Override
        public SuperintendEntity createFromParcel(Parcel source) {
            return new SuperintendEntity(source);
        }

        @Override
        public SuperintendEntity[] newArray(int size) {
            return new SuperintendEntity[size];
        }
    };

    /**
     * Implements Parcelable rather than Serializable so the parent can write it with
     * writeTypedList; its object_id and status are separate from the parent's fields of the same
     * names.
     */
    public static class DetailIssueBean implements Parcelable{

        private String parent_id;
        private String zzddzdbh;
        private String attribute;
        private String judge;
        private String judge_value;
        private String object_id;
        private String value;
        private String status;

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getZzddzdbh() {
            return zzddzdbh;
        }

        public void setZzddzdbh(String zzddzdbh) {
            this.zzddzdbh = zzddzdbh;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight strings in field order; flags is not used, since nothing here depends on
         * how the object is being written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.parent_id);
            dest.writeString(this.zzddzdbh);
            dest.writeString(this.attribute);
            dest.writeString(this.judge);
            dest.writeString(this.judge_value);
            dest.writeString(this.object_id);
            dest.writeString(this.value);
            dest.writeString(this.status);
        }

        public DetailIssueBean() {
        }

        /**
         * Must read the eight strings in the same order as writeToParcel above, because Parcel
         * stores values by position, not by name.
         */
        protected DetailIssueBean(Parcel in) {
            this.parent_id = in.readString();
            this.zzddzdbh = in.readString();
            this.attribute = in.readString();
            this.judge = in.readString();
            this.judge_value = in.readString();
            this.object_id = in.readString();
            this.value = in.readString();
            this.status = in.readString();
        }

        /**
         * The parent's constructor uses this directly through createTypedArrayList, so it has to
         * stay public and static.
         */
        public static final Parcelable.Creator<DetailIssueBean> CREATOR = new Parcelable.Creator<DetailIssueBean>() {
            @Override
            public DetailIssueBean createFromParcel(Parcel source) {
                return new DetailIssueBean(source);
            }

            @Override
            public DetailIssueBean[] newArray(int size) {
                return new DetailIssueBean[size];
            }
        };
    }
}
