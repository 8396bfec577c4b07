/*
 * Describes one photo to be uploaded, together with the user, sales organisation, terminal area,
 * app version and capture time attached to it, and doubles as a list item whose view kind is its
 * type. The no-argument constructor fills those context fields from the logged-in user, the
 * UserModel's TCOS entity, the app version and the current time. The other constructors set only
 * the photo, AI photo or type fields they are given and leave the rest null, zero or false. All
 * fields are public and may be changed directly. writeToParcel and the Parcel constructor move the
 * values across a Parcel and must keep the same order.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.entity.TCOSEntity;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;

public class PhotoUploadEntity implements Parcelable, MultiItemEntity {

    /**
     * ADD and ADDS are the values getItemType is meant to return through type; type is 0 unless
     * the int constructor, a parcel or a direct assignment sets it.
     */
    public static final int ADD = 1;
    public static final int ADDS = 2;
    public int type;
    /**
     * Not written to the parcel, so an instance rebuilt from a Parcel always has this false.
     */
    public boolean isSubmit;// 是否是下载过来的：true 是；false 不是；
    public String appuser;//用户工卡
    public String target;//所属终端区域
    public String custid;//终端：最高层级
    public String zones;//所属片区
    public String bucket;//所属经销区
    public String zappver;//app版本
    public String zorg2;// 所属于大区
    public String zorg3;
    public String zorg5;
    public String zorg6;
    public String zorg7;
    public String zphotodate;//拍照日期
    public String zphototime;//拍照时间
    public String name_org1;//责任人信息
    public String detail;//图片详情
    public String emplid;//代表
    public String pos;//职位

    public String photo;//图片路径
    public String photoid;//图片id
    public String dealerid;//经销商
    public String policyid;//政策id
    public String policytxt;//政策txt
    public String protoclid;//协议
    public String protoctxt;//协议描述
    public String zdisptype;//展示项目类型
    public String bussid;//业务模块id
    public String zappid;// 数据填报信息的GUID，与数据填报事项一一对应（关联数据填报信息表）
    public String ptype;//类型，为了区别陈列照片
    public String aiPhoto;//图片路径
    public String aiPhotoid;//图片id

    /**
     * Returns type so a multi-item list adapter can pick the item view; the value is not checked
     * against ADD or ADDS.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public boolean isAiPhoto;
    /**
     * No constructor sets this, so it stays 0 unless assigned; it is parceled as a long.
     */
    public long timestamp;//用于异常情况，主要指离线时，时间没修改回来的情况
    /**
     * Parceled with timestamp; no constructor sets row or column, so both default to 0.
     */
    public int row;
    public int column;

    public String getPhoto() {
        return photo;
    }

    public PhotoUploadEntity() {
        // When no user is logged in, appuser, the zorg fields and emplid stay null while the
        // remaining fields are still filled.
        AppUsersEntity usersEntity = Global.getUser();
        if (usersEntity != null){
            appuser = usersEntity.getAppuser();
            zorg2 = usersEntity.getSales_area();
            zorg3 = usersEntity.getSales_org();
            zorg5 = usersEntity.getSales_office();
            zorg6 = usersEntity.getSales_group();
            zorg7 = usersEntity.getLlz();
            emplid = Global.getUser().getPartner();
        }
        // target, zones and bucket always come from the shared UserModel instance, whether or not
        // a user was found above.
        TCOSEntity tcosEntity = UserModel.getInstance().getTcosEntity();
        target = tcosEntity.getTarget();
        zones = tcosEntity.getZone();
        bucket = tcosEntity.getBucket();
        zappver = AppUtils.getAppVersionName();
        // Date is written as yyyy-MM-dd and time as HH:mm:ss. Both come from a single read of
        // the current time.
        long nowMillis = OfflineTimeUtils.getInstance().getNowMillis();
        // Because both strings use one millisecond value, a photo taken at 23:59:59.999 cannot end
        // up with one day's date and the next day's time.
        zphotodate = TimeUtil.format(nowMillis, "yyyy-MM-dd");
        zphototime = TimeUtil.format(nowMillis, "HH:mm:ss");
    }

    /**
     * Sets only type and skips the user, organisation and time lookups of the no-argument
     * constructor.
     */
    public PhotoUploadEntity(int type) {
        this.type = type;
    }


    /**
     * Like the constructors below, fills only the given photo fields; everything else is null,
     * zero or false.
     */
    public PhotoUploadEntity(String photo, String photoid) {
        this.photo = photo;
        this.photoid = photoid;
    }
    public PhotoUploadEntity(String photo, String photoid, String aiPhoto, String aiPhotoid) {
        this.photo = photo;
        this.photoid = photoid;
        this.aiPhoto = aiPhoto;
        this.aiPhotoid = aiPhotoid;
    }

    public PhotoUploadEntity(String aiPhoto) {
        this.aiPhoto = aiPhoto;
    }

    public String getPhotoId() {
        return photoid;
    }
    public String getAiPhoto() {
        return aiPhoto;
    }
    public String getAiPhotoid() {
        return aiPhotoid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these 35 values in exactly this order and with the same
        // types; a new field has to be added at the same position in both methods.
        dest.writeInt(this.type);
        dest.writeString(this.photo);
        dest.writeString(this.appuser);
        dest.writeString(this.target);
        dest.writeString(this.zones);
        dest.writeString(this.bucket);
        dest.writeString(this.photoid);
        dest.writeString(this.ptype);
        dest.writeString(this.zphotodate);
        dest.writeString(this.zphototime);
        dest.writeString(this.zappver);
        dest.writeString(this.custid);
        dest.writeString(this.detail);
        dest.writeString(this.name_org1);
        dest.writeString(this.pos);
        dest.writeString(this.emplid);
        dest.writeString(this.dealerid);
        dest.writeString(this.policyid);
        dest.writeString(this.policytxt);
        dest.writeString(this.protoclid);
        dest.writeString(this.protoctxt);
        dest.writeString(this.zdisptype);
        dest.writeString(this.bussid);
        dest.writeString(this.zorg2);
        dest.writeString(this.zorg3);
        dest.writeString(this.zorg5);
        dest.writeString(this.zorg6);
        dest.writeString(this.zorg7);
        dest.writeString(this.zappid);
        dest.writeString(this.aiPhoto);
        dest.writeString(this.aiPhotoid);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.row);
        dest.writeInt(this.column);
        // A boolean goes out as one byte, 1 for true and 0 for false, and is read back as true for
        // any nonzero byte.
        dest.writeByte(this.isAiPhoto ? (byte) 1 : (byte) 0);
    }

    protected PhotoUploadEntity(Parcel in) {
        this.type = in.readInt();
        this.photo = in.readString();
        this.appuser = in.readString();
        this.target = in.readString();
        this.zones = in.readString();
        this.bucket = in.readString();
        this.photoid = in.readString();
        this.ptype = in.readString();
        this.zphotodate = in.readString();
        this.zphototime = in.readString();
        this.zappver = in.readString();
        this.custid = in.readString();
        this.detail = in.readString();
        this.name_org1 = in.readString();
        this.pos = in.readString();
        this.emplid = in.readString();
        this.dealerid = in.readString();
        this.policyid = in.readString();
        this.policytxt = in.readString();
        this.protoclid = in.readString();
        this.protoctxt = in.readString();
        this.zdisptype = in.readString();
        this.bussid = in.readString();
        this.zorg2 = in.readString();
        this.zorg3 = in.readString();
        this.zorg5 = in.readString();
        this.zorg6 = in.readString();
        this.zorg7 = in.readString();
        this.zappid = in.readString();
        this.aiPhoto = in.readString();
        this.aiPhotoid = in.readString();
        this.timestamp = in.readLong();
        this.row = in.readInt();
        this.column = in.readInt();
        this.isAiPhoto = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when it unparcels, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<PhotoUploadEntity> CREATOR = new Creator<PhotoUploadEntity>() {
        @Override
        public PhotoUploadEntity createFromParcel(Parcel source) {return new PhotoUploadEntity(source);}

        @Override
        public PhotoUploadEntity[] newArray(int size) {return new PhotoUploadEntity[size];}
    };
}
