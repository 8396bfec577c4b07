/*
 * Pairs a total count with a list of ElectronicSignTerminalEntity and has no behavior.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

public class ElectronicSignTerminalDataEntity {

    public int totalcount;
    public List<ElectronicSignTerminalEntity> data;

}
