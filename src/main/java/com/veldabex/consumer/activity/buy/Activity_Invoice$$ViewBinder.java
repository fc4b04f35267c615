/*
 * Binds six views of Activity_Invoice by resource id and clears all six in unbind. Each lookup in
 * bind fails with the quoted field name when the view is missing. castView then fits the view to
 * the field's declared type, either TextView or CheckBox.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_Invoice$$ViewBinder<T extends Activity_Invoice> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_invoice_title, "field 'tv_invoice_title'");
		target.tv_invoice_title = finder.castView(view, R.id.tv_invoice_title, "field 'tv_invoice_title'");
		// tv_left, tv_title and tv_right come from the shared title bar ids rather than
		// invoice-specific ones, so the invoice layout must contain that bar for binding to
		// succeed.
		view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
		target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
		view = finder.findRequiredView(source, R.id.cb_invoice_whether, "field 'cb_invoice_whether'");
		target.cb_invoice_whether = finder.castView(view, R.id.cb_invoice_whether, "field 'cb_invoice_whether'");
		view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
		target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
		view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
		view = finder.findRequiredView(source, R.id.tv_invoice_type, "field 'tv_invoice_type'");
		target.tv_invoice_type = finder.castView(view, R.id.tv_invoice_type, "field 'tv_invoice_type'");
	}

	@Override public void unbind(T target) {
		target.tv_invoice_title = null;
		target.tv_left = null;
		target.cb_invoice_whether = null;
		target.tv_right = null;
		target.tv_title = null;
		target.tv_invoice_type = null;
	}
}
