/*
 * Copies the comment box, commit button and rating bar from the inflated layout into an
 * Activity_ConfirmReceipt's three fields, and clears them again.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

// Generated code from Butter Knife. Do not modify!
public class Activity_ConfirmReceipt$$ViewBinder<T extends Activity_ConfirmReceipt> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is missing; castView converts the
   * view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_confirmreceipt, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edittext_confirmreceipt, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.btn_confirmreceipt, "field 'mCommit'");
    target.mCommit = finder.castView(view, R.id.btn_confirmreceipt, "field 'mCommit'");
    view = finder.findRequiredView(source, R.id.ratingBar_confirmreceipt, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar_confirmreceipt, "field 'mRatingBar'");
  }

  /**
   * Nulling releases the activity's hold on these views.
   */
  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mCommit = null;
    target.mRatingBar = null;
  }
}
