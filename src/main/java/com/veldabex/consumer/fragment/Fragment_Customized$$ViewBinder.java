/*
 * Binds the customization page's four views: the tailoring grid, the fabric grid, the radio group
 * and the filter icon. Each view is looked up by id and cast to its field type, and a missing view
 * fails with the quoted field name. unbind nulls all four fields so the page drops its references
 * to the released layout.
 */
package com.veldabex.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.R;

public class Fragment_Customized$$ViewBinder<T extends Fragment_Customized>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.gv_customized_tailor,
				"field 'mGv_customized_tailor'");
		// The tailoring and fabric grids are pull-to-refresh wrappers, so the cast is to
		// PullToRefreshGridView rather than a plain GridView.
		target.mGv_customized_tailor = (PullToRefreshGridView) finder
				.castView(view, R.id.gv_customized_tailor,
						"field 'mGv_customized_tailor'");

		view = (View) finder.findRequiredView(source, R.id.gv_customized_fabric,
				"field 'mGv_customized_fabric'");
		target.mGv_customized_fabric = (PullToRefreshGridView) finder.castView(
				view, R.id.gv_customized_fabric, "field 'mGv_customized_fabric'");

		view = (View) finder.findRequiredView(source, R.id.rg_customized,
				"field 'rg_customized'");
		target.rg_customized = (RadioGroup) finder.castView(view,
				R.id.rg_customized, "field 'rg_customized'");

		view = (View) finder.findRequiredView(source,
				R.id.iv_customized_select, "field 'iv_customized_select'");
		target.iv_customized_select = (ImageView) finder.castView(view,
				R.id.iv_customized_select, "field 'iv_customized_select'");
	}

	@Override
	public void unbind(T target) {
		target.mGv_customized_tailor = null;
		target.mGv_customized_fabric = null;
		target.rg_customized = null;
		target.iv_customized_select = null;

	}

}
