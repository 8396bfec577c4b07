package com.zalderio.snowbeer.app.event;

/**
 * 新增单条数据下载完成事件
 */

public class SingleDownloadAllSuccessEvent {

}
