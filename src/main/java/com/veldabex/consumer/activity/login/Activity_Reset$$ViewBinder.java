/*
 * Fills the five view fields of an Activity_Reset from the inflated layout and empties them again.
 * bind finds each id in source and casts it to the field's type, throwing an error with the quoted
 * field name if the id is absent. unbind sets the same fields to null.
 */
package com.veldabex.consumer.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Reset$$ViewBinder<T extends com.veldabex.consumer.activity.login.Activity_Reset> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_reset_pwd, "field 'et_reset_pwd'");
    target.et_reset_pwd = finder.castView(view, R.id.et_reset_pwd, "field 'et_reset_pwd'");
    view = finder.findRequiredView(source, R.id.ti_jiao, "field 'ti_jiao'");
    target.ti_jiao = finder.castView(view, R.id.ti_jiao, "field 'ti_jiao'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'image_delete'");
    target.image_delete = finder.castView(view, R.id.image_delete, "field 'image_delete'");
    view = finder.findRequiredView(source, R.id.et_reset_rePwd, "field 'et_reset_rePwd'");
    target.et_reset_rePwd = finder.castView(view, R.id.et_reset_rePwd, "field 'et_reset_rePwd'");
    view = finder.findRequiredView(source, R.id.eye, "field 'eye'");
    target.eye = finder.castView(view, R.id.eye, "field 'eye'");
  }

  /**
   * Any use of these fields after unbind and before a new bind sees null.
   */
  @Override public void unbind(T target) {
    target.et_reset_pwd = null;
    target.ti_jiao = null;
    target.image_delete = null;
    target.et_reset_rePwd = null;
    target.eye = null;
  }
}
