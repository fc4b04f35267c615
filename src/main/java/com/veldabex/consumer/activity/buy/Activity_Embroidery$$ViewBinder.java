/*
 * Connects the embroidery screen's fields to the views of its layout, and later lets go of them.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. unbind sets the same fields back to null. bind must run once the layout
 * is in place, because every lookup is a required one: ButterKnife fails when an id is absent and
 * names the field from the description string.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

/**
 * The generic T lets subclasses of Activity_Embroidery reuse this binder. It writes the activity's
 * package-private fields directly, which works because both classes share a package.
 */
public class Activity_Embroidery$$ViewBinder<T extends Activity_Embroidery> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of lines below repeats one pattern with the single local view. The first line finds
   * the required view by id, and the second casts it to the field's declared type, so a missing
   * view or wrong widget type fails here rather than later on use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_three_right, "field 'iv_three_right'");
    target.iv_three_right = finder.castView(view, R.id.iv_three_right, "field 'iv_three_right'");
    view = finder.findRequiredView(source, R.id.tv_embroidery_position, "field 'tv_embroidery_position'");
    target.tv_embroidery_position = finder.castView(view, R.id.tv_embroidery_position, "field 'tv_embroidery_position'");
    view = finder.findRequiredView(source, R.id.bt_embroidery_next, "field 'bt_embroidery_next'");
    target.bt_embroidery_next = finder.castView(view, R.id.bt_embroidery_next, "field 'bt_embroidery_next'");
    view = finder.findRequiredView(source, R.id.iv_fivth_left, "field 'iv_fivth_left'");
    target.iv_fivth_left = finder.castView(view, R.id.iv_fivth_left, "field 'iv_fivth_left'");
    view = finder.findRequiredView(source, R.id.iv_fivth_middle, "field 'iv_fivth_middle'");
    target.iv_fivth_middle = finder.castView(view, R.id.iv_fivth_middle, "field 'iv_fivth_middle'");
    view = finder.findRequiredView(source, R.id.tv_embroidery_font, "field 'tv_embroidery_font'");
    target.tv_embroidery_font = finder.castView(view, R.id.tv_embroidery_font, "field 'tv_embroidery_font'");
    view = finder.findRequiredView(source, R.id.iv_fouth_left, "field 'iv_fouth_left'");
    target.iv_fouth_left = finder.castView(view, R.id.iv_fouth_left, "field 'iv_fouth_left'");
    view = finder.findRequiredView(source, R.id.iv_two_middle, "field 'iv_two_middle'");
    target.iv_two_middle = finder.castView(view, R.id.iv_two_middle, "field 'iv_two_middle'");
    view = finder.findRequiredView(source, R.id.iv_three_middle, "field 'iv_three_middle'");
    target.iv_three_middle = finder.castView(view, R.id.iv_three_middle, "field 'iv_three_middle'");
    view = finder.findRequiredView(source, R.id.iv_first_left, "field 'iv_first_left'");
    target.iv_first_left = finder.castView(view, R.id.iv_first_left, "field 'iv_first_left'");
    view = finder.findRequiredView(source, R.id.iv_fouth_middle, "field 'iv_fouth_middle'");
    target.iv_fouth_middle = finder.castView(view, R.id.iv_fouth_middle, "field 'iv_fouth_middle'");
    view = finder.findRequiredView(source, R.id.iv_two_right, "field 'iv_two_right'");
    target.iv_two_right = finder.castView(view, R.id.iv_two_right, "field 'iv_two_right'");
    // Here the field name differs from the id, so the description names mTv_right. Errors report
    // the field, not tv_titlebar_right.
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'mTv_right'");
    target.mTv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'mTv_right'");
    view = finder.findRequiredView(source, R.id.iv_fouth_right, "field 'iv_fouth_right'");
    target.iv_fouth_right = finder.castView(view, R.id.iv_fouth_right, "field 'iv_fouth_right'");
    view = finder.findRequiredView(source, R.id.iv_fivth_right, "field 'iv_fivth_right'");
    target.iv_fivth_right = finder.castView(view, R.id.iv_fivth_right, "field 'iv_fivth_right'");
    view = finder.findRequiredView(source, R.id.iv_three_left, "field 'iv_three_left'");
    target.iv_three_left = finder.castView(view, R.id.iv_three_left, "field 'iv_three_left'");
    view = finder.findRequiredView(source, R.id.tv_embroidery_word, "field 'tv_embroidery_word'");
    target.tv_embroidery_word = finder.castView(view, R.id.tv_embroidery_word, "field 'tv_embroidery_word'");
    view = finder.findRequiredView(source, R.id.iv_two_left, "field 'iv_two_left'");
    target.iv_two_left = finder.castView(view, R.id.iv_two_left, "field 'iv_two_left'");
    // Same naming split: id tv_embroidery_title fills field mTv_embroidery_title. Lookups run in
    // this fixed order, so a failure further up leaves every field after it unset.
    view = finder.findRequiredView(source, R.id.tv_embroidery_title, "field 'mTv_embroidery_title'");
    target.mTv_embroidery_title = finder.castView(view, R.id.tv_embroidery_title, "field 'mTv_embroidery_title'");
  }

  /**
   * Nulls exactly the fields bind sets, in the same order, so the activity holds no view
   * references afterwards. Any later access to them sees null. Listeners and drawables set on the
   * views are left as they are.
   */
  @Override public void unbind(T target) {
    target.iv_three_right = null;
    target.tv_embroidery_position = null;
    target.bt_embroidery_next = null;
    target.iv_fivth_left = null;
    target.iv_fivth_middle = null;
    target.tv_embroidery_font = null;
    target.iv_fouth_left = null;
    target.iv_two_middle = null;
    target.iv_three_middle = null;
    target.iv_first_left = null;
    target.iv_fouth_middle = null;
    target.iv_two_right = null;
    target.mTv_right = null;
    target.iv_fouth_right = null;
    target.iv_fivth_right = null;
    target.iv_three_left = null;
    target.tv_embroidery_word = null;
    target.iv_two_left = null;
    target.mTv_embroidery_title = null;
  }
}
