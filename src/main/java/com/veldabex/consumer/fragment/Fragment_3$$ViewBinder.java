/*
 * Connects the view fields of a Fragment_3 to the views inside an inflated layout through
 * ButterKnife's Finder. bind looks up each id in the source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same ten fields back to null. The
 * fields are only usable between a bind and the next unbind.
 */
package com.veldabex.consumer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyGridView;

public class Fragment_3$$ViewBinder<T extends Fragment_3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that failure. The single view local is reused for all ten lookups.
    view = finder.findRequiredView(source, R.id.iv_gift_imageview4, "field 'mGiftImageView4'");
    // castView casts to the field's type, so a layout whose iv_gift_imageview4 is not an ImageView
    // fails here at bind time instead of at first use.
    target.mGiftImageView4 = finder.castView(view, R.id.iv_gift_imageview4, "field 'mGiftImageView4'");
    view = finder.findRequiredView(source, R.id.iv_gift_imageview2, "field 'mGiftImageView2'");
    target.mGiftImageView2 = finder.castView(view, R.id.iv_gift_imageview2, "field 'mGiftImageView2'");
    view = finder.findRequiredView(source, R.id.btn_gift_joincar, "field 'mJoinCar'");
    target.mJoinCar = finder.castView(view, R.id.btn_gift_joincar, "field 'mJoinCar'");
    view = finder.findRequiredView(source, R.id.btn_gift_nowby, "field 'mNowBy'");
    target.mNowBy = finder.castView(view, R.id.btn_gift_nowby, "field 'mNowBy'");
    view = finder.findRequiredView(source, R.id.iv_gift_imageview1, "field 'mGiftImageView1'");
    target.mGiftImageView1 = finder.castView(view, R.id.iv_gift_imageview1, "field 'mGiftImageView1'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.gridViedw_gift_price, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridViedw_gift_price, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.iv_gift_imageview3, "field 'mGiftImageView3'");
    target.mGiftImageView3 = finder.castView(view, R.id.iv_gift_imageview3, "field 'mGiftImageView3'");
  }

  /**
   * Clears exactly the fields bind set, so the target no longer keeps the torn-down view hierarchy
   * reachable.
   */
  @Override public void unbind(T target) {
    target.mGiftImageView4 = null;
    target.mGiftImageView2 = null;
    target.mJoinCar = null;
    target.mNowBy = null;
    target.mGiftImageView1 = null;
    target.tv_right = null;
    target.tv_title = null;
    target.mGridView = null;
    target.tv_left = null;
    target.mGiftImageView3 = null;
  }
}
