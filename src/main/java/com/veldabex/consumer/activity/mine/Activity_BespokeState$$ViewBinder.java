/*
 * Wires the three widgets of this screen into the activity's @Bind fields. bind finds each
 * required view by ID in the source and casts it to Button or TextView, failing with the quoted
 * field name if the layout lacks it. unbind clears the same three fields.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_BespokeState$$ViewBinder<T extends com.veldabex.consumer.activity.mine.Activity_BespokeState> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_bespoke_seebespoke, "field 'mSendBespoke'");
    target.mSendBespoke = (Button) finder.castView(view, R.id.btn_bespoke_seebespoke, "field 'mSendBespoke'");
    view = finder.findRequiredView(source, R.id.btn_bespoke_dingzhishirt, "field 'mDingzhiShirt'");
    target.mDingzhiShirt = (Button) finder.castView(view, R.id.btn_bespoke_dingzhishirt, "field 'mDingzhiShirt'");
    view = finder.findRequiredView(source, R.id.tv_bespoke_cointitle, "field 'mCueText'");
    target.mCueText = (TextView) finder.castView(view, R.id.tv_bespoke_cointitle, "field 'mCueText'");
  }

  @Override public void unbind(T target) {
    target.mSendBespoke = null;
    target.mDingzhiShirt = null;
    target.mCueText = null;
  }
}
