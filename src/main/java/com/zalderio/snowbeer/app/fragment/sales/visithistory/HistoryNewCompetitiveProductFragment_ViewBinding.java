/*
 * Connects the fields of HistoryNewCompetitiveProductFragment to views found by ID in an inflated
 * layout, and later clears them. The constructor does every lookup at once and stores both the
 * target and the view references. unbind() is the only way back: it drops the target and nulls
 * each field that the constructor set. The two must run in that order, once each, because a second
 * unbind throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind()
 * without knowing the generated type.
 */
public class HistoryNewCompetitiveProductFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; null means unbind() has already run, and unbind()
   * uses that as its guard.
   */
  private HistoryNewCompetitiveProductFragment target;

  /**
   * Marked for the UI thread because it reads the view hierarchy and writes view fields on the
   * fragment.
   */
  @UiThread
  public HistoryNewCompetitiveProductFragment_ViewBinding(
      HistoryNewCompetitiveProductFragment target, 
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the ID is missing or the view
    // has another class, and the quoted field name appears only in that error. Once the
    // constructor returns, every bound field is non-null.
    this.target.lL1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'lL1'", LinearLayout.class);
    this.target.lL2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'lL2'", LinearLayout.class);
    // Editable inputs (ed_ and edit_ IDs) are bound as EditText and display-only ones as TextView.
    // If a widget type changes in the layout, both the class argument here and the field's
    // declared type must change with it.
    this.target.capacity = Utils.findRequiredViewAsType(source, R.id.ed_capacity, "field 'capacity'", EditText.class);
    this.target.grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'grade'", TextView.class);
    this.target.maltose = Utils.findRequiredViewAsType(source, R.id.edit_maltose, "field 'maltose'", EditText.class);
    this.target.alcohol = Utils.findRequiredViewAsType(source, R.id.ed_alcohol, "field 'alcohol'", EditText.class);
    this.target.withinEncasement = Utils.findRequiredViewAsType(source, R.id.tv_within_encasement, "field 'withinEncasement'", TextView.class);
    this.target.outerEncasement = Utils.findRequiredViewAsType(source, R.id.tv_outer_encasement, "field 'outerEncasement'", TextView.class);
    this.target.bottleColor = Utils.findRequiredViewAsType(source, R.id.tv_bottle_color, "field 'bottleColor'", TextView.class);
    this.target.warrantyLife = Utils.findRequiredViewAsType(source, R.id.ed_warranty_life, "field 'warrantyLife'", EditText.class);
    // Each of the two standard slots, for the inner and the outer encasement, pairs an EditText
    // number with a TextView. That gives four pairs bound in the same pattern.
    this.target.withinEncasementStandardNum1 = Utils.findRequiredViewAsType(source, R.id.ed_within_encasement_standard_1, "field 'withinEncasementStandardNum1'", EditText.class);
    this.target.withinEncasementStandard1 = Utils.findRequiredViewAsType(source, R.id.tv_within_encasement_standard_1, "field 'withinEncasementStandard1'", TextView.class);
    this.target.withinEncasementStandardNum2 = Utils.findRequiredViewAsType(source, R.id.ed_within_encasement_standard_2, "field 'withinEncasementStandardNum2'", EditText.class);
    this.target.withinEncasementStandard2 = Utils.findRequiredViewAsType(source, R.id.tv_within_encasement_standard_2, "field 'withinEncasementStandard2'", TextView.class);
    this.target.outerEncasementStandardNum1 = Utils.findRequiredViewAsType(source, R.id.ed_outer_encasement_standard_1, "field 'outerEncasementStandardNum1'", EditText.class);
    this.target.outerEncasementStandard1 = Utils.findRequiredViewAsType(source, R.id.tv_outer_encasement_standard_1, "field 'outerEncasementStandard1'", TextView.class);
    this.target.outerEncasementStandardNum2 = Utils.findRequiredViewAsType(source, R.id.ed_outer_encasement_standard_2, "field 'outerEncasementStandardNum2'", EditText.class);
    this.target.outerEncasementStandard2 = Utils.findRequiredViewAsType(source, R.id.tv_outer_encasement_standard_2, "field 'outerEncasementStandard2'", TextView.class);
    this.target.withinEncasementBarcode = Utils.findRequiredViewAsType(source, R.id.edit_within_encasement_barcode, "field 'withinEncasementBarcode'", EditText.class);
    this.target.outerEncasementBarcode = Utils.findRequiredViewAsType(source, R.id.edit_outer_encasement_barcode, "field 'outerEncasementBarcode'", EditText.class);
    this.target.header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'header'", TextView.class);
    this.target.body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'body'", TextView.class);
    this.target.back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'back'", TextView.class);
    this.target.cap = Utils.findRequiredViewAsType(source, R.id.tv_cap, "field 'cap'", TextView.class);
    // Title labels are bound as separate TextViews, apart from the value views bound above.
    this.target.capacityTitle = Utils.findRequiredViewAsType(source, R.id.title_capacity, "field 'capacityTitle'", TextView.class);
    this.target.gradeTitle = Utils.findRequiredViewAsType(source, R.id.title_grade, "field 'gradeTitle'", TextView.class);
    this.target.maltoseTitle = Utils.findRequiredViewAsType(source, R.id.title_maltose, "field 'maltoseTitle'", TextView.class);
    this.target.alcoholTitle = Utils.findRequiredViewAsType(source, R.id.title_alcohol, "field 'alcoholTitle'", TextView.class);
    this.target.outerEncasementTitle = Utils.findRequiredViewAsType(source, R.id.title_outer_encasement, "field 'outerEncasementTitle'", TextView.class);
    this.target.bottleColorTitle = Utils.findRequiredViewAsType(source, R.id.title_bottle_color, "field 'bottleColorTitle'", TextView.class);
    this.target.warrantyLifeTitle = Utils.findRequiredViewAsType(source, R.id.title_warranty_life, "field 'warrantyLifeTitle'", TextView.class);
    this.target.withinEncasementStandardTitle = Utils.findRequiredViewAsType(source, R.id.title_within_encasement_standard, "field 'withinEncasementStandardTitle'", TextView.class);
    this.target.outerEncasementStandardTitle = Utils.findRequiredViewAsType(source, R.id.title_outer_encasement_standard, "field 'outerEncasementStandardTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared first while the fragment's views
    // can still be reached for nulling.
    HistoryNewCompetitiveProductFragment target = this.target;
    // A repeated unbind() call fails loudly here rather than quietly nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before touching the fields makes any later call hit the guard above.
    this.target = null;

    // Nulling drops the fragment's references to the old view hierarchy, so those views are not
    // kept reachable after unbinding. Fragment code that reads these fields afterwards sees null.
    target.lL1 = null;
    target.lL2 = null;
    target.capacity = null;
    target.grade = null;
    target.maltose = null;
    target.alcohol = null;
    target.withinEncasement = null;
    target.outerEncasement = null;
    target.bottleColor = null;
    target.warrantyLife = null;
    target.withinEncasementStandardNum1 = null;
    target.withinEncasementStandard1 = null;
    target.withinEncasementStandardNum2 = null;
    target.withinEncasementStandard2 = null;
    target.outerEncasementStandardNum1 = null;
    target.outerEncasementStandard1 = null;
    target.outerEncasementStandardNum2 = null;
    target.outerEncasementStandard2 = null;
    target.withinEncasementBarcode = null;
    target.outerEncasementBarcode = null;
    target.header = null;
    target.body = null;
    target.back = null;
    target.cap = null;
    target.capacityTitle = null;
    target.gradeTitle = null;
    target.maltoseTitle = null;
    target.alcoholTitle = null;
    target.outerEncasementTitle = null;
    target.bottleColorTitle = null;
    target.warrantyLifeTitle = null;
    target.withinEncasementStandardTitle = null;
    target.outerEncasementStandardTitle = null;
  }
}
