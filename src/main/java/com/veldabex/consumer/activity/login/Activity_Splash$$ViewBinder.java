/*
 * Binds the splash screen's background layout: bind looks up rl_splash_bg in the source and stores
 * it on the activity, and unbind clears that reference again.
 */
package com.veldabex.consumer.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Splash$$ViewBinder<T extends com.veldabex.consumer.activity.login.Activity_Splash>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    View view = (View)finder.findRequiredView(source, R.id.rl_splash_bg, "field 'rl_splash_bg'");
    target.rl_splash_bg = ((RelativeLayout)finder.castView(view, R.id.rl_splash_bg, "field 'rl_splash_bg'"));
  }

  @Override
  public void unbind(T target)
  {
    target.rl_splash_bg = null;
  }
}
