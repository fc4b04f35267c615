/*
 * Binds and releases the three views of Activity_Fitness. bind looks up each view by resource id
 * in the given source, fails if it is missing, casts it to the target field's type and stores it.
 * unbind clears the same three fields so the activity no longer holds them.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyListView;

public class Activity_Fitness$$ViewBinder<T extends Activity_Fitness> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted text names the field in the error raised when the required view is absent.
		view = finder.findRequiredView(source, R.id.lv_fitness, "field 'lv_fitness'");
		target.lv_fitness = finder.castView(view, R.id.lv_fitness, "field 'lv_fitness'");
		view = finder.findRequiredView(source, R.id.tv_fitness_title, "field 'mtvFitness_title'");
		target.mtvFitness_title = finder.castView(view, R.id.tv_fitness_title, "field 'mtvFitness_title'");
		view = finder.findRequiredView(source, R.id.bt_fitness_next, "field 'bt_fitness_next'");
		target.bt_fitness_next = finder.castView(view, R.id.bt_fitness_next, "field 'bt_fitness_next'");
	}

	@Override public void unbind(T target) {
		target.lv_fitness = null;
		target.mtvFitness_title = null;
		target.bt_fitness_next = null;
	}
}
