/*
 * Binds the seven views of an Activity_Re_Three screen to that activity's fields and clears them
 * again. bind finds each view by resource id within source and casts it to the type of the target
 * field. unbind nulls every field set in bind, so both methods have to match the @Bind fields of
 * Activity_Re_Three.
 */
package com.veldabex.consumer.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Re_Three$$ViewBinder<T extends Activity_Re_Three> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, and the quoted label ties a missing id in the layout to the field
    // that needed it. castView picks the field's declared type, ImageView, TextView or EditText.
    view = finder.findRequiredView(source, R.id.eye, "field 'eye'");
    target.eye = finder.castView(view, R.id.eye, "field 'eye'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'image_delete'");
    target.image_delete = finder.castView(view, R.id.image_delete, "field 'image_delete'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
    target.tv_titlebar_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
    target.tv_titlebar_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_titlebar_left'");
    target.tv_titlebar_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_titlebar_left'");
    view = finder.findRequiredView(source, R.id.et_register_login, "field 'et_register_login'");
    target.et_register_login = finder.castView(view, R.id.et_register_login, "field 'et_register_login'");
    view = finder.findRequiredView(source, R.id.tv_xia, "field 'tv_xia'");
    target.tv_xia = finder.castView(view, R.id.tv_xia, "field 'tv_xia'");
  }

  @Override public void unbind(T target) {
    // Nulling all seven references stops the activity from keeping the unbound views and their
    // layout reachable.
    target.eye = null;
    target.image_delete = null;
    target.tv_titlebar_right = null;
    target.tv_titlebar_title = null;
    target.tv_titlebar_left = null;
    target.et_register_login = null;
    target.tv_xia = null;
  }
}
