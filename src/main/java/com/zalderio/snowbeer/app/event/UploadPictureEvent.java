package com.zalderio.snowbeer.app.event;

/**
 * 享文件服务器上传成功
 */

public class UploadPictureEvent {

}
