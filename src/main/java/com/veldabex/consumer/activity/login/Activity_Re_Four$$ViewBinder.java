/*
 * Binds Activity_Re_Four's five view fields to the views with the matching resource ids in the
 * source, casts each to its field type, and clears them again on unbind. findRequiredView fails
 * when an id is missing from the layout, so bind must run after the content view is set. The
 * string names the field in that failure message.
 */
package com.veldabex.consumer.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Re_Four$$ViewBinder<T extends Activity_Re_Four> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_titlebar_left'");
		target.tv_titlebar_left = (TextView) finder.castView(view, R.id.tv_titlebar_left, "field 'tv_titlebar_left'");
		view = (View) finder.findRequiredView(source, R.id.tv_xia, "field 'tv_xia'");
		target.tv_xia = (TextView) finder.castView(view, R.id.tv_xia, "field 'tv_xia'");
		view = (View) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
		target.tv_titlebar_right = (TextView) finder.castView(view, R.id.tv_titlebar_right, "field 'tv_titlebar_right'");
		view = (View) finder.findRequiredView(source, R.id.et_register_wash_code, "field 'et_register_wash_code'");
		target.et_register_wash_code = (EditText) finder.castView(view, R.id.et_register_wash_code, "field 'et_register_wash_code'");
		view = (View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
		target.tv_titlebar_title = (TextView) finder.castView(view, R.id.tv_titlebar_title, "field 'tv_titlebar_title'");
	}

	@Override
	public void unbind(T target) {
		// Nulls exactly the fields that bind filled, so the activity drops its view references.
		target.tv_titlebar_left = null;
		target.tv_xia = null;
		target.tv_titlebar_right = null;
		target.et_register_wash_code = null;
		target.tv_titlebar_title = null;
	}
}
