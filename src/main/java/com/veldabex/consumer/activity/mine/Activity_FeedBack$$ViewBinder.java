/*
 * Binds Activity_FeedBack's mContent field to the et_feedback EditText when bind runs, and sets it
 * back to null in unbind, so the activity reads the feedback text through that field.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_FeedBack$$ViewBinder<T extends Activity_FeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.et_feedback, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mContent = null;
  }
}
