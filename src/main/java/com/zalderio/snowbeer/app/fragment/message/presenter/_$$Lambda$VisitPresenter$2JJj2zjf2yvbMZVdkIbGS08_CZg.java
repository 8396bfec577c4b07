package com.zalderio.snowbeer.app.fragment.message.presenter;

import android.view.View;

import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;

import java.util.List;

/**
 * Click listener that holds the presenter, position, promoter bean, picture date and image paths
 * given at construction.
 */
public final class _$$Lambda$VisitPresenter$2JJj2zjf2yvbMZVdkIbGS08_CZg implements View.OnClickListener {
    private final VisitPresenter f$0;
    private final int f$1;
    private final GZPromoterVisitEntity.LtQtOutBean f$2;
    private final String f$3;
    private final List f$4;

    public _$$Lambda$VisitPresenter$2JJj2zjf2yvbMZVdkIbGS08_CZg(VisitPresenter visitPresenter, int position,
            GZPromoterVisitEntity.LtQtOutBean promoterBean, String picDate, List imagePaths) {
        this.f$0 = visitPresenter;
        this.f$1 = position;
        this.f$2 = promoterBean;
        this.f$3 = picDate;
        this.f$4 = imagePaths;
    }

    @Override
    public final void onClick(View view) {
        // Forwards all held values plus the clicked view to VisitPresenter, keeping the
        // constructor's argument order.
        VisitPresenter._lambda$addPhotoQTPromoter$15(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
