/*
 * Plain record of one protocol terminal's code, name, address and last visit time.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * <p>协议建立的终端</p>
 */

public class ProtocolTerminalEntity {
    public String tmncd;
    public String tmnnm;
    public String address;
    public String lastvisittime;
}
