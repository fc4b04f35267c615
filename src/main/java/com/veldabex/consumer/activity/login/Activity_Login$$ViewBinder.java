/*
 * Looks up each view that Activity_Login's fields hold by its resource id in the given source,
 * casts it to the field's type and stores it on the target, then later clears those fields. bind
 * must run after the activity's layout is set, because findRequiredView fails when an id is absent
 * from that layout. The description string names the field in that failure message. unbind sets
 * every bound field back to null, so the target no longer holds the views.
 */
package com.veldabex.consumer.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Login$$ViewBinder<T extends Activity_Login> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local view is reused for all lookups. Each id is first found as a plain View, then
		// castView narrows it to the field's type, so a layout element of the wrong widget class
		// fails here instead of at a later use.
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_login_register, "field 'tv_login_register'");
		target.tv_login_register = (TextView) finder.castView(view, R.id.tv_login_register, "field 'tv_login_register'");
		view = (View) finder.findRequiredView(source, R.id.et_login_account, "field 'et_login_account'");
		target.et_login_account = (EditText) finder.castView(view, R.id.et_login_account, "field 'et_login_account'");
		view = (View) finder.findRequiredView(source, R.id.image_delete, "field 'image_delete'");
		target.image_delete = (ImageView) finder.castView(view, R.id.image_delete, "field 'image_delete'");
		view = (View) finder.findRequiredView(source, R.id.eye, "field 'eye'");
		target.eye = (ImageView) finder.castView(view, R.id.eye, "field 'eye'");
		view = (View) finder.findRequiredView(source, R.id.tv_login_shopping, "field 'tv_login_shopping'");
		target.tv_login_shopping = (TextView) finder.castView(view, R.id.tv_login_shopping, "field 'tv_login_shopping'");
		view = (View) finder.findRequiredView(source, R.id.iv_login_icon, "field 'iv_login_icon'");
		target.iv_login_icon = (ImageView) finder.castView(view, R.id.iv_login_icon, "field 'iv_login_icon'");
		view = (View) finder.findRequiredView(source, R.id.tv_login_login, "field 'tv_login_login'");
		target.tv_login_login = (TextView) finder.castView(view, R.id.tv_login_login, "field 'tv_login_login'");
		view = (View) finder.findRequiredView(source, R.id.image_delete_phone, "field 'image_delete_phone'");
		target.image_delete_phone = (ImageView) finder.castView(view, R.id.image_delete_phone, "field 'image_delete_phone'");
		view = (View) finder.findRequiredView(source, R.id.et_login_pwd, "field 'et_login_pwd'");
		target.et_login_pwd = (EditText) finder.castView(view, R.id.et_login_pwd, "field 'et_login_pwd'");
		view = (View) finder.findRequiredView(source, R.id.tv_login_forget, "field 'tv_login_forget'");
		target.tv_login_forget = (TextView) finder.castView(view, R.id.tv_login_forget, "field 'tv_login_forget'");
	}

	@Override
	public void unbind(T target) {
		// Clears the same ten fields that bind sets, so a field added to bind needs a matching
		// line here.
		target.tv_login_register = null;
		target.et_login_account = null;
		target.image_delete = null;
		target.eye = null;
		target.tv_login_shopping = null;
		target.iv_login_icon = null;
		target.tv_login_login = null;
		target.image_delete_phone = null;
		target.et_login_pwd = null;
		target.tv_login_forget = null;
	}
}
