/*
 * Connects the views of the Activity_Collocation layout to that activity's fields and releases
 * them again. bind looks up each of ten view ids in source through the Finder, casts each view to
 * its field's type and stores it on the target. unbind sets the same ten fields back to null. The
 * quoted text passed with each id names the field in ButterKnife's error messages, so bind has to
 * run after the layout is set and before any of these fields is used.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyListView;

/**
 * T is bounded by Activity_Collocation so this class, in the same package, can write the
 * activity's package-private view fields directly.
 */
public class Activity_Collocation$$ViewBinder<T extends Activity_Collocation> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is missing from source, so every
   * one of these views must exist in the layout; castView then converts the View to the type the
   * assignment expects.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_collocation, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv_collocation, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_collocation_type, "field 'tv_collocation_type'");
    target.tv_collocation_type = finder.castView(view, R.id.tv_collocation_type, "field 'tv_collocation_type'");
    view = finder.findRequiredView(source, R.id.bt_collocation_next, "field 'bt_collocation_next'");
    target.bt_collocation_next = finder.castView(view, R.id.bt_collocation_next, "field 'bt_collocation_next'");
    view = finder.findRequiredView(source, R.id.tv_collocation_content, "field 'mCollocationContent'");
    target.mCollocationContent = finder.castView(view, R.id.tv_collocation_content, "field 'mCollocationContent'");
    view = finder.findRequiredView(source, R.id.tv_collocation_lining, "field 'tv_collocation_lining'");
    target.tv_collocation_lining = finder.castView(view, R.id.tv_collocation_lining, "field 'tv_collocation_lining'");
    view = finder.findRequiredView(source, R.id.tv_collocation_title, "field 'mCollocationTitle'");
    target.mCollocationTitle = finder.castView(view, R.id.tv_collocation_title, "field 'mCollocationTitle'");
    view = finder.findRequiredView(source, R.id.tv_collocation_name, "field 'tv_collocation_name'");
    target.tv_collocation_name = finder.castView(view, R.id.tv_collocation_name, "field 'tv_collocation_name'");
    view = finder.findRequiredView(source, R.id.lv_collocation, "field 'lv_collocation'");
    target.lv_collocation = finder.castView(view, R.id.lv_collocation, "field 'lv_collocation'");
  }

  /**
   * Clears exactly the fields that bind set, so the target keeps no view references; a field added
   * to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.tv_left = null;
    target.tv_title = null;
    target.tv_collocation_type = null;
    target.bt_collocation_next = null;
    target.mCollocationContent = null;
    target.tv_collocation_lining = null;
    target.mCollocationTitle = null;
    target.tv_collocation_name = null;
    target.lv_collocation = null;
  }
}
