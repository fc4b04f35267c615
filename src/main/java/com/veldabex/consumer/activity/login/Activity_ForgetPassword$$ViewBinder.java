/*
 * Wires the six widgets of the forgot-password screen into the matching fields of the target
 * activity. bind looks up each view by its resource id through the finder and casts it to the
 * field's type. unbind sets the same six fields back to null so the activity no longer holds those
 * views. ButterKnife.bind in the activity's onCreate triggers bind, so these fields are empty
 * until then.
 */
package com.veldabex.consumer.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

/**
 * 动态生成
 */
public class Activity_ForgetPassword$$ViewBinder<T extends Activity_ForgetPassword> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, and names the field in its message, if the layout lacks the id. Every
   * field is therefore set once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'et_forget_phone'");
    target.et_forget_phone = finder.castView(view, R.id.et_forget_phone, "field 'et_forget_phone'");
    view = finder.findRequiredView(source, R.id.tv_xia, "field 'tv_xia'");
    target.tv_xia = finder.castView(view, R.id.tv_xia, "field 'tv_xia'");
    view = finder.findRequiredView(source, R.id.et_forget_code, "field 'et_forget_code'");
    target.et_forget_code = finder.castView(view, R.id.et_forget_code, "field 'et_forget_code'");
    view = finder.findRequiredView(source, R.id.image_delete_yan, "field 'image_delete_yan'");
    target.image_delete_yan = finder.castView(view, R.id.image_delete_yan, "field 'image_delete_yan'");
    view = finder.findRequiredView(source, R.id.tv_forget_code, "field 'tv_forget_code'");
    target.tv_forget_code = finder.castView(view, R.id.tv_forget_code, "field 'tv_forget_code'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'image_delete'");
    target.image_delete = finder.castView(view, R.id.image_delete, "field 'image_delete'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. Nothing else on the target is
   * touched.
   */
  @Override public void unbind(T target) {
    target.et_forget_phone = null;
    target.tv_xia = null;
    target.et_forget_code = null;
    target.image_delete_yan = null;
    target.tv_forget_code = null;
    target.image_delete = null;
  }
}
