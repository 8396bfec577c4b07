/*
 * ButterKnife view binding for AddSupplierFragmentNew. The constructor looks up each of the
 * seventeen annotated views in the inflated layout by id and assigns it straight to the matching
 * fragment field, which is why those fields are not private. unbind releases the target and sets
 * the same seventeen fields back to null, after which the fragment's null checks on views such as
 * et_adress see them as gone.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class AddSupplierFragmentNew_ViewBinding implements Unbinder {
  private AddSupplierFragmentNew target;

  /**
   * findRequiredViewAsType fails at bind time if an id is missing from the layout or is not of the
   * requested type, so layout and field list must match.
   */
  @UiThread
  public AddSupplierFragmentNew_ViewBinding(AddSupplierFragmentNew target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_choose_city = Utils.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'tv_choose_city'", TextView.class);
    target.et_adress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'et_adress'", EditText.class);
    target.tv_channel_level = Utils.findRequiredViewAsType(source, R.id.tv_channel_level, "field 'tv_channel_level'", TextView.class);
    target.tv_customer_type = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tv_customer_type'", TextView.class);
    target.tv_customer_f_type = Utils.findRequiredViewAsType(source, R.id.tv_customer_f_type, "field 'tv_customer_f_type'", TextView.class);
    target.et_car_number1 = Utils.findRequiredViewAsType(source, R.id.et_car_number1, "field 'et_car_number1'", EditText.class);
    target.et_car_number2 = Utils.findRequiredViewAsType(source, R.id.et_car_number2, "field 'et_car_number2'", EditText.class);
    target.et_man = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'et_man'", EditText.class);
    target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_kfdz1 = Utils.findRequiredViewAsType(source, R.id.tv_kfdz1, "field 'tv_kfdz1'", TextView.class);
    target.et_xxdz1 = Utils.findRequiredViewAsType(source, R.id.et_xxdz1, "field 'et_xxdz1'", EditText.class);
    target.tv_kfdz2 = Utils.findRequiredViewAsType(source, R.id.tv_kfdz2, "field 'tv_kfdz2'", TextView.class);
    target.et_xxdz2 = Utils.findRequiredViewAsType(source, R.id.et_xxdz2, "field 'et_xxdz2'", EditText.class);
    target.tv_kfdz3 = Utils.findRequiredViewAsType(source, R.id.tv_kfdz3, "field 'tv_kfdz3'", TextView.class);
    target.et_xxdz3 = Utils.findRequiredViewAsType(source, R.id.et_xxdz3, "field 'et_xxdz3'", EditText.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException rather than nulling
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSupplierFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order mirrors the constructor; any field added there must also be cleared here.
    target.et_name = null;
    target.tv_choose_city = null;
    target.et_adress = null;
    target.tv_channel_level = null;
    target.tv_customer_type = null;
    target.tv_customer_f_type = null;
    target.et_car_number1 = null;
    target.et_car_number2 = null;
    target.et_man = null;
    target.et_phonenumber = null;
    target.et_input = null;
    target.tv_kfdz1 = null;
    target.et_xxdz1 = null;
    target.tv_kfdz2 = null;
    target.et_xxdz2 = null;
    target.tv_kfdz3 = null;
    target.et_xxdz3 = null;
  }
}
