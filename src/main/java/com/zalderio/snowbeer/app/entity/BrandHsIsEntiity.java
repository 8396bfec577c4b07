/*
 * Bundles a list of BrandHsEntity and a list of BrandIsEntity into one object, with a getter and
 * setter for each.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;

import java.util.List;

/**
 * Desc:品牌品项总和
 */

public class BrandHsIsEntiity {
    /**
     * Both lists are null until set; brandhi holds the BrandIsEntity list, not a second
     * BrandHsEntity list.
     */
    List<BrandHsEntity> brandhs;
    List<BrandIsEntity> brandhi;

    public List<BrandHsEntity> getBrandhs() {
        return brandhs;
    }

    public void setBrandhs(List<BrandHsEntity> brandhs) {
        this.brandhs = brandhs;
    }

    public List<BrandIsEntity> getBrandhi() {
        return brandhi;
    }

    public void setBrandhi(List<BrandIsEntity> brandhi) {
        this.brandhi = brandhi;
    }
}
