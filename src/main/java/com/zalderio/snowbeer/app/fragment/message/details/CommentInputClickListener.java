/*
 * Sends a comment from the input dialog of the dealer visit details fragment through that
 * fragment's presenter. The returned comment and like lists and counts are copied into the
 * fragment's entity, the view is redrawn, and the list screen is notified.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.app.Dialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.event.MessageListEvent;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;

class CommentInputClickListener implements DialogUtils.InputClickListener {

    final SalesDealerMessageDetailsFragment fragment;

    CommentInputClickListener(SalesDealerMessageDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(Dialog type, String details) {
        // Empty text only shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(details)) {
            SnowToast.showShort(R.string.text_commont_message_cannot_null, false);
            return;
        }

        // Passes -1 as the first argument, where the like button passes 1 or 0. The dialog closes
        // only when the presenter's callback runs.
        fragment.presenter.submit(-1, fragment.type, details, fragment.entity.getParent_id(), fragment.entity.getPartner(), fragment.entity.getPartner(), fragment.entity.getTerminal_name(), (result) -> {
            type.dismiss();
            fragment.entity.setComments_tab(result.getZcomment());
            fragment.entity.setThumbups_tab(result.getZprais());
            fragment.entity.setComments_count(result.getComments_count());
            fragment.entity.setThumbups_count(result.getThumbups_count());
            // presenter is null after the fragment's onDestroy, so this skips redrawing views that
            // may be gone.
            if (fragment.presenter != null) {
                fragment.initView();
            }
            EventBus.getDefault().post(new MessageListEvent(fragment.listIndex, fragment.entity));
        });
    }

    @Override
    public void onCancle() {
        KeyboardUtils.hideSoftInput(fragment.getBaseActivity());
    }
}
