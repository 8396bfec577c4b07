/*
 * Click listener that holds a row's position, visit entity, photo date and image paths. On click
 * it hands them, with the clicked view, to VisitPresenter._lambda$addPhoto$9.
 */
package com.zalderio.snowbeer.app.fragment.message.presenter;

import android.view.View;

import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;

import java.util.List;

public final class VisitPresenterAddPhotoClickListener implements View.OnClickListener {
    private final VisitPresenter presenter;
    private final int position;
    private final SaleMessageVisitEntity taskEntity;
    private final String picDate;
    private final List imagePaths;

    public VisitPresenterAddPhotoClickListener(VisitPresenter visitPresenter, int position,
            SaleMessageVisitEntity taskEntity, String picDate, List imagePaths) {
        this.presenter = visitPresenter;
        this.position = position;
        this.taskEntity = taskEntity;
        this.picDate = picDate;
        this.imagePaths = imagePaths;
    }

    @Override
    public final void onClick(View view) {
        // The fields are fixed at construction, so each click passes the same values captured when
        // the listener was made.
        VisitPresenter._lambda$addPhoto$9(this.presenter, this.position, this.taskEntity, this.picDate, this.imagePaths, view);
    }
}
