/*
 * Binds MainActivity's rb4 and main_radio fields to their views by id when ButterKnife.bind runs,
 * and sets both back to null on unbind.
 */
package com.veldabex.consumer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks the id; the quoted field name is used in that
        // failure message.
        view = finder.findRequiredView(source, R.id.rb_4, "field 'rb4'");
        target.rb4 = finder.castView(view, R.id.rb_4, "field 'rb4'");
        view = finder.findRequiredView(source, R.id.main_radio, "field 'main_radio'");
        target.main_radio = finder.castView(view, R.id.main_radio, "field 'main_radio'");
    }

    @Override public void unbind(T target) {
        target.rb4 = null;
        target.main_radio = null;
    }
}
