package com.zalderio.snowbeer.app.fragment.message.presenter;

import android.view.View;

import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;

import java.util.List;

/**
 * Click listener for an LtSdhOytBean promoter. It holds the presenter, position, bean, picture
 * date and image paths.
 */
public final class _$$Lambda$VisitPresenter$_6ShP5jb3RSFfkMJtCA_Wc7CF60 implements View.OnClickListener {
    private final VisitPresenter f$0;
    private final int f$1;
    private final GZPromoterVisitEntity.LtSdhOytBean f$2;
    private final String f$3;
    private final List f$4;

    public _$$Lambda$VisitPresenter$_6ShP5jb3RSFfkMJtCA_Wc7CF60(VisitPresenter visitPresenter, int position,
            GZPromoterVisitEntity.LtSdhOytBean promoterBean, String picDate, List imagePaths) {
        this.f$0 = visitPresenter;
        this.f$1 = position;
        this.f$2 = promoterBean;
        this.f$3 = picDate;
        this.f$4 = imagePaths;
    }

    @Override
    public final void onClick(View view) {
        // Passes the held values and the clicked view to VisitPresenter in constructor order.
        VisitPresenter._lambda$addPhotoSDHPromoter$13(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
