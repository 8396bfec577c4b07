/*
 * Holds one terminal visit record and lets Android write it to a Parcel and rebuild it. The record
 * has sales-area fields, visit in and out times, a leaving note, comment and thumbs-up lists, and
 * check, photo and step info. Data leaves through writeToParcel and comes back through CREATOR,
 * which calls the Parcel constructor. Both walk one shared field order: 20 strings, two
 * TaskCommentEntity lists, then user_head and position. Several fields are public and also have
 * getters and setters, so both routes change the same state. The nested bean classes only hold
 * values and do no work.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor is the protected Parcel one. Code outside this package and its
 * subclasses therefore gets instances from CREATOR; there is no public no-argument constructor.
 */
public class CricleZfOrDcTerminalVisitEntity implements Parcelable {

    /**
     * object_id, record_id, parent_id and unique_id are public and also have getters and setters;
     * either route reads or changes the same field.
     */
    public String object_id;
    public String record_id;
    public String parent_id;
    public String unique_id;
    /**
     * The fields from here through if_top are parceled as plain strings in exactly this
     * declaration order; a null string comes back as null after a round trip.
     */
    private String zzdhzxz;
    private String sale_area;
    private String sale_org;
    private String sale_office;
    private String sale_group;
    private String fst_typ;
    public String terminal_type;
    private String terminal_no;
    private String terminal_name;
    public String visit_out_time;
    public String visit_in_time;
    public String leaving_note;
    private String partner;
    private String partner_name;
    private String position_desc;
    private String if_top;
    /**
     * Both lists are written with writeTypedList and rebuilt from TaskCommentEntity.CREATOR, so
     * each element must be a TaskCommentEntity; a list written as null reads back as null, not as
     * an empty list.
     */
    private List<TaskCommentEntity> comments_tab;
    private List<TaskCommentEntity> thumbups_tab;

    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }


    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this entity and
     * in anything it later writes to a Parcel.
     */
    public List<TaskCommentEntity> getComments_tab() {
        return comments_tab;
    }

    public void setComments_tab(List<TaskCommentEntity> comments_tab) {
        this.comments_tab = comments_tab;
    }

    public List<TaskCommentEntity> getThumbups_tab() {
        return thumbups_tab;
    }

    public void setThumbups_tab(List<TaskCommentEntity> thumbups_tab) {
        this.thumbups_tab = thumbups_tab;
    }

    /**
     * Reads the position field declared further down; position is the last value written to and
     * read from the Parcel, after user_head.
     */
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * user_head and position are parceled. et_jgzx, check_info, photo_info and step_info below are
     * neither written by writeToParcel nor read by the Parcel constructor, so an instance rebuilt
     * from a Parcel has all four null.
     */
    private String user_head;
    private String position;
    /**
     * Typed as Object, so any value can be stored here and a reader must check its type or cast
     * it.
     */
    private Object et_jgzx;
    private List<CheckInfoBean> check_info;
    /**
     * A wildcard list: its elements can only be read as Object, and the setter accepts a list of
     * any element type.
     */
    private List<?> photo_info;
    private List<StepInfoBean> step_info;

    /**
     * Value holder for one comment row, with getters and setters only. It does not implement
     * Parcelable, and comments_tab and thumbups_tab hold TaskCommentEntity rather than this type.
     */
    public static class CommentsTabBean {

        private String acreatebt;
        /**
         * The Object-typed fields in this class accept values of any type, so callers must cast
         * what the getters return; the String fields need no cast.
         */
        private Object errcode;
        private String zprais;
        private String mandt;
        private Object to_usrname;
        private Object errmsg;
        private Object zposition_txt;
        private Object from_uid;
        private String zcreatim;
        private Object responseStr;
        private String usrname;
        private String zcomment;
        private Object to_uid;
        private String zcreateat;
        private String guid;
        private String process_type;
        private String id;
        private Object zrfrom_position_txt;

        public String getAcreatebt() {
            return acreatebt;
        }

        public void setAcreatebt(String acreatebt) {
            this.acreatebt = acreatebt;
        }

        public Object getErrcode() {
            return errcode;
        }

        public void setErrcode(Object errcode) {
            this.errcode = errcode;
        }

        public String getZprais() {
            return zprais;
        }

        public void setZprais(String zprais) {
            this.zprais = zprais;
        }

        public String getMandt() {
            return mandt;
        }

        public void setMandt(String mandt) {
            this.mandt = mandt;
        }

        public Object getTo_usrname() {
            return to_usrname;
        }

        public void setTo_usrname(Object to_usrname) {
            this.to_usrname = to_usrname;
        }

        public Object getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(Object errmsg) {
            this.errmsg = errmsg;
        }

        public Object getZposition_txt() {
            return zposition_txt;
        }

        public void setZposition_txt(Object zposition_txt) {
            this.zposition_txt = zposition_txt;
        }

        public Object getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(Object from_uid) {
            this.from_uid = from_uid;
        }

        public String getZcreatim() {
            return zcreatim;
        }

        public void setZcreatim(String zcreatim) {
            this.zcreatim = zcreatim;
        }

        public Object getResponseStr() {
            return responseStr;
        }

        public void setResponseStr(Object responseStr) {
            this.responseStr = responseStr;
        }

        public String getUsrname() {
            return usrname;
        }

        public void setUsrname(String usrname) {
            this.usrname = usrname;
        }

        public String getZcomment() {
            return zcomment;
        }

        public void setZcomment(String zcomment) {
            this.zcomment = zcomment;
        }

        public Object getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(Object to_uid) {
            this.to_uid = to_uid;
        }

        public String getZcreateat() {
            return zcreateat;
        }

        public void setZcreateat(String zcreateat) {
            this.zcreateat = zcreateat;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getProcess_type() {
            return process_type;
        }

        public void setProcess_type(String process_type) {
            this.process_type = process_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getZrfrom_position_txt() {
            return zrfrom_position_txt;
        }

        public void setZrfrom_position_txt(Object zrfrom_position_txt) {
            this.zrfrom_position_txt = zrfrom_position_txt;
        }
    }

    /**
     * Holds one step's id, name and result plus error fields. It declares the same fields as
     * CheckInfoBean, but the two are distinct types, so a List<StepInfoBean> cannot be passed
     * where a List<CheckInfoBean> is expected.
     */
    public static class StepInfoBean {

        private Object errcode;
        private Object errmsg;
        private String step_id;
        private String step_result;
        private String step_name;
        private Object responseStr;

        public Object getErrcode() {
            return errcode;
        }

        public void setErrcode(Object errcode) {
            this.errcode = errcode;
        }

        public Object getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(Object errmsg) {
            this.errmsg = errmsg;
        }

        public String getStep_id() {
            return step_id;
        }

        public void setStep_id(String step_id) {
            this.step_id = step_id;
        }

        public String getStep_result() {
            return step_result;
        }

        public void setStep_result(String step_result) {
            this.step_result = step_result;
        }

        public String getStep_name() {
            return step_name;
        }

        public void setStep_name(String step_name) {
            this.step_name = step_name;
        }

        public Object getResponseStr() {
            return responseStr;
        }

        public void setResponseStr(Object responseStr) {
            this.responseStr = responseStr;
        }
    }

    /**
     * Declares the same six fields and accessors as StepInfoBean; it is the element type of
     * check_info.
     */
    public static class CheckInfoBean {

        private Object errcode;
        private Object errmsg;
        private String step_id;
        private String step_result;
        private String step_name;
        private Object responseStr;

        public Object getErrcode() {
            return errcode;
        }

        public void setErrcode(Object errcode) {
            this.errcode = errcode;
        }

        public Object getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(Object errmsg) {
            this.errmsg = errmsg;
        }

        public String getStep_id() {
            return step_id;
        }

        public void setStep_id(String step_id) {
            this.step_id = step_id;
        }

        public String getStep_result() {
            return step_result;
        }

        public void setStep_result(String step_result) {
            this.step_result = step_result;
        }

        public String getStep_name() {
            return step_name;
        }

        public void setStep_name(String step_name) {
            this.step_name = step_name;
        }

        public Object getResponseStr() {
            return responseStr;
        }

        public void setResponseStr(Object responseStr) {
            this.responseStr = responseStr;
        }
    }

    /**
     * terminal_type is also public, so direct field access has the same effect as this getter and
     * setter.
     */
    public String getTerminal_type() {
        return terminal_type;
    }

    public void setTerminal_type(String terminal_type) {
        this.terminal_type = terminal_type;
    }

    public String getIf_top() {
        return if_top;
    }

    public void setIf_top(String if_top) {
        this.if_top = if_top;
    }

    public String getTerminal_no() {
        return terminal_no;
    }

    public void setTerminal_no(String terminal_no) {
        this.terminal_no = terminal_no;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getSale_org() {
        return sale_org;
    }

    public void setSale_org(String sale_org) {
        this.sale_org = sale_org;
    }

    public String getLeaving_note() {
        return leaving_note;
    }

    public void setLeaving_note(String leaving_note) {
        this.leaving_note = leaving_note;
    }

    public String getSale_office() {
        return sale_office;
    }

    public void setSale_office(String sale_office) {
        this.sale_office = sale_office;
    }

    public String getFst_typ() {
        return fst_typ;
    }

    public void setFst_typ(String fst_typ) {
        this.fst_typ = fst_typ;
    }

    public String getZzdhzxz() {
        return zzdhzxz;
    }

    public void setZzdhzxz(String zzdhzxz) {
        this.zzdhzxz = zzdhzxz;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getVisit_out_time() {
        return visit_out_time;
    }

    public void setVisit_out_time(String visit_out_time) {
        this.visit_out_time = visit_out_time;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getVisit_in_time() {
        return visit_in_time;
    }

    public void setVisit_in_time(String visit_in_time) {
        this.visit_in_time = visit_in_time;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getSale_area() {
        return sale_area;
    }

    public void setSale_area(String sale_area) {
        this.sale_area = sale_area;
    }


    public String getSale_group() {
        return sale_group;
    }

    public void setSale_group(String sale_group) {
        this.sale_group = sale_group;
    }


    /**
     * Returns whatever object was last set, or null if nothing was set or this instance was
     * rebuilt from a Parcel.
     */
    public Object getEt_jgzx() {
        return et_jgzx;
    }

    public void setEt_jgzx(Object et_jgzx) {
        this.et_jgzx = et_jgzx;
    }

    /**
     * Returns the stored list itself; it is null after unparceling, because check_info is not part
     * of the Parcel format.
     */
    public List<CheckInfoBean> getCheck_info() {
        return check_info;
    }

    public void setCheck_info(List<CheckInfoBean> check_info) {
        this.check_info = check_info;
    }

    public List<?> getPhoto_info() {
        return photo_info;
    }

    public void setPhoto_info(List<?> photo_info) {
        this.photo_info = photo_info;
    }

    public List<StepInfoBean> getStep_info() {
        return step_info;
    }

    public void setStep_info(List<StepInfoBean> step_info) {
        this.step_info = step_info;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so adding, dropping or reordering a field on only one side shifts every later value. For
     * example, skipping the read of zzdhzxz would put the stored zzdhzxz string into sale_area,
     * and the error would carry on down the list.
     */
    protected CricleZfOrDcTerminalVisitEntity(Parcel in) {
        object_id = in.readString();
        record_id = in.readString();
        parent_id = in.readString();
        unique_id = in.readString();
        zzdhzxz = in.readString();
        sale_area = in.readString();
        sale_org = in.readString();
        sale_office = in.readString();
        sale_group = in.readString();
        fst_typ = in.readString();
        terminal_type = in.readString();
        terminal_no = in.readString();
        terminal_name = in.readString();
        visit_out_time = in.readString();
        visit_in_time = in.readString();
        leaving_note = in.readString();
        partner = in.readString();
        partner_name = in.readString();
        position_desc = in.readString();
        if_top = in.readString();
        // createTypedArrayList reads a count and then builds each element with
        // TaskCommentEntity.CREATOR; if the list was written as null it returns null.
        comments_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        thumbups_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        // user_head and position are read after both lists, which matches where they are written,
        // not where they are declared.
        user_head = in.readString();
        position = in.readString();
    }

    /**
     * Writes the 20 strings first, then the two typed lists, then user_head and position; the
     * Parcel constructor depends on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(object_id);
        dest.writeString(record_id);
        dest.writeString(parent_id);
        dest.writeString(unique_id);
        dest.writeString(zzdhzxz);
        dest.writeString(sale_area);
        dest.writeString(sale_org);
        dest.writeString(sale_office);
        dest.writeString(sale_group);
        dest.writeString(fst_typ);
        dest.writeString(terminal_type);
        dest.writeString(terminal_no);
        dest.writeString(terminal_name);
        dest.writeString(visit_out_time);
        dest.writeString(visit_in_time);
        dest.writeString(leaving_note);
        dest.writeString(partner);
        dest.writeString(partner_name);
        dest.writeString(position_desc);
        dest.writeString(if_top);
        // writeTypedList writes the list size, or -1 for null, then each element's own
        // writeToParcel output, so TaskCommentEntity's format becomes part of this one.
        dest.writeTypedList(comments_tab);
        dest.writeTypedList(thumbups_tab);
        dest.writeString(user_head);
        dest.writeString(position);
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by its name when rebuilding instances, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<CricleZfOrDcTerminalVisitEntity> CREATOR = new Creator<CricleZfOrDcTerminalVisitEntity>() {
        @Override
        public CricleZfOrDcTerminalVisitEntity createFromParcel(Parcel in) {
            return new CricleZfOrDcTerminalVisitEntity(in);
        }

        @Override
        public CricleZfOrDcTerminalVisitEntity[] newArray(int size) {
            return new CricleZfOrDcTerminalVisitEntity[size];
        }
    };
}
