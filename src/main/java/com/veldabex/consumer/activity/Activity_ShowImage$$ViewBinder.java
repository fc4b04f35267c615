/*
 * Looks up the required viewpager_gallery view in the source, casts it and stores it in the
 * activity's mViewPager field; unbind sets that field back to null.
 */
package com.veldabex.consumer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_ShowImage$$ViewBinder<T extends Activity_ShowImage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_gallery, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_gallery, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
