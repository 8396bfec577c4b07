package com.zalderio.snowbeer.app.event;

/**
 * 单条重试上传数据
 */

public class UploadDataEvent {

}
