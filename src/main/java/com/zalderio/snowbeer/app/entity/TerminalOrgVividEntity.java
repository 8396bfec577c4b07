/*
 * Bundles a list of TerminalOrgEntity records and a list of VividnessEntity records in one holder
 * with public fields.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;

import java.util.List;

public class TerminalOrgVividEntity {
    public List<TerminalOrgEntity>  et_org;
    public List<VividnessEntity>  et_sdhbz;

}
