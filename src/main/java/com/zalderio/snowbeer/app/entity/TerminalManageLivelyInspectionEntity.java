/*
 * Groups six public String fields for an activity check, which callers read and write directly,
 * with no methods or validation.
 */
package com.zalderio.snowbeer.app.entity;

/***
 *  终端活跃检查
 */
public class TerminalManageLivelyInspectionEntity {

    public String   zzddpf ;

    public String   zzddsdhpz;

    public String   zzddpp;

    public String   zzddrx;

    public String   zzddtj;

    public String zzremarkjc1;


}
