/*
 * Copies views from the inflated layout into the five bound fields of an Activity_CoinDetailOne
 * and clears them again. The lookups run in a different order than in Activity_CoinDetail's binder
 * but fill the same set of fields.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

// Generated code from Butter Knife. Do not modify!
public class Activity_CoinDetailOne$$ViewBinder<T extends Activity_CoinDetailOne> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved with findRequiredView, which fails with the quoted field name if the view
   * is absent, and the result is then cast to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_yiguoqi, "field 'tv_yiguoqi'");
    target.tv_yiguoqi = finder.castView(view, R.id.tv_yiguoqi, "field 'tv_yiguoqi'");
    view = finder.findRequiredView(source, R.id.lv_coindetail, "field 'lv_coindetail'");
    target.lv_coindetail = finder.castView(view, R.id.lv_coindetail, "field 'lv_coindetail'");
    view = finder.findRequiredView(source, R.id.lv_coindetail_guo, "field 'lv_coindetail_guo'");
    target.lv_coindetail_guo = finder.castView(view, R.id.lv_coindetail_guo, "field 'lv_coindetail_guo'");
    view = finder.findRequiredView(source, R.id.rg_myorder, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_myorder, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_yishiyong, "field 'tv_yishiyong'");
    target.tv_yishiyong = finder.castView(view, R.id.tv_yishiyong, "field 'tv_yishiyong'");
  }

  /**
   * Clearing the fields means the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.tv_yiguoqi = null;
    target.lv_coindetail = null;
    target.lv_coindetail_guo = null;
    target.radioGroup = null;
    target.tv_yishiyong = null;
  }
}
