/*
 * Holds a light box application so it can be passed between Android components as a Parcelable. A
 * LightBoxBean carries a tmncd string and a list of MakingsBean items. Each item carries its own
 * strings, a list of MaterialsBean rows, a list of NetPhoto images and three NetPhoto signatures.
 * Every class writes its fields in writeToParcel and reads them back in the same order in its
 * Parcel constructor, which is reached through its static CREATOR. The no-argument constructors of
 * MakingsBean and NetPhoto prefill fields from state held by UserModel and Global, so that state
 * must exist before these objects are built in code.
 */
package com.zalderio.snowbeer.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯箱申请受理
 */
public class LightBoxBean implements Parcelable {

    /**
     * Written to the parcel before the makings list. MakingsBean also has its own tmncd field, and
     * nothing here copies one into the other.
     */
    private String tmncd;
    /**
     * Parceled with the untyped writeList/readList pair. Each element is therefore stored with its
     * class name and rebuilt through MakingsBean's class loader.
     */
    private List<MakingsBean> makings;

    public String getTmncd() {
        return tmncd;
    }

    public void setTmncd(String tmncd) {
        this.tmncd = tmncd;
    }

    public List<MakingsBean> getMakings() {
        return makings;
    }

    public void setMakings(List<MakingsBean> makings) {
        this.makings = makings;
    }


    /**
     * Returns 0 because none of the parceled fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tmncd is written first and makings second. LightBoxBean(Parcel) reads in this order, so
        // swapping either side would misalign every later value.
        dest.writeString(this.tmncd);
        dest.writeList(this.makings);
    }

    /**
     * Used when building a request in code. Both fields stay null until their setters are called.
     */
    public LightBoxBean() {
    }

