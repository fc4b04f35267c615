/*
 * Attaches the views of the tailor-detail layout to the fields of an Activity_Tailor_Detail. bind
 * looks up each of 19 view ids in the source and stores each view, cast to the field's type, in
 * its field. unbind sets the same 19 fields back to null. Both methods must stay in step with the
 * activity's @Bind fields: a field added there without a lookup here stays null after binding, and
 * one missing from unbind keeps its view referenced.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Tailor_Detail$$ViewBinder<T extends Activity_Tailor_Detail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id in source. findRequiredView fails with an error
   * whose text includes the quoted field description if the id is absent from the layout. castView
   * then casts the view to the target field's declared type and fails with the same description on
   * a type mismatch. No listeners are attached here; the activity registers them itself in
   * setListner.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings exist only for error messages, so a wrong one does not change
    // binding but does make a failure point at the wrong field.
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_coin, "field 'tv_cloth_detail_coin'");
    target.tv_cloth_detail_coin = finder.castView(view, R.id.tv_cloth_detail_coin, "field 'tv_cloth_detail_coin'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_yarnCount, "field 'tv_cloth_detail_yarnCount'");
    target.tv_cloth_detail_yarnCount = finder.castView(view, R.id.tv_cloth_detail_yarnCount, "field 'tv_cloth_detail_yarnCount'");
    view = finder.findRequiredView(source, R.id.bt_cloth_detail_next, "field 'bt_cloth_detail_next'");
    target.bt_cloth_detail_next = finder.castView(view, R.id.bt_cloth_detail_next, "field 'bt_cloth_detail_next'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_points, "field 'tv_cloth_detail_points'");
    target.tv_cloth_detail_points = finder.castView(view, R.id.tv_cloth_detail_points, "field 'tv_cloth_detail_points'");
    view = finder.findRequiredView(source, R.id.lin_tailor_ImageViewDian, "field 'lin_tailor_ImageViewDian'");
    target.lin_tailor_ImageViewDian = finder.castView(view, R.id.lin_tailor_ImageViewDian, "field 'lin_tailor_ImageViewDian'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_liningRequested, "field 'tv_cloth_detail_liningRequested'");
    target.tv_cloth_detail_liningRequested = finder.castView(view, R.id.tv_cloth_detail_liningRequested, "field 'tv_cloth_detail_liningRequested'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_name, "field 'tv_cloth_detail_name'");
    target.tv_cloth_detail_name = finder.castView(view, R.id.tv_cloth_detail_name, "field 'tv_cloth_detail_name'");
    view = finder.findRequiredView(source, R.id.vp_cloth_detail_images, "field 'vp_cloth_detail_images'");
    target.vp_cloth_detail_images = finder.castView(view, R.id.vp_cloth_detail_images, "field 'vp_cloth_detail_images'");
    // The id and the field name differ here: the grid with id gridview_clothe_detail_detail goes
    // into mGridViewDetail, and the description names the field, not the id.
    view = finder.findRequiredView(source, R.id.gridview_clothe_detail_detail, "field 'mGridViewDetail'");
    target.mGridViewDetail = finder.castView(view, R.id.gridview_clothe_detail_detail, "field 'mGridViewDetail'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_price, "field 'tv_cloth_detail_price'");
    target.tv_cloth_detail_price = finder.castView(view, R.id.tv_cloth_detail_price, "field 'tv_cloth_detail_price'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_occasion, "field 'tv_cloth_detail_occasion'");
    target.tv_cloth_detail_occasion = finder.castView(view, R.id.tv_cloth_detail_occasion, "field 'tv_cloth_detail_occasion'");
    view = finder.findRequiredView(source, R.id.iv_cloth_detail_color, "field 'iv_cloth_detail_color'");
    target.iv_cloth_detail_color = finder.castView(view, R.id.iv_cloth_detail_color, "field 'iv_cloth_detail_color'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_detail, "field 'tv_cloth_detail_detail'");
    target.tv_cloth_detail_detail = finder.castView(view, R.id.tv_cloth_detail_detail, "field 'tv_cloth_detail_detail'");
    view = finder.findRequiredView(source, R.id.bt_yu_yue, "field 'bt_yu_yue'");
    target.bt_yu_yue = finder.castView(view, R.id.bt_yu_yue, "field 'bt_yu_yue'");
    // The title-bar views are bound through the generic titlebar ids, so the activity's layout
    // must contain views with ids tv_titlebar_title and tv_titlebar_left.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_lining, "field 'tv_cloth_detail_lining'");
    target.tv_cloth_detail_lining = finder.castView(view, R.id.tv_cloth_detail_lining, "field 'tv_cloth_detail_lining'");
    view = finder.findRequiredView(source, R.id.tv_cloth_detail_texture, "field 'tv_cloth_detail_texture'");
    target.tv_cloth_detail_texture = finder.castView(view, R.id.tv_cloth_detail_texture, "field 'tv_cloth_detail_texture'");
    view = finder.findRequiredView(source, R.id.lin_clothe_detail_detail, "field 'lin_clothe_detail_detail'");
    target.lin_clothe_detail_detail = finder.castView(view, R.id.lin_clothe_detail_detail, "field 'lin_clothe_detail_detail'");
  }

  /**
   * Clears every field that bind set, in the same order, and so drops the activity's references to
   * its views. After this call, any code that touches these fields gets null.
   */
  @Override public void unbind(T target) {
    target.tv_cloth_detail_coin = null;
    target.tv_cloth_detail_yarnCount = null;
    target.bt_cloth_detail_next = null;
    target.tv_cloth_detail_points = null;
    target.lin_tailor_ImageViewDian = null;
    target.tv_cloth_detail_liningRequested = null;
    target.tv_cloth_detail_name = null;
    target.vp_cloth_detail_images = null;
    target.mGridViewDetail = null;
    target.tv_cloth_detail_price = null;
    target.tv_cloth_detail_occasion = null;
    target.iv_cloth_detail_color = null;
    target.tv_cloth_detail_detail = null;
    target.bt_yu_yue = null;
    target.tv_title = null;
    target.tv_left = null;
    target.tv_cloth_detail_lining = null;
    target.tv_cloth_detail_texture = null;
    target.lin_clothe_detail_detail = null;
  }
}
