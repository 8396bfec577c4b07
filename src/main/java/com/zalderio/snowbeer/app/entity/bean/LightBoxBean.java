/*
 * Holds a nested record set that can be parceled. At the top is a code plus a list of MakingsBean
 * entries. Each entry carries string fields, a list of NetPhoto images, three NetPhoto signatures
 * and a list of MaterialsBean rows. Each class flattens its fields into an Android Parcel in
 * writeToParcel and rebuilds them in a protected Parcel constructor reached through its CREATOR,
 * so each class's write and read sequences must stay in step field for field. The no-argument
 * constructors of NetPhoto and MakingsBean prefill fields from session objects; the Parcel
 * constructors never consult those objects.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.entity.TCOSEntity;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container; its tmncd is stored separately from each MakingsBean's own tmncd, and
 * nothing in this class copies or compares the two.
 */
public class LightBoxBean implements Parcelable {
    private String tmncd;
    /**
     * Null on an instance built with the no-argument constructor until setMakings is called; the
     * Parcel constructor always replaces it with a new list.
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

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getMakings.
     */
    public void setMakings(List<MakingsBean> makings) {
        this.makings = makings;
    }

    /**
     * One image or signature reference. Instances from the no-argument constructor are stamped
     * with the current user's partner and sales area, while unparceled ones keep exactly what was
     * written.
     */
    public static class NetPhoto implements Parcelable {
        public String creator;
        public String creatorpost;
        public String filename;
        public String cloudphotono;
        /**
         * Size is kept as text; nothing in this class parses or checks it.
         */
        public String filesize;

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

        /**
         * Requires Global.getUser() to return a user, because the result is dereferenced twice
         * with no check; the partner value is stored as is, null included.
         */
        public NetPhoto() {
            creator = Global.getUser().getPartner();
            // The local variable shadows the field, so the field is assigned only after the
            // cleanup below has run.
            String creatorpost = Global.getUser().getSales_area();
            // A null sales area skips the replace and leaves creatorpost null.
            if (creatorpost != null) {
                // String.replace removes every occurrence of the two characters "O " anywhere in
                // the value, not only a leading one: "O 1200" becomes "1200", and "AO B" becomes
                // "AB".
                creatorpost = creatorpost.replace("O ", "");
            }
            this.creatorpost = creatorpost;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.filename);
            dest.writeString(this.creator);
            dest.writeString(this.creatorpost);
            dest.writeString(this.cloudphotono);
            dest.writeString(this.filesize);
        }

        /**
         * Does not chain to the no-argument constructor, so Global is not touched and creator and
         * creatorpost come only from the parcel.
         */
        protected NetPhoto(Parcel in) {
            this.filename = in.readString();
            this.creator = in.readString();
            this.creatorpost = in.readString();
            this.cloudphotono = in.readString();
            this.filesize = in.readString();
        }

        /**
         * Android finds this public static field named CREATOR to rebuild a NetPhoto from a
         * Parcel. MakingsBean passes it directly to createTypedArrayList, and readParcelable
         * locates it through the class name.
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

    /**
     * One making entry. Its no-argument constructor pulls storage settings from UserModel, and its
     * parcel form nests NetPhoto and MaterialsBean values.
     */
    public static class MakingsBean implements Parcelable {

        /**
         * The no-argument constructor fills target, zones and bucket from the TCOSEntity; the
         * Parcel constructor takes them from the parcel instead, and the setters can overwrite
         * them afterwards.
         */
        public String target;
        public String zones;
        public String bucket;
        public String tmncd;
        public String dateend;
        public String regioncd;
        public String datestart;
        public String totalacceptancefee;
        public String enumbusstatus;
        public String madesn;
        public String appid;
        public String id;
        public String regionnm;
        public String plansn;
        /**
         * Stays null unless set or read back from a non-null list. Through writeTypedList and
         * createTypedArrayList, a null list comes back as null and an empty list comes back as
         * empty.
         */
        public ArrayList<NetPhoto> realityimages;

