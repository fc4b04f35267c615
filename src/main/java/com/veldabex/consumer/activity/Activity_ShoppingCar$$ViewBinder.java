/*
 * Copies views from an inflated layout into the view fields of Activity_ShoppingCar, and clears
 * them again. bind looks up each of eight ids as a required view and casts it to the field's
 * declared type, so a layout that lacks any of these ids fails at binding time. unbind sets the
 * same eight fields back to null so the activity no longer holds the views.
 */
package com.veldabex.consumer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_ShoppingCar$$ViewBinder<T extends Activity_ShoppingCar> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field: find the view by id in source, then cast it to the
   * field's type. The quoted text names the field in any failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.btn_shoppingcar_go, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_shoppingcar_go, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.listview_shoppcar, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview_shoppcar, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_shoppingcar_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_shoppingcar_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.checkbox_car_selectAll, "field 'mCbSelectAll'");
    target.mCbSelectAll = finder.castView(view, R.id.checkbox_car_selectAll, "field 'mCbSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_shoppingcar_price, "field 'tv_prive'");
    target.tv_prive = finder.castView(view, R.id.tv_shoppingcar_price, "field 'tv_prive'");
  }

  /**
   * This must mirror bind, so every field bound above is reset here.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.mBtn = null;
    target.mListView = null;
    target.tv_text = null;
    target.mCbSelectAll = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_prive = null;
  }
}
