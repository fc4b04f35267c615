/*
 * Wires the eight view fields of Activity_Re_Two to their layout views and later clears them. bind
 * looks up each required view by id in source through the ButterKnife finder, casts it to the
 * field's widget type and stores it on target. unbind sets the same fields back to null. bind must
 * run after the layout is set, and before any code touches the fields; the two methods must name
 * the same set of fields.
 */
package com.veldabex.consumer.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

// Generated code from Butter Knife. Do not modify!
public class Activity_Re_Two$$ViewBinder<T extends com.veldabex.consumer.activity.login.Activity_Re_Two> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source, so every
   * field is non-null once bind returns. The description string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'et_register_code'");
    target.et_register_code = (EditText) finder.castView(view, R.id.et_register_code, "field 'et_register_code'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
    target.tv_titlebar_right = (TextView) finder.castView(view, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_titlebar_left'");
    target.tv_titlebar_left = (TextView) finder.castView(view, R.id.tv_titlebar_left, "field 'tv_titlebar_left'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
    target.tv_titlebar_title = (TextView) finder.castView(view, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
    view = finder.findRequiredView(source, R.id.daoshu, "field 'daoshu'");
    target.daoshu = (TextView) finder.castView(view, R.id.daoshu, "field 'daoshu'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'image_delete'");
    target.image_delete = (ImageView) finder.castView(view, R.id.image_delete, "field 'image_delete'");
    view = finder.findRequiredView(source, R.id.tv_xia, "field 'tv_xia'");
    target.tv_xia = (TextView) finder.castView(view, R.id.tv_xia, "field 'tv_xia'");
  }

  /**
   * Nulling the fields drops the target's references to the view tree after unbind.
   */
  @Override public void unbind(T target) {
    target.et_register_code = null;
    target.tv_titlebar_right = null;
    target.tv_titlebar_left = null;
    target.tv_titlebar_title = null;
    target.daoshu = null;
    target.phone = null;
    target.image_delete = null;
    target.tv_xia = null;
  }
}
