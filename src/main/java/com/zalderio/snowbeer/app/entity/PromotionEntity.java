/*
 * Holds a count and a list of promotion terminals; the list starts empty instead of null.
 */
package com.zalderio.snowbeer.app.entity;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * <p>促销</p>
 */

public class PromotionEntity {
    public int totalcount;
    public List<PromotionTerminalEntity> data = Lists.newArrayList();

}
