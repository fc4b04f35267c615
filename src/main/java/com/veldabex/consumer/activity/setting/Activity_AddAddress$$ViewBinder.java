/*
 * Wires the seven views of Activity_AddAddress to its fields. bind finds each view by resource id
 * in the given source through the Finder, casts it to the field's widget type and stores it on the
 * target. unbind sets the same seven fields back to null. The quoted field names are only
 * descriptions, used in the error when a lookup or cast fails. bind must run before the activity
 * reads any of these fields.
 */
package com.veldabex.consumer.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

// Generated code from Butter Knife. Do not modify!
public class Activity_AddAddress$$ViewBinder<T extends com.veldabex.consumer.activity.setting
        .Activity_AddAddress> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView treats each id as mandatory, so a layout missing any of these views
        // fails binding rather than leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.edtTxt_addaddress_mobilephone,
                "field 'mobilephone'");
        // castView checks that the found view fits the field's declared type and reports a
        // mismatch with the same field description.
        target.mobilephone = (EditText) finder.castView(view, R.id.edtTxt_addaddress_mobilephone,
                "field 'mobilephone'");
        view = (View) finder.findRequiredView(source, R.id.edtTxt_addaddress_username, "field 'username'");
        target.username = (EditText) finder.castView(view, R.id.edtTxt_addaddress_username, "field 'username'");
        view = (View) finder.findRequiredView(source, R.id.edtTxt_addaddress_addressdetail,
                "field 'addressdetail'");
        target.addressdetail = (EditText) finder.castView(view, R.id.edtTxt_addaddress_addressdetail,
                "field 'addressdetail'");
        view = (View) finder.findRequiredView(source, R.id.txt_addaddress_direction, "field 'direction'");
        target.direction = (TextView) finder.castView(view, R.id.txt_addaddress_direction, "field 'direction'");
        view = (View) finder.findRequiredView(source, R.id.lin_address, "field 'mLinAddress'");
        target.mLinAddress = (LinearLayout) finder.castView(view, R.id.lin_address, "field 'mLinAddress'");
        view = (View) finder.findRequiredView(source, R.id.edtTxt_addaddress_email, "field 'et_email'");
        target.et_email = (EditText) finder.castView(view, R.id.edtTxt_addaddress_email, "field 'et_email'");
        view = (View) finder.findRequiredView(source, R.id.edtTxt_addaddress_fixedphone,
                "field 'addressFixedPhone'");
        target.addressFixedPhone = (EditText) finder.castView(view, R.id.edtTxt_addaddress_fixedphone,
                "field 'addressFixedPhone'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so the target keeps no reference to the
        // unbound views.
        target.mobilephone = null;
        target.username = null;
        target.addressdetail = null;
        target.direction = null;
        target.mLinAddress = null;
        target.et_email = null;
        target.addressFixedPhone = null;
    }
}
