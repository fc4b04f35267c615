/*
 * Connects the store detail screen's views to the activity's fields. bind looks up seven resource
 * IDs in the source, casts each view to its field's type and stores it in the target. unbind sets
 * the same seven fields back to null.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldabex.consumer.R;

public class Activity_ShoppingCarStoreDetail$$ViewBinder<T extends Activity_ShoppingCarStoreDetail> implements ViewBinder<T> {
  /**
   * With ButterKnife's required lookup, bind throws if the layout lacks any of these IDs, or if a
   * view's class does not fit its field; the quoted field name is used in that error text.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_carstoredetail, "field 'lv_carstoredetail'");
    target.lv_carstoredetail = finder.castView(view, R.id.lv_carstoredetail, "field 'lv_carstoredetail'");
    // The two title-bar IDs feed fields with shorter names, tv_left and tv_title, so renaming
    // either side means changing it here too.
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_carstoredetail_lining, "field 'tv_carstoredetail_lining'");
    target.tv_carstoredetail_lining = finder.castView(view, R.id.tv_carstoredetail_lining, "field 'tv_carstoredetail_lining'");
    view = finder.findRequiredView(source, R.id.iv_carstoredetail, "field 'iv_carstoredetail'");
    target.iv_carstoredetail = finder.castView(view, R.id.iv_carstoredetail, "field 'iv_carstoredetail'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_carstoredetail_name, "field 'tv_carstoredetail_name'");
    target.tv_carstoredetail_name = finder.castView(view, R.id.tv_carstoredetail_name, "field 'tv_carstoredetail_name'");
    view = finder.findRequiredView(source, R.id.tv_carstoredetail_type, "field 'tv_carstoredetail_type'");
    target.tv_carstoredetail_type = finder.castView(view, R.id.tv_carstoredetail_type, "field 'tv_carstoredetail_type'");
  }

  /**
   * Clearing every field bound above drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.lv_carstoredetail = null;
    target.tv_left = null;
    target.tv_carstoredetail_lining = null;
    target.iv_carstoredetail = null;
    target.tv_title = null;
    target.tv_carstoredetail_name = null;
    target.tv_carstoredetail_type = null;
  }
}
