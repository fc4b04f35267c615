/*
 * Copies views from the inflated layout into the five bound fields of an Activity_CoinDetail and
 * clears them again; bind fills the fields when the activity calls ButterKnife.bind, and unbind
 * undoes it.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

// Generated code from Butter Knife. Do not modify!
public class Activity_CoinDetail$$ViewBinder<T extends Activity_CoinDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by its id and cast to the field's declared type; findRequiredView fails
   * with the quoted field name in its message if the id is not found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_yiguoqi, "field 'tv_yiguoqi'");
    target.tv_yiguoqi = finder.castView(view, R.id.tv_yiguoqi, "field 'tv_yiguoqi'");
    view = finder.findRequiredView(source, R.id.tv_yishiyong, "field 'tv_yishiyong'");
    target.tv_yishiyong = finder.castView(view, R.id.tv_yishiyong, "field 'tv_yishiyong'");
    view = finder.findRequiredView(source, R.id.rg_myorder, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_myorder, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.lv_coindetail, "field 'lv_coindetail'");
    target.lv_coindetail = finder.castView(view, R.id.lv_coindetail, "field 'lv_coindetail'");
    view = finder.findRequiredView(source, R.id.lv_coindetail_guo, "field 'lv_coindetail_guo'");
    target.lv_coindetail_guo = finder.castView(view, R.id.lv_coindetail_guo, "field 'lv_coindetail_guo'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.tv_yiguoqi = null;
    target.tv_yishiyong = null;
    target.radioGroup = null;
    target.lv_coindetail = null;
    target.lv_coindetail_guo = null;
  }
}
