package com.zalderio.snowbeer.app.event;

/**
 * Function: 下载本地路线终端事件
 */

public class DownLoadEvent {

}
