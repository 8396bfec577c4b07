/*
 * Carries one cached dealer row: a Long id and three text values. The fields are public and also
 * exposed through getters and setters, so a write can come through a setter or by direct field
 * access with the same effect.
 */
package com.zalderio.snowbeer.app.db.entity;

//经销商缓存
public class DealerDayOutDBEntity {
    public Long id;
    public String docdate;
    public String dateproduct;
    public String rec;


    /**
     * Argument order is id, docdate, dateproduct, rec; the three strings share one type, so a
     * mix-up still compiles.
     */
    public DealerDayOutDBEntity(Long id, String docdate, String dateproduct,
            String rec) {
        this.id = id;
        this.docdate = docdate;
        this.dateproduct = dateproduct;
        this.rec = rec;
    }


    public DealerDayOutDBEntity() {
    }


    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public String getDocdate() {
        return this.docdate;
    }


    public void setDocdate(String docdate) {
        this.docdate = docdate;
    }


    public String getDateproduct() {
        return this.dateproduct;
    }


    public void setDateproduct(String dateproduct) {
        this.dateproduct = dateproduct;
    }


    public String getRec() {
        return this.rec;
    }


    public void setRec(String rec) {
        this.rec = rec;
    }

}
