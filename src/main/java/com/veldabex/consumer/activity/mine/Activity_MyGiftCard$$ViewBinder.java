/*
 * Binds Activity_MyGiftCard's button and pull-to-refresh list: each view is found by id in source
 * and cast into the target's field, and the quoted text names the field in the error raised when a
 * required view is absent.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_MyGiftCard$$ViewBinder<T extends Activity_MyGiftCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addgiftcard, "field 'addgiftcard'");
    target.addgiftcard = finder.castView(view, R.id.addgiftcard, "field 'addgiftcard'");
    view = finder.findRequiredView(source, R.id.lv_mygiftcard, "field 'lv_mygiftcard'");
    target.lv_mygiftcard = finder.castView(view, R.id.lv_mygiftcard, "field 'lv_mygiftcard'");
  }

  /**
   * Clears both references so the target stops holding its views.
   */
  @Override public void unbind(T target) {
    target.addgiftcard = null;
    target.lv_mygiftcard = null;
  }
}
