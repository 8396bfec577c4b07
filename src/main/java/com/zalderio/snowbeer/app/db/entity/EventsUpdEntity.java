/*
 * Plain holder of four public String fields, with no methods or parcelling.
 */
package com.zalderio.snowbeer.app.db.entity;

public class EventsUpdEntity {

    public String partner;
    public String req_id;
    public String sub_id;
    public String chk_id;
}
