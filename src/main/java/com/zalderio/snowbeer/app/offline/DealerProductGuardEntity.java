/*
 * Holds a flat record of public string fields, with no accessors or checks, and lets Android pass
 * it between components as a Parcel. writeToParcel and the Parcel constructor walk the same fields
 * in the same sequence, and CREATOR hands an incoming parcel to that constructor. Because of this,
 * the three pieces must change together whenever a parcelled field is added, removed or reordered.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerProductGuardEntity implements Parcelable {
    /**
     * Every field is a nullable String. Even values the comments describe as counts or layer
     * numbers are kept as text, so any parsing is left to callers.
     */
    public String zzcklx; //仓库类型
    public String zzfy; //仓库费用
    public String zzfs; //仓库数量
    public String zzdm; //堆码层数
    public String zztf; // 托盘数
    public String zzfd; //有无沾附别的商品
    public String zzldglfh;
    public String zzsmxcfy;//生命周期-费用
    public String zzsmxcfs;//生命周期-份数
    public String zzwjs;//外架数量
    public String zzmffs;//各种促销数量-买赠
    public String zzxmfcg; //各种促销数量-箱码垛情况
    public String zzsxmfcg; //各种促销数量-十箱以上码垛
    public String zztzmfcg; //各种促销数量-陈列
    public String zzbzq; //保质期
    public String zzdqgh;// 堆货高
    public String zzwgxc;//位官形象
    public String zzwjtxc;//堆码高度
    public String zzcpfhxg;//产品符合效果
    public String zzczwt;//成交问题
    public String zzgjyj;
    public String zzbz;//备注
    public String zzyxzgcd;//有效振幅程度
    public String zzxshc;//箱数合成
    public String zzckshc; //残枚数
    public String zzypslc; //有偏度情况
    public String zzwpslc; //位偏度情况
    public String photo;

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values by position, without names, so this sequence is the format the
        // Parcel constructor reads back. writeString accepts null and readString returns it as
        // null, so empty fields survive the round trip.
        dest.writeString(this.zzcklx);
        dest.writeString(this.zzfy);
        dest.writeString(this.zzfs);
        dest.writeString(this.zzdm);
        dest.writeString(this.zztf);
        dest.writeString(this.zzfd);
        dest.writeString(this.zzldglfh);
        dest.writeString(this.zzsmxcfy);
        dest.writeString(this.zzsmxcfs);
        dest.writeString(this.zzwjs);
        dest.writeString(this.zzmffs);
        dest.writeString(this.zzxmfcg);
        dest.writeString(this.zzsxmfcg);
        dest.writeString(this.zztzmfcg);
        dest.writeString(this.zzbzq);
        dest.writeString(this.zzdqgh);
        dest.writeString(this.zzwgxc);
        dest.writeString(this.zzwjtxc);
        dest.writeString(this.zzcpfhxg);
        dest.writeString(this.zzczwt);
        dest.writeString(this.zzgjyj);
        dest.writeString(this.zzbz);
        dest.writeString(this.zzyxzgcd);
        dest.writeString(this.zzxshc);
        dest.writeString(this.zzckshc);
        dest.writeString(this.zzypslc);
        dest.writeString(this.zzwpslc);
    }

    /**
     * The no-argument constructor is for code that fills the public fields directly; every field
     * starts as null.
     */
    public DealerProductGuardEntity() {
    }

    protected DealerProductGuardEntity(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. Swapping two lines here would not fail;
        // it would quietly put one field's text into another.
        this.zzcklx = in.readString();
        this.zzfy = in.readString();
        this.zzfs = in.readString();
        this.zzdm = in.readString();
        this.zztf = in.readString();
        this.zzfd = in.readString();
        this.zzldglfh = in.readString();
        this.zzsmxcfy = in.readString();
        this.zzsmxcfs = in.readString();
        this.zzwjs = in.readString();
        this.zzmffs = in.readString();
        this.zzxmfcg = in.readString();
        this.zzsxmfcg = in.readString();
        this.zztzmfcg = in.readString();
        this.zzbzq = in.readString();
        this.zzdqgh = in.readString();
        this.zzwgxc = in.readString();
        this.zzwjtxc = in.readString();
        this.zzcpfhxg = in.readString();
        this.zzczwt = in.readString();
        this.zzgjyj = in.readString();
        this.zzbz = in.readString();
        this.zzyxzgcd = in.readString();
        this.zzxshc = in.readString();
        this.zzckshc = in.readString();
        this.zzypslc = in.readString();
        this.zzwpslc = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<DealerProductGuardEntity> CREATOR = new Creator<DealerProductGuardEntity>() {
        @Override
        public DealerProductGuardEntity createFromParcel(Parcel source) {
            return new DealerProductGuardEntity(source);
        }

        @Override
        public DealerProductGuardEntity[] newArray(int size) {
            return new DealerProductGuardEntity[size];
        }
    };
}
