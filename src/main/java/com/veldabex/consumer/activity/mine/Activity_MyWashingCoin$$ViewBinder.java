/*
 * Connects the wash-coin screen's view fields through ButterKnife. When the activity calls
 * ButterKnife.bind(this), bind looks up each id in the given source, casts the view and stores it
 * in the matching field of the target. unbind later sets those same five fields back to null.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veldabex.consumer.R;

public class Activity_MyWashingCoin$$ViewBinder<T extends com.veldabex.consumer.activity.mine.Activity_MyWashingCoin> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // bound layout, so every id listed here must exist in it.
        view = finder.findRequiredView(source, R.id.tv_washCoin_left, "field 'tv_left'");
        target.tv_left = finder.castView(view, R.id.tv_washCoin_left, "field 'tv_left'");
        view = finder.findRequiredView(source, R.id.tv_washCoin_right, "field 'tv_right'");
        target.tv_right = finder.castView(view, R.id.tv_washCoin_right, "field 'tv_right'");
        view = finder.findRequiredView(source, R.id.tv_washCoin_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_washCoin_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.chong_zhi, "field 'chong_zhi'");
        target.chong_zhi = finder.castView(view, R.id.chong_zhi, "field 'chong_zhi'");
        view = finder.findRequiredView(source, R.id.lv_washingcoin, "field 'lv_washingcoin'");
        target.lv_washingcoin = finder.castView(view, R.id.lv_washingcoin, "field 'lv_washingcoin'");
    }

    @Override
    public void unbind(T target) {
        target.tv_left = null;
        target.tv_right = null;
        target.tv_title = null;
        target.chong_zhi = null;
        target.lv_washingcoin = null;
    }
}
