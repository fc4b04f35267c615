/*
 * Binds Fragment_Clothes_style's list view. It looks up the same lv_accessories_goods id as the
 * accessories page, because both pages inflate one shared layout. A missing or wrong-typed view
 * fails with the quoted field description.
 */
package com.veldabex.consumer.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Fragment_Clothes_style$$ViewBinder<T extends Fragment_Clothes_style>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.lv_accessories_goods,
						"field 'lv_accessories_goods'");
		target.lv_accessories_goods = (ListView) finder.castView(view,
				R.id.lv_accessories_goods, "field 'lv_accessories_goods'");
	}

	@Override
	public void unbind(T target) {
		// Unbinding nulls the only bound field.
		target.lv_accessories_goods = null;

	}

}
