/*
 * Describes one work plan entry with organisation, creator, fee month and content strings and a
 * list of nested WorkRecords, and lets both levels pass between Android components as Parcelables.
 * writeToParcel and the Parcel constructor must walk the fields in the same sequence and with the
 * same types. The outer list is flattened with writeTypedList and rebuilt with
 * createTypedArrayList, which depends on WorkRecords.CREATOR. The parcel sequence differs from the
 * field declaration order, so a new field has to be added at the same position in both methods
 * rather than where it is declared.
 */
package com.zalderio.snowbeer.app.entity.workplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class WorkplanListEntity implements Parcelable {
    private String id;
    private String workplanid;
    private String miniorgcd;
    private String miniorgnm;
    private String content;
    private String feemonth;
    private String bigareaorgcd;
    private String bigareaorgnm;
    private String createdorgcd;
    private String createdorgnm;
    private String creatednm;
    private String createdon;
    private long createdtimestamp;
    /**
     * Starts from Lists.newArrayList() only for instances made by the no-arg constructor; the
     * Parcel constructor and setRecords replace it, so a null list is possible afterwards.
     */
    private List<WorkRecords> records = Lists.newArrayList();

    public WorkplanListEntity() {
    }

    /**
     * Reads in the exact order writeToParcel writes: after feemonth comes the long
     * createdtimestamp, then createdon, creatednm, the createdorgcd/createdorgnm pair and the
     * bigareaorgcd/bigareaorgnm pair; swapping any two reads would shift every later value into
     * the wrong field.
     */
    protected WorkplanListEntity(Parcel in) {
        id = in.readString();
        workplanid = in.readString();
        miniorgcd = in.readString();
        miniorgnm = in.readString();
        content = in.readString();
        feemonth = in.readString();
        // Must stay a readLong to match writeLong; reading it as a String would consume the wrong
        // bytes and misalign everything after it.
        createdtimestamp = in.readLong();
        createdon = in.readString();
        creatednm = in.readString();
        createdorgcd = in.readString();
        createdorgnm = in.readString();
        bigareaorgcd = in.readString();
        bigareaorgnm = in.readString();
        // Returns null when a null list was written, because writeTypedList marks that case with a
        // negative count.
        records = in.createTypedArrayList(WorkRecords.CREATOR);
    }

    /**
     * Parcelable requires this public static field by name; unmarshalling looks it up to call
     * createFromParcel or newArray.
     */
    public static final Creator<WorkplanListEntity> CREATOR = new Creator<WorkplanListEntity>() {
        @Override
        public WorkplanListEntity createFromParcel(Parcel in) {
            return new WorkplanListEntity(in);
        }

        @Override
        public WorkplanListEntity[] newArray(int size) {
            return new WorkplanListEntity[size];
        }
    };

    public String getFeemonth() {
        return feemonth;
    }

    public void setFeemonth(String feemonth) {
        this.feemonth = feemonth;
    }

    public long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public String getBigareaorgcd() {
        return bigareaorgcd;
    }

    public void setBigareaorgcd(String bigareaorgcd) {
        this.bigareaorgcd = bigareaorgcd;
    }

    public String getBigareaorgnm() {
        return bigareaorgnm;
    }

    public void setBigareaorgnm(String bigareaorgnm) {
        this.bigareaorgnm = bigareaorgnm;
    }

    public String getCreatednm() {
        return creatednm;
    }

    public void setCreatednm(String creatednm) {
        this.creatednm = creatednm;
    }

    public String getCreatedorgcd() {
        return createdorgcd;
    }

    public void setCreatedorgcd(String createdorgcd) {
        this.createdorgcd = createdorgcd;
    }

    public String getCreatedorgnm() {
        return createdorgnm;
    }

    public void setCreatedorgnm(String createdorgnm) {
        this.createdorgnm = createdorgnm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkplanid() {
        return workplanid;
    }

    public void setWorkplanid(String workplanid) {
        this.workplanid = workplanid;
    }

    public String getMiniorgcd() {
        return miniorgcd;
    }

    public void setMiniorgcd(String miniorgcd) {
        this.miniorgcd = miniorgcd;
    }

    public String getMiniorgnm() {
        return miniorgnm;
    }

    public void setMiniorgnm(String miniorgnm) {
        this.miniorgnm = miniorgnm;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<WorkRecords> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here and are
     * what writeToParcel flattens.
     */
    public void setRecords(List<WorkRecords> records) {
        this.records = records;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(workplanid);
        dest.writeString(miniorgcd);
        dest.writeString(miniorgnm);
        dest.writeString(content);
        dest.writeString(feemonth);
        dest.writeLong(createdtimestamp);
        dest.writeString(createdon);
        dest.writeString(creatednm);
        dest.writeString(createdorgcd);
        dest.writeString(createdorgnm);
        dest.writeString(bigareaorgcd);
        dest.writeString(bigareaorgnm);
        // Writes the element count and then each WorkRecords through its own writeToParcel; this
        // must remain the last write because the constructor reads the list last.
        dest.writeTypedList(records);
    }

    /**
     * Nested record of one entry in the plan; unlike the outer class its workplanid, id and
     * keyworkid are ints and its createdtimestamp is a String, so values copied between the two
     * levels need converting.
     */
    public static class WorkRecords implements Parcelable {

        private String createdby;
        private String createdtimestamp;
        private int workplanid;
        private String createdorgcd;
        private int id;
        private String createdorgnm;
        private String creatednm;
        private String content;
        private int keyworkid;
        private String regioncd;

        /**
         * Needed because declaring the Parcel constructor removes the implicit default one.
         */
        public WorkRecords(){}

        /**
         * Reads the ten fields in declaration order, mirroring writeToParcel below; the three int
         * reads must line up with the writeInt calls.
         */
        protected WorkRecords(Parcel in) {
            createdby = in.readString();
            createdtimestamp = in.readString();
            workplanid = in.readInt();
            createdorgcd = in.readString();
            id = in.readInt();
            createdorgnm = in.readString();
            creatednm = in.readString();
            content = in.readString();
            keyworkid = in.readInt();
            regioncd = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createdby);
            dest.writeString(createdtimestamp);
            dest.writeInt(workplanid);
            dest.writeString(createdorgcd);
            dest.writeInt(id);
            dest.writeString(createdorgnm);
            dest.writeString(creatednm);
            dest.writeString(content);
            dest.writeInt(keyworkid);
            dest.writeString(regioncd);
        }

        /**
         * Referenced by the outer Parcel constructor through createTypedArrayList, so renaming or
         * removing it breaks unmarshalling of the whole plan.
         */
        public static final Creator<WorkRecords> CREATOR = new Creator<WorkRecords>() {
            @Override
            public WorkRecords createFromParcel(Parcel in) {
                return new WorkRecords(in);
            }

            @Override
            public WorkRecords[] newArray(int size) {
                return new WorkRecords[size];
            }
        };

        public String getCreatedby() {
            return createdby;
        }

        public void setCreatedby(String createdby) {
            this.createdby = createdby;
        }

        public String getCreatedtimestamp() {
            return createdtimestamp;
        }

        public void setCreatedtimestamp(String createdtimestamp) {
            this.createdtimestamp = createdtimestamp;
        }

        public int getWorkplanid() {
            return workplanid;
        }

        public void setWorkplanid(int workplanid) {
            this.workplanid = workplanid;
        }

        public String getCreatedorgcd() {
            return createdorgcd;
        }

        public void setCreatedorgcd(String createdorgcd) {
            this.createdorgcd = createdorgcd;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreatedorgnm() {
            return createdorgnm;
        }

        public void setCreatedorgnm(String createdorgnm) {
            this.createdorgnm = createdorgnm;
        }

        public String getCreatednm() {
            return creatednm;
        }

        public void setCreatednm(String creatednm) {
            this.creatednm = creatednm;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getKeyworkid() {
            return keyworkid;
        }

        public void setKeyworkid(int keyworkid) {
            this.keyworkid = keyworkid;
        }

        public String getRegioncd() {
            return regioncd;
        }

        public void setRegioncd(String regioncd) {
            this.regioncd = regioncd;
        }
    }

}
