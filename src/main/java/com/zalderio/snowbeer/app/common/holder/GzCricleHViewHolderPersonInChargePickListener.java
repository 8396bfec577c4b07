/*
 * Handles the person-in-charge picker popup. Confirming shows the picked name in tvYwName and
 * copies the matching person's userbp and display text into the holder's visit bean as fzr and
 * fzrName. Cancelling clears both fields to empty strings and restores the placeholder text.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;

import java.util.Iterator;

class GzCricleHViewHolderPersonInChargePickListener implements UtilsPopWindowNew.OnSelectClickListener {
    final GzCricleHViewHolder holder;

    GzCricleHViewHolderPersonInChargePickListener(GzCricleHViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The match is by display text and the first equal usertxt wins. If no person matches, the
     * view still shows item but the bean keeps its previous values.
     */
    public void onConfirmClick(String item) {
        this.holder.tvYwName.setText(item);
        Iterator iterator = this.holder.ywdbEntities.iterator();

        while(iterator.hasNext()) {
            TaskPersonBean persPosEntity = (TaskPersonBean)iterator.next();
            if (TextUtils.equals(persPosEntity.getUsertxt(), item)) {
                this.holder.terminalVisitViewBean.setFzr(persPosEntity.getUserbp());
                this.holder.terminalVisitViewBean.setFzrName(persPosEntity.getUsertxt());
                break;
            }
        }

    }

    public void onCancelClick() {
        this.holder.terminalVisitViewBean.setFzr("");
        this.holder.terminalVisitViewBean.setFzrName("");
        this.holder.tvYwName.setText("请选择");
    }
}
