package com.zalderio.snowbeer.app.common.holder;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;

import java.util.Iterator;

/**
 * Handles the salesman picker popup. Confirming shows the picked name in tvYwName and copies the
 * matching person's username and display text into the holder's visit bean as ywy and ywyName.
 * Cancelling sets both fields to null and shows the please_choose string.
 */
class GzCricleHViewHolderSalesmanPickListener implements UtilsPopWindowNew.OnSelectClickListener {
    final GzCricleHViewHolder holder;

    GzCricleHViewHolderSalesmanPickListener(GzCricleHViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The match is by display text and the first equal usertxt wins. When nothing matches,
     * tvYwName still shows item while the bean keeps its earlier salesman.
     */
    public void onConfirmClick(String item) {
        this.holder.tvYwName.setText(item);
        Iterator iterator = this.holder.ywdbEntities.iterator();

        while(iterator.hasNext()) {
            TaskPersonBean persPosEntity = (TaskPersonBean)iterator.next();
            if (TextUtils.equals(persPosEntity.getUsertxt(), item)) {
                this.holder.terminalVisitViewBean.setYwy(persPosEntity.getUsername());
                this.holder.terminalVisitViewBean.setYwyName(persPosEntity.getUsertxt());
                break;
            }
        }

    }

    public void onCancelClick() {
        this.holder.terminalVisitViewBean.setYwy(null);
        this.holder.terminalVisitViewBean.setYwyName(null);
        this.holder.tvYwName.setText(this.holder.context.getString(R.string.please_choose));
    }
}
