/*
 * Holds sixteen public String fields with no methods and no serialization interface, so callers
 * read and assign them directly, and every field starts as null.
 */
package com.zalderio.snowbeer.app.entity;

public class TerminalManageDeliveryNoteEntity {

    public String   zzddcklx;

    public String   zzddsfyz;

    public String   zzjhsl;

    public String   zzddshmc1;

    public String   zzjcjg;

    public String   zzdw;

    public String   zzddsfdd;

    public String   zzddshmc;

    public String   zzddpz;

    public String   zzdj;

    public String   zzddshsl;

    public String   zzddshrq;

    public String   zzddshdsl;

    public String   zzddbz;

    public String   zzywlx;

    public String   zzkdrq;


}
