/*
 * Bundles the app user with archive records; data starts as an empty list.
 */
package com.zalderio.snowbeer.app.entity.fy;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class LargeArchiveDataEntity {

    public String appuser;
    public List<LargeArchiveContentEntity> data = Lists.newArrayList();
}
