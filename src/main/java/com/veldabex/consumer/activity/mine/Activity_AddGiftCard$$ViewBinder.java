/*
 * Wires the gift-card screen's views. bind looks up the account field, the four password fields
 * and the layout holding them, casts each one and assigns it to the activity. unbind nulls the
 * same six fields.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_AddGiftCard$$ViewBinder<T extends com.veldabex.consumer.activity.mine.Activity_AddGiftCard>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup throws, with the quoted field name in its message, if the id is missing from the
    // layout, so a layout change shows which binding broke.
    View view = (View)finder.findRequiredView(source, R.id.et_addgiftcard_password2, "field 'password2'");
    target.password2 = ((EditText)finder.castView(view, R.id.et_addgiftcard_password2, "field 'password2'"));
    View view1 = (View)finder.findRequiredView(source, R.id.et_addgiftcard_account, "field 'account'");
    target.account = ((EditText)finder.castView(view1, R.id.et_addgiftcard_account, "field 'account'"));
    View view2 = (View)finder.findRequiredView(source, R.id.et_addgiftcard_password1, "field 'password1'");
    target.password1 = ((EditText)finder.castView(view2, R.id.et_addgiftcard_password1, "field 'password1'"));
    View view3 = (View)finder.findRequiredView(source, R.id.et_addgiftcard_password3, "field 'password3'");
    target.password3 = ((EditText)finder.castView(view3, R.id.et_addgiftcard_password3, "field 'password3'"));
    View view4 = (View)finder.findRequiredView(source, R.id.et_addgiftcard_password4, "field 'password4'");
    target.password4 = ((EditText)finder.castView(view4, R.id.et_addgiftcard_password4, "field 'password4'"));
    // The password container is bound as a LinearLayout; the activity's text watcher asks it for
    // its focused child when moving focus between the four fields.
    View view5 = (View)finder.findRequiredView(source, R.id.ll_addgiftcard_password, "field 'password'");
    target.password = ((LinearLayout)finder.castView(view5, R.id.ll_addgiftcard_password, "field 'password'"));
  }

  @Override
  public void unbind(T target)
  {
    target.password2 = null;
    target.account = null;
    target.password1 = null;
    target.password3 = null;
    target.password4 = null;
    target.password = null;
  }
}
