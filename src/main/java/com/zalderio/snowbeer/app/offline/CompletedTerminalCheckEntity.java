/*
 * Bundles one record's values, mostly strings plus a nullable Long id and an int completion value,
 * into public fields that can also be passed between Android components as a Parcel. Instances are
 * filled in one of three independent ways: the all-argument constructor, the no-argument
 * constructor followed by setters or direct field writes, or the protected Parcel constructor
 * reached through CREATOR. writeToParcel and that Parcel constructor must list the same fields in
 * the same order, since Parcel keeps no names. Getters and setters only read and assign, with no
 * validation.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class CompletedTerminalCheckEntity implements Parcelable {

    /**
     * These three are static, so they belong to the class rather than to any one record and are
     * never written to a parcel.
     */
    public static String MANAGEMENT = "terminalmanagement";
    public static String SUPERVISION = "terminalsupervision";
    public static String SUPERVISIONNEAR = "terminalsupervisionnear";

    /**
     * Boxed so it can be null; the parcel methods encode that case with a marker byte rather than
     * a value.
     */
    public Long id;

    public String terminalType;// 终端类型
    public String terminalEntity;// 实体
    public String type;
    public String appuser;// 用户
    public String terminalNo;// 终端编号


    public String intoStore;
    public String archivesManagementc;
    public String archivesManagementcStatus;
    public String photo;// 照片ID

    public String thisProduct;// 本品
    public String otherProduct;// 他品
    public String eDeliveryNote;// 电子送货单
    public String vivid;
    public String fleeingGoods;
    public String productProtect;
    public String inventory;


    public String sign;// 签名照
    public String signPhotoId;// 签名ID
    /**
     * A plain int, so it defaults to 0 under the no-argument constructor and is parcelled with
     * writeInt rather than writeString.
     */
    public int isCompleted;// 是否完成

    public String etScheduleBean;// 日程对象
    public String grade;// 等级

    public String promotertakephoto;//推广员拍照

    public String lastVisit;//上次拜访
    public String old8279;

    public String is_flag;//是否标记

    public String im_guid2;

    public String im_guid;

    // not written to or read from the parcel
    public String guid;

    /**
     * Assigns all 29 fields from its arguments with no checks. Near the end its parameter order
     * (guid, lastVisit, im_guid, im_guid2, old8279, is_flag) differs from both the declaration and
     * the parcel order. Because most parameters are Strings, a positional mix-up, for example
     * passing im_guid2 where im_guid belongs, still compiles and quietly swaps the values.
     */
    public CompletedTerminalCheckEntity(Long id, String terminalType, String terminalEntity, String type,
            String appuser, String terminalNo, String intoStore, String archivesManagementc,
            String archivesManagementcStatus, String photo, String thisProduct, String otherProduct,
            String eDeliveryNote, String vivid, String fleeingGoods, String productProtect, String inventory,
            String sign, String signPhotoId, int isCompleted, String etScheduleBean, String grade,
            String promotertakephoto, String guid, String lastVisit, String im_guid, String im_guid2,
            String old8279, String is_flag) {
        this.id = id;
        this.terminalType = terminalType;
        this.terminalEntity = terminalEntity;
        this.type = type;
        this.appuser = appuser;
        this.terminalNo = terminalNo;
        this.intoStore = intoStore;
        this.archivesManagementc = archivesManagementc;
        this.archivesManagementcStatus = archivesManagementcStatus;
        this.photo = photo;
        this.thisProduct = thisProduct;
        this.otherProduct = otherProduct;
        this.eDeliveryNote = eDeliveryNote;
        this.vivid = vivid;
        this.fleeingGoods = fleeingGoods;
        this.productProtect = productProtect;
        this.inventory = inventory;
        this.sign = sign;
        this.signPhotoId = signPhotoId;
        this.isCompleted = isCompleted;
        this.etScheduleBean = etScheduleBean;
        this.grade = grade;
        this.promotertakephoto = promotertakephoto;
        this.guid = guid;
        this.lastVisit = lastVisit;
        this.im_guid = im_guid;
        this.im_guid2 = im_guid2;
        this.old8279 = old8279;
        this.is_flag = is_flag;
    }

    /**
     * Leaves every reference field null and isCompleted at 0; callers fill what they need through
     * setters or the public fields.
     */
    public CompletedTerminalCheckEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The first byte says whether an id follows:
     * 0 means null and no long is read, while anything else means the next long is the id. For
     * example, an id of 42 arrives as byte 1 followed by 42, and a null id arrives as byte 0
     * alone.
     */
    protected CompletedTerminalCheckEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        terminalType = in.readString();
        terminalEntity = in.readString();
        type = in.readString();
        appuser = in.readString();
        terminalNo = in.readString();
        intoStore = in.readString();
        archivesManagementc = in.readString();
        archivesManagementcStatus = in.readString();
        photo = in.readString();
        thisProduct = in.readString();
        otherProduct = in.readString();
        eDeliveryNote = in.readString();
        vivid = in.readString();
        fleeingGoods = in.readString();
        productProtect = in.readString();
        inventory = in.readString();
        sign = in.readString();
        signPhotoId = in.readString();
        // Read as an int because it was written as one; reading it as a string here would shift
        // every later field.
        isCompleted = in.readInt();
        etScheduleBean = in.readString();
        grade = in.readString();
        promotertakephoto = in.readString();
        // The tail order lastVisit, old8279, is_flag, im_guid2, im_guid is shared with
        // writeToParcel but not with the full constructor, so keep these two parcel methods
        // aligned with each other when adding a field.
        lastVisit = in.readString();
        old8279 = in.readString();
        is_flag = in.readString();
        im_guid2 = in.readString();
        im_guid = in.readString();
    }

    /**
     * Android finds this through its exact name when unparcelling; createFromParcel defers to the
     * protected constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<CompletedTerminalCheckEntity> CREATOR = new Creator<CompletedTerminalCheckEntity>() {
        @Override
        public CompletedTerminalCheckEntity createFromParcel(Parcel in) {
            return new CompletedTerminalCheckEntity(in);
        }

        @Override
        public CompletedTerminalCheckEntity[] newArray(int size) {
            return new CompletedTerminalCheckEntity[size];
        }
    };

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a presence byte for id, then the remaining 27 parcelled fields in a fixed order; guid
     * is left out, so the receiving side cannot recover it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the byte first lets the reader tell null from a real id before deciding whether
        // to read a long; writeLong alone could not carry null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(terminalType);
        dest.writeString(terminalEntity);
        dest.writeString(type);
        dest.writeString(appuser);
        dest.writeString(terminalNo);
        dest.writeString(intoStore);
        dest.writeString(archivesManagementc);
        dest.writeString(archivesManagementcStatus);
        dest.writeString(photo);
        dest.writeString(thisProduct);
        dest.writeString(otherProduct);
        dest.writeString(eDeliveryNote);
        dest.writeString(vivid);
        dest.writeString(fleeingGoods);
        dest.writeString(productProtect);
        dest.writeString(inventory);
        dest.writeString(sign);
        dest.writeString(signPhotoId);
        dest.writeInt(isCompleted);
        dest.writeString(etScheduleBean);
        dest.writeString(grade);
        dest.writeString(promotertakephoto);
        dest.writeString(lastVisit);
        dest.writeString(old8279);
        dest.writeString(is_flag);
        // im_guid2 goes before im_guid here, matching the read order, although the full
        // constructor takes them the other way round.
        dest.writeString(im_guid2);
        dest.writeString(im_guid);
    }

    /**
     * May return null, both after the no-argument constructor and after unparcelling a null id, so
     * unboxing it to long would throw.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Setting null here makes writeToParcel emit the 0 marker byte and no long.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalEntity() {
        return this.terminalEntity;
    }

    public void setTerminalEntity(String terminalEntity) {
        this.terminalEntity = terminalEntity;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getTerminalNo() {
        return this.terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getIntoStore() {
        return this.intoStore;
    }

    public void setIntoStore(String intoStore) {
        this.intoStore = intoStore;
    }

    public String getArchivesManagementc() {
        return this.archivesManagementc;
    }

    public void setArchivesManagementc(String archivesManagementc) {
        this.archivesManagementc = archivesManagementc;
    }

    public String getArchivesManagementcStatus() {
        return this.archivesManagementcStatus;
    }

    public void setArchivesManagementcStatus(String archivesManagementcStatus) {
        this.archivesManagementcStatus = archivesManagementcStatus;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getThisProduct() {
        return this.thisProduct;
    }

    public void setThisProduct(String thisProduct) {
        this.thisProduct = thisProduct;
    }

    public String getOtherProduct() {
        return this.otherProduct;
    }

    public void setOtherProduct(String otherProduct) {
        this.otherProduct = otherProduct;
    }

    public String getEDeliveryNote() {
        return this.eDeliveryNote;
    }

    public void setEDeliveryNote(String eDeliveryNote) {
        this.eDeliveryNote = eDeliveryNote;
    }

    public String getVivid() {
        return this.vivid;
    }

    public void setVivid(String vivid) {
        this.vivid = vivid;
    }

    public String getFleeingGoods() {
        return this.fleeingGoods;
    }

    public void setFleeingGoods(String fleeingGoods) {
        this.fleeingGoods = fleeingGoods;
    }

    public String getProductProtect() {
        return this.productProtect;
    }

    public void setProductProtect(String productProtect) {
        this.productProtect = productProtect;
    }

    public String getInventory() {
        return this.inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignPhotoId() {
        return this.signPhotoId;
    }

    public void setSignPhotoId(String signPhotoId) {
        this.signPhotoId = signPhotoId;
    }

    /**
     * Returns 0 unless a value was set, since the field is a primitive int.
     */
    public int getIsCompleted() {
        return this.isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getEtScheduleBean() {
        return this.etScheduleBean;
    }

    public void setEtScheduleBean(String etScheduleBean) {
        this.etScheduleBean = etScheduleBean;
    }

    public String getGrade() {
        return this.grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPromotertakephoto() {
        return this.promotertakephoto;
    }

    public void setPromotertakephoto(String promotertakephoto) {
        this.promotertakephoto = promotertakephoto;
    }

    /**
     * Returns null on any instance built by CREATOR, because guid never crosses the parcel.
     */
    public String getGuid() {
        return this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLastVisit() {
        return this.lastVisit;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public String getIm_guid2() {
        return this.im_guid2;
    }

    public void setIm_guid2(String im_guid2) {
        this.im_guid2 = im_guid2;
    }

    public String getOld8279() {
        return this.old8279;
    }

    public void setOld8279(String old8279) {
        this.old8279 = old8279;
    }

    /**
     * Kept as a String rather than a boolean; the class neither parses nor restricts its contents.
     */
    public String getIs_flag() {
        return this.is_flag;
    }

    public void setIs_flag(String is_flag) {
        this.is_flag = is_flag;
    }

    /**
     * im_guid and im_guid2 are separate fields with separate accessors; nothing here keeps them in
     * step.
     */
    public String getIm_guid() {
        return this.im_guid;
    }

    public void setIm_guid(String im_guid) {
        this.im_guid = im_guid;
    }

}
