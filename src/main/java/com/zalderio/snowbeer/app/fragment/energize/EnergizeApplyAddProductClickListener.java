/*
 * Turns a click on an add-product view into a call to
 * EnergizeApplyFragment._lambda$addProductSwView$7. The fragment, product bean, a view and two
 * EditText fields are captured once at construction and handed over on each click.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.view.View;
import android.widget.EditText;

import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;

public final class EnergizeApplyAddProductClickListener implements View.OnClickListener{
    private final EnergizeApplyFragment fragment;
    private final EnergizeAddproductBean.EtProductBean bean;
    private final View view;
    private final EditText editText;
    private final EditText editText2;

    public EnergizeApplyAddProductClickListener(EnergizeApplyFragment fragment, EnergizeAddproductBean.EtProductBean bean, View view, EditText editText, EditText editText2) {
        this.fragment = fragment;
        this.bean = bean;
        this.view = view;
        this.editText = editText;
        this.editText2 = editText2;
    }

    @Override
    public final void onClick(View view) {
        // Two different views reach the call: this.view is the one captured at construction and
        // goes third, while the clicked view goes last.
        EnergizeApplyFragment._lambda$addProductSwView$7( fragment,  bean,  this.view,  editText,  editText2,  view);
    }
}
