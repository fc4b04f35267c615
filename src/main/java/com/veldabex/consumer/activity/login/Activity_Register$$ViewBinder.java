/*
 * Copies the registration screen's views into the fields of an Activity_Register, and clears them
 * again. bind looks up each view by its resource id in source and casts it to the field's declared
 * type. unbind sets the same twelve fields back to null. ButterKnife.bind(this) in
 * Activity_Register.onCreate runs bind, so the fields are usable only after that call.
 */
package com.veldabex.consumer.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Register$$ViewBinder<T extends com.veldabex.consumer.activity.login.Activity_Register> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the activity itself. findRequiredView throws an
   * error naming the quoted field when the layout lacks the id, so all twelve ids must exist in
   * the inflated layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view first and then casts it. A layout element whose class doesn't match
    // the field's type fails at the cast, with the quoted description in the message. An example
    // is a TextView where cb_register_agree expects a CheckBox.
    view = finder.findRequiredView(source, R.id.tv_register_code, "field 'tv_register_code'");
    target.tv_register_code = finder.castView(view, R.id.tv_register_code, "field 'tv_register_code'");
    view = finder.findRequiredView(source, R.id.tv_register_agree, "field 'tv_register_agree'");
    target.tv_register_agree = finder.castView(view, R.id.tv_register_agree, "field 'tv_register_agree'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
    target.tv_titlebar_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'et_register_code'");
    target.et_register_code = finder.castView(view, R.id.et_register_code, "field 'et_register_code'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
    target.tv_titlebar_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
    view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'et_register_pwd'");
    target.et_register_pwd = finder.castView(view, R.id.et_register_pwd, "field 'et_register_pwd'");
    view = finder.findRequiredView(source, R.id.et_register_invitationCode, "field 'et_register_invitationCode'");
    target.et_register_invitationCode = finder.castView(view, R.id.et_register_invitationCode, "field 'et_register_invitationCode'");
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'et_register_phone'");
    target.et_register_phone = finder.castView(view, R.id.et_register_phone, "field 'et_register_phone'");
    view = finder.findRequiredView(source, R.id.cb_register_agree, "field 'cb_register_agree'");
    target.cb_register_agree = finder.castView(view, R.id.cb_register_agree, "field 'cb_register_agree'");
    view = finder.findRequiredView(source, R.id.et_register_realName, "field 'et_register_realName'");
    target.et_register_realName = finder.castView(view, R.id.et_register_realName, "field 'et_register_realName'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_titlebar_left'");
    target.tv_titlebar_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_titlebar_left'");
    view = finder.findRequiredView(source, R.id.et_register_rePwd, "field 'et_register_rePwd'");
    target.et_register_rePwd = finder.castView(view, R.id.et_register_rePwd, "field 'et_register_rePwd'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds the views. Any use of these
   * fields after this and before another bind gives a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tv_register_code = null;
    target.tv_register_agree = null;
    target.tv_titlebar_right = null;
    target.et_register_code = null;
    target.tv_titlebar_title = null;
    target.et_register_pwd = null;
    target.et_register_invitationCode = null;
    target.et_register_phone = null;
    target.cb_register_agree = null;
    target.et_register_realName = null;
    target.tv_titlebar_left = null;
    target.et_register_rePwd = null;
  }
}
