/*
 * Describes the deductions for one party of a protocol, and the same type is used for both
 * terminal and dealer. It holds a total-control flag, a total-control deduction block, an invest
 * deduction block and an execution image record. The two blocks differ only in their cost part:
 * total control keeps a single amount and reason, while invest keeps a list of rows. Each block
 * also carries its own present-product list and photo uploads.
 */
package com.zalderio.snowbeer.app.entity.costprotocolexec;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class TerminalWithDealerDeductionEntity {

    /**
     * Only stored beside the two blocks; this class does not clear or check either block when the
     * flag changes, so both can be set at once.
     */
    private boolean IsTotalControl;
    private TotalControlDeductionDTO TotalControlDeduction;
    private InvestDeductionDTO InvestDeduction;
    /**
     * Null until set; its photo entries are separate from the photoUploadEntities lists in the two
     * blocks.
     */
    private CostExecuteImageEntity ExecuteImage;

    public boolean isTotalControl() {
        return IsTotalControl;
    }

    public void setTotalControl(boolean totalControl) {
        IsTotalControl = totalControl;
    }

    public TotalControlDeductionDTO getTotalControlDeduction() {
        return TotalControlDeduction;
    }

    public void setTotalControlDeduction(TotalControlDeductionDTO totalControlDeduction) {
        TotalControlDeduction = totalControlDeduction;
    }

    public InvestDeductionDTO getInvestDeduction() {
        return InvestDeduction;
    }

    public void setInvestDeduction(InvestDeductionDTO investDeduction) {
        InvestDeduction = investDeduction;
    }

    public CostExecuteImageEntity getExecuteImage() {
        return ExecuteImage;
    }

    public void setExecuteImage(CostExecuteImageEntity executeImage) {
        ExecuteImage = executeImage;
    }

    /**
     * Here both the cost deduction and the present-product deduction are lists of rows.
     */
    public static class InvestDeductionDTO {
        private DeductionEntity ProductCostDeduction;
        private DeductionEntity PresentProductDeduction;
        private List<PhotoUploadEntity> photoUploadEntities;

        public DeductionEntity getProductCostDeduction() {
            return ProductCostDeduction;
        }

        public void setProductCostDeduction(DeductionEntity productCostDeduction) {
            ProductCostDeduction = productCostDeduction;
        }

        public DeductionEntity getPresentProductDeduction() {
            return PresentProductDeduction;
        }

        public void setPresentProductDeduction(DeductionEntity presentProductDeduction) {
            PresentProductDeduction = presentProductDeduction;
        }

        public List<PhotoUploadEntity> getPhotoUploadEntities() {
            return photoUploadEntities;
        }

        public void setPhotoUploadEntities(List<PhotoUploadEntity> photoUploadEntities) {
            this.photoUploadEntities = photoUploadEntities;
        }
    }

    public static class TotalControlDeductionDTO {

        /**
         * Holds one TotalCxEntity instead of a DeductionEntity list, so under total control the
         * cost is a single amount and reason.
         */
        private TotalCxEntity ProductCostDeduction;
        private DeductionEntity PresentProductDeduction;
        /**
         * Lowercase name unlike its siblings; starts null and is shared by reference with the
         * caller.
         */
        private List<PhotoUploadEntity> photoUploadEntities;

        public TotalCxEntity getProductCostDeduction() {
            return ProductCostDeduction;
        }

        public void setProductCostDeduction(TotalCxEntity productCostDeduction) {
            ProductCostDeduction = productCostDeduction;
        }

        public DeductionEntity getPresentProductDeduction() {
            return PresentProductDeduction;
        }

        public void setPresentProductDeduction(DeductionEntity presentProductDeduction) {
            PresentProductDeduction = presentProductDeduction;
        }

        public List<PhotoUploadEntity> getPhotoUploadEntities() {
            return photoUploadEntities;
        }

        public void setPhotoUploadEntities(List<PhotoUploadEntity> photoUploadEntities) {
            this.photoUploadEntities = photoUploadEntities;
        }
    }
}
