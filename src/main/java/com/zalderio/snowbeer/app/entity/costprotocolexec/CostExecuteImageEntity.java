/*
 * Holds the image record of one protocol execution: identifying strings plus a list of photo
 * entries, each pairing an int ID with a photo ID string. All values are kept as given, with no
 * parsing or validation, and unset fields stay null, except the entry ID, which defaults to 0.
 */
package com.zalderio.snowbeer.app.entity.costprotocolexec;

import java.util.List;

public class CostExecuteImageEntity {

    private String ProtocolExecuteID;
    private String Target;
    private String Zones;
    private String Bucket;
    private String Creator;
    /**
     * Kept as a string; no date format is checked here.
     */
    private String CreatedDate;
    /**
     * Stays null until setPhotoIDList is called; the getter returns the stored list itself, so
     * changes made through it affect this entity.
     */
    private List<PhotoIDListDTO> PhotoIDList;

    public String getProtocolExecuteID() {
        return ProtocolExecuteID;
    }

    public void setProtocolExecuteID(String ProtocolExecuteID) {
        this.ProtocolExecuteID = ProtocolExecuteID;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String Target) {
        this.Target = Target;
    }

    public String getZones() {
        return Zones;
    }

    public void setZones(String Zones) {
        this.Zones = Zones;
    }

    public String getBucket() {
        return Bucket;
    }

    public void setBucket(String Bucket) {
        this.Bucket = Bucket;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public List<PhotoIDListDTO> getPhotoIDList() {
        return PhotoIDList;
    }

    public void setPhotoIDList(List<PhotoIDListDTO> photoIDList) {
        PhotoIDList = photoIDList;
    }

    /**
     * One photo entry; ID is a primitive int, so an unset entry reads as 0 rather than null.
     */
    public static class PhotoIDListDTO {

        private int ID;
        private String PhotoID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPhotoID() {
            return PhotoID;
        }

        public void setPhotoID(String PhotoID) {
            this.PhotoID = PhotoID;
        }
    }
}