    /**
     * Reached through CREATOR. The list is created before readList because readList appends into
     * an existing list. As a result, a makings list that was null when written comes back as an
     * empty list rather than null.
     */
    protected LightBoxBean(Parcel in) {
        this.tmncd = in.readString();
        this.makings = new ArrayList<MakingsBean>();
        in.readList(this.makings, MakingsBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild a LightBoxBean from a Parcel,
     * so its name and modifiers must not change.
     */
    public static final Creator<LightBoxBean> CREATOR = new Creator<LightBoxBean>() {
        @Override
        public LightBoxBean createFromParcel(Parcel source) {
            return new LightBoxBean(source);
        }

        @Override
        public LightBoxBean[] newArray(int size) {
            return new LightBoxBean[size];
        }
    };

    /**
     * 灯箱
     */
    public static class MakingsBean implements Parcelable {
        /**
         * One light box item of the request. Codes, dates, status and fee are kept as plain
         * strings, photos and signatures as NetPhoto objects, and material rows as MaterialsBean.
         */
        private String remark;
        private String appuser;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        /**
         * The no-argument constructor fills target, zones and bucket from UserModel's
         * QingYunEntity. They are also parceled, so an item rebuilt from a Parcel keeps the values
         * it was written with instead of reading UserModel again.
         */
        private String target;
        private String zones;
        private String bucket;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }


        public String getZones() {
            return zones;
        }

        public void setZones(String zones) {
            this.zones = zones;
        }


        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }


        public ArrayList<NetPhoto> getRealityimages() {
            return realityimages;
        }

        public void setRealityimages(ArrayList<NetPhoto> realityimages) {
            this.realityimages = realityimages;
        }

        public NetPhoto getCountermansignature() {
            return countermansignature;
        }

        public void setCountermansignature(NetPhoto countermansignature) {
            this.countermansignature = countermansignature;
        }

        public NetPhoto getPrincipalsignature() {
            return principalsignature;
        }

        public void setPrincipalsignature(NetPhoto principalsignature) {
            this.principalsignature = principalsignature;
        }

        public NetPhoto getSupervisorsignature() {
            return supervisorsignature;
        }

        public void setSupervisorsignature(NetPhoto supervisorsignature) {
            this.supervisorsignature = supervisorsignature;
        }

        /**
         * Parceled with writeTypedList and createTypedArrayList using NetPhoto.CREATOR, so no
         * class names are stored. A null list is written as a length of -1 and read back as null.
         */
        private ArrayList<NetPhoto> realityimages;
        /**
         * Each signature is parceled with writeParcelable, which stores the class name ahead of
         * the fields. A null signature is read back as null.
         */
        private NetPhoto countermansignature;
        private NetPhoto principalsignature;
        private NetPhoto supervisorsignature;

        public String getRegionnm() {
            return regionnm;
        }

        public void setRegionnm(String regionnm) {
            this.regionnm = regionnm;
        }

        private String regionnm;

        public String getPlansn() {
            return plansn;
        }

        public void setPlansn(String plansn) {
            this.plansn = plansn;
        }

        private String plansn;
        private String tmncd;
        private String dateend;
        private String regioncd;
        private String datestart;
        /**
         * Stored as a string like every other amount here, so callers must parse it before doing
         * any arithmetic.
         */
        private String totalacceptancefee;
        private String enumbusstatus;
        private String madesn;
        private String appid;
        private String id;


        public String getTmncd() {
            return tmncd;
        }

        public void setTmncd(String tmncd) {
            this.tmncd = tmncd;
        }

        public String getDateend() {
            return dateend;
        }

        public void setDateend(String dateend) {
            this.dateend = dateend;
        }

        public String getRegioncd() {
            return regioncd;
        }

        public void setRegioncd(String regioncd) {
            this.regioncd = regioncd;
        }

        public String getDatestart() {
            return datestart;
        }

        public void setDatestart(String datestart) {
            this.datestart = datestart;
        }

        public String getTotalacceptancefee() {
            return totalacceptancefee;
        }

        public void setTotalacceptancefee(String totalacceptancefee) {
            this.totalacceptancefee = totalacceptancefee;
        }

        public String getEnumbusstatus() {
            return enumbusstatus;
        }

        public void setEnumbusstatus(String enumbusstatus) {
            this.enumbusstatus = enumbusstatus;
        }

        public String getMadesn() {
            return madesn;
        }

        public void setMadesn(String madesn) {
            this.madesn = madesn;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public ArrayList<MaterialsBean> getMaterials() {
            return materials;
        }

        public void setMaterials(ArrayList<MaterialsBean> materials) {
            this.materials = materials;
        }

        /**
         * Written last in writeToParcel and read with MaterialsBean.CREATOR. Like realityimages, a
         * null list stays null after a round trip.
         */
        private ArrayList<MaterialsBean> materials;


        /**
         * 物料
         */
        public static class MaterialsBean implements Parcelable {
            /**
             * One material row of an item. Every field is a String, including the dimensions,
             * quantity, unit price and fees, so this class does no calculation. The new-prefixed
             * fields hold a second set of the same measures beside the originals.
             */
            private String area;
            private String quantity;
            private String totalfee;
            private String length;
            private String width;
            private String id;
            private String unitprice;
            private String height;
            private String cutfeedesc;
            private String newlength;
            private String newwidth;
            private String newheight;
            private String newarea;
            private String newquantity;
            private String newtotalfee;
            private String cutfee;

            private String materialnm;

            public String getMaterialnm() {
                return materialnm;
            }

            public void setMaterialnm(String materialnm) {
                this.materialnm = materialnm;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            private String unit;
            private String desc;
            private String remark;

            public String getCutfee() {
                return cutfee;
            }

            public void setCutfee(String cutfee) {
                this.cutfee = cutfee;
            }

            public String getNewtotalfee() {
                return newtotalfee;
            }

            public void setNewtotalfee(String newtotalfee) {
                this.newtotalfee = newtotalfee;
            }

            public String getNewlength() {
                return newlength;
            }

            public void setNewlength(String newlength) {
                this.newlength = newlength;
            }

            public String getNewwidth() {
                return newwidth;
            }

            public void setNewwidth(String newwidth) {
                this.newwidth = newwidth;
            }

            public String getNewheight() {
                return newheight;
            }

            public void setNewheight(String newheight) {
                this.newheight = newheight;
            }

            public String getNewarea() {
                return newarea;
            }

            public void setNewarea(String newarea) {
                this.newarea = newarea;
            }

            public String getNewquantity() {
                return newquantity;
            }

            public void setNewquantity(String newquantity) {
                this.newquantity = newquantity;
            }

            public String getCutfeedesc() {
                return cutfeedesc;
            }

            public void setCutfeedesc(String cutfeedesc) {
                this.cutfeedesc = cutfeedesc;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getTotalfee() {
                return totalfee;
            }

            public void setTotalfee(String totalfee) {
                this.totalfee = totalfee;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUnitprice() {
                return unitprice;
            }

            public void setUnitprice(String unitprice) {
                this.unitprice = unitprice;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            /**
             * Leaves every field null. Unlike MakingsBean and NetPhoto, nothing is prefilled here,
             * so rows can be built without UserModel or Global.
             */
            public MaterialsBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes all twenty strings in declaration order. A new field must be added at the
                // same position here and in MaterialsBean(Parcel), or every later field is read
                // into the wrong slot.
                dest.writeString(this.area);
                dest.writeString(this.quantity);
                dest.writeString(this.totalfee);
                dest.writeString(this.length);
                dest.writeString(this.width);
                dest.writeString(this.id);
                dest.writeString(this.unitprice);
                dest.writeString(this.height);
                dest.writeString(this.cutfeedesc);
                dest.writeString(this.newlength);
                dest.writeString(this.newwidth);
                dest.writeString(this.newheight);
                dest.writeString(this.newarea);
                dest.writeString(this.newquantity);
                dest.writeString(this.newtotalfee);
                dest.writeString(this.cutfee);
                dest.writeString(this.materialnm);
                dest.writeString(this.unit);
                dest.writeString(this.desc);
                dest.writeString(this.remark);
            }

            protected MaterialsBean(Parcel in) {
                // Mirrors writeToParcel string for string. readString gives back null for any
                // field that was written as null.
                this.area = in.readString();
                this.quantity = in.readString();
                this.totalfee = in.readString();
                this.length = in.readString();
                this.width = in.readString();
                this.id = in.readString();
                this.unitprice = in.readString();
                this.height = in.readString();
                this.cutfeedesc = in.readString();
                this.newlength = in.readString();
                this.newwidth = in.readString();
                this.newheight = in.readString();
                this.newarea = in.readString();
                this.newquantity = in.readString();
                this.newtotalfee = in.readString();
                this.cutfee = in.readString();
                this.materialnm = in.readString();
                this.unit = in.readString();
                this.desc = in.readString();
                this.remark = in.readString();
            }

            /**
             * Used by MakingsBean(Parcel) through createTypedArrayList to rebuild the materials
             * rows, which are stored without class names.
             */
            public static final Creator<MaterialsBean> CREATOR = new Creator<MaterialsBean>() {
                @Override
                public MaterialsBean createFromParcel(Parcel source) {
                    return new MaterialsBean(source);
                }

                @Override
                public MaterialsBean[] newArray(int size) {
                    return new MaterialsBean[size];
                }
            };
        }


        public MakingsBean() {
            // Runs only for items created in code. Items rebuilt from a Parcel go through
            // MakingsBean(Parcel) instead. UserModel must already hold a QingYunEntity when this
            // runs, because the returned object is used directly.
            QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
            this.target = qingYunEntity.getTarget();
            this.zones = qingYunEntity.getZone();
            this.bucket = qingYunEntity.getBucket();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is tmncd through bucket as strings, then the image list, the three
            // signatures, appuser, remark and finally materials. MakingsBean(Parcel) reads this
            // same sequence, so any change must be made on both sides.
            dest.writeString(this.tmncd);
            dest.writeString(this.dateend);
            dest.writeString(this.regioncd);
            dest.writeString(this.datestart);
            dest.writeString(this.totalacceptancefee);
            dest.writeString(this.enumbusstatus);
            dest.writeString(this.madesn);
            dest.writeString(this.appid);
            dest.writeString(this.id);
            dest.writeString(this.regionnm);
            dest.writeString(this.plansn);
            dest.writeString(this.target);
            dest.writeString(this.zones);
            dest.writeString(this.bucket);
            dest.writeTypedList(this.realityimages);
            dest.writeParcelable(this.countermansignature, flags);
            dest.writeParcelable(this.principalsignature, flags);
            dest.writeParcelable(this.supervisorsignature, flags);
            dest.writeString(this.appuser);
            dest.writeString(this.remark);
            dest.writeTypedList(this.materials);
        }

        protected MakingsBean(Parcel in) {
            // Does not call the no-argument constructor, so UserModel is not consulted. target,
            // zones and bucket come from the parcel.
            this.tmncd = in.readString();
            this.dateend = in.readString();
            this.regioncd = in.readString();
            this.datestart = in.readString();
            this.totalacceptancefee = in.readString();
            this.enumbusstatus = in.readString();
            this.madesn = in.readString();
            this.appid = in.readString();
            this.id = in.readString();
            this.regionnm = in.readString();
            this.plansn = in.readString();
            this.target = in.readString();
            this.zones = in.readString();
            this.bucket = in.readString();
            this.realityimages = in.createTypedArrayList(NetPhoto.CREATOR);
            // Each readParcelable uses NetPhoto's class loader to resolve the class name that
            // writeParcelable stored before the signature's fields.
            this.countermansignature = in.readParcelable(NetPhoto.class.getClassLoader());
            this.principalsignature = in.readParcelable(NetPhoto.class.getClassLoader());
            this.supervisorsignature = in.readParcelable(NetPhoto.class.getClassLoader());
            this.appuser = in.readString();
            this.remark = in.readString();
            this.materials = in.createTypedArrayList(MaterialsBean.CREATOR);
        }

        /**
         * The untyped readList in LightBoxBean(Parcel) finds this field through the stored class
         * name, so it must stay public, static and named CREATOR.
         */
        public static final Creator<MakingsBean> CREATOR = new Creator<MakingsBean>() {
            @Override
            public MakingsBean createFromParcel(Parcel source) {
                return new MakingsBean(source);
            }

            @Override
            public MakingsBean[] newArray(int size) {
                return new MakingsBean[size];
            }
        };
    }

    /**
     * 云端返回的图片
     */
    public static class NetPhoto implements Parcelable {
        /**
         * An image held remotely and identified by cloudphotono, with its file name and size. The
         * creator fields are set when a NetPhoto is made in code.
         */
        private String cloudphotono;
        private String creator;
        private String creatorpost;
        private String filename;
        private String filesize;

        public String getFilesize() {
            return filesize;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }


        public String getCloudphotono() {
            return cloudphotono;
        }

        public void setCloudphotono(String cloudphotono) {
            this.cloudphotono = cloudphotono;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCreatorpost() {
            return creatorpost;
        }

        public void setCreatorpost(String creatorpost) {
            this.creatorpost = creatorpost;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }


        public NetPhoto() {
            // creator takes the user's partner value. creatorpost takes the sales area with every
            // "O " removed, so "O East" becomes "East" and "AO B" becomes "AB". A null sales area
            // stays null. Global.getUser() must return a user here, because its result is used
            // without a check.
            this.creator = Global.getUser().getPartner();
            String sales_area = Global.getUser().getSales_area();
            this.creatorpost = sales_area != null ? sales_area.replace("O ", "") : sales_area;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes filename first, which is not the declaration order. NetPhoto(Parcel) reads in
            // this same order, and the two must stay aligned field for field.
            dest.writeString(this.filename);
            dest.writeString(this.creator);
            dest.writeString(this.creatorpost);
            dest.writeString(this.cloudphotono);
            dest.writeString(this.filesize);
        }

        protected NetPhoto(Parcel in) {
            this.filename = in.readString();
            this.creator = in.readString();
            this.creatorpost = in.readString();
            this.cloudphotono = in.readString();
            this.filesize = in.readString();
        }

        /**
         * Used directly by createTypedArrayList for realityimages. readParcelable also reaches it,
         * through the stored class name, for the three signatures.
         */
        public static final Creator<NetPhoto> CREATOR = new Creator<NetPhoto>() {
            @Override
            public NetPhoto createFromParcel(Parcel source) {
                return new NetPhoto(source);
            }

            @Override
            public NetPhoto[] newArray(int size) {
                return new NetPhoto[size];
            }
        };
    }

}
