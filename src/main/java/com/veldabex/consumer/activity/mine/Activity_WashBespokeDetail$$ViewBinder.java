/*
 * Connects the nine views of the wash-booking detail screen through ButterKnife. bind looks up
 * each required id in the given source, casts the view to the target field's type and assigns it.
 * unbind sets the same nine fields to null. Two fields use their id as the field name and the
 * others use short names, and the quoted descriptions follow the field names rather than the ids.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_WashBespokeDetail$$ViewBinder<T extends com.veldabex.consumer.activity.mine.Activity_WashBespokeDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView stops binding with its quoted description when the id is missing,
        // so the lines after it do not run and later fields stay unset.
        view = finder.findRequiredView(source, R.id.btn_washbespokedetail_contact, "field 'contact'");
        target.contact = finder.castView(view, R.id.btn_washbespokedetail_contact, "field 'contact'");
        view = finder.findRequiredView(source, R.id.tv_washbespokedetail_form, "field 'form'");
        target.form = finder.castView(view, R.id.tv_washbespokedetail_form, "field 'form'");
        view = finder.findRequiredView(source, R.id.tv_washbespokedetail_email, "field 'tv_washbespokedetail_email'");
        target.tv_washbespokedetail_email = finder.castView(view, R.id.tv_washbespokedetail_email, "field 'tv_washbespokedetail_email'");
        view = finder.findRequiredView(source, R.id.tv_washbespokedetail_address, "field 'address'");
        target.address = finder.castView(view, R.id.tv_washbespokedetail_address, "field 'address'");
        view = finder.findRequiredView(source, R.id.tv_washbespokedetail_state, "field 'state'");
        target.state = finder.castView(view, R.id.tv_washbespokedetail_state, "field 'state'");
        view = finder.findRequiredView(source, R.id.tv_washbespokedetail_time, "field 'time'");
        target.time = finder.castView(view, R.id.tv_washbespokedetail_time, "field 'time'");
        view = finder.findRequiredView(source, R.id.tv_washbespokedetail_username, "field 'username'");
        target.username = finder.castView(view, R.id.tv_washbespokedetail_username, "field 'username'");
        view = finder.findRequiredView(source, R.id.tv_washbespokedetail_other, "field 'tv_washbespokedetail_other'");
        target.tv_washbespokedetail_other = finder.castView(view, R.id.tv_washbespokedetail_other, "field 'tv_washbespokedetail_other'");
        view = finder.findRequiredView(source, R.id.tv_washbespokedetail_ID, "field 'ID'");
        target.ID = finder.castView(view, R.id.tv_washbespokedetail_ID, "field 'ID'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field assigned in bind, so the target keeps no view references after
        // unbinding.
        target.contact = null;
        target.form = null;
        target.tv_washbespokedetail_email = null;
        target.address = null;
        target.state = null;
        target.time = null;
        target.username = null;
        target.tv_washbespokedetail_other = null;
        target.ID = null;
    }
}
