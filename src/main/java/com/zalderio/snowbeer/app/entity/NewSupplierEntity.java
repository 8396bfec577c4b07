/*
 * Collects the values of a new supplier: name, address, contact, contact number, office phone, two
 * car numbers, channel level, customer type, remark, partnerNo, psdz1 to psdz3, the province, city
 * and county codes, appuser and terminalId. All 19 fields are Strings and start null. Several of
 * them can be set here but not read back through this class.
 */
package com.zalderio.snowbeer.app.entity;

public class NewSupplierEntity {

    /**
     * Set only through setAppuser; the class has no getter for it.
     */
    private String appuser;
    private String name;
    private String address;
    private String contact;
    /**
     * contactNumber and officePhone are independent fields; setting one leaves the other
     * unchanged.
     */
    private String contactNumber;
    private String officePhone;
    /**
     * carNumber1 and carNumber2 are separate slots; nothing here requires one to be set before the
     * other.
     */
    private String carNumber1;
    private String carNumber2;
    private String channelLevel;
    private String customerType;
    private String remark;
    /**
     * partnerNo, psdz1 to psdz3 and the three z…num codes have setters but no getters.
     */
    private String partnerNo;
    private String psdz1;
    private String psdz2;
    private String psdz3;
    /**
     * The province, city and county codes are stored independently, so nothing here checks that
     * they belong together.
     */
    private String zprovincenum;
    private String zcitynum;
    private String zcountynum;
    private String terminalId;

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getCarNumber1() {
        return carNumber1;
    }

    public void setCarNumber1(String carNumber1) {
        this.carNumber1 = carNumber1;
    }

    public String getCarNumber2() {
        return carNumber2;
    }

    public void setCarNumber2(String carNumber2) {
        this.carNumber2 = carNumber2;
    }

    public String getChannelLevel() {
        return channelLevel;
    }

    public void setChannelLevel(String channelLevel) {
        this.channelLevel = channelLevel;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public void setPsdz1(String psdz1) {
        this.psdz1 = psdz1;
    }

    public void setPsdz2(String psdz2) {
        this.psdz2 = psdz2;
    }

    public void setPsdz3(String psdz3) {
        this.psdz3 = psdz3;
    }

    public void setZprovincenum(String zprovincenum) {
        this.zprovincenum = zprovincenum;
    }

    public void setZcitynum(String zcitynum) {
        this.zcitynum = zcitynum;
    }

    public void setZcountynum(String zcountynum) {
        this.zcountynum = zcountynum;
    }

    public String getTerminalId() {
        return terminalId;
    }
}
