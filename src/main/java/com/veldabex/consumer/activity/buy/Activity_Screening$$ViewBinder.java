/*
 * Wires the screening activity's nine view fields to the views found in a layout source, and
 * clears them again. bind asks the finder for each ID as a required view, casts it to the field's
 * declared type, and assigns it straight to the target. The quoted field description is the text
 * the finder uses when a view is missing or has the wrong type. unbind sets the same nine fields
 * back to null so the activity no longer holds its views.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;

import com.veldabex.consumer.R;

public class Activity_Screening$$ViewBinder<T extends Activity_Screening> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.gv_select_color, "field 'gv_select_color'");
    target.gv_select_color = finder.castView(view, R.id.gv_select_color, "field 'gv_select_color'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.gv_select_occasion, "field 'gv_select_occasion'");
    target.gv_select_occasion = finder.castView(view, R.id.gv_select_occasion, "field 'gv_select_occasion'");
    view = finder.findRequiredView(source, R.id.gv_select_style, "field 'gv_select_style'");
    target.gv_select_style = finder.castView(view, R.id.gv_select_style, "field 'gv_select_style'");
    view = finder.findRequiredView(source, R.id.gv_select_price, "field 'gv_select_price'");
    target.gv_select_price = finder.castView(view, R.id.gv_select_price, "field 'gv_select_price'");
    view = finder.findRequiredView(source, R.id.bt_select_confirm, "field 'bt_select_confirm'");
    target.bt_select_confirm = finder.castView(view, R.id.bt_select_confirm, "field 'bt_select_confirm'");
    view = finder.findRequiredView(source, R.id.gv_select_texture, "field 'gv_select_texture'");
    target.gv_select_texture = finder.castView(view, R.id.gv_select_texture, "field 'gv_select_texture'");
    view = finder.findRequiredView(source, R.id.gv_select_lining, "field 'gv_select_lining'");
    target.gv_select_lining = finder.castView(view, R.id.gv_select_lining, "field 'gv_select_lining'");
  }

  /**
   * This must null exactly the fields that bind assigns. A field added to bind but not here would
   * keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_left = null;
    target.gv_select_color = null;
    target.tv_title = null;
    target.gv_select_occasion = null;
    target.gv_select_style = null;
    target.gv_select_price = null;
    target.bt_select_confirm = null;
    target.gv_select_texture = null;
    target.gv_select_lining = null;
  }
}
