/*
 * Binds five views from the address-editing layout into the matching package-private fields of
 * Activity_ChangeAddress, and clears them again on unbind.
 */
package com.veldabex.consumer.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_ChangeAddress$$ViewBinder<T extends Activity_ChangeAddress> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first looked up by id with findRequiredView, then cast to the field's type with
   * castView; the quoted field name is passed along with the id for both steps.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtTxt_changeaddress_email, "field 'email'");
    target.email = (EditText) finder.castView(view, R.id.edtTxt_changeaddress_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.txt_changeaddress_direction, "field 'direction'");
    target.direction = (TextView) finder.castView(view, R.id.txt_changeaddress_direction, "field 'direction'");
    view = finder.findRequiredView(source, R.id.edtTxt_changeaddress_addressdetail, "field 'addressdetail'");
    target.addressdetail = (EditText) finder.castView(view, R.id.edtTxt_changeaddress_addressdetail, "field 'addressdetail'");
    view = finder.findRequiredView(source, R.id.edtTxt_changeaddress_username, "field 'username'");
    target.username = (EditText) finder.castView(view, R.id.edtTxt_changeaddress_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.edtTxt_changeaddress_telephone, "field 'telephone'");
    target.telephone = (EditText) finder.castView(view, R.id.edtTxt_changeaddress_telephone, "field 'telephone'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.email = null;
    target.direction = null;
    target.addressdetail = null;
    target.username = null;
    target.telephone = null;
  }
}
