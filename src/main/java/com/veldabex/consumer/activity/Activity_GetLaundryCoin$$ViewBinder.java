/*
 * Binds the views of the laundry-coin purchase screen to its fields and clears them again. bind
 * looks up each of the seven views by id in the source, casts it to the field's type and stores it
 * in the target's package-private field. unbind sets those same fields back to null, so the
 * activity stops holding its views after teardown.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyGridView;
import com.veldabex.consumer.view.MyWebView;

public class Activity_GetLaundryCoin$$ViewBinder<T extends Activity_GetLaundryCoin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // layout, so a layout change breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_getlaundrycoint_money, "field 'mZmoney'");
    target.mZmoney = (TextView) finder.castView(view, R.id.tv_getlaundrycoint_money, "field 'mZmoney'");
    view = finder.findRequiredView(source, R.id.radiogroup_getlaundrycoin, "field 'radiogroup_getlaundrycoin'");
    target.radiogroup_getlaundrycoin = (RadioGroup) finder.castView(view, R.id.radiogroup_getlaundrycoin, "field 'radiogroup_getlaundrycoin'");
    view = finder.findRequiredView(source, R.id.btn_getlaundrycoin_joinCoin, "field 'mJoinBuy'");
    target.mJoinBuy = (Button) finder.castView(view, R.id.btn_getlaundrycoin_joinCoin, "field 'mJoinBuy'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = (TextView) finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.webview_getlaundrycoin, "field 'webview_getlaundrycoin'");
    target.webview_getlaundrycoin = (MyWebView) finder.castView(view, R.id.webview_getlaundrycoin, "field 'webview_getlaundrycoin'");
    view = finder.findRequiredView(source, R.id.btn_getlaundrycoin_joinclothe, "field 'mCustomize'");
    target.mCustomize = (Button) finder.castView(view, R.id.btn_getlaundrycoin_joinclothe, "field 'mCustomize'");
    view = finder.findRequiredView(source, R.id.gridview_getlaundrycoin_coins, "field 'myGridView'");
    target.myGridView = (MyGridView) finder.castView(view, R.id.gridview_getlaundrycoin_coins, "field 'myGridView'");
  }

  @Override public void unbind(T target) {
    // Nulls each field that bind sets, so any code that runs after unbind must not use these
    // views.
    target.mZmoney = null;
    target.radiogroup_getlaundrycoin = null;
    target.mJoinBuy = null;
    target.tv_right = null;
    target.webview_getlaundrycoin = null;
    target.mCustomize = null;
    target.myGridView = null;
  }
}
