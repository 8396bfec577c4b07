/*
 * Holds one record as public mutable fields: nine strings, two PhotoUploadEntity values and two
 * ElectronicSignEntity lists set by field initializers. Only the seven strings from signbillid to
 * terminalphone pass through the Parcel. writeToParcel and the Parcel constructor handle them in
 * the same order, so an instance rebuilt through CREATOR keeps every other field at its
 * initializer or null.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.entity.expensepolicy.ElectronicSignEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class ElectronicSignDetailsEntity implements Parcelable {

    public String signbillid;
    public String tmncd;
    public String tmnnm;
    public String protocolcd;
    public String protocoldetailurl;
    public String userphone;
    public String terminalphone;
    public String regioncd;
    public String appuser;
    public PhotoUploadEntity salersign;
    public PhotoUploadEntity tmnsign;

    /**
     * Field initializers run in every constructor, the Parcel one included, so rebuilt instances
     * get these lists the same way even though the lists are never parceled.
     */
    public List<ElectronicSignEntity> cxfwf = Lists.newArrayList();
    public List<ElectronicSignEntity> sxyj = Lists.newArrayList();
    public ElectronicSignDetailsEntity() {
    }


    /**
     * Must read the seven strings in the order writeToParcel writes them; any newly parceled field
     * needs a matching write and read at the same position.
     */
    protected ElectronicSignDetailsEntity(Parcel in) {
        signbillid = in.readString();
        tmncd = in.readString();
        tmnnm = in.readString();
        protocolcd = in.readString();
        protocoldetailurl = in.readString();
        userphone = in.readString();
        terminalphone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signbillid);
        dest.writeString(tmncd);
        dest.writeString(tmnnm);
        dest.writeString(protocolcd);
        dest.writeString(protocoldetailurl);
        dest.writeString(userphone);
        dest.writeString(terminalphone);
    }

    public static final Creator<ElectronicSignDetailsEntity> CREATOR = new Creator<ElectronicSignDetailsEntity>() {
        @Override
        public ElectronicSignDetailsEntity createFromParcel(Parcel in) {
            return new ElectronicSignDetailsEntity(in);
        }

        @Override
        public ElectronicSignDetailsEntity[] newArray(int size) {
            return new ElectronicSignDetailsEntity[size];
        }
    };
}
