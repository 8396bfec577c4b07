/*
 * Pairs an appuser string with a nested PromoterCheck that groups two lists: ThisPromotorEntity
 * entries and CompetingPromotorEntity entries. There is no logic beyond getters and setters, and
 * every field stays null until set.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;

import java.util.List;

public class SalesPromoterChoicEntity {

    private String appuser;

    private PromoterCheck promoter_check;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public PromoterCheck getPromoter_check() {
        return promoter_check;
    }

    public void setPromoter_check(PromoterCheck promoter_check) {
        this.promoter_check = promoter_check;
    }

    /**
     * Static, so it can be created without an enclosing SalesPromoterChoicEntity instance.
     */
    public static class PromoterCheck {

        /**
         * Holds ThisPromotorEntity items. The sibling list holds CompetingPromotorEntity items.
         * Both stay null until their setters run.
         */
        private List<ThisPromotorEntity>  ty_ztab0001be_input;

        private List<CompetingPromotorEntity>   ty_ztab0001bs_input;

        public List<ThisPromotorEntity> getTy_ztab0001be_input() {
            return ty_ztab0001be_input;
        }

        public void setTy_ztab0001be_input(List<ThisPromotorEntity> ty_ztab0001be_input) {
            this.ty_ztab0001be_input = ty_ztab0001be_input;
        }

        public List<CompetingPromotorEntity> getTy_ztab0001bs_input() {
            return ty_ztab0001bs_input;
        }

        public void setTy_ztab0001bs_input(List<CompetingPromotorEntity> ty_ztab0001bs_input) {
            this.ty_ztab0001bs_input = ty_ztab0001bs_input;
        }


    }


}
