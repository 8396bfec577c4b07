/*
 * Holds a count plus a list of protocol terminals; data stays null until assigned.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

/**
 * <p>协议建立的终端的集合</p>
 */

public class ProtocolTerminalDataEntity {
    public int totalcount;
    public List<ProtocolTerminalEntity> data;
}
