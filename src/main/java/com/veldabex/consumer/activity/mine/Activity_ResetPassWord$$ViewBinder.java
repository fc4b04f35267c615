/*
 * Connects the three password fields of the reset-password screen through ButterKnife. bind finds
 * each required id in the source and casts it into the target's EditText field, failing with the
 * quoted description if an id is missing. unbind nulls the same fields.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_ResetPassWord$$ViewBinder<T extends com.veldabex.consumer.activity.mine.Activity_ResetPassWord> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_resetpassword_checknewpassword, "field 'mCheckNewPassWord'");
        target.mCheckNewPassWord = finder.castView(view, R.id.et_resetpassword_checknewpassword, "field 'mCheckNewPassWord'");
        view = finder.findRequiredView(source, R.id.et_resetpassword_oldpassword, "field 'mOldPassWord'");
        target.mOldPassWord = finder.castView(view, R.id.et_resetpassword_oldpassword, "field 'mOldPassWord'");
        view = finder.findRequiredView(source, R.id.et_resetpassword_newpassword, "field 'mNewPassWord'");
        target.mNewPassWord = finder.castView(view, R.id.et_resetpassword_newpassword, "field 'mNewPassWord'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so the target no longer refers to the views.
        target.mCheckNewPassWord = null;
        target.mOldPassWord = null;
        target.mNewPassWord = null;
    }
}
