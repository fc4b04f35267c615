/*
 * Binds Activity_MyPointsDetail's pull-to-refresh list and right title view: each is looked up by
 * id in source and cast into the target's field, and the quoted text names that field in the error
 * raised if the view is absent.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_MyPointsDetail$$ViewBinder<T extends Activity_MyPointsDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_pointsdetail, "field 'lv_pointsdetail'");
    target.lv_pointsdetail = finder.castView(view, R.id.lv_pointsdetail, "field 'lv_pointsdetail'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
  }

  /**
   * Releases both view references held by the target.
   */
  @Override public void unbind(T target) {
    target.lv_pointsdetail = null;
    target.tv_right = null;
  }
}
