/*
 * Holds a record made of an appuser, a region code, a numeric id, creator fields, a creation date
 * string and a list of PhotosBean entries, each carrying one photo id. The class only stores
 * values. Its setters take parameters named like the keys in the sample above and assign them to
 * lower-case fields.
 */
package com.zalderio.snowbeer.app.entity.contract;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class ContractSumbitEntity {


    /**
     * appuser : 23
     * RegionCD : 10
     * ID : 1000
     * CreatedDate : 2017-11-27 11:43:53
     * Photos : [{"PhotoID":"200"}]
     */

    private String appuser;
    private String regioncd;
    private int id;
    private String creator;
    private String createddate;
    private String createdusername;
    /**
     * Only photos is set at construction, from Lists.newArrayList(). The other fields keep Java
     * defaults, null for the strings and 0 for id, until their setters run.
     */
    private List<PhotosBean> photos =Lists.newArrayList();

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getRegioncd() {
        return regioncd;
    }

    public void setRegioncd(String RegionCD) {
        this.regioncd = RegionCD;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String Creator) {
        this.creator = Creator;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String CreatedDate) {
        this.createddate = CreatedDate;
    }

    public String getCreatedusername() {
        return createdusername;
    }

    public void setCreatedusername(String CreatedUserName) {
        this.createdusername = CreatedUserName;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    /**
     * Replaces the list reference outright, so entries added earlier through getPhotos no longer
     * belong to this object.
     */
    public void setPhotos(List<PhotosBean> Photos) {
        this.photos = Photos;
    }

    public static class PhotosBean {
        /**
         * PhotoID : 200
         */

        private String photoid;

        public String getPhotoid() {
            return photoid;
        }

        public void setPhotoid(String PhotoID) {
            this.photoid = PhotoID;
        }
    }
}
