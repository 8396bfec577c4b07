/*
 * Handles the reply to a paged terminal request by opening BigStoreDetils with VISIT true for the
 * first terminal returned. A reply that is not OK ends silently, while a missing page or an empty
 * terminal list shows an error toast.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreDetils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;

 class VisitItemFragmentFooterBigStoreVisitCallback extends JsonCallback<ResponseJson<PageEntity<TerminalEntity>>> {
    /**
     * Owning fragment, used for strings and to start the next screen.
     */
    final VisitItemFragment fragment;


     VisitItemFragmentFooterBigStoreVisitCallback(VisitItemFragment fragment, BaseActivity activity, boolean showloadingDialog) {
        super(activity, showloadingDialog);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
        // The base handling runs first, before any of the early returns below.
        super.onSuccess(response);
        if (response == null || response.body() == null || !response.body().isOk())
            return;

        PageEntity<TerminalEntity> pageEntity = response.body().data;
        if (pageEntity == null) {
            SnowToast.showError(fragment.getString(R.string.message_error));
            return;
        }
        List<TerminalEntity> entities = pageEntity.getCont();
        // An empty list goes to the error toast in the else branch.
        if (Lists.isNotEmpty(entities)) {
            TerminalEntity entity1 = entities.get(0);
            // Only the first terminal is looked at; if it is null, nothing opens and no toast
            // appears.
            if (entity1 != null) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE", "VISITITEM_TERMINALENTITY");
                bundle1.putBoolean("VISIT",true);
                // The extra carries the terminal from the reply, not the fragment's own terminal.
                bundle1.putParcelable("KEY_TERMINAL", entity1);
                fragment.startActivity(BigStoreDetils.class, bundle1);
            }

        } else {
            SnowToast.showError(fragment.getString(R.string.message_error));
        }

    }
}
