/*
 * Holds one terminal record as a set of string fields, a nullable Long id, two boolean flags and a
 * list of SupervisionTerminalPlansEntity plans, and flattens it into an Android Parcel and back.
 * Values arrive through the setters, the public fields or the all-arguments constructor, and
 * nothing here parses or validates them. writeToParcel and the protected Parcel constructor form a
 * pair that must write and read the same fields in the same order, because a Parcel carries values
 * by position only, with no field names. Android rebuilds instances through CREATOR, and the plans
 * list is rebuilt element by element through SupervisionTerminalPlansEntity.CREATOR.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.zalderio.snowbeer.app.entity.supervision.SupervisionTerminalPlansEntity;

import java.util.List;

/**
 * 				Supervision Terminal信息
 */

public class SupervisionTerminalEntity implements Parcelable,Comparable<SupervisionTerminalEntity>{
    /**
     * Boxed Long so a record can exist without an id; writeToParcel marks that case with a leading
     * presence byte instead of a long.
     */
    private Long     id;//		主键
    private String   zzper1_name;//		联系人
    private String   zzdddz;//		地址
    private String   zzddzdmc;//		终端名称
    private String   busphone;//		联系电话
    private String   object_id;//		经销商号
    private String   zzper1_tel;//		联系电话
    private String   zzfld0000ts;//		营养品类TOP
    private String   zzddzdlx;//		终端类型
    private String   record_id;//	终端编号
    private String   zzddry;//		代表
    private String   parent_id;//		终端系统ID
    private String   zzddzdbh;//		经销商系统ID
    private String   zzddzdlx2;//		经营类型
    private String   zzddzdlx3;//		后续通路
    private String   dstribtr3;//		经销商名
    private String   dstribtr2;//		经销商区域ID
    private String   dstribtr1;//		经销商办事处ID
    /**
     * Coordinates are kept as text; no code in this class converts them to numbers or checks their
     * range.
     */
    private String   zzlongitude;//		经度
    private String   zzlatitude;//		纬度
    private String   ywx;//	业务经理号
    private String   visit_frequency;//	访问频率
    private String   last_visit;//	最后拜访日期
    private String   status;//	拜访状态
    private String   cooperation;//	合作关系
    private String   zzprotocol;//	协议状态
    private String   partner_name;//	姓名
    private String   zzfld0000ts_text;//	营养品类TOP
    private String   dstribtr1_name;//	经销商办事处
    private String   dstribtr2_name;//	经销商区域
    private String   dstribtr3_name;//	经销商
    /**
     * Stored as a string, so any unit or number format comes from whoever sets it; this class
     * never computes it.
     */
    private String   distance;//距离
    private String zzact_id;//行动号
    private String zddstatus;
    private String sales_org;
    private String sales_office;
    private String sales_group;
    private String type;
    private String zzddtype;
    private String count_act;
    /**
     * Starts false for objects made by the no-argument constructor; the all-arguments constructor
     * and the Parcel constructor both overwrite it.
     */
    private boolean isAct = false;
    /**
     * These four fields are public as well as having getters and setters, so other code can change
     * them directly without going through setZzgdfl and its siblings.
     */
    public String zzgdfl;
    public String zzgdfj;
    public String zzgeo;
    public String zzrl;
    private String zzbn_type;
    /**
     * Selection state lives on the object itself, defaults to false, and crosses a Parcel as one
     * byte, so a rebuilt copy keeps the choice.
     */
    private boolean isChoose=false;//是否选择这个终端
    /**
     * This and the next four flags are Strings, not booleans, so whatever text is set passes
     * through parcelling unchanged and a null stays null.
     */
    private String hasadvent;//是否有登记的突发事件
    private String exceed1;// 是否连续2个月未拜访
    private String exceed3;// 是否连续3个月未拜访
    private String never;// 是否进店从未拜访
    private String approach;// 是否可以接近
    /**
     * May be null: no constructor here creates a list, and a null list comes back from a Parcel as
     * null rather than as an empty list.
     */
    private List<SupervisionTerminalPlansEntity> plans ;// 计划

    /**
     * Leaves every reference field null and both booleans false; callers fill it through the
     * setters or public fields.
     */
    public SupervisionTerminalEntity() {
    }
    public String getHasadvent() {
        return hasadvent;
    }

    public void setHasadvent(String hasadvent) {
        this.hasadvent = hasadvent;
    }

