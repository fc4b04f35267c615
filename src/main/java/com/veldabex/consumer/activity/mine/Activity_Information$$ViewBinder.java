/*
 * Binds Activity_Information's lv_information field to the lv_information view, casting it to
 * PullToRefreshListView, and sets the field back to null in unbind.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_Information$$ViewBinder<T extends Activity_Information> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id and names the field in its message.
    view = finder.findRequiredView(source, R.id.lv_information, "field 'lv_information'");
    target.lv_information = (PullToRefreshListView) finder.castView(view, R.id.lv_information, "field 'lv_information'");
  }

  @Override public void unbind(T target) {
    target.lv_information = null;
  }
}
