/*
 * Fills the view fields of an Activity_ConfirmOrder from its inflated layout and clears them
 * again, as the ButterKnife.ViewBinder contract requires. bind walks a fixed list of resource ids,
 * asks the finder for each view inside source and casts it to the type of the matching field on
 * target; unbind sets the same fields back to null. Both methods must cover the same fields, and
 * every id must exist in the layout held by source, because each lookup is a required one.
 */
package com.veldabex.consumer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

/**
 * T is bounded by Activity_ConfirmOrder, so one binder serves that activity and any subclass; it
 * writes the fields directly, which compiles only because they are not private and this class is
 * in the same package.
 */
public class Activity_ConfirmOrder$$ViewBinder<T extends Activity_ConfirmOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls uses one id twice: findRequiredView fails with the quoted field description
   * when the id is absent from source, and castView fails with the same description when the view
   * is not of the field's declared type, so a layout mismatch surfaces here at bind time instead
   * of later as a null field. The one local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_submitorder_goods, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview_submitorder_goods, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_submit_go, "field 'mCommit'");
    target.mCommit = finder.castView(view, R.id.btn_submit_go, "field 'mCommit'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_title, "field 'tv_submitorder_title'");
    target.tv_submitorder_title = finder.castView(view, R.id.tv_submitorder_title, "field 'tv_submitorder_title'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_invoicetaitoutype, "field 'mTvInvoiceTaitou'");
    target.mTvInvoiceTaitou = finder.castView(view, R.id.tv_submitorder_invoicetaitoutype, "field 'mTvInvoiceTaitou'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_phonenumber, "field 'tv_submitorder_phonenumber'");
    target.tv_submitorder_phonenumber = finder.castView(view, R.id.tv_submitorder_phonenumber, "field 'tv_submitorder_phonenumber'");
    view = finder.findRequiredView(source, R.id.re_submitorder_fapiao, "field 'mFapiao'");
    target.mFapiao = finder.castView(view, R.id.re_submitorder_fapiao, "field 'mFapiao'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_total, "field 'tv_submitorder_total'");
    target.tv_submitorder_total = finder.castView(view, R.id.tv_submitorder_total, "field 'tv_submitorder_total'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_point, "field 'tv_submitorder_point'");
    target.tv_submitorder_point = finder.castView(view, R.id.tv_submitorder_point, "field 'tv_submitorder_point'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_pointdiscount, "field 'tv_submitorder_pointdiscount'");
    target.tv_submitorder_pointdiscount = finder.castView(view, R.id.tv_submitorder_pointdiscount, "field 'tv_submitorder_pointdiscount'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_email, "field 'tv_submitorder_email'");
    target.tv_submitorder_email = finder.castView(view, R.id.tv_submitorder_email, "field 'tv_submitorder_email'");
    view = finder.findRequiredView(source, R.id.radiogroup_submitoreder, "field 'mRpPey'");
    target.mRpPey = finder.castView(view, R.id.radiogroup_submitoreder, "field 'mRpPey'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_invoicetype, "field 'mTvInvoiceType'");
    target.mTvInvoiceType = finder.castView(view, R.id.tv_submitorder_invoicetype, "field 'mTvInvoiceType'");
    view = finder.findRequiredView(source, R.id.editText_submitorder_fuyan, "field 'editText_submitorder_fuyan'");
    target.editText_submitorder_fuyan = finder.castView(view, R.id.editText_submitorder_fuyan, "field 'editText_submitorder_fuyan'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_giftdiscount, "field 'tv_submitorder_giftdiscount'");
    target.tv_submitorder_giftdiscount = finder.castView(view, R.id.tv_submitorder_giftdiscount, "field 'tv_submitorder_giftdiscount'");
    // Here the id name and the field name differ, as they also do for mRpPey and mShouMessage, so
    // renaming a field means changing both the assignment and the quoted description.
    view = finder.findRequiredView(source, R.id.checkbox_submit_selectAll, "field 'mIsSelect'");
    target.mIsSelect = finder.castView(view, R.id.checkbox_submit_selectAll, "field 'mIsSelect'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_freight, "field 'tv_submitorder_freight'");
    target.tv_submitorder_freight = finder.castView(view, R.id.tv_submitorder_freight, "field 'tv_submitorder_freight'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_person_name, "field 'tv_submitorder_person_name'");
    target.tv_submitorder_person_name = finder.castView(view, R.id.tv_submitorder_person_name, "field 'tv_submitorder_person_name'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_address, "field 'tv_submitorder_address'");
    target.tv_submitorder_address = finder.castView(view, R.id.tv_submitorder_address, "field 'tv_submitorder_address'");
    view = finder.findRequiredView(source, R.id.re_submitorder_shouhuomessage, "field 'mShouMessage'");
    target.mShouMessage = finder.castView(view, R.id.re_submitorder_shouhuomessage, "field 'mShouMessage'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_vipdiscount, "field 'tv_submitorder_vipdiscount'");
    target.tv_submitorder_vipdiscount = finder.castView(view, R.id.tv_submitorder_vipdiscount, "field 'tv_submitorder_vipdiscount'");
    view = finder.findRequiredView(source, R.id.tv_submit_price, "field 'tv_submit_price'");
    target.tv_submit_price = finder.castView(view, R.id.tv_submit_price, "field 'tv_submit_price'");
    view = finder.findRequiredView(source, R.id.tv_submitorder_usepoint, "field 'tv_submitorder_usepoint'");
    target.tv_submitorder_usepoint = finder.castView(view, R.id.tv_submitorder_usepoint, "field 'tv_submitorder_usepoint'");
  }

  /**
   * Nulling every field that bind set lets the views go with the layout; a field left out here
   * would keep its view reachable from the activity, and any code on the target that runs after
   * this sees null in these fields.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mCommit = null;
    target.tv_submitorder_title = null;
    target.mTvInvoiceTaitou = null;
    target.tv_submitorder_phonenumber = null;
    target.mFapiao = null;
    target.tv_submitorder_total = null;
    target.tv_submitorder_point = null;
    target.tv_submitorder_pointdiscount = null;
    target.tv_submitorder_email = null;
    target.mRpPey = null;
    target.mTvInvoiceType = null;
    target.editText_submitorder_fuyan = null;
    target.tv_submitorder_giftdiscount = null;
    target.mIsSelect = null;
    target.tv_submitorder_freight = null;
    target.tv_submitorder_person_name = null;
    target.tv_submitorder_address = null;
    target.mShouMessage = null;
    target.tv_submitorder_vipdiscount = null;
    target.tv_submit_price = null;
    target.tv_submitorder_usepoint = null;
  }
}
