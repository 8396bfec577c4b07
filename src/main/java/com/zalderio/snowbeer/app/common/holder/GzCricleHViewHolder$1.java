package com.zalderio.snowbeer.app.common.holder;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;

import java.util.Iterator;

/**
 * Picker callback that fills the fzr fields from the person whose usertxt equals the chosen text.
 */
class GzCricleHViewHolder$1 implements UtilsPopWindowNew.OnSelectClickListener {
    final /* synthetic */ GzCricleHViewHolder this$0;

    GzCricleHViewHolder$1(GzCricleHViewHolder holder) {
        this.this$0 = holder;
    }

    public void onConfirmClick(String item) {
        this.this$0.tvYwName.setText(item);
        // The first match wins. With no match, the label still shows the item but the bean keeps
        // its previous fzr values.
        Iterator iterator = this.this$0.ywdbEntities.iterator();

        while(iterator.hasNext()) {
            TaskPersonBean persPosEntity = (TaskPersonBean)iterator.next();
            if (TextUtils.equals(persPosEntity.getUsertxt(), item)) {
                this.this$0.terminalVisitViewBean.setFzr(persPosEntity.getUserbp());
                this.this$0.terminalVisitViewBean.setFzrName(persPosEntity.getUsertxt());
                break;
            }
        }

    }

    /**
     * Cancel clears to empty strings and resets the label to its placeholder text.
     */
    public void onCancelClick() {
        this.this$0.terminalVisitViewBean.setFzr("");
        this.this$0.terminalVisitViewBean.setFzrName("");
        this.this$0.tvYwName.setText("请选择");
    }
}
