/*
 * Groups six public String fields with no methods; each starts as null and is assigned directly.
 */
package com.zalderio.snowbeer.app.entity;

public class TerminalManageLiveInspectionEntity {

    public String zzddchmc;

    public String zzddchbz;

    public String zzddcd;

    public String zzddchpz;

    public String zzddgmcp;

    public String zzddscbh;

}
