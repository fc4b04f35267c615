/*
 * Binds the payment-state screen's view-order button to mSeeOrder by resource id, failing when the
 * layout lacks it; unbind sets the field back to null.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_WashingOrderState$$ViewBinder<T extends Activity_WashingOrderState> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_washingorderstate_seeorder, "field 'mSeeOrder'");
        target.mSeeOrder = finder.castView(view, R.id.btn_washingorderstate_seeorder, "field 'mSeeOrder'");
    }

    @Override
    public void unbind(T target) {
        target.mSeeOrder = null;
    }
}
