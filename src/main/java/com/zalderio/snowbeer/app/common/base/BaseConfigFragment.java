package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevel.cre.frame.utils.Lists;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

/**
 * Form page: subclasses add their rows (view holders) to mLinearLayout, and optional trailing
 * rows to mLlItem, inside one scrolling column.
 */
public class BaseConfigFragment<T extends BaseModel> extends BaseTakePhotoFragment<T> {

    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    @Nullable
    @BindView(R.id.ll_item)
    protected LinearLayout mLlItem;

    @Nullable
    @BindView(R.id.ll_content)
    protected LinearLayout mLlContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_config, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Photos that came from the server: marked as submitted, with their url filled from the id.
     */
    protected List<PhotoUploadEntity> getPhoto(List<PhotoUploadEntity> photos) {
        List<PhotoUploadEntity> list = Lists.newArrayList();
        if (photos == null) {
            return list;
        }
        for (PhotoUploadEntity entity : photos) {
            if (entity == null) {
                continue;
            }
            entity.isSubmit = true;
            if (TextUtils.isEmpty(entity.photo) && !TextUtils.isEmpty(entity.photoid)) {
                entity.photo = getOriginPhotoUrl(entity.photoid);
            }
            list.add(entity);
        }
        return list;
    }
}
