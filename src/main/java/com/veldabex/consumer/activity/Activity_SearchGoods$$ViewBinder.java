/*
 * Binds the four view fields of Activity_SearchGoods by id. findRequiredView looks up each id in
 * the source and castView casts the view to the field's type, so a missing or mismatched view
 * fails inside bind. unbind sets the same four fields back to null.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.R;

public class Activity_SearchGoods$$ViewBinder<T extends Activity_SearchGoods> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    view = finder.findRequiredView(source, R.id.search_editText, "field 'editeText_search'");
    target.editeText_search = finder.castView(view, R.id.search_editText, "field 'editeText_search'");
    view = finder.findRequiredView(source, R.id.search_good_gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.search_good_gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_search_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_search_left, "field 'tv_left'");
  }

  /**
   * Clears every field that bind assigned, so the activity stops referencing its detached views.
   */
  @Override public void unbind(T target) {
    target.btn_search = null;
    target.editeText_search = null;
    target.mGridView = null;
    target.tv_left = null;
  }
}
