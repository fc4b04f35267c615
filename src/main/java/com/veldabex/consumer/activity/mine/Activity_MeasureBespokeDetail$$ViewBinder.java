/*
 * Connects the eleven view fields of Activity_MeasureBespokeDetail to their layout views when bind
 * runs. Each field is looked up by its id with findRequiredView, then cast to the field's type:
 * TextView for the nine text fields and Button for changeTime and contact. unbind sets every one
 * of those fields back to null, so the activity no longer holds the views.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_MeasureBespokeDetail$$ViewBinder<T extends Activity_MeasureBespokeDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * One view variable is reused for each lookup. The last argument to findRequiredView and
   * castView names the field, so a missing view or a wrong type can be reported against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pin_lei, "field 'pin_lei'");
    target.pin_lei = (TextView) finder.castView(view, R.id.pin_lei, "field 'pin_lei'");
    view = finder.findRequiredView(source, R.id.tv_measurebespokedetail_username, "field 'username'");
    target.username = (TextView) finder.castView(view, R.id.tv_measurebespokedetail_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.tv_measurebespokedetail_address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.tv_measurebespokedetail_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tv_measurebespokedetail_ID, "field 'ID'");
    target.ID = (TextView) finder.castView(view, R.id.tv_measurebespokedetail_ID, "field 'ID'");
    view = finder.findRequiredView(source, R.id.tv_measurebespokedetail_personNum, "field 'personNum'");
    target.personNum = (TextView) finder.castView(view, R.id.tv_measurebespokedetail_personNum, "field 'personNum'");
    view = finder.findRequiredView(source, R.id.tv_measurebespokedetail_state, "field 'state'");
    target.state = (TextView) finder.castView(view, R.id.tv_measurebespokedetail_state, "field 'state'");
    // changeTime and contact are cast to Button; the activity hides both for completed
    // appointments and attaches its click listener to them.
    view = finder.findRequiredView(source, R.id.btn_measurebespokedetail_changeTime, "field 'changeTime'");
    target.changeTime = (Button) finder.castView(view, R.id.btn_measurebespokedetail_changeTime, "field 'changeTime'");
    view = finder.findRequiredView(source, R.id.tv_measurebespokedetail_time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.tv_measurebespokedetail_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.btn_measurebespokedetail_contact, "field 'contact'");
    target.contact = (Button) finder.castView(view, R.id.btn_measurebespokedetail_contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.bei_zhu, "field 'bei_zhu'");
    target.bei_zhu = (TextView) finder.castView(view, R.id.bei_zhu, "field 'bei_zhu'");
    view = finder.findRequiredView(source, R.id.tv_measurebespokedetail_form, "field 'form'");
    target.form = (TextView) finder.castView(view, R.id.tv_measurebespokedetail_form, "field 'form'");
  }

  /**
   * Clears exactly the fields bind set, so after unbind no field still refers to a view from this
   * layout.
   */
  @Override public void unbind(T target) {
    target.pin_lei = null;
    target.username = null;
    target.address = null;
    target.ID = null;
    target.personNum = null;
    target.state = null;
    target.changeTime = null;
    target.time = null;
    target.contact = null;
    target.bei_zhu = null;
    target.form = null;
  }
}
