/*
 * Copies ten views from the bound source into the matching fields of an Activity_Setting, and
 * clears them again on unbind. bind() pairs each lookup with a cast so each field gets its
 * declared widget type. unbind() sets the same ten fields to null, so the two methods must list
 * the same fields.
 */
package com.veldabex.consumer.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyToggleButton;

/**
 * The type parameter lets the same binder fill any subclass of Activity_Setting, since only fields
 * declared there are touched.
 */
public class Activity_Setting$$ViewBinder<T extends Activity_Setting> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is missing from
   * source, so one absent view stops binding before the later fields are set; castView then checks
   * the view against the field's type using the same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_friend, "field 'tv_friend'");
    target.tv_friend = (TextView) finder.castView(view, R.id.tv_friend, "field 'tv_friend'");
    view = (View) finder.findRequiredView(source, R.id.ll_setting_updateVersion, "field 'updateVersion'");
    target.updateVersion = (LinearLayout) finder.castView(view, R.id.ll_setting_updateVersion, "field 'updateVersion'");
    view = (View) finder.findRequiredView(source, R.id.tglBtn_setting_jpush, "field 'tglBtn_setting_jpush'");
    target.tglBtn_setting_jpush = (MyToggleButton) finder.castView(view, R.id.tglBtn_setting_jpush, "field 'tglBtn_setting_jpush'");
    view = (View) finder.findRequiredView(source, R.id.ll_setting_suggestion, "field 'suggestion'");
    target.suggestion = (LinearLayout) finder.castView(view, R.id.ll_setting_suggestion, "field 'suggestion'");
    view = (View) finder.findRequiredView(source, R.id.btn_setting_exit, "field 'exit'");
    target.exit = (Button) finder.castView(view, R.id.btn_setting_exit, "field 'exit'");
    view = (View) finder.findRequiredView(source, R.id.txt_setting_isUpdate, "field 'isUpdate'");
    target.isUpdate = (TextView) finder.castView(view, R.id.txt_setting_isUpdate, "field 'isUpdate'");
    view = (View) finder.findRequiredView(source, R.id.ll_setting_invitefriend, "field 'invitefriend'");
    target.invitefriend = (LinearLayout) finder.castView(view, R.id.ll_setting_invitefriend, "field 'invitefriend'");
    view = (View) finder.findRequiredView(source, R.id.txt_setting_password, "field 'password'");
    target.password = (TextView) finder.castView(view, R.id.txt_setting_password, "field 'password'");
    view = (View) finder.findRequiredView(source, R.id.txt_setting_aboutUs, "field 'aboutUs'");
    target.aboutUs = (TextView) finder.castView(view, R.id.txt_setting_aboutUs, "field 'aboutUs'");
    view = (View) finder.findRequiredView(source, R.id.txt_setting_address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.txt_setting_address, "field 'address'");
  }

  /**
   * Nulling every field drops the activity's references to its views; after this any use of them
   * throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_friend = null;
    target.updateVersion = null;
    target.tglBtn_setting_jpush = null;
    target.suggestion = null;
    target.exit = null;
    target.isUpdate = null;
    target.invitefriend = null;
    target.password = null;
    target.aboutUs = null;
    target.address = null;
  }
}
