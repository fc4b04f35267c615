/*
 * Connects the fifteen annotated views of Activity_MeasureDetail to its layout. bind repeats one
 * pattern per field: it finds the view by id as required, then casts it to the field's type and
 * assigns it. unbind sets each of the same fields back to null. Field names and ids don't always
 * match: chestSurround takes txt_measuredetail_chestwidth and wristSurround takes
 * txt_measuredetail_leftwristwai.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_MeasureDetail$$ViewBinder<T extends Activity_MeasureDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted description names the target field. ButterKnife puts it in its error when a
   * required view is missing or has the wrong type, so a layout lacking any of these ids fails
   * here at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each find-and-cast pair stands alone, and no pair depends on another, so the order of the
    // pairs does not matter.
    view = finder.findRequiredView(source, R.id.txt_measuredetail_shortsleeve, "field 'shortsleeve'");
    target.shortsleeve = (TextView) finder.castView(view, R.id.txt_measuredetail_shortsleeve, "field 'shortsleeve'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_longsleeve, "field 'longsleeve'");
    target.longsleeve = (TextView) finder.castView(view, R.id.txt_measuredetail_longsleeve, "field 'longsleeve'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_shoulderwidth, "field 'shoulderwidth'");
    target.shoulderwidth = (TextView) finder.castView(view, R.id.txt_measuredetail_shoulderwidth, "field 'shoulderwidth'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_arm, "field 'armSurround'");
    target.armSurround = (TextView) finder.castView(view, R.id.txt_measuredetail_arm, "field 'armSurround'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_waist, "field 'waistSurround'");
    target.waistSurround = (TextView) finder.castView(view, R.id.txt_measuredetail_waist, "field 'waistSurround'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_afterlong, "field 'afterlong'");
    target.afterlong = (TextView) finder.castView(view, R.id.txt_measuredetail_afterlong, "field 'afterlong'");
    // This is the only Button binding; the other fourteen are TextViews. Changing this view's type
    // in the layout would make the cast fail.
    view = finder.findRequiredView(source, R.id.btn_measuredetail_measureAgain, "field 'measureAgain'");
    target.measureAgain = (Button) finder.castView(view, R.id.btn_measuredetail_measureAgain, "field 'measureAgain'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_bust, "field 'bustSurround'");
    target.bustSurround = (TextView) finder.castView(view, R.id.txt_measuredetail_bust, "field 'bustSurround'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_backwidth, "field 'backwidth'");
    target.backwidth = (TextView) finder.castView(view, R.id.txt_measuredetail_backwidth, "field 'backwidth'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_neck, "field 'neckSurround'");
    target.neckSurround = (TextView) finder.castView(view, R.id.txt_measuredetail_neck, "field 'neckSurround'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_leftwristwai, "field 'wristSurround'");
    target.wristSurround = (TextView) finder.castView(view, R.id.txt_measuredetail_leftwristwai, "field 'wristSurround'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_bodylength, "field 'bodylength'");
    target.bodylength = (TextView) finder.castView(view, R.id.txt_measuredetail_bodylength, "field 'bodylength'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_hip, "field 'hip'");
    target.hip = (TextView) finder.castView(view, R.id.txt_measuredetail_hip, "field 'hip'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_chestwidth, "field 'chestSurround'");
    target.chestSurround = (TextView) finder.castView(view, R.id.txt_measuredetail_chestwidth, "field 'chestSurround'");
    view = finder.findRequiredView(source, R.id.txt_measuredetail_shortcuffwai, "field 'shortcuffwai'");
    target.shortcuffwai = (TextView) finder.castView(view, R.id.txt_measuredetail_shortcuffwai, "field 'shortcuffwai'");
  }

  /**
   * Nulling every field drops the activity's references to the views once unbound. Any field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.shortsleeve = null;
    target.longsleeve = null;
    target.shoulderwidth = null;
    target.armSurround = null;
    target.waistSurround = null;
    target.afterlong = null;
    target.measureAgain = null;
    target.bustSurround = null;
    target.backwidth = null;
    target.neckSurround = null;
    target.wristSurround = null;
    target.bodylength = null;
    target.hip = null;
    target.chestSurround = null;
    target.shortcuffwai = null;
  }
}
