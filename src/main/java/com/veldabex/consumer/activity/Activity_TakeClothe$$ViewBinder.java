/*
 * Copies eight views from the take-clothe layout into the matching fields of an
 * Activity_TakeClothe, looking each one up by resource id. bind fills the fields, and unbind sets
 * them all back to null, so bind must run before any code reads those fields.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_TakeClothe$$ViewBinder<T extends Activity_TakeClothe> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and then cast to the field's declared type. With
   * ButterKnife, a missing view or a wrong type throws an error that quotes the description
   * string, such as "field 'mOther'".
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_takeclorhe_othertext, "field 'mOther'");
    target.mOther = finder.castView(view, R.id.et_takeclorhe_othertext, "field 'mOther'");
    view = finder.findRequiredView(source, R.id.tv_takeclothe_userphonenumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.tv_takeclothe_userphonenumber, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_takeclothe_useremail, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.tv_takeclothe_useremail, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.re_takeclothe_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.re_takeclothe_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.tv_takeclothe_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_takeclothe_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_takeclothe_useraddress, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.tv_takeclothe_useraddress, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.tv_takeclothe_username, "field 'tv_takeclothe_username'");
    target.tv_takeclothe_username = finder.castView(view, R.id.tv_takeclothe_username, "field 'tv_takeclothe_username'");
    view = finder.findRequiredView(source, R.id.btn_takeclothe_submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.btn_takeclothe_submit, "field 'mSubmit'");
  }

  /**
   * Clears each bound field so the activity stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.mOther = null;
    target.mPhoneNumber = null;
    target.mEmail = null;
    target.mMessage = null;
    target.mTime = null;
    target.mAddress = null;
    target.tv_takeclothe_username = null;
    target.mSubmit = null;
  }
}
