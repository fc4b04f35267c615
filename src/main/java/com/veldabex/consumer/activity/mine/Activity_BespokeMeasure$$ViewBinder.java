/*
 * Binds the eight view fields of the bespoke-measure screen to their layout views and clears them
 * again. bind looks up each view by resource id through the Finder, whose findRequiredView throws
 * when the view is missing, naming the field from the quoted text, then casts it to the field's
 * type. unbind sets the same eight fields to null so the target stops holding the views. bind has
 * to run before any bound field is read.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_BespokeMeasure$$ViewBinder<T extends com.veldabex.consumer.activity.mine.Activity_BespokeMeasure> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted third argument of each lookup is used only in the failure message. Each field is
   * assigned independently, so the order of the pairs does not matter.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bespoke_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_bespoke_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_bespoke_personnum, "field 'mTvPersonNum'");
    target.mTvPersonNum = finder.castView(view, R.id.tv_bespoke_personnum, "field 'mTvPersonNum'");
    view = finder.findRequiredView(source, R.id.tv_bespoke_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_bespoke_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.btn_bespoke_submit, "field 'mSubmitBespoke'");
    target.mSubmitBespoke = finder.castView(view, R.id.btn_bespoke_submit, "field 'mSubmitBespoke'");
    view = finder.findRequiredView(source, R.id.information, "field 'information'");
    target.information = finder.castView(view, R.id.information, "field 'information'");
    view = finder.findRequiredView(source, R.id.tv_bespoke_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_bespoke_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.clothes_style, "field 'clothes_style'");
    target.clothes_style = finder.castView(view, R.id.clothes_style, "field 'clothes_style'");
    view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'");
    target.tv_select_city = finder.castView(view, R.id.tv_select_city, "field 'tv_select_city'");
  }

  /**
   * Clears exactly the fields that bind assigned, so a field added to bind must also be nulled
   * here.
   */
  @Override public void unbind(T target) {
    target.mTvCity = null;
    target.mTvPersonNum = null;
    target.mTvName = null;
    target.mSubmitBespoke = null;
    target.information = null;
    target.mTvTime = null;
    target.clothes_style = null;
    target.tv_select_city = null;
  }
}
