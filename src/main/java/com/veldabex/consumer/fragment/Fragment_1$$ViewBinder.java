/*
 * Binds Fragment_1's five views from a layout root: bind looks up each id in source, casts the
 * view to the field's type and assigns it to the target, and unbind clears the same fields.
 */
package com.veldabex.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.CustomViewPager;

/**
 * ButterKnife 视图绑定类
 * @param <T>
 */
public class Fragment_1$$ViewBinder<T extends Fragment_1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is absent, and castView throws on a type mismatch, each
    // naming the field from its description string; fields assigned before a failing lookup stay
    // set.
    View view;
    view = finder.findRequiredView(source, R.id.youbiao, "field 'animationIv'");
    target.animationIv = (ImageView) finder.castView(view, R.id.youbiao, "field 'animationIv'");
    view = finder.findRequiredView(source, R.id.tv_fragment1_seach, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_fragment1_seach, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.bt_fragment1_shopping, "field 'tvShoppingCar'");
    target.tvShoppingCar = (TextView) finder.castView(view, R.id.bt_fragment1_shopping, "field 'tvShoppingCar'");
    view = finder.findRequiredView(source, R.id.fragment1_radio, "field 'fragment1_radio'");
    target.fragment1_radio = (RadioGroup) finder.castView(view, R.id.fragment1_radio, "field 'fragment1_radio'");
    view = finder.findRequiredView(source, R.id.fragment1_viewpager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) finder.castView(view, R.id.fragment1_viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views, so they cannot be reached
    // through it after unbind.
    target.animationIv = null;
    target.tvSearch = null;
    target.tvShoppingCar = null;
    target.fragment1_radio = null;
    target.viewPager = null;
  }
}
