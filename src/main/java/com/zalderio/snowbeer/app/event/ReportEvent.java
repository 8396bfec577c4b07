/*
 * Serializable holder for the user a report is about: userBp, orgCode, an ifMine flag, userType,
 * position, nick and department. The fields are public and also have getters and setters, so both
 * routes read and write the same values. Being Serializable, it can be written out as a whole
 * object with standard Java serialization.
 */
package com.zalderio.snowbeer.app.event;

import java.io.Serializable;

public class ReportEvent implements Serializable {
    public String userBp;
    public String orgCode;
    public boolean ifMine;
    /**
     * userType defaults to 3, and position and nick default to empty strings, while userBp,
     * orgCode and user_department start as null.
     */
    public int userType = 3;
    public String user_position = "";
    public String user_nick = "";
    public String user_department;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUser_position() {
        return user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUser_department() {
        return user_department;
    }

    public void setUser_department(String user_department) {
        this.user_department = user_department;
    }

    public String getUserBp() {
        return userBp;
    }

    public void setUserBp(String userBp) {
        this.userBp = userBp;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public boolean isIfMine() {
        return ifMine;
    }

    public void setIfMine(boolean ifMine) {
        this.ifMine = ifMine;
    }
}
