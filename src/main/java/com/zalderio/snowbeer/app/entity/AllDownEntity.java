/*
 * Holds seven string fields that can be sent across Android components as a Parcelable. Identity
 * for equals and hashCode comes from id alone. The fields are public and also have getters and
 * setters, so callers may use either. Objects come from the all-fields constructor, the empty
 * constructor, or CREATOR rebuilding them from a Parcel. writeToParcel and the Parcel constructor
 * share one fixed field order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AllDownEntity implements Parcelable {
    /**
     * Arguments are stored as given, with no null or format checks.
     */
    public AllDownEntity(String id, String appuser, String description, String field, String up_id1, String up_id2, String up_id3) {
        this.id = id;
        this.appuser = appuser;
        this.description = description;
        this.field = field;
        this.up_id1 = up_id1;
        this.up_id2 = up_id2;
        this.up_id3 = up_id3;
    }

    /**
     * Public, so code can change any field directly, including id, without going through setId.
     */
    public String id;
    public String appuser;
    public String description;
    public String field;
    public String up_id1;
    public String up_id2;
    public String up_id3;

    /**
     * Reads the seven strings in the exact order writeToParcel writes them. Adding a field means
     * inserting it at the same position in both methods.
     */
    protected AllDownEntity(Parcel in) {
        id = in.readString();
        appuser = in.readString();
        description = in.readString();
        field = in.readString();
        up_id1 = in.readString();
        up_id2 = in.readString();
        up_id3 = in.readString();
    }

    public static final Creator<AllDownEntity> CREATOR = new Creator<AllDownEntity>() {
        @Override
        public AllDownEntity createFromParcel(Parcel in) {
            return new AllDownEntity(in);
        }

        @Override
        public AllDownEntity[] newArray(int size) {
            return new AllDownEntity[size];
        }
    };

    public AllDownEntity() {

    }


    /**
     * The order here (id, appuser, description, field, up_id1, up_id2, up_id3) is the contract the
     * Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appuser);
        dest.writeString(description);
        dest.writeString(field);
        dest.writeString(up_id1);
        dest.writeString(up_id2);
        dest.writeString(up_id3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getUp_id1() {
        return up_id1;
    }

    public void setUp_id1(String up_id1) {
        this.up_id1 = up_id1;
    }

    public String getUp_id2() {
        return up_id2;
    }

    public void setUp_id2(String up_id2) {
        this.up_id2 = up_id2;
    }

    public String getUp_id3() {
        return up_id3;
    }

    public void setUp_id3(String up_id3) {
        this.up_id3 = up_id3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals an
        // AllDownEntity.
        if (o == null || getClass() != o.getClass()) return false;
        AllDownEntity that = (AllDownEntity) o;
        // Only id is compared. Two entities with ids "7" and "7" are equal even if every other
        // field differs. Two with null ids are also equal, because Objects.equals treats null as
        // equal to null.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals. Changing id while the object sits in a HashSet or
        // HashMap key would strand it.
        return Objects.hash(id);
    }
}
