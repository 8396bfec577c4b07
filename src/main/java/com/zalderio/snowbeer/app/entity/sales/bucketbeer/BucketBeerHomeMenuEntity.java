/*
 * Holds one entry of the bucket-beer home menu as three plain ints: a label reference, an icon
 * reference and a type code meant to match one of the BucketBeerMenuType constants.
 */
package com.zalderio.snowbeer.app.entity.sales.bucketbeer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BucketBeerHomeMenuEntity {

    private int menuNameRes;  //菜单名称
    private int menuIcon;     //菜单图标
    private int menuType;     //菜单类型

    /**
     * BucketBeerMenuType is kept only in source and has no check of its own here, so at run time
     * any int is stored as given.
     */
    public BucketBeerHomeMenuEntity(int menuNameRes, int menuIcon, @BucketBeerMenuType int menuType) {
        this.menuNameRes = menuNameRes;
        this.menuIcon = menuIcon;
        this.menuType = menuType;
    }

    public int getMenuNameRes() {
        return menuNameRes;
    }

    public void setMenuNameRes(int menuNameRes) {
        this.menuNameRes = menuNameRes;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(@BucketBeerMenuType int menuType) {
        this.menuType = menuType;
    }

    /**
     * 补桶模块菜单类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BucketBeerMenuType {
        //补桶终端
        int BUCKET_BEER_TERMINAL = 1000;
        //补桶学习
        int BUCKET_BEER_LEARN = 1001;

    }

}
