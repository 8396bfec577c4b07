package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * A terminal's visit history: rows as in the visit messages, and "all" opens the row's photos at
 * full size.
 */
public class VisitHistoryAdapter extends SaleMessageAdapter {

    public VisitHistoryAdapter(MessageModel model, boolean isShowFilter) {
        super(model, isShowFilter);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleMessageVisitEntity item) {
        super.convert(helper, item);
        helper.getView(R.id.tv_all).setOnClickListener(new HistoryClickListener(this, helper.getLayoutPosition(), item,
                IMAGE_TYPE_NORMAL, item.getPhoto_info()));
    }

    /** Opens the photos of the row at position, as images of the given type. */
    @SuppressWarnings("unchecked")
    static void onHistoryItemClick(VisitHistoryAdapter adapter, int position, SaleMessageVisitEntity entity, String type, List photos, View view) {
        List<String> urls = adapter.getPhoto(photos, type);
        if (Lists.isEmpty(urls)) {
            return;
        }
        IntentBuilder.Builder()
                .putExtra("index", 0)
                .putStringArrayListExtra("KEY_LIST", new ArrayList<>(urls))
                .startParentActivity((Activity) adapter.mContext, ShowPhotoFragment.class);
    }
}
