/*
 * Data holder for a dealer information collection form, with every field a private string grouped
 * by form page; the class declares no methods.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * 经销商基本信息收集表
 */
public
class DealerInfoEntity {
  /**
   * The fields above the page-two marker belong to the first page.
   */
  private String contactstation;
  private String spectdate;
  private String spector;
  //        第二页
  private String channelcode;
  private String distributorname;
  private String houselocation1;
  private String houselocation2;
  private String houselocation3;
  //        第三页
  private String judge1;
  private String judge2;
  private String judge3;
  private String judge4;
  private String judge5;
  private String judge6;
  private String judge7;
  private String judge8;
  private String judge9;
  private String note;

  /**
   * {"contactstation":"联系电话","spectdate":"1900-01-01 00:00:00","spector":"督导员","channelcode":"渠道编码","distributorname":"经销商名称","houselocation1":"经销商总库","houselocation2":"二级仓库","houselocation3":"三级仓库","judge1":"Y","judge2":"Y","judge3":"Y","judge4":"Y","judge5":"Y","judge6":"Y","judge7":"Y","judge8":"Y","judge9":"Y","note":"好评" }
   */
}
