/*
 * Holds five distinct int codes, 0 through 4, one per error log case, each described by the
 * comment beside it.
 */
package com.zalderio.snowbeer.app.annotation;

public class ErrorLogTypeConstant {
    public final static int TYPE_UPLOAD_OFFLINE_DATA_ERROR= 0;//离线数据上传失败
    public final static int TYPE_APPSERVER_NO_AUTHORITY = 1;//无权限访问AppServer
    public final static int TYPE_PICTURE_URI_ERROR = 2;//操作Uri失败
    public final static int TYPE_SERVER_TIME_FAIL = 3;//获取服务器时间失败
    public final static int TYPE_UPLOAD_DATA_LOSE = 4;//离线数据上传失败,丢掉该数据,dialog提示框
}