    public String getExceed1() {
        return exceed1;
    }

    public void setExceed1(String exceed1) {
        this.exceed1 = exceed1;
    }

    public String getExceed3() {
        return exceed3;
    }

    public void setExceed3(String exceed3) {
        this.exceed3 = exceed3;
    }

    public String getNever() {
        return never;
    }

    public void setNever(String never) {
        this.never = never;
    }

    public String getApproach() {
        return approach;
    }

    public void setApproach(String approach) {
        this.approach = approach;
    }

    public String getZzper1_name() {
        return zzper1_name;
    }

    public void setZzper1_name(String zzper1_name) {
        this.zzper1_name = zzper1_name;
    }

    public String getZzdddz() {
        return zzdddz;
    }

    public void setZzdddz(String zzdddz) {
        this.zzdddz = zzdddz;
    }

    public String getZzddzdmc() {
        return zzddzdmc;
    }

    public void setZzddzdmc(String zzddzdmc) {
        this.zzddzdmc = zzddzdmc;
    }

    public String getBusphone() {
        return busphone;
    }

    public void setBusphone(String busphone) {
        this.busphone = busphone;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getZzper1_tel() {
        return zzper1_tel;
    }

    public void setZzper1_tel(String zzper1_tel) {
        this.zzper1_tel = zzper1_tel;
    }

    public String getZzfld0000ts() {
        return zzfld0000ts;
    }

    public void setZzfld0000ts(String zzfld0000ts) {
        this.zzfld0000ts = zzfld0000ts;
    }

    public String getZzddzdlx() {
        return zzddzdlx;
    }

    public void setZzddzdlx(String zzddzdlx) {
        this.zzddzdlx = zzddzdlx;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getZzddry() {
        return zzddry;
    }

    public void setZzddry(String zzddry) {
        this.zzddry = zzddry;
    }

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

    public String getZzddzdlx2() {
        return zzddzdlx2;
    }

    public void setZzddzdlx2(String zzddzdlx2) {
        this.zzddzdlx2 = zzddzdlx2;
    }

    public String getZzddzdlx3() {
        return zzddzdlx3;
    }

    public void setZzddzdlx3(String zzddzdlx3) {
        this.zzddzdlx3 = zzddzdlx3;
    }

    public String getDstribtr3() {
        return dstribtr3;
    }

    public void setDstribtr3(String dstribtr3) {
        this.dstribtr3 = dstribtr3;
    }

    public String getDstribtr2() {
        return dstribtr2;
    }

    public void setDstribtr2(String dstribtr2) {
        this.dstribtr2 = dstribtr2;
    }

    public String getDstribtr1() {
        return dstribtr1;
    }

    public void setDstribtr1(String dstribtr1) {
        this.dstribtr1 = dstribtr1;
    }

    public String getZzlongitude() {
        return zzlongitude;
    }

    public void setZzlongitude(String zzlongitude) {
        this.zzlongitude = zzlongitude;
    }

    public String getZzlatitude() {
        return zzlatitude;
    }

    public void setZzlatitude(String zzlatitude) {
        this.zzlatitude = zzlatitude;
    }

    public String getYwx() {
        return ywx;
    }

    public void setYwx(String ywx) {
        this.ywx = ywx;
    }

    public String getVisit_frequency() {
        return visit_frequency;
    }

    public void setVisit_frequency(String visit_frequency) {
        this.visit_frequency = visit_frequency;
    }

    public String getLast_visit() {
        return last_visit;
    }

    public void setLast_visit(String last_visit) {
        this.last_visit = last_visit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCooperation() {
        return cooperation;
    }

    public void setCooperation(String cooperation) {
        this.cooperation = cooperation;
    }

    public String getZzprotocol() {
        return zzprotocol;
    }

    public void setZzprotocol(String zzprotocol) {
        this.zzprotocol = zzprotocol;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getZzfld0000ts_text() {
        return zzfld0000ts_text;
    }

    public void setZzfld0000ts_text(String zzfld0000ts_text) {
        this.zzfld0000ts_text = zzfld0000ts_text;
    }

    public String getDstribtr1_name() {
        return dstribtr1_name;
    }

    public void setDstribtr1_name(String dstribtr1_name) {
        this.dstribtr1_name = dstribtr1_name;
    }

    public String getDstribtr2_name() {
        return dstribtr2_name;
    }

    public void setDstribtr2_name(String dstribtr2_name) {
        this.dstribtr2_name = dstribtr2_name;
    }

    public String getDstribtr3_name() {
        return dstribtr3_name;
    }

    public void setDstribtr3_name(String dstribtr3_name) {
        this.dstribtr3_name = dstribtr3_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getZzact_id() {
        return zzact_id;
    }

    public void setZzact_id(String zzact_id) {
        this.zzact_id = zzact_id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * sales_man is the one field the all-arguments constructor does not take, so outside
     * parcelling this setter is the only way to fill it.
     */
    public String getSales_man() {
        return sales_man;
    }

    public void setSales_man(String sales_man) {
        this.sales_man = sales_man;
    }

    /**
     * Declared here rather than with the other fields, but parcelled between sales_group and type;
     * that slot must stay the same in both parcel methods.
     */
    private String sales_man ;//	业务员

    public String getZddstatus() {
        return zddstatus;
    }

    public void setZddstatus(String zddstatus) {
        this.zddstatus = zddstatus;
    }

    /**
     * Copies each argument straight into its field with no checks; plans is stored as the caller's
     * own list reference, so later changes to that list show up here. sales_man is not a parameter
     * and stays null.
     */
    public SupervisionTerminalEntity(Long id, String zzper1_name, String zzdddz,
            String zzddzdmc, String busphone, String object_id, String zzper1_tel,
            String zzfld0000ts, String zzddzdlx, String record_id, String zzddry,
            String parent_id, String zzddzdbh, String zzddzdlx2, String zzddzdlx3,
            String dstribtr3, String dstribtr2, String dstribtr1,
            String zzlongitude, String zzlatitude, String ywx,
            String visit_frequency, String last_visit, String status,
            String cooperation, String zzprotocol, String partner_name,
            String zzfld0000ts_text, String dstribtr1_name, String dstribtr2_name,
            String dstribtr3_name, String distance, String zzact_id,
            String zddstatus, String sales_org, String sales_office,
            String sales_group, String type, String zzddtype, String count_act,
            boolean isAct, String zzgdfl, String zzgdfj, String zzgeo,
            String zzrl, String zzbn_type, boolean isChoose, String hasadvent,
            String exceed1, String exceed3, String never, String approach,
            List<SupervisionTerminalPlansEntity> plans) {
        this.id = id;
        this.zzper1_name = zzper1_name;
        this.zzdddz = zzdddz;
        this.zzddzdmc = zzddzdmc;
        this.busphone = busphone;
        this.object_id = object_id;
        this.zzper1_tel = zzper1_tel;
        this.zzfld0000ts = zzfld0000ts;
        this.zzddzdlx = zzddzdlx;
        this.record_id = record_id;
        this.zzddry = zzddry;
        this.parent_id = parent_id;
        this.zzddzdbh = zzddzdbh;
        this.zzddzdlx2 = zzddzdlx2;
        this.zzddzdlx3 = zzddzdlx3;
        this.dstribtr3 = dstribtr3;
        this.dstribtr2 = dstribtr2;
        this.dstribtr1 = dstribtr1;
        this.zzlongitude = zzlongitude;
        this.zzlatitude = zzlatitude;
        this.ywx = ywx;
        this.visit_frequency = visit_frequency;
        this.last_visit = last_visit;
        this.status = status;
        this.cooperation = cooperation;
        this.zzprotocol = zzprotocol;
        this.partner_name = partner_name;
        this.zzfld0000ts_text = zzfld0000ts_text;
        this.dstribtr1_name = dstribtr1_name;
        this.dstribtr2_name = dstribtr2_name;
        this.dstribtr3_name = dstribtr3_name;
        this.distance = distance;
        this.zzact_id = zzact_id;
        this.zddstatus = zddstatus;
        this.sales_org = sales_org;
        this.sales_office = sales_office;
        this.sales_group = sales_group;
        this.type = type;
        this.zzddtype = zzddtype;
        this.count_act = count_act;
        this.isAct = isAct;
        this.zzgdfl = zzgdfl;
        this.zzgdfj = zzgdfj;
        this.zzgeo = zzgeo;
        this.zzrl = zzrl;
        this.zzbn_type = zzbn_type;
        this.isChoose = isChoose;
        this.hasadvent = hasadvent;
        this.exceed1 = exceed1;
        this.exceed3 = exceed3;
        this.never = never;
        this.approach = approach;
        this.plans = plans;
    }

    /**
     * Returns null when no id was set or when a null id came back from a Parcel.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZzddtype() {
        return zzddtype;
    }

    public void setZzddtype(String zzddtype) {
        this.zzddtype = zzddtype;
    }

    public String getCount_act() {
        return count_act;
    }

    public void setCount_act(String count_act) {
        this.count_act = count_act;
    }

    public boolean getIsAct() {
        return isAct;
    }

    public void setIsAct(boolean isAct) {
        this.isAct = isAct;
    }

    public String getZzgdfl() {
        return zzgdfl;
    }

    public void setZzgdfl(String zzgdfl) {
        this.zzgdfl = zzgdfl;
    }

    public String getZzgdfj() {
        return zzgdfj;
    }

    public void setZzgdfj(String zzgdfj) {
        this.zzgdfj = zzgdfj;
    }

    public String getZzgeo() {
        return zzgeo;
    }

    public void setZzgeo(String zzgeo) {
        this.zzgeo = zzgeo;
    }

    public String getZzrl() {
        return zzrl;
    }

    public void setZzrl(String zzrl) {
        this.zzrl = zzrl;
    }

    public String getZzbn_type() {
        return zzbn_type;
    }

    public void setZzbn_type(String zzbn_type) {
        this.zzbn_type = zzbn_type;
    }
    @Override
    public int compareTo(@NonNull SupervisionTerminalEntity o) {
        return 0;
    }

    public boolean getIsChoose() {
        return this.isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's
     * plans.
     */
    public List<SupervisionTerminalPlansEntity> getPlans() {
        return this.plans;
    }

    public void setPlans(List<SupervisionTerminalPlansEntity> plans) {
        this.plans = plans;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only content flag Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeLong cannot carry null, so a marker byte comes first: for id 42 the parcel gets
        // byte 1 and then long 42, for a null id it gets byte 0 and no long at all.
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.id);
        }
        // writeString accepts null and the matching readString returns null, so nullable strings
        // need no marker byte.
        parcel.writeString(this.zzper1_name);
        parcel.writeString(this.zzdddz);
        parcel.writeString(this.zzddzdmc);
        parcel.writeString(this.busphone);
        parcel.writeString(this.object_id);
        parcel.writeString(this.zzper1_tel);
        parcel.writeString(this.zzfld0000ts);
        parcel.writeString(this.zzddzdlx);
        parcel.writeString(this.record_id);
        parcel.writeString(this.zzddry);
        parcel.writeString(this.parent_id);
        parcel.writeString(this.zzddzdbh);
        parcel.writeString(this.zzddzdlx2);
        parcel.writeString(this.zzddzdlx3);
        parcel.writeString(this.dstribtr3);
        parcel.writeString(this.dstribtr2);
        parcel.writeString(this.dstribtr1);
        parcel.writeString(this.zzlongitude);
        parcel.writeString(this.zzlatitude);
        parcel.writeString(this.ywx);
        parcel.writeString(this.visit_frequency);
        parcel.writeString(this.last_visit);
        parcel.writeString(this.status);
        parcel.writeString(this.cooperation);
        parcel.writeString(this.zzprotocol);
        parcel.writeString(this.partner_name);
        parcel.writeString(this.zzfld0000ts_text);
        parcel.writeString(this.dstribtr1_name);
        parcel.writeString(this.dstribtr2_name);
        parcel.writeString(this.dstribtr3_name);
        parcel.writeString(this.distance);
        parcel.writeString(this.zzact_id);
        parcel.writeString(this.zddstatus);
        parcel.writeString(this.sales_org);
        parcel.writeString(this.sales_office);
        parcel.writeString(this.sales_group);
        // sales_man goes out between sales_group and type, matching its read position in the
        // Parcel constructor.
        parcel.writeString(this.sales_man);
        parcel.writeString(this.type);
        parcel.writeString(this.zzddtype);
        parcel.writeString(this.count_act);
        // Booleans go out as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.isAct ? (byte) 1 : (byte) 0);
        parcel.writeString(this.zzgdfl);
        parcel.writeString(this.zzgdfj);
        parcel.writeString(this.zzgeo);
        parcel.writeString(this.zzrl);
        parcel.writeString(this.zzbn_type);
        parcel.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        parcel.writeString(this.hasadvent);
        parcel.writeString(this.exceed1);
        parcel.writeString(this.exceed3);
        parcel.writeString(this.never);
        parcel.writeString(this.approach);
        // writeTypedList writes the list size and then each element through its own writeToParcel,
        // or a size of -1 when the list is null.
        parcel.writeTypedList(this.plans);
    }

    /**
     * Mirror of writeToParcel: each read consumes the next value in the stream, so this order must
     * match the write order field for field. Being protected, it is reached from outside the
     * package and subclasses only through CREATOR.
     */
    protected SupervisionTerminalEntity(Parcel parcel) {
        // Reads the presence byte: 0 means the writer had a null id and wrote no long; any other
        // value means a long follows and must be read next.
        if (parcel.readByte() == 0) {
            this.id = null;
        } else {
            this.id = parcel.readLong();
        }
        this.zzper1_name = parcel.readString();
        this.zzdddz = parcel.readString();
        this.zzddzdmc = parcel.readString();
        this.busphone = parcel.readString();
        this.object_id = parcel.readString();
        this.zzper1_tel = parcel.readString();
        this.zzfld0000ts = parcel.readString();
        this.zzddzdlx = parcel.readString();
        this.record_id = parcel.readString();
        this.zzddry = parcel.readString();
        this.parent_id = parcel.readString();
        this.zzddzdbh = parcel.readString();
        this.zzddzdlx2 = parcel.readString();
        this.zzddzdlx3 = parcel.readString();
        this.dstribtr3 = parcel.readString();
        this.dstribtr2 = parcel.readString();
        this.dstribtr1 = parcel.readString();
        this.zzlongitude = parcel.readString();
        this.zzlatitude = parcel.readString();
        this.ywx = parcel.readString();
        this.visit_frequency = parcel.readString();
        this.last_visit = parcel.readString();
        this.status = parcel.readString();
        this.cooperation = parcel.readString();
        this.zzprotocol = parcel.readString();
        this.partner_name = parcel.readString();
        this.zzfld0000ts_text = parcel.readString();
        this.dstribtr1_name = parcel.readString();
        this.dstribtr2_name = parcel.readString();
        this.dstribtr3_name = parcel.readString();
        this.distance = parcel.readString();
        this.zzact_id = parcel.readString();
        this.zddstatus = parcel.readString();
        this.sales_org = parcel.readString();
        this.sales_office = parcel.readString();
        this.sales_group = parcel.readString();
        // Read at the same position writeToParcel used for sales_man; moving either side alone
        // would swap it with type.
        this.sales_man = parcel.readString();
        this.type = parcel.readString();
        this.zzddtype = parcel.readString();
        this.count_act = parcel.readString();
        // Any non-zero byte becomes true, matching the 1 or 0 written for isAct.
        this.isAct = parcel.readByte() != 0;
        this.zzgdfl = parcel.readString();
        this.zzgdfj = parcel.readString();
        this.zzgeo = parcel.readString();
        this.zzrl = parcel.readString();
        this.zzbn_type = parcel.readString();
        // Same byte rule as isAct, read after zzbn_type because that is where isChoose was
        // written.
        this.isChoose = parcel.readByte() != 0;
        this.hasadvent = parcel.readString();
        this.exceed1 = parcel.readString();
        this.exceed3 = parcel.readString();
        this.never = parcel.readString();
        this.approach = parcel.readString();
        // createTypedArrayList reads the size written by writeTypedList and builds each element
        // with SupervisionTerminalPlansEntity.CREATOR; a size of -1 gives null, so plans comes
        // back null when it went out null.
        this.plans = parcel.createTypedArrayList(SupervisionTerminalPlansEntity.CREATOR);
    }
    /**
     * Parcel looks up this public static field named CREATOR by reflection to rebuild instances;
     * renaming it or making it non-static stops unparcelling.
     */
    public static final Parcelable.Creator<SupervisionTerminalEntity> CREATOR = new Parcelable.Creator<SupervisionTerminalEntity>() {
        @Override
        public SupervisionTerminalEntity createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields back in write order.
            return new SupervisionTerminalEntity(source);
        }

        @Override
        public SupervisionTerminalEntity[] newArray(int size) {
            // Returns an array of nulls of the given size, which Parcel fills when it reads arrays
            // of this type.
            return new SupervisionTerminalEntity[size];
        }
    };
}
