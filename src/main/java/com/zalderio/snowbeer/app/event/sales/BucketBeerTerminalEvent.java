/*
 * Event object for the bucket beer terminal screen, with a type code from BeerTerminalType and a
 * payload that depends on which constructor built it. The one-argument form carries only the type,
 * the two-argument form adds a window height, and the four-argument form carries a terminal list,
 * a visit record id and a has-more flag. Fields a constructor does not set keep their defaults of
 * 0, null and false, so a reader should check getType before trusting any payload field.
 */
package com.zalderio.snowbeer.app.event.sales;

import android.support.annotation.IntDef;

import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerTerminalEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class BucketBeerTerminalEvent {

    @IntDef({
            BeerTerminalType.TYPE_PICKED_SALES_ORG,
            BeerTerminalType.TYPE_SHOW_SALES_ORG,
            BeerTerminalType.TYPE_BUCKET_BEER_TERMINAL
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BeerTerminalType {
        int TYPE_PICKED_SALES_ORG = 1003;// 已经选择销售组织
        int TYPE_SHOW_SALES_ORG = 1001;// 更新选择的销售组织，初始化的
        int TYPE_BUCKET_BEER_TERMINAL = 1004;// 更新扎啤的终端列表
    }


    private int type;// 类型
    /**
     * Stays 0 unless the two-argument constructor or setWindowHeight supplies it.
     */
    private int windowHeight;// 键盘的弹起的高度的时候
    private List<BucketBeerTerminalEntity> bucketBeerTerminals;// 扎啤终端的集合的
    private String bucketBeerTerminalVisit; // 扎啤终端的集合对应的拜访记录id
    private boolean isHasMore; // 扎啤更多按钮的显示

    public BucketBeerTerminalEvent(@BeerTerminalType int type) {
        this.type = type;
    }

    public BucketBeerTerminalEvent(@BeerTerminalType int type, int windowHeight) {
        this.type = type;
        this.windowHeight = windowHeight;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through this event.
     */
    public BucketBeerTerminalEvent(@BeerTerminalType int type, List<BucketBeerTerminalEntity> bucketBeerTerminals, String bucketBeerTerminalVisit, boolean isHasMore) {
        this.type = type;
        this.bucketBeerTerminals = bucketBeerTerminals;
        this.bucketBeerTerminalVisit = bucketBeerTerminalVisit;
        this.isHasMore = isHasMore;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWindowHeight() {
        return windowHeight;
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public List<BucketBeerTerminalEntity> getBucketBeerTerminals() {
        return bucketBeerTerminals;
    }

    public void setBucketBeerTerminals(List<BucketBeerTerminalEntity> bucketBeerTerminals) {
        this.bucketBeerTerminals = bucketBeerTerminals;
    }

    public String getBucketBeerTerminalVisit() {
        return bucketBeerTerminalVisit;
    }

    public void setBucketBeerTerminalVisit(String bucketBeerTerminalVisit) {
        this.bucketBeerTerminalVisit = bucketBeerTerminalVisit;
    }

    public boolean isHasMore() {
        return isHasMore;
    }

    /**
     * The setter name drops the is prefix of the field, pairing with the isHasMore getter.
     */
    public void setHasMore(boolean hasMore) {
        isHasMore = hasMore;
    }

}
