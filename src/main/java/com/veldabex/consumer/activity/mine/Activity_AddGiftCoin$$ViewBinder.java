/*
 * Binds the six views of Activity_AddGiftCoin from its layout into the activity's fields, and
 * clears them again on unbind. For each id, findRequiredView looks the view up in the source and
 * castView casts it to the field's declared type.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_AddGiftCoin$$ViewBinder<T extends Activity_AddGiftCoin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field, so a failed lookup or cast points to the
    // field it was meant for.
    view = finder.findRequiredView(source, R.id.ll_addgiftcard_password, "field 'password'");
    target.password = finder.castView(view, R.id.ll_addgiftcard_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.et_addgiftcard_password3, "field 'password3'");
    target.password3 = finder.castView(view, R.id.et_addgiftcard_password3, "field 'password3'");
    view = finder.findRequiredView(source, R.id.et_addgiftcard_password2, "field 'password2'");
    target.password2 = finder.castView(view, R.id.et_addgiftcard_password2, "field 'password2'");
    view = finder.findRequiredView(source, R.id.et_addgiftcard_password4, "field 'password4'");
    target.password4 = finder.castView(view, R.id.et_addgiftcard_password4, "field 'password4'");
    view = finder.findRequiredView(source, R.id.et_addgiftcard_password1, "field 'password1'");
    target.password1 = finder.castView(view, R.id.et_addgiftcard_password1, "field 'password1'");
    view = finder.findRequiredView(source, R.id.et_addgiftcard_account, "field 'account'");
    target.account = finder.castView(view, R.id.et_addgiftcard_account, "field 'account'");
  }

  /**
   * Nulls the same six fields that bind set, so the activity stops holding references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.password = null;
    target.password3 = null;
    target.password2 = null;
    target.password4 = null;
    target.password1 = null;
    target.account = null;
  }
}
