/*
 * Wires the six view fields of Activity_SearchClothe to their layout views by id and releases them
 * again. bind looks up each id in the source with findRequiredView, then castView casts the view
 * to the field's declared type, so a missing id or a view of the wrong type fails during binding
 * rather than later. unbind nulls the same six fields so the activity no longer holds its views.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_SearchClothe$$ViewBinder<T extends Activity_SearchClothe> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows one pattern: find the view by id, then cast and assign it. The
    // quoted text only names the field for ButterKnife's failure message.
    view = finder.findRequiredView(source, R.id.searchclothe_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.searchclothe_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_search_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.search_editText, "field 'editeText_search'");
    target.editeText_search = finder.castView(view, R.id.search_editText, "field 'editeText_search'");
    view = finder.findRequiredView(source, R.id.frame_search, "field 'mFrame'");
    target.mFrame = finder.castView(view, R.id.frame_search, "field 'mFrame'");
    view = finder.findRequiredView(source, R.id.tv_search_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_search_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
  }

  /**
   * Clears every field that bind assigned, so references to the detached views are dropped.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvTitle = null;
    target.editeText_search = null;
    target.mFrame = null;
    target.tv_left = null;
    target.btn_search = null;
  }
}
