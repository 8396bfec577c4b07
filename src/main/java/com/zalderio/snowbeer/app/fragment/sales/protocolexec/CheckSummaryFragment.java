/*
 * Shows one editable summary field and copies every edit into the protocol upload object delivered
 * by a sticky ProtocolContentEvent. The parent tab screen uploads that same object, so text typed
 * here becomes part of what is submitted.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.entity.ProtocolUploadEntity;
import com.zalderio.snowbeer.app.event.ProtocolContentEvent;

import org.greenrobot.eventbus.Subscribe;

public class CheckSummaryFragment extends BaseConfigFragment {

    private ProtocolUploadEntity mProtocolUploadEntity;

    public static CheckSummaryFragment newInstance() {
        CheckSummaryFragment fragment = new CheckSummaryFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        VerticalViewHolder holder = VerticalViewHolder.createView(mLinearLayout, R.string.check_summary_, "", true, true);
        holder.getmEdit().addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Writes on every edit, so the summary always matches the field's current text.
                // The entity has to arrive through onMessageEvent before the user types.
                mProtocolUploadEntity.summary = s.toString();
            }
        });
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(ProtocolContentEvent event) {
        // Events without an entity are ignored, and whatever entity was received earlier stays in
        // place.
        if (event == null || event.mProtocolUploadEntity == null) {
            return;
        }
        mProtocolUploadEntity = event.mProtocolUploadEntity;
    }
}
