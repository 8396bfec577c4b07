/*
 * Plain holder of eleven public String fields with no methods; each field starts null and is
 * assigned directly.
 */
package com.zalderio.snowbeer.app.entity;

public class ErrorLogEntity {
    public String area;
    public String terminal_id;
    public String terminal_name;
    public String user_id;
    public String appuser;
    public String user_name;
    public String log_date;
    public String groups;
    public String itr_name;
    public String req_data;
    public String rt_status;
}
