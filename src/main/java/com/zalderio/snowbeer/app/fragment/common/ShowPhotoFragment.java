package com.zalderio.snowbeer.app.fragment.common;

/**
 * Pager over the URL strings in "KEY_LIST", opening at "index".
 */
public class ShowPhotoFragment extends ShowPhotoFragmentNew {
}
