package com.zalderio.snowbeer.app.entity;

/**
 * Fields are public with no accessors, and every value, including dates and quantities, is stored
 * as text.
 */
public class TerminalSaleStockEntity {
	// 产品编码
	public String zzcpbh;
	// 产品生产日期
	public String zzkcjdscrq2;
	// 订单批次1
	public String zzddpc1;
	// 订单批次2
	public String zzddpc2;
	// 订单空瓶率
	public String zzddkpl;
	// 对产经销售量
	public String zzdcjhsl;
	// 计划批次
	public String zzjhpc;
	// 订单实有箱量
	public String zzddsyxl;
	// 新鲜度不达标数量
	public String zzfld0000px;
	// 新鲜度不达标缺进
	public String zzfld0000py;
	// 新鲜度不达标金额
	public String zzfld0000pz;
}
