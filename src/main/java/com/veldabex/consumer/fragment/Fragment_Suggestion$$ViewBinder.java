/*
 * Copies views from an inflated layout into a Fragment_Suggestion's fields and later clears them.
 * bind looks up each required view by resource id through the ButterKnife finder and casts it to
 * its field's declared type. unbind sets the same twenty fields back to null. bind has to run
 * before the fragment touches any of those fields, and unbind drops the view references once the
 * layout is no longer in use.
 */
package com.veldabex.consumer.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyGridView;
import com.veldabex.consumer.view.MyScrollView;

/**
 * Generic over subtypes of Fragment_Suggestion, so one binder serves the fragment and any subclass
 * of it. It assigns the target's fields directly, so those fields must stay at least
 * package-visible for this class in the same package to reach them.
 */
public class Fragment_Suggestion$$ViewBinder<T extends Fragment_Suggestion> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view in source and casts it to the field type. The string argument
   * names the field in the error raised when the id is missing from the layout or the view has
   * another type, so a layout change without a matching field change fails here at bind time. The
   * order of lookups carries no meaning, but every id must be present.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xiu_xian_ku, "field 'xiu_xian_ku'");
    target.xiu_xian_ku = finder.castView(view, R.id.xiu_xian_ku, "field 'xiu_xian_ku'");
    view = finder.findRequiredView(source, R.id.vp_fragSuggestion_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_fragSuggestion_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.chen_shan, "field 'chen_shan'");
    target.chen_shan = finder.castView(view, R.id.chen_shan, "field 'chen_shan'");
    view = finder.findRequiredView(source, R.id.niu_zai_ku, "field 'niu_zai_ku'");
    target.niu_zai_ku = finder.castView(view, R.id.niu_zai_ku, "field 'niu_zai_ku'");
    view = finder.findRequiredView(source, R.id.lin_suggestion_ImageViewDian, "field 'mLinearLayoutDian'");
    target.mLinearLayoutDian = finder.castView(view, R.id.lin_suggestion_ImageViewDian, "field 'mLinearLayoutDian'");
    view = finder.findRequiredView(source, R.id.xi_fu, "field 'xi_fu'");
    target.xi_fu = finder.castView(view, R.id.xi_fu, "field 'xi_fu'");
    view = finder.findRequiredView(source, R.id.wai_tao_cloth, "field 'wai_tao_cloth'");
    target.wai_tao_cloth = finder.castView(view, R.id.wai_tao_cloth, "field 'wai_tao_cloth'");
    view = finder.findRequiredView(source, R.id.gv_suggestion_cloth, "field 'gv_suggestion_cloth'");
    target.gv_suggestion_cloth = finder.castView(view, R.id.gv_suggestion_cloth, "field 'gv_suggestion_cloth'");
    view = finder.findRequiredView(source, R.id.iv_suggestion_customized, "field 'iv_customized'");
    target.iv_customized = finder.castView(view, R.id.iv_suggestion_customized, "field 'iv_customized'");
    view = finder.findRequiredView(source, R.id.wai_tao, "field 'wai_tao'");
    target.wai_tao = finder.castView(view, R.id.wai_tao, "field 'wai_tao'");
    view = finder.findRequiredView(source, R.id.n_k, "field 'n_k'");
    target.n_k = finder.castView(view, R.id.n_k, "field 'n_k'");
    view = finder.findRequiredView(source, R.id.iv_suggestion_measure, "field 'iv_measure'");
    target.iv_measure = finder.castView(view, R.id.iv_suggestion_measure, "field 'iv_measure'");
    view = finder.findRequiredView(source, R.id.niu_zai_ku_cloth, "field 'niu_zai_ku_cloth'");
    target.niu_zai_ku_cloth = finder.castView(view, R.id.niu_zai_ku_cloth, "field 'niu_zai_ku_cloth'");
    // The field is typed MyScrollView, so the layout element with this id must be that custom view
    // or castView fails.
    view = finder.findRequiredView(source, R.id.myscrollview, "field 'myscrollview'");
    target.myscrollview = finder.castView(view, R.id.myscrollview, "field 'myscrollview'");
    view = finder.findRequiredView(source, R.id.iv_customized_select, "field 'iv_customized_select'");
    target.iv_customized_select = finder.castView(view, R.id.iv_customized_select, "field 'iv_customized_select'");
    view = finder.findRequiredView(source, R.id.x_k, "field 'x_k'");
    target.x_k = finder.castView(view, R.id.x_k, "field 'x_k'");
    view = finder.findRequiredView(source, R.id.pei_shi, "field 'pei_shi'");
    target.pei_shi = finder.castView(view, R.id.pei_shi, "field 'pei_shi'");
    view = finder.findRequiredView(source, R.id.xi_fu_cloth, "field 'xi_fu_cloth'");
    target.xi_fu_cloth = finder.castView(view, R.id.xi_fu_cloth, "field 'xi_fu_cloth'");
    view = finder.findRequiredView(source, R.id.xiu_xian_ku_cloth, "field 'xiu_xian_ku_cloth'");
    target.xiu_xian_ku_cloth = finder.castView(view, R.id.xiu_xian_ku_cloth, "field 'xiu_xian_ku_cloth'");
    view = finder.findRequiredView(source, R.id.gv_suggestion_lining, "field 'gv_suggestion_lining'");
    target.gv_suggestion_lining = finder.castView(view, R.id.gv_suggestion_lining, "field 'gv_suggestion_lining'");
  }

  /**
   * Clears exactly the fields that bind set, one for one. A field added to bind needs a matching
   * null here, or the fragment keeps its old views alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.xiu_xian_ku = null;
    target.mViewPager = null;
    target.chen_shan = null;
    target.niu_zai_ku = null;
    target.mLinearLayoutDian = null;
    target.xi_fu = null;
    target.wai_tao_cloth = null;
    target.gv_suggestion_cloth = null;
    target.iv_customized = null;
    target.wai_tao = null;
    target.n_k = null;
    target.iv_measure = null;
    target.niu_zai_ku_cloth = null;
    target.myscrollview = null;
    target.iv_customized_select = null;
    target.x_k = null;
    target.pei_shi = null;
    target.xi_fu_cloth = null;
    target.xiu_xian_ku_cloth = null;
    target.gv_suggestion_lining = null;
  }
}
