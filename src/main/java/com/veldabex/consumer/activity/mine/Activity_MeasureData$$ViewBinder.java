/*
 * Connects Activity_MeasureData's one annotated field to its layout: bind finds the required list
 * view by id, casts it and stores it in lv_measuredata, and unbind clears that field again.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_MeasureData$$ViewBinder<T extends Activity_MeasureData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_measuredata, "field 'lv_measuredata'");
    target.lv_measuredata = (PullToRefreshListView) finder.castView(view, R.id.lv_measuredata, "field 'lv_measuredata'");
  }

  @Override public void unbind(T target) {
    target.lv_measuredata = null;
  }
}
