/*
 * Wires the five widgets of the all-orders screen into the activity's @Bind fields. bind looks
 * each one up by resource ID in the given source and casts it to the field's widget type, and
 * unbind clears the same fields so the activity no longer holds them. ButterKnife.bind(this) in
 * the activity's onCreate drives the bind step.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_AllOrder$$ViewBinder<T extends com.veldabex.consumer.activity.mine.Activity_AllOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these IDs fails here with the
   * quoted field description instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_myorder_washingorder, "field 'washingorder'");
    target.washingorder = (RadioButton) finder.castView(view, R.id.tv_myorder_washingorder, "field 'washingorder'");
    view = finder.findRequiredView(source, R.id.lv_mywash, "field 'lv_mywash'");
    target.lv_mywash = (PullToRefreshListView) finder.castView(view, R.id.lv_mywash, "field 'lv_mywash'");
    view = finder.findRequiredView(source, R.id.tv_myorder_commodityorder, "field 'commodityorder'");
    target.commodityorder = (RadioButton) finder.castView(view, R.id.tv_myorder_commodityorder, "field 'commodityorder'");
    view = finder.findRequiredView(source, R.id.rg_myorder_commodityorder, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.rg_myorder_commodityorder, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.lv_myorder, "field 'lv_myorder'");
    target.lv_myorder = (PullToRefreshListView) finder.castView(view, R.id.lv_myorder, "field 'lv_myorder'");
  }

  /**
   * Nulls exactly the five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.washingorder = null;
    target.lv_mywash = null;
    target.commodityorder = null;
    target.radioGroup = null;
    target.lv_myorder = null;
  }
}
