/*
 * Binds the coin-payment screen's confirm button and its two coin-count text views to the matching
 * fields of the activity. Each view is looked up by resource id and cast to the field's type, and
 * unbind sets the same three fields back to null.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_WashingOrderPayCoin$$ViewBinder<T extends Activity_WashingOrderPayCoin> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted field name
        // appears only in that failure's message.
        view = finder.findRequiredView(source, R.id.btn_washorderpaycoin_confirm, "field 'mConfirOrder'");
        target.mConfirOrder = finder.castView(view, R.id.btn_washorderpaycoin_confirm, "field 'mConfirOrder'");
        view = finder.findRequiredView(source, R.id.tv_sorderpaycoinnum, "field 'tv_sorderpaycoinnum'");
        target.tv_sorderpaycoinnum = finder.castView(view, R.id.tv_sorderpaycoinnum, "field 'tv_sorderpaycoinnum'");
         view = finder.findRequiredView(source, R.id.tv_orderpaycoinnum, "field 'tv_orderpaycoinnum'");
        target.tv_orderpaycoinnum = finder.castView(view, R.id.tv_orderpaycoinnum, "field 'tv_orderpaycoinnum'");
    }

    @Override
    public void unbind(T target) {
        target.mConfirOrder = null;
        target.tv_sorderpaycoinnum=null;
        target.tv_orderpaycoinnum=null;
    }
}
