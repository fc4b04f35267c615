/*
 * Binds the three TextViews of Activity_RechargeSuccess. bind looks each one up by id in source,
 * casts it and stores it on the target, and unbind sets the same fields back to null. A missing or
 * mistyped view makes bind fail, with the quoted field name in the message.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_RechargeSuccess$$ViewBinder<T extends com.veldabex.consumer.activity.Activity_RechargeSuccess> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rechargesuccess_getCoin, "field 'tv_rechargesuccess_getCoin'");
    target.tv_rechargesuccess_getCoin = finder.castView(view, R.id.tv_rechargesuccess_getCoin, "field 'tv_rechargesuccess_getCoin'");
    view = finder.findRequiredView(source, R.id.tv_rechargesuccess_pointshuoming, "field 'tv_rechargesuccess_pointshuoming'");
    target.tv_rechargesuccess_pointshuoming = finder.castView(view, R.id.tv_rechargesuccess_pointshuoming, "field 'tv_rechargesuccess_pointshuoming'");
    view = finder.findRequiredView(source, R.id.tv_rechargesuccess_surplus, "field 'tv_rechargesuccess_surplus'");
    target.tv_rechargesuccess_surplus = finder.castView(view, R.id.tv_rechargesuccess_surplus, "field 'tv_rechargesuccess_surplus'");
  }

  /**
   * Clears exactly the three fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.tv_rechargesuccess_getCoin = null;
    target.tv_rechargesuccess_pointshuoming = null;
    target.tv_rechargesuccess_surplus = null;
  }
}
