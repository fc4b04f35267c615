/*
 * Attaches the views of Activity_MyBespoke to its fields and detaches them again. bind looks up
 * each view by resource id in the source and stores it on the target. unbind clears the same nine
 * fields.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_MyBespoke$$ViewBinder<T extends Activity_MyBespoke> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // converts the found view to the declared field type. Every field below follows this
    // lookup-then-cast pair.
    view = finder.findRequiredView(source, R.id.rg_myorder_commodityorder, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.rg_myorder_commodityorder, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.bg_mybespoke_view, "field 'bg_mybespoke_view'");
    // bg_mybespoke_view is declared as a plain View, so the found view is stored without a cast.
    target.bg_mybespoke_view = view;
    view = finder.findRequiredView(source, R.id.re_mybespoke, "field 're_mybespoke'");
    target.re_mybespoke = (RelativeLayout) finder.castView(view, R.id.re_mybespoke, "field 're_mybespoke'");
    view = finder.findRequiredView(source, R.id.lv_mywashbespoke, "field 'lv_mywashbespoke'");
    target.lv_mywashbespoke = (PullToRefreshListView) finder.castView(view, R.id.lv_mywashbespoke, "field 'lv_mywashbespoke'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = (TextView) finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_myorder_commodityorder, "field 'commodityorder'");
    target.commodityorder = (RadioButton) finder.castView(view, R.id.tv_myorder_commodityorder, "field 'commodityorder'");
    view = finder.findRequiredView(source, R.id.lv_mybespoke, "field 'lv_mybespoke'");
    target.lv_mybespoke = (PullToRefreshListView) finder.castView(view, R.id.lv_mybespoke, "field 'lv_mybespoke'");
    view = finder.findRequiredView(source, R.id.tv_myorder_washingorder, "field 'washingorder'");
    target.washingorder = (RadioButton) finder.castView(view, R.id.tv_myorder_washingorder, "field 'washingorder'");
  }

  @Override public void unbind(T target) {
    // Nulling each field bound in bind stops the activity from keeping references to its views
    // after unbinding.
    target.radioGroup = null;
    target.tv_title = null;
    target.bg_mybespoke_view = null;
    target.re_mybespoke = null;
    target.lv_mywashbespoke = null;
    target.tv_left = null;
    target.commodityorder = null;
    target.lv_mybespoke = null;
    target.washingorder = null;
  }
}
