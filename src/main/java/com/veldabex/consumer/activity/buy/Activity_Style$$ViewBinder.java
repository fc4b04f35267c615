/*
 * Binds the five views of the style screen into the activity's fields by resource ID, casting each
 * to its field's type; unbind sets them back to null.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldabex.consumer.R;

public class Activity_Style$$ViewBinder<T extends Activity_Style> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Field names and IDs differ for the two image buttons: bt_style_confirm takes
    // iv_style_confirm and bt_style_cansle takes iv_style_cancle. A required lookup that finds no
    // view with the ID throws.
    view = finder.findRequiredView(source, R.id.iv_style_confirm, "field 'bt_style_confirm'");
    target.bt_style_confirm = finder.castView(view, R.id.iv_style_confirm, "field 'bt_style_confirm'");
    view = finder.findRequiredView(source, R.id.vp_style_style, "field 'vp_style_style'");
    target.vp_style_style = finder.castView(view, R.id.vp_style_style, "field 'vp_style_style'");
    view = finder.findRequiredView(source, R.id.ll_style_indicator, "field 'll_style_indicator'");
    target.ll_style_indicator = finder.castView(view, R.id.ll_style_indicator, "field 'll_style_indicator'");
    view = finder.findRequiredView(source, R.id.tv_style_name, "field 'tv_style_name'");
    target.tv_style_name = finder.castView(view, R.id.tv_style_name, "field 'tv_style_name'");
    view = finder.findRequiredView(source, R.id.iv_style_cancle, "field 'bt_style_cansle'");
    target.bt_style_cansle = finder.castView(view, R.id.iv_style_cancle, "field 'bt_style_cansle'");
  }

  /**
   * Clearing all five fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.bt_style_confirm = null;
    target.vp_style_style = null;
    target.ll_style_indicator = null;
    target.tv_style_name = null;
    target.bt_style_cansle = null;
  }
}
