/*
 * Binds the thirteen views the payment-state screen needs: the earned and remaining points and
 * coin labels, the two explanation links, the shared title-bar left, title and right views, and
 * the order, points, share and booking buttons. Each one is fetched with findRequiredView and then
 * cast with castView to the field's declared Button or TextView type. The quoted description names
 * the target field and appears in the library's error when an id is missing or the type does not
 * match. Several field names differ from their ids, for example tv_titlebar_right goes to tv_right
 * and btn_paystate_seeorder goes to mSeeOrder. Adding a bound field needs both a lookup here and a
 * matching null assignment in unbind.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_SuccessPayState$$ViewBinder<T extends Activity_SuccessPayState> implements ButterKnife.ViewBinder<T> {
  /**
   * The source passed in is the root searched for each id, and the lookups run in order, so the
   * first missing id stops the binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_paystate_seeorder, "field 'mSeeOrder'");
    target.mSeeOrder = finder.castView(view, R.id.btn_paystate_seeorder, "field 'mSeeOrder'");
    view = finder.findRequiredView(source, R.id.btn_paystate_pointdui, "field 'btn_paystate_pointdui'");
    target.btn_paystate_pointdui = finder.castView(view, R.id.btn_paystate_pointdui, "field 'btn_paystate_pointdui'");
    view = finder.findRequiredView(source, R.id.tv_paystate_over_point, "field 'tv_paystate_over_point'");
    target.tv_paystate_over_point = finder.castView(view, R.id.tv_paystate_over_point, "field 'tv_paystate_over_point'");
    view = finder.findRequiredView(source, R.id.tv_paystate_getpoint, "field 'tv_paystate_getpoint'");
    target.tv_paystate_getpoint = finder.castView(view, R.id.tv_paystate_getpoint, "field 'tv_paystate_getpoint'");
    view = finder.findRequiredView(source, R.id.tv_paystate_getcoin, "field 'tv_paystate_getcoin'");
    target.tv_paystate_getcoin = finder.castView(view, R.id.tv_paystate_getcoin, "field 'tv_paystate_getcoin'");
    view = finder.findRequiredView(source, R.id.tv_paystate_over_coin, "field 'tv_paystate_over_coin'");
    target.tv_paystate_over_coin = finder.castView(view, R.id.tv_paystate_over_coin, "field 'tv_paystate_over_coin'");
    view = finder.findRequiredView(source, R.id.tv_paystate_pointshuoming, "field 'tv_paystate_pointshuoming'");
    target.tv_paystate_pointshuoming = finder.castView(view, R.id.tv_paystate_pointshuoming, "field 'tv_paystate_pointshuoming'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_paystate_coinshuoming, "field 'tv_paystate_coinshuoming'");
    target.tv_paystate_coinshuoming = finder.castView(view, R.id.tv_paystate_coinshuoming, "field 'tv_paystate_coinshuoming'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.bt_paystate_fenxiang, "field 'bt_paystate_fenxiang'");
    target.bt_paystate_fenxiang = finder.castView(view, R.id.bt_paystate_fenxiang, "field 'bt_paystate_fenxiang'");
    view = finder.findRequiredView(source, R.id.bt_paystate_bespokelining, "field 'bt_paystate_bespokelining'");
    target.bt_paystate_bespokelining = finder.castView(view, R.id.bt_paystate_bespokelining, "field 'bt_paystate_bespokelining'");
  }

  /**
   * Clears exactly the fields assigned in bind so the activity no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mSeeOrder = null;
    target.btn_paystate_pointdui = null;
    target.tv_paystate_over_point = null;
    target.tv_paystate_getpoint = null;
    target.tv_paystate_getcoin = null;
    target.tv_paystate_over_coin = null;
    target.tv_paystate_pointshuoming = null;
    target.tv_right = null;
    target.tv_paystate_coinshuoming = null;
    target.tv_title = null;
    target.tv_left = null;
    target.bt_paystate_fenxiang = null;
    target.bt_paystate_bespokelining = null;
  }
}
