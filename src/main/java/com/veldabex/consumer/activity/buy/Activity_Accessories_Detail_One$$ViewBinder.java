/*
 * Fills the activity's view fields from its layout and clears them again. bind looks up each
 * required view by resource id through the finder, casts it to the field's declared type and
 * stores it on the target. unbind sets the same twelve fields back to null. The quoted field
 * descriptions go with each call so that a failed lookup or cast can report which field it was
 * for.
 */
package com.veldabex.consumer.activity.buy;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyGridView;

/**
 * The type bound lets bind write straight into the activity's package-visible view fields.
 */
public class Activity_Accessories_Detail_One$$ViewBinder<T extends Activity_Accessories_Detail_One> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is cast and stored before the next lookup
    // overwrites it.
    View view;
    // Each field takes two steps: findRequiredView takes the view by id from the source, then
    // castView converts it to the field's type.
    view = finder.findRequiredView(source, R.id.lin_accessories_detail_detail, "field 'lin_accessories_detail_detail'");
    target.lin_accessories_detail_detail = finder.castView(view, R.id.lin_accessories_detail_detail, "field 'lin_accessories_detail_detail'");
    view = finder.findRequiredView(source, R.id.xi_yi_bi, "field 'xi_yi_bi'");
    target.xi_yi_bi = finder.castView(view, R.id.xi_yi_bi, "field 'xi_yi_bi'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
    target.telphone = finder.castView(view, R.id.telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.vp_accessoriesA_detail_images, "field 'vp_accessoriesA_detail_images'");
    target.vp_accessoriesA_detail_images = finder.castView(view, R.id.vp_accessoriesA_detail_images, "field 'vp_accessoriesA_detail_images'");
    // The field name need not match the id: the title bar's right text view lands in tv_right, and
    // the pager dot container lands in lin_accessories_ImageViewDian.
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.gridview_accessories_detail_detail, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridview_accessories_detail_detail, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.lin_accessories_ImageViewDian, "field 'lin_accessories_ImageViewDian'");
    target.lin_accessories_ImageViewDian = finder.castView(view, R.id.lin_accessories_ImageViewDian, "field 'lin_accessories_ImageViewDian'");
    view = finder.findRequiredView(source, R.id.tv_accessoriesA_detail_desc, "field 'mDetatic'");
    target.mDetatic = finder.castView(view, R.id.tv_accessoriesA_detail_desc, "field 'mDetatic'");
    view = finder.findRequiredView(source, R.id.tv_accessoriesA_detail_name, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_accessoriesA_detail_name, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.bt_accessoriesA_detail_next, "field 'mJoinShoppingCar'");
    target.mJoinShoppingCar = finder.castView(view, R.id.bt_accessoriesA_detail_next, "field 'mJoinShoppingCar'");
    view = finder.findRequiredView(source, R.id.tv_accessoriesA_detail_goodsId, "field 'mIdNumber'");
    target.mIdNumber = finder.castView(view, R.id.tv_accessoriesA_detail_goodsId, "field 'mIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_accessoriesA_detail_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_accessoriesA_detail_price, "field 'mPrice'");
  }

  /**
   * This clears exactly the fields bind set, so the activity stops holding the views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.lin_accessories_detail_detail = null;
    target.xi_yi_bi = null;
    target.telphone = null;
    target.vp_accessoriesA_detail_images = null;
    target.tv_right = null;
    target.mGridView = null;
    target.lin_accessories_ImageViewDian = null;
    target.mDetatic = null;
    target.mTitle = null;
    target.mJoinShoppingCar = null;
    target.mIdNumber = null;
    target.mPrice = null;
  }
}
