/*
 * Plain holder for one product record: an id, name, type, description, category and four further
 * string fields, each read through a getter. Most fields also have a setter, but productName and
 * productType do not.
 */
package com.zalderio.snowbeer.app.offline;

public class PdEntity {

    private String productId;
    /**
     * productName and productType have no setters in this class, so code here never assigns them;
     * they stay null unless filled by reflection.
     */
    private String productName;
    private String productType;
    private String productDescribe;
    private String productGys;
    private String productGysName;
    private String category;
    /**
     * The meaning of these two fields is not given by any code here; they are stored and returned
     * unchanged.
     */
    private String zz0014;
    private String zz0037;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public String getProductGys() {
        return productGys;
    }

    public void setProductGys(String productGys) {
        this.productGys = productGys;
    }

    public String getProductGysName() {
        return productGysName;
    }

    public void setProductGysName(String productGysName) {
        this.productGysName = productGysName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getZz0014() {
        return zz0014;
    }

    public void setZz0014(String zz0014) {
        this.zz0014 = zz0014;
    }

    public String getZz0037() {
        return zz0037;
    }

    public void setZz0037(String zz0037) {
        this.zz0037 = zz0037;
    }
}
