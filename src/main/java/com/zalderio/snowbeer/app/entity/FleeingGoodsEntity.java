/*
 * Carries one record of public string fields plus a list of photo uploads. With no constructor,
 * every field starts null, photos included.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class FleeingGoodsEntity {
public String zzcpxxdm;
public String zzddpc3;
public String zzddchpz;
public String zzddgmcp;
public String zzddchbz;
public String zzddchmc;
public String zzddscrq;
public String zzddscbh;
public String zzddcd;
public String zzsl;
public List<PhotoUploadEntity> photos;

}
