/*
 * ButterKnife view binder for Activity_Accessories_Detail. bind looks up each view by its layout
 * id in source, casts it to the declared field type and stores it in the matching field of the
 * activity. unbind sets the same ten fields back to null so the activity no longer holds those
 * views. The string passed with each id names the field and is used only in ButterKnife's error
 * messages.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Accessories_Detail$$ViewBinder<T extends Activity_Accessories_Detail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an exception naming the field if the id is absent from the
   * inflated layout, so every id here must exist in the activity's content view before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_accessoriesA_detail_images, "field 'vp_accessoriesA_detail_images'");
    target.vp_accessoriesA_detail_images = finder.castView(view, R.id.vp_accessoriesA_detail_images, "field 'vp_accessoriesA_detail_images'");
    view = finder.findRequiredView(source, R.id.lin_accessories_ImageViewDian, "field 'lin_accessories_ImageViewDian'");
    target.lin_accessories_ImageViewDian = finder.castView(view, R.id.lin_accessories_ImageViewDian, "field 'lin_accessories_ImageViewDian'");
    // The field name need not echo the id: gridview_accessories_detail_detail goes to mGridView,
    // and the description string follows the field.
    view = finder.findRequiredView(source, R.id.gridview_accessories_detail_detail, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridview_accessories_detail_detail, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.lin_accessories_detail_detail, "field 'lin_accessories_detail_detail'");
    target.lin_accessories_detail_detail = finder.castView(view, R.id.lin_accessories_detail_detail, "field 'lin_accessories_detail_detail'");
    view = finder.findRequiredView(source, R.id.tv_accessoriesA_detail_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_accessoriesA_detail_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.tv_accessoriesA_detail_goodsId, "field 'mIdNumber'");
    target.mIdNumber = finder.castView(view, R.id.tv_accessoriesA_detail_goodsId, "field 'mIdNumber'");
    view = finder.findRequiredView(source, R.id.bt_accessoriesA_detail_next, "field 'mJoinShoppingCar'");
    target.mJoinShoppingCar = finder.castView(view, R.id.bt_accessoriesA_detail_next, "field 'mJoinShoppingCar'");
    view = finder.findRequiredView(source, R.id.tv_accessoriesA_detail_desc, "field 'mDetatic'");
    target.mDetatic = finder.castView(view, R.id.tv_accessoriesA_detail_desc, "field 'mDetatic'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_accessoriesA_detail_name, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_accessoriesA_detail_name, "field 'mTitle'");
  }

  /**
   * Clears exactly the fields set in bind; a field added to one method must be added to the other.
   */
  @Override public void unbind(T target) {
    target.vp_accessoriesA_detail_images = null;
    target.lin_accessories_ImageViewDian = null;
    target.mGridView = null;
    target.lin_accessories_detail_detail = null;
    target.mPrice = null;
    target.mIdNumber = null;
    target.mJoinShoppingCar = null;
    target.mDetatic = null;
    target.tv_right = null;
    target.mTitle = null;
  }
}
