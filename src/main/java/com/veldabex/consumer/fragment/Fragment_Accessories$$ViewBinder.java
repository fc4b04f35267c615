/*
 * Binds the accessories page's single list view from the inflated layout and clears it on unbind.
 * findRequiredView fails with the quoted field description when the id is missing, and castView
 * checks the view's type the same way.
 */
package com.veldabex.consumer.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Fragment_Accessories$$ViewBinder<T extends Fragment_Accessories>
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
		// Clearing the field drops the page's reference to the list view once the binding is
		// released.
		target.lv_accessories_goods = null;

	}

}
