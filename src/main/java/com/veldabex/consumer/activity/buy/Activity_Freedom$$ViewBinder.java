/*
 * Connects the views of Activity_Freedom's content to that activity's fields and later releases
 * them. The bind method looks up each view by resource id in the given source, casts it to its
 * field's type and assigns it. The unbind method sets the same 19 fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate drives the binding, so the views must already
 * be set as content by then.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

/**
 * The bound T may be Activity_Freedom or any subclass. Each target field is assigned directly, so
 * none of them can be private.
 */
public class Activity_Freedom$$ViewBinder<T extends Activity_Freedom> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup. In each pair, findRequiredView fails
		// when the id is absent from the source, and castView fails when the found view does not
		// fit the field's type. The quoted text names the field in the resulting error message.
		View view;
		view = finder.findRequiredView(source, R.id.first_middle, "field 'first_middle'");
		target.first_middle = finder.castView(view, R.id.first_middle, "field 'first_middle'");
		view = finder.findRequiredView(source, R.id.tv_freedom_support, "field 'tv_freedom_support'");
		target.tv_freedom_support = finder.castView(view, R.id.tv_freedom_support, "field 'tv_freedom_support'");
		view = finder.findRequiredView(source, R.id.first_left, "field 'first_left'");
		target.first_left = finder.castView(view, R.id.first_left, "field 'first_left'");
		view = finder.findRequiredView(source, R.id.three_middle, "field 'three_middle'");
		target.three_middle = finder.castView(view, R.id.three_middle, "field 'three_middle'");
		view = finder.findRequiredView(source, R.id.two_middle, "field 'two_middle'");
		target.two_middle = finder.castView(view, R.id.two_middle, "field 'two_middle'");
		view = finder.findRequiredView(source, R.id.tv_freedom_pocket, "field 'tv_freedom_pocket'");
		target.tv_freedom_pocket = finder.castView(view, R.id.tv_freedom_pocket, "field 'tv_freedom_pocket'");
		view = finder.findRequiredView(source, R.id.fivth_middle, "field 'fivth_middle'");
		target.fivth_middle = finder.castView(view, R.id.fivth_middle, "field 'fivth_middle'");
		view = finder.findRequiredView(source, R.id.two_left, "field 'two_left'");
		target.two_left = finder.castView(view, R.id.two_left, "field 'two_left'");
		view = finder.findRequiredView(source, R.id.fouth_left, "field 'fouth_left'");
		target.fouth_left = finder.castView(view, R.id.fouth_left, "field 'fouth_left'");
		view = finder.findRequiredView(source, R.id.three_left, "field 'three_left'");
		target.three_left = finder.castView(view, R.id.three_left, "field 'three_left'");
		// The id here is tv_freedom_title, but the field is mTv_freedom_title. The message text
		// quotes the field name, not the id.
		view = finder.findRequiredView(source, R.id.tv_freedom_title, "field 'mTv_freedom_title'");
		target.mTv_freedom_title = finder.castView(view, R.id.tv_freedom_title, "field 'mTv_freedom_title'");
		view = finder.findRequiredView(source, R.id.tv_freedom_leadStandard, "field 'tv_freedom_leadStandard'");
		target.tv_freedom_leadStandard = finder.castView(view, R.id.tv_freedom_leadStandard, "field 'tv_freedom_leadStandard'");
		view = finder.findRequiredView(source, R.id.bt_freedom_next, "field 'bt_freedom_next'");
		target.bt_freedom_next = finder.castView(view, R.id.bt_freedom_next, "field 'bt_freedom_next'");
		view = finder.findRequiredView(source, R.id.first_right, "field 'first_right'");
		target.first_right = finder.castView(view, R.id.first_right, "field 'first_right'");
		view = finder.findRequiredView(source, R.id.fivth_right, "field 'fivth_right'");
		target.fivth_right = finder.castView(view, R.id.fivth_right, "field 'fivth_right'");
		view = finder.findRequiredView(source, R.id.three_right, "field 'three_right'");
		target.three_right = finder.castView(view, R.id.three_right, "field 'three_right'");
		view = finder.findRequiredView(source, R.id.fivth_left, "field 'fivth_left'");
		target.fivth_left = finder.castView(view, R.id.fivth_left, "field 'fivth_left'");
		view = finder.findRequiredView(source, R.id.two_right, "field 'two_right'");
		target.two_right = finder.castView(view, R.id.two_right, "field 'two_right'");
		view = finder.findRequiredView(source, R.id.tv_freedom_button, "field 'tv_freedom_button'");
		target.tv_freedom_button = finder.castView(view, R.id.tv_freedom_button, "field 'tv_freedom_button'");
	}

	@Override
	public void unbind(T target) {
		target.first_middle = null;
		target.tv_freedom_support = null;
		target.first_left = null;
		target.three_middle = null;
		target.two_middle = null;
		target.tv_freedom_pocket = null;
		target.fivth_middle = null;
		target.two_left = null;
		target.fouth_left = null;
		target.three_left = null;
		target.mTv_freedom_title = null;
		target.tv_freedom_leadStandard = null;
		target.bt_freedom_next = null;
		target.first_right = null;
		target.fivth_right = null;
		target.three_right = null;
		target.fivth_left = null;
		target.two_right = null;
		target.tv_freedom_button = null;
	}

}
