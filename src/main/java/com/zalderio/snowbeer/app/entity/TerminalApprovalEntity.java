/*
 * Public-field holder in which appuser and mode start null, while the application, record and
 * photo lists start as new lists ready for adding.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class TerminalApprovalEntity {
    public String appuser;
    public String mode;
    public List<CsTerapplicationEntity> cs_terapplication = Lists.newArrayList();
    public List<CsZsntm0091Entity> cs_zsntm0091 = Lists.newArrayList();
    public List<PhotoUploadEntity> PHOTOS = Lists.newArrayList();
}
