/*
 * Binds the six views of Activity_LosePayState by resource id. bind looks up each view in source,
 * casts it to the field's type and stores it on the target. unbind clears the same fields so the
 * activity drops its view references. Each quoted field name is used only in ButterKnife's error
 * message when a required view is missing or has the wrong type.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_LosePayState$$ViewBinder<T extends com.veldabex.consumer.activity.Activity_LosePayState> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so every id here must exist in the view
    // hierarchy of source; if one is missing, bind fails for the whole screen.
    view = finder.findRequiredView(source, R.id.tv_losepaystate_over_coin, "field 'tv_losepaystate_over_coin'");
    target.tv_losepaystate_over_coin = finder.castView(view, R.id.tv_losepaystate_over_coin, "field 'tv_losepaystate_over_coin'");
    view = finder.findRequiredView(source, R.id.btn_losepaystate_gostroll, "field 'mGoStroll'");
    target.mGoStroll = finder.castView(view, R.id.btn_losepaystate_gostroll, "field 'mGoStroll'");
    view = finder.findRequiredView(source, R.id.tv_losepaystate_pointshuoming, "field 'mExplaninPoint'");
    target.mExplaninPoint = finder.castView(view, R.id.tv_losepaystate_pointshuoming, "field 'mExplaninPoint'");
    view = finder.findRequiredView(source, R.id.tv_losepaystate_coinshuoming, "field 'mExplaninCoin'");
    target.mExplaninCoin = finder.castView(view, R.id.tv_losepaystate_coinshuoming, "field 'mExplaninCoin'");
    view = finder.findRequiredView(source, R.id.btn_losepaystate_restartpay, "field 'mRestartPay'");
    target.mRestartPay = finder.castView(view, R.id.btn_losepaystate_restartpay, "field 'mRestartPay'");
    view = finder.findRequiredView(source, R.id.tv_losepaystate_over_point, "field 'tv_losepaystate_over_point'");
    target.tv_losepaystate_over_point = finder.castView(view, R.id.tv_losepaystate_over_point, "field 'tv_losepaystate_over_point'");
  }

  /**
   * Must clear exactly the fields bind sets; a field added to bind but not here keeps its view
   * referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.tv_losepaystate_over_coin = null;
    target.mGoStroll = null;
    target.mExplaninPoint = null;
    target.mExplaninCoin = null;
    target.mRestartPay = null;
    target.tv_losepaystate_over_point = null;
  }
}
