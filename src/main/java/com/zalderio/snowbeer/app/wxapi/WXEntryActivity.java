/*
 * Subclasses the Umeng WeChat WXCallbackActivity unchanged, keeping all of its callback handling.
 */
package com.zalderio.snowbeer.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	
}