        /**
         * Any of the three signatures may be null; writeParcelable and readParcelable carry a null
         * through as null.
         */
        public NetPhoto                 countermansignature;
        public NetPhoto                 principalsignature;
        public NetPhoto                 supervisorsignature;
        public String                   appuser;
        public String                   remark;
        public ArrayList<MaterialsBean> materials;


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

        public String getRegionnm() {
            return regionnm;
        }

        public void setRegionnm(String regionnm) {
            this.regionnm = regionnm;
        }

        public String getPlansn() {
            return plansn;
        }

        public void setPlansn(String plansn) {
            this.plansn = plansn;
        }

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
         * One material row holding original and new dimensions, quantities and fees, all as text.
         * Nothing in this class computes area, totalfee or any new* value from the others, or
         * checks them against each other.
         */
        public static class MaterialsBean implements Parcelable {

            public String area;
            public String quantity;
            public String totalfee;
            public String length;
            public String width;
            public String id;

            public String unitprice;
            public String height;

            public String cutfeedesc;

            public String newlength;
            public String newwidth;
            public String newheight;
            public String newarea;
            public String newquantity;
            public String newtotalfee;
            public String cutfee;
            public String materialnm;
            public String unit;
            public String desc;

            public String remark;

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
             * Empty, unlike the no-argument constructors of NetPhoto and MakingsBean, so creating
             * a row needs no user session.
             */
            public MaterialsBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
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

        // Storage target, zone and bucket come from the current user's TCOS settings
        public MakingsBean() {
            // Must run only after UserModel holds a TCOSEntity, because getTcosEntity()'s result
            // is dereferenced at once with no null check.
            TCOSEntity tcosEntity = UserModel.getInstance().getTcosEntity();
            this.target = tcosEntity.getTarget();
            this.zones = tcosEntity.getZone();
            this.bucket = tcosEntity.getBucket();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
            // writeTypedList writes each NetPhoto's fields without a class name, so the reader
            // must be told the element type, which createTypedArrayList gets from
            // NetPhoto.CREATOR.
            dest.writeTypedList(this.realityimages);
            // writeParcelable records the class name before the fields, so the matching
            // readParcelable needs a class loader that can resolve NetPhoto.
            dest.writeParcelable(this.countermansignature, flags);
            dest.writeParcelable(this.principalsignature, flags);
            dest.writeParcelable(this.supervisorsignature, flags);
            dest.writeString(this.appuser);
            dest.writeString(this.remark);
            dest.writeTypedList(this.materials);
        }

        /**
         * target, zones and bucket come from the parcel here. An unparceled bean therefore keeps
         * the sender's storage settings even if UserModel has changed since.
         */
        protected MakingsBean(Parcel in) {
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
            this.countermansignature = in.readParcelable(NetPhoto.class.getClassLoader());
            this.principalsignature = in.readParcelable(NetPhoto.class.getClassLoader());
            this.supervisorsignature = in.readParcelable(NetPhoto.class.getClassLoader());
            this.appuser = in.readString();
            this.remark = in.readString();
            this.materials = in.createTypedArrayList(MaterialsBean.CREATOR);
        }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tmncd);
        // Unlike the lists inside MakingsBean, makings goes through writeList. It tags each
        // element with its value type and, for a Parcelable, its class name, so reading needs
        // MakingsBean's class loader.
        dest.writeList(this.makings);
    }

    /**
     * Leaves tmncd and makings null.
     */
    public LightBoxBean() {
    }

    protected LightBoxBean(Parcel in) {
        this.tmncd = in.readString();
        // readList appends into the list it is given rather than returning one, so a fresh
        // ArrayList is made first; makings is never null after unparceling.
        this.makings = new ArrayList<MakingsBean>();
        in.readList(this.makings, MakingsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LightBoxBean> CREATOR = new Parcelable.Creator<LightBoxBean>() {
        @Override
        public LightBoxBean createFromParcel(Parcel source) {
            return new LightBoxBean(source);
        }

        @Override
        public LightBoxBean[] newArray(int size) {
            return new LightBoxBean[size];
        }
    };
}
