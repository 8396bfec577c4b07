/*
 * Turns a click on an add-product view into a call to
 * PerformEvaluationChangeFragment._lambda$addProductSwView$1. It carries the fragment, a captured
 * view, the product bean and two EditText fields taken at construction, in the same way as
 * EnergizeApplyAddProductClickListener.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.view.View;
import android.widget.EditText;

import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;

public final class PerformEvaluationChangeAddProductClickListener implements View.OnClickListener{
    private final PerformEvaluationChangeFragment fragment;
    private final View view;
    private final EnergizeAddproductBean.EtProductBean bean;
    private final EditText editText;
    private final EditText editText2;

    public PerformEvaluationChangeAddProductClickListener(PerformEvaluationChangeFragment fragment, View view, EnergizeAddproductBean.EtProductBean bean, EditText editText, EditText editText2) {
        this.fragment = fragment;
        this.view = view;
        this.bean = bean;
        this.editText = editText;
        this.editText2 = editText2;
    }

    @Override
    public final void onClick(View view) {
        // The argument order differs from EnergizeApplyAddProductClickListener: the captured view
        // comes before the bean, and the clicked view is still passed last.
        PerformEvaluationChangeFragment._lambda$addProductSwView$1( fragment,  this.view,  bean,  editText,  editText2,  view);
    }
}
