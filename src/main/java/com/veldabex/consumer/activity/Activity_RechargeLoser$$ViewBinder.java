/*
 * Binds the four views of Activity_RechargeLoser. bind finds each required view in source by id,
 * casts it to its field type and assigns it to the target, and unbind nulls the same four fields.
 * The quoted field names appear only in the error ButterKnife raises when a view is absent or has
 * the wrong type.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_RechargeLoser$$ViewBinder<T extends com.veldabex.consumer.activity.Activity_RechargeLoser> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_rechargelose_restartpay, "field 'btn_rechargelose_restartpay'");
    target.btn_rechargelose_restartpay = finder.castView(view, R.id.btn_rechargelose_restartpay, "field 'btn_rechargelose_restartpay'");
    view = finder.findRequiredView(source, R.id.tv_rechargelose_pointshuoming, "field 'tv_rechargelose_pointshuoming'");
    target.tv_rechargelose_pointshuoming = finder.castView(view, R.id.tv_rechargelose_pointshuoming, "field 'tv_rechargelose_pointshuoming'");
    view = finder.findRequiredView(source, R.id.tv_rechargelose_surplus, "field 'tv_rechargelose_surplus'");
    target.tv_rechargelose_surplus = finder.castView(view, R.id.tv_rechargelose_surplus, "field 'tv_rechargelose_surplus'");
    view = finder.findRequiredView(source, R.id.btn_rechargelose_gostroll, "field 'btn_rechargelose_gostroll'");
    target.btn_rechargelose_gostroll = finder.castView(view, R.id.btn_rechargelose_gostroll, "field 'btn_rechargelose_gostroll'");
  }

  /**
   * Has to clear every field bind assigns, so the activity holds no views after unbind.
   */
  @Override public void unbind(T target) {
    target.btn_rechargelose_restartpay = null;
    target.tv_rechargelose_pointshuoming = null;
    target.tv_rechargelose_surplus = null;
    target.btn_rechargelose_gostroll = null;
  }
}
