package com.zalderio.snowbeer.app.fragment.message.presenter;

import android.view.View;

import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;

import java.util.List;

/**
 * Click listener for a SaleMessageVisitEntity. It holds the presenter, position, entity, picture
 * date and image paths.
 */
public final class _$$Lambda$VisitPresenter$m40QZIbNH2Q1b4wkHMSk8J1RIp8 implements View.OnClickListener {
    private final VisitPresenter f$0;
    private final int f$1;
    private final SaleMessageVisitEntity f$2;
    private final String f$3;
    private final List f$4;

    public _$$Lambda$VisitPresenter$m40QZIbNH2Q1b4wkHMSk8J1RIp8(VisitPresenter visitPresenter, int position,
            SaleMessageVisitEntity taskEntity, String picDate, List imagePaths) {
        this.f$0 = visitPresenter;
        this.f$1 = position;
        this.f$2 = taskEntity;
        this.f$3 = picDate;
        this.f$4 = imagePaths;
    }

    @Override
    public final void onClick(View view) {
        // Hands the held values and the clicked view to VisitPresenter in constructor order.
        VisitPresenter._lambda$addPhoto$9(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
