/*
 * Click listener for a promoter entry (GZPromoterVisitEntity.LtQtOutBean). It captures the
 * presenter, position, promoter bean, photo date and image paths. On click it passes them, with
 * the clicked view, to VisitPresenter._lambda$addPhotoQTPromoter$15.
 */
package com.zalderio.snowbeer.app.fragment.message.presenter;

import android.view.View;

import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;

import java.util.List;

public final class VisitPresenterAddPhotoQTPromoterClickListener implements View.OnClickListener {
    private final VisitPresenter presenter;
    private final int position;
    private final GZPromoterVisitEntity.LtQtOutBean promoterBean;
    private final String picDate;
    private final List imagePaths;

    public VisitPresenterAddPhotoQTPromoterClickListener(VisitPresenter visitPresenter, int position,
            GZPromoterVisitEntity.LtQtOutBean promoterBean, String picDate, List imagePaths) {
        this.presenter = visitPresenter;
        this.position = position;
        this.promoterBean = promoterBean;
        this.picDate = picDate;
        this.imagePaths = imagePaths;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is recomputed here: the values are the ones given to the constructor, and the
        // clicked view is passed last.
        VisitPresenter._lambda$addPhotoQTPromoter$15(this.presenter, this.position, this.promoterBean, this.picDate, this.imagePaths, view);
    }
}
