/*
 * Butter Knife binder that fills the @Bind fields of Activity_Accessories from its layout and
 * clears them again. bind finds each id with findRequiredView, which fails when the view is
 * absent, and then casts it to the field's type. The quoted field names appear only in the error
 * messages. unbind nulls the same six fields so the activity no longer holds its views.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.R;

public class Activity_Accessories$$ViewBinder<T extends Activity_Accessories> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids, here the activity passed to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = (TextView) finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = (View) finder.findRequiredView(source, R.id.tv_accessoriesA_2, "field 'mPrice'");
    target.mPrice = (TextView) finder.castView(view, R.id.tv_accessoriesA_2, "field 'mPrice'");
    view = (View) finder.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
    // No cast is needed because bg_view is declared as a plain View.
    target.bg_view = view;
    view = (View) finder.findRequiredView(source, R.id.gv_accessoriesA_goods, "field 'mGridView'");
    target.mGridView = (PullToRefreshGridView) finder.castView(view, R.id.gv_accessoriesA_goods, "field 'mGridView'");
    view = (View) finder.findRequiredView(source, R.id.lin_accessoriesList, "field 'lin_accessoriesList'");
    target.lin_accessoriesList = (LinearLayout) finder.castView(view, R.id.lin_accessoriesList, "field 'lin_accessoriesList'");
    view = (View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
  }

  /**
   * Clears the same six fields that bind set; any field added to bind should also be added here.
   */
  @Override public void unbind(T target) {
    target.tv_left = null;
    target.mPrice = null;
    target.bg_view = null;
    target.mGridView = null;
    target.lin_accessoriesList = null;
    target.tv_title = null;
  }
}
