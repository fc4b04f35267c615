/*
 * Wires nine views of the Activity_ChangeInfo layout into the same-named fields of that activity.
 * bind looks up each id in the source and casts the view to the field's declared type. unbind sets
 * every field back to null, so the activity no longer holds those views.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_ChangeInfo$$ViewBinder<T extends Activity_ChangeInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // field's type. A layout change that drops or retypes one of these views therefore fails at
    // bind time, with the string argument naming the field in the error.
    view = finder.findRequiredView(source, R.id.tv_changeinfo_gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.tv_changeinfo_gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.et_changeinfo_email, "field 'email'");
    target.email = finder.castView(view, R.id.et_changeinfo_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.et_changeinfo_address, "field 'address'");
    target.address = finder.castView(view, R.id.et_changeinfo_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tv_changeinfo_birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.tv_changeinfo_birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.et_changeinfo_username, "field 'username'");
    target.username = finder.castView(view, R.id.et_changeinfo_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.tian_xie, "field 'tian_xie'");
    target.tian_xie = finder.castView(view, R.id.tian_xie, "field 'tian_xie'");
    view = finder.findRequiredView(source, R.id.et_invite, "field 'et_invite'");
    target.et_invite = finder.castView(view, R.id.et_invite, "field 'et_invite'");
    view = finder.findRequiredView(source, R.id.tv_changeinfo_city, "field 'city'");
    target.city = finder.castView(view, R.id.tv_changeinfo_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.et_changeinfo_phonenum, "field 'phonenum'");
    target.phonenum = finder.castView(view, R.id.et_changeinfo_phonenum, "field 'phonenum'");
  }

  @Override
  public void unbind(T target) {
    target.gender = null;
    target.email = null;
    target.address = null;
    target.birthday = null;
    target.username = null;
    target.tian_xie = null;
    target.et_invite = null;
    target.city = null;
    target.phonenum = null;
  }
}
