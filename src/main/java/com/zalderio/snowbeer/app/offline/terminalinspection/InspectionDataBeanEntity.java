/*
 * Groups the parts of one terminal inspection into a single mutable bean: one
 * TerminalFileManagementEntity, one InspectionDepartureEntity, a list of
 * ThisProductAndCompetingProductEntity rows, a list of OtherAndImportBeerEntity rows, one
 * IntoStoreEntity and the appuser string. Every field starts as null and is filled only through
 * its setter. No method checks or links the parts, so a caller may set them in any order and may
 * leave any of them unset.
 */
package com.zalderio.snowbeer.app.offline.terminalinspection;

import com.zalderio.snowbeer.app.offline.IntoStoreEntity;

import java.util.List;

public class InspectionDataBeanEntity {

    /**
     * Each setter stores the reference it is given, so the bean shares these objects and lists
     * with the caller rather than owning copies; a change made through either reference is seen
     * through the other.
     */
    private TerminalFileManagementEntity terminalManageArchivesManagementRespVo;
    private InspectionDepartureEntity terminalManageCheckOutRespVo;
    /**
     * Null and an empty list are distinct states here because no default list is created, so code
     * reading these two lists must check for null before iterating.
     */
    private List<ThisProductAndCompetingProductEntity> terminalManageThisProductRespVo;
    private List<OtherAndImportBeerEntity> terminalManageOtherProductRespVo;
    private IntoStoreEntity terminalManageIntoStoreRespVo;
    /**
     * Held as a plain string, with no format or emptiness check when it is set.
     */
    private String appuser;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public IntoStoreEntity getTerminalManageIntoStoreRespVo() {
        return terminalManageIntoStoreRespVo;
    }

    public void setTerminalManageIntoStoreRespVo(IntoStoreEntity terminalManageIntoStoreRespVo) {
        this.terminalManageIntoStoreRespVo = terminalManageIntoStoreRespVo;
    }

    public TerminalFileManagementEntity getTerminalManageArchivesManagementRespVo() {
        return terminalManageArchivesManagementRespVo;
    }

    public void setTerminalManageArchivesManagementRespVo(TerminalFileManagementEntity terminalManageArchivesManagementRespVo) {
        this.terminalManageArchivesManagementRespVo = terminalManageArchivesManagementRespVo;
    }

    public List<ThisProductAndCompetingProductEntity> getTerminalManageThisProductRespVo() {
        return terminalManageThisProductRespVo;
    }

    public void setTerminalManageThisProductRespVo(List<ThisProductAndCompetingProductEntity> terminalManageThisProductRespVo) {
        this.terminalManageThisProductRespVo = terminalManageThisProductRespVo;
    }

    public List<OtherAndImportBeerEntity> getTerminalManageOtherProductRespVo() {
        return terminalManageOtherProductRespVo;
    }

    public void setTerminalManageOtherProductRespVo(List<OtherAndImportBeerEntity> terminalManageOtherProductRespVo) {
        this.terminalManageOtherProductRespVo = terminalManageOtherProductRespVo;
    }

    public InspectionDepartureEntity getTerminalManageCheckOutRespVo() {
        return terminalManageCheckOutRespVo;
    }

    public void setTerminalManageCheckOutRespVo(InspectionDepartureEntity terminalManageCheckOutRespVo) {
        this.terminalManageCheckOutRespVo = terminalManageCheckOutRespVo;
    }
}
