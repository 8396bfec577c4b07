package com.zalderio.snowbeer.app.common.holder;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;

import java.util.Iterator;

/**
 * Picker callback that fills ywy from the matching person's username, where the fzr picker uses
 * userbp.
 */
class GzCricleHViewHolder$4 implements UtilsPopWindowNew.OnSelectClickListener {
    final /* synthetic */ GzCricleHViewHolder this$0;

    GzCricleHViewHolder$4(GzCricleHViewHolder holder) {
        this.this$0 = holder;
    }

    public void onConfirmClick(String item) {
        this.this$0.tvYwName.setText(item);
        // The first match wins. With no match, the previous ywy stays and still enables range
        // picking in the date callback.
        Iterator iterator = this.this$0.ywdbEntities.iterator();

        while(iterator.hasNext()) {
            TaskPersonBean persPosEntity = (TaskPersonBean)iterator.next();
            if (TextUtils.equals(persPosEntity.getUsertxt(), item)) {
                this.this$0.terminalVisitViewBean.setYwy(persPosEntity.getUsername());
                this.this$0.terminalVisitViewBean.setYwyName(persPosEntity.getUsertxt());
                break;
            }
        }

    }

    /**
     * Cancel clears to null. TextUtils.isEmpty treats this the same as an empty string.
     */
    public void onCancelClick() {
        this.this$0.terminalVisitViewBean.setYwy(null);
        this.this$0.terminalVisitViewBean.setYwyName(null);
        this.this$0.tvYwName.setText(this.this$0.context.getString(R.string.please_choose));
    }
}
