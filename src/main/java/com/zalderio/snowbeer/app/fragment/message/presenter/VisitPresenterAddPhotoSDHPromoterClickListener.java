/*
 * Click listener that captures a presenter, a list position, a promoter bean, a picture date and a
 * list of image paths when built, and on every click hands them all, with the clicked view, to
 * VisitPresenter's static _lambda$addPhotoSDHPromoter$13.
 */
package com.zalderio.snowbeer.app.fragment.message.presenter;

import android.view.View;

import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;

import java.util.List;

public final class VisitPresenterAddPhotoSDHPromoterClickListener implements View.OnClickListener {
    private final VisitPresenter presenter;
    private final int position;
    private final GZPromoterVisitEntity.LtSdhOytBean promoterBean;
    private final String picDate;
    private final List imagePaths;

    public VisitPresenterAddPhotoSDHPromoterClickListener(VisitPresenter visitPresenter, int position,
            GZPromoterVisitEntity.LtSdhOytBean promoterBean, String picDate, List imagePaths) {
        this.presenter = visitPresenter;
        this.position = position;
        this.promoterBean = promoterBean;
        this.picDate = picDate;
        // The list reference is stored as given, so changes the caller makes to it later are seen
        // at click time.
        this.imagePaths = imagePaths;
    }

    @Override
    public final void onClick(View view) {
        VisitPresenter._lambda$addPhotoSDHPromoter$13(this.presenter, this.position, this.promoterBean, this.picDate, this.imagePaths, view);
    }
}
