/*
 * Connects each annotated view field of the return screen to the view with the matching id when
 * bind runs, and clears the same fields again in unbind. bind looks up and casts the eight views
 * one after another, and unbind nulls exactly those eight, so the two lists must stay in step.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;

import com.veldabex.consumer.R;

public class Activity_Return$$ViewBinder<T extends com.veldabex.consumer.activity.mine.Activity_Return> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call looks up the id under source and fails with an error quoting the
   * given field text if the view is absent. castView then converts the view to the field's
   * declared type, so a layout view of another type also fails here.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_return_size, "field 'mSize'");
    target.mSize = finder.castView(view, R.id.checkbox_return_size, "field 'mSize'");
    view = finder.findRequiredView(source, R.id.checkbox_return_style, "field 'mStyle'");
    target.mStyle = finder.castView(view, R.id.checkbox_return_style, "field 'mStyle'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
    target.tv_titlebar_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.gv_return_photo, "field 'gv_select'");
    target.gv_select = finder.castView(view, R.id.gv_return_photo, "field 'gv_select'");
    view = finder.findRequiredView(source, R.id.checkbox_return_zhiliang, "field 'mQuality'");
    target.mQuality = finder.castView(view, R.id.checkbox_return_zhiliang, "field 'mQuality'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
    target.tv_titlebar_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
    view = finder.findRequiredView(source, R.id.et_mDes, "field 'et_mDes'");
    target.et_mDes = finder.castView(view, R.id.et_mDes, "field 'et_mDes'");
  }

  /**
   * After this runs, all eight fields of the target hold null, so any later use of them in the
   * screen meets null.
   */
  @Override public void unbind(T target) {
    target.mSize = null;
    target.mStyle = null;
    target.tv_titlebar_right = null;
    target.lv = null;
    target.gv_select = null;
    target.mQuality = null;
    target.tv_titlebar_title = null;
    target.et_mDes = null;
  }
}
