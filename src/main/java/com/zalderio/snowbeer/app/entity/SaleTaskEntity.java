/*
 * Holds one sales task record as a Parcelable so it can be passed between Android components. It
 * keeps strings for the task text, times, status and counts; lists of receivers and reactions; a
 * list of marks; and a priority. writeToParcel and the Parcel constructor must stay in the same
 * order. CREATOR calls that constructor to rebuild an instance, and newArray sizes the arrays of
 * them.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SaleTaskEntity implements Parcelable {
    /**
     * Written with writeTypedList, so RecvSubmitEntity.CREATOR rebuilds each element on the
     * reading side.
     */
    private List<RecvSubmitEntity> et_recv_submit; // 任务其它接收人列表
    private String created_at_time; // 创建时间
    private String zzbegaintime;    // 开始时间
    private String zzendtime;
    private String created_at;
    private String description;
    private String created_by;
    private String zzenddate;
    private String zzbegaindate;
    private String created_at_date;
    private String objectid;
    private String status;
    private String created_name;
    private String zcount;
    private String zaccpt;
    private String zcompl;
    /**
     * These five lists have element type Object and are parcelled with writeList, so each element
     * must be a type Parcel.writeValue supports, or writeToParcel throws.
     */
    private List<Object> et_recv_acept;     // 确认列表
    private List<Object> et_recv_nacept;    // 拒绝
    private List<Object> et_recv_compl;     // 已完成
    private List<Object> thumbups_tab;      // 点赞列表
    private List<Object> comments_tab;
    private List<WorkTaskMarkVoEntity> et_mark;// 任务评分详情
    /**
     * Has package-private access, unlike the other fields, and is the last value in the parcel.
     */
    String priority;                        // 优先级
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
    public List<WorkTaskMarkVoEntity> getEt_mark() {
        return et_mark;
    }

    public void setEt_mark(List<WorkTaskMarkVoEntity> et_mark) {
        this.et_mark = et_mark;
    }
    public String getCreated_name() {
        return created_name;
    }

    public void setCreated_name(String created_name) {
        this.created_name = created_name;
    }
    public String getCreated_at_time() {
        return created_at_time;
    }

    public void setCreated_at_time(String created_at_time) {
        this.created_at_time = created_at_time;
    }

    public String getZzbegaintime() {
        return zzbegaintime;
    }

    public void setZzbegaintime(String zzbegaintime) {
        this.zzbegaintime = zzbegaintime;
    }

    public String getZzendtime() {
        return zzendtime;
    }

    public void setZzendtime(String zzendtime) {
        this.zzendtime = zzendtime;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getZzenddate() {
        return zzenddate;
    }

    public void setZzenddate(String zzenddate) {
        this.zzenddate = zzenddate;
    }

    public String getZzbegaindate() {
        return zzbegaindate;
    }

    public void setZzbegaindate(String zzbegaindate) {
        this.zzbegaindate = zzbegaindate;
    }

    public String getCreated_at_date() {
        return created_at_date;
    }

    public void setCreated_at_date(String created_at_date) {
        this.created_at_date = created_at_date;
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

    public String getZcount() {
        return zcount;
    }

    public void setZcount(String zcount) {
        this.zcount = zcount;
    }

    public String getZaccpt() {
        return zaccpt;
    }

    public void setZaccpt(String zaccpt) {
        this.zaccpt = zaccpt;
    }

    public String getZcompl() {
        return zcompl;
    }

    public void setZcompl(String zcompl) {
        this.zcompl = zcompl;
    }

    public List<RecvSubmitEntity> getEt_recv_submit() {
        return et_recv_submit;
    }

    public void setEt_recv_submit(List<RecvSubmitEntity> et_recv_submit) {
        this.et_recv_submit = et_recv_submit;
    }

    public List<Object> getEt_recv_acept() {
        return et_recv_acept;
    }

    public void setEt_recv_acept(List<Object> et_recv_acept) {
        this.et_recv_acept = et_recv_acept;
    }

    public List<Object> getEt_recv_nacept() {
        return et_recv_nacept;
    }

    public void setEt_recv_nacept(List<Object> et_recv_nacept) {
        this.et_recv_nacept = et_recv_nacept;
    }

    public List<Object> getEt_recv_compl() {
        return et_recv_compl;
    }

    public void setEt_recv_compl(List<Object> et_recv_compl) {
        this.et_recv_compl = et_recv_compl;
    }

    public List<Object> getThumbups_tab() {
        return thumbups_tab;
    }

    public void setThumbups_tab(List<Object> thumbups_tab) {
        this.thumbups_tab = thumbups_tab;
    }

    public List<Object> getComments_tab() {
        return comments_tab;
    }

    public void setComments_tab(List<Object> comments_tab) {
        this.comments_tab = comments_tab;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: fifteen strings, then the submit list, five plain lists,
     * the mark list and the priority. Adding, removing or reordering a line here needs the same change in the
     * Parcel constructor, or every later field reads shifted data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.created_at_time);
        dest.writeString(this.zzbegaintime);
        dest.writeString(this.zzendtime);
        dest.writeString(this.created_at);
        dest.writeString(this.description);
        dest.writeString(this.created_by);
        dest.writeString(this.zzenddate);
        dest.writeString(this.zzbegaindate);
        dest.writeString(this.created_at_date);
        dest.writeString(this.objectid);
        dest.writeString(this.status);
        dest.writeString(this.created_name);
        dest.writeString(this.zcount);
        dest.writeString(this.zaccpt);
        dest.writeString(this.zcompl);
        // writeTypedList writes a -1 length for null, and createTypedArrayList then returns null,
        // so a null list stays null after the round trip.
        dest.writeTypedList(this.et_recv_submit);
        // For a null list writeList also writes -1, but the constructor reads into a new empty
        // ArrayList, so null comes back as an empty list rather than null.
        dest.writeList(this.et_recv_acept);
        dest.writeList(this.et_recv_nacept);
        dest.writeList(this.et_recv_compl);
        dest.writeList(this.thumbups_tab);
        dest.writeList(this.comments_tab);
        dest.writeTypedList(this.et_mark);
        dest.writeString(this.priority);
    }

    /**
     * Leaves every field null, including all lists, until setters fill them.
     */
    public SaleTaskEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: fifteen strings, then the submit list, the
     * five plain lists, the mark list and the priority.
     */
    protected SaleTaskEntity(Parcel in) {
        this.created_at_time = in.readString();
        this.zzbegaintime = in.readString();
        this.zzendtime = in.readString();
        this.created_at = in.readString();
        this.description = in.readString();
        this.created_by = in.readString();
        this.zzenddate = in.readString();
        this.zzbegaindate = in.readString();
        this.created_at_date = in.readString();
        this.objectid = in.readString();
        this.status = in.readString();
        this.created_name = in.readString();
        this.zcount = in.readString();
        this.zaccpt = in.readString();
        this.zcompl = in.readString();
        // Returns null when the writer stored a null list, so callers of getEt_recv_submit must
        // handle null.
        this.et_recv_submit = in.createTypedArrayList(RecvSubmitEntity.CREATOR);
        // readList appends into the list it is given, so each plain list is created here first;
        // passing null would fail.
        this.et_recv_acept = new ArrayList<Object>();
        // This class loader is used to resolve the classes of elements stored by writeValue when
        // they are read back.
        in.readList(this.et_recv_acept, Object.class.getClassLoader());
        this.et_recv_nacept = new ArrayList<Object>();
        in.readList(this.et_recv_nacept, Object.class.getClassLoader());
        this.et_recv_compl = new ArrayList<Object>();
        in.readList(this.et_recv_compl, Object.class.getClassLoader());
        this.thumbups_tab = new ArrayList<Object>();
        in.readList(this.thumbups_tab, Object.class.getClassLoader());
        this.comments_tab = new ArrayList<Object>();
        in.readList(this.comments_tab, Object.class.getClassLoader());
        // Rebuilt through WorkTaskMarkVoEntity.CREATOR, mirroring the writeTypedList call on the
        // writing side.
        this.et_mark = in.createTypedArrayList(WorkTaskMarkVoEntity.CREATOR);
        // Read last because it is written last; a value added after it must also be read after it.
        this.priority = in.readString();
    }

    /**
     * Android finds this field by name to unparcel the class, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Creator<SaleTaskEntity> CREATOR = new Creator<SaleTaskEntity>() {
        @Override
        public SaleTaskEntity createFromParcel(Parcel source) {
            return new SaleTaskEntity(source);
        }

        @Override
        public SaleTaskEntity[] newArray(int size) {
            return new SaleTaskEntity[size];
        }
    };
}
