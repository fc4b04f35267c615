/*
 * Copies the confirm button and the time label from the Activity_ChangeBespoke layout into that
 * activity's fields when bind runs, and clears both fields on unbind. findRequiredView fails at
 * bind time if either id is absent from the inflated layout.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_ChangeBespoke$$ViewBinder<T extends Activity_ChangeBespoke> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_changebespoke_confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.btn_changebespoke_confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.txt_changebespoke_time, "field 'time'");
    target.time = finder.castView(view, R.id.txt_changebespoke_time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    target.confirm = null;
    target.time = null;
  }
}
