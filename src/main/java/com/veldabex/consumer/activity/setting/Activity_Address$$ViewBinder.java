/*
 * Binds the address screen's views to the fields of an Activity_Address. bind looks up the
 * empty-text view, the pull-to-refresh list and the add button by id and assigns them, and unbind
 * sets the same three fields back to null.
 */
package com.veldabex.consumer.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_Address$$ViewBinder<T extends Activity_Address> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the quoted field description if the
   * inflated layout lacks the id, so a renamed id shows up as soon as the screen opens.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_address_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.txt_address_empty, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
    target.lv_address = finder.castView(view, R.id.lv_address, "field 'lv_address'");
    view = finder.findRequiredView(source, R.id.btn_address_addnew, "field 'addNew'");
    target.addNew = finder.castView(view, R.id.btn_address_addnew, "field 'addNew'");
  }

  /**
   * Dropping the references lets the activity stop holding its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.emptyView = null;
    target.lv_address = null;
    target.addNew = null;
  }
}
