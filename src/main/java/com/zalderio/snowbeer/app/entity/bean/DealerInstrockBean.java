/*
 * Holds a dealer's real-time stock answer: the last order time and one item per product with its
 * id, name, stock and last time.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.util.List;

/**
 * 经销商实时库存 (dealerStockService.getDealerRealTimeStock)
 */
public class DealerInstrockBean {

    private String lastOrderTime;
    private List<ItemsBean> items;

    public String getLastOrderTime() {
        return lastOrderTime;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String productID;
        private String productName;
        /**
         * Stock and time values are strings, so any arithmetic or comparison has to parse them
         * first. A blank value would make parsing throw.
         */
        private String productStock;
        private String productLastTime;

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductStock() {
            return productStock;
        }

        public String getProductLastTime() {
            return productLastTime;
        }
    }
}
