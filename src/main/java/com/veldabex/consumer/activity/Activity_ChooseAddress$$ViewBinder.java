/*
 * Wires the three annotated view fields of the address-choosing activity to views in its layout.
 * bind looks each id up as a required view, casts it to the field's type and assigns it. unbind
 * nulls the same three fields.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_ChooseAddress$$ViewBinder<T extends Activity_ChooseAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws with the quoted field description when the id is absent, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.btn_address_addnew, "field 'addNew'");
    target.addNew = finder.castView(view, R.id.btn_address_addnew, "field 'addNew'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
    target.lv_address = finder.castView(view, R.id.lv_address, "field 'lv_address'");
    view = finder.findRequiredView(source, R.id.txt_address_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.txt_address_empty, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.addNew = null;
    target.lv_address = null;
    target.emptyView = null;
  }
}
