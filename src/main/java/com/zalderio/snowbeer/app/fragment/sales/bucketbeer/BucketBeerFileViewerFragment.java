package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;

/**
 * 桶啤学习资料查看：标题 KEY_TITLE，文件地址 KEY_URL
 */
public class BucketBeerFileViewerFragment extends CommonWebViewFragment {
}
