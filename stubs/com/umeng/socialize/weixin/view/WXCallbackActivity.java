// Stand-in for Umeng share's WeChat callback screen (com.umeng.socialize.weixin.view), not served here:
// there is no WeChat to answer, so it closes as soon as it opens.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
