/*
 * Binds the views of Activity_Lining_Detail's inflated layout into its fields and releases them
 * again. bind runs through ButterKnife when the activity calls ButterKnife.bind after
 * setContentView. It looks each view up by resource id in the source and stores it, cast, into the
 * matching field of the target. unbind sets every field that bind filled back to null, so the two
 * methods must stay in step whenever a bound field is added, renamed or removed in the activity.
 */
package com.veldabex.consumer.activity.buy;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyGridView;

/**
 * The type parameter lets the same binder serve Activity_Lining_Detail and any subclass, since it
 * only touches fields declared on that activity. Those fields are package-private, which is what
 * lets this same-package class assign them directly.
 */
public class Activity_Lining_Detail$$ViewBinder<T extends Activity_Lining_Detail> implements ButterKnife.ViewBinder<T> {
  /**
   * Does one find-and-cast pair per field, eighteen in all. The order here has no effect, because
   * each lookup is independent of the others.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, and castView
    // fails when the view is not of the field's declared type. The quoted text names the field in
    // that error, so keeping it equal to the field name keeps the message accurate.
    view = finder.findRequiredView(source, R.id.tv_lining_detail_texture, "field 'tv_lining_detail_texture'");
    target.tv_lining_detail_texture = finder.castView(view, R.id.tv_lining_detail_texture, "field 'tv_lining_detail_texture'");
    view = finder.findRequiredView(source, R.id.lin_lining_detail_detail, "field 'lin_lining_detail_detail'");
    target.lin_lining_detail_detail = finder.castView(view, R.id.lin_lining_detail_detail, "field 'lin_lining_detail_detail'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_detail, "field 'tv_lining_detail_detail'");
    target.tv_lining_detail_detail = finder.castView(view, R.id.tv_lining_detail_detail, "field 'tv_lining_detail_detail'");
    view = finder.findRequiredView(source, R.id.lin_liningr_ImageViewDian, "field 'lin_liningr_ImageViewDian'");
    target.lin_liningr_ImageViewDian = finder.castView(view, R.id.lin_liningr_ImageViewDian, "field 'lin_liningr_ImageViewDian'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_yarnCount, "field 'tv_lining_detail_yarnCount'");
    target.tv_lining_detail_yarnCount = finder.castView(view, R.id.tv_lining_detail_yarnCount, "field 'tv_lining_detail_yarnCount'");
    view = finder.findRequiredView(source, R.id.iv_lining_detail_color, "field 'iv_lining_detail_color'");
    target.iv_lining_detail_color = finder.castView(view, R.id.iv_lining_detail_color, "field 'iv_lining_detail_color'");
    // Here the field name differs from the id: tv_title receives the title bar's title view, and
    // the message quotes the field name rather than the id. tv_left below follows the same pattern
    // with the title bar's left view.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_occasion, "field 'tv_lining_detail_occasion'");
    target.tv_lining_detail_occasion = finder.castView(view, R.id.tv_lining_detail_occasion, "field 'tv_lining_detail_occasion'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_name, "field 'tv_lining_detail_name'");
    target.tv_lining_detail_name = finder.castView(view, R.id.tv_lining_detail_name, "field 'tv_lining_detail_name'");
    view = finder.findRequiredView(source, R.id.gv_lining_detail_goods, "field 'gv_lining_detail_goods'");
    target.gv_lining_detail_goods = finder.castView(view, R.id.gv_lining_detail_goods, "field 'gv_lining_detail_goods'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_coin, "field 'tv_lining_detail_coin'");
    target.tv_lining_detail_coin = finder.castView(view, R.id.tv_lining_detail_coin, "field 'tv_lining_detail_coin'");
    view = finder.findRequiredView(source, R.id.mian_fei, "field 'mian_fei'");
    target.mian_fei = finder.castView(view, R.id.mian_fei, "field 'mian_fei'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_price, "field 'tv_lining_detail_price'");
    target.tv_lining_detail_price = finder.castView(view, R.id.tv_lining_detail_price, "field 'tv_lining_detail_price'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_lining, "field 'tv_lining_detail_lining'");
    target.tv_lining_detail_lining = finder.castView(view, R.id.tv_lining_detail_lining, "field 'tv_lining_detail_lining'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_points, "field 'tv_lining_detail_points'");
    target.tv_lining_detail_points = finder.castView(view, R.id.tv_lining_detail_points, "field 'tv_lining_detail_points'");
    view = finder.findRequiredView(source, R.id.tv_lining_detail_liningRequested, "field 'tv_lining_detail_liningRequested'");
    target.tv_lining_detail_liningRequested = finder.castView(view, R.id.tv_lining_detail_liningRequested, "field 'tv_lining_detail_liningRequested'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.vp_lining_detail_images, "field 'vp_lining_detail_images'");
    target.vp_lining_detail_images = finder.castView(view, R.id.vp_lining_detail_images, "field 'vp_lining_detail_images'");
  }

  /**
   * Drops each view reference so the activity no longer holds the views after unbinding. Any of
   * these fields read after this call is null.
   */
  @Override public void unbind(T target) {
    target.tv_lining_detail_texture = null;
    target.lin_lining_detail_detail = null;
    target.tv_lining_detail_detail = null;
    target.lin_liningr_ImageViewDian = null;
    target.tv_lining_detail_yarnCount = null;
    target.iv_lining_detail_color = null;
    target.tv_title = null;
    target.tv_lining_detail_occasion = null;
    target.tv_lining_detail_name = null;
    target.gv_lining_detail_goods = null;
    target.tv_lining_detail_coin = null;
    target.mian_fei = null;
    target.tv_lining_detail_price = null;
    target.tv_lining_detail_lining = null;
    target.tv_lining_detail_points = null;
    target.tv_lining_detail_liningRequested = null;
    target.tv_left = null;
    target.vp_lining_detail_images = null;
  }
}
