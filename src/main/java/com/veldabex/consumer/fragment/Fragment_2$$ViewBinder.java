/*
 * Copies views from an inflated layout into Fragment_2's fields. bind looks up each view by
 * resource id, failing when a required one is absent, and casts it to the field's type. unbind
 * nulls the same five fields so the target no longer holds the views.
 */
package com.veldabex.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.veldabex.consumer.R;

public class Fragment_2$$ViewBinder<T extends Fragment_2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_washClothe_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_washClothe_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.washClothe_showList, "field 'mShowListData'");
    target.mShowListData = finder.castView(view, R.id.washClothe_showList, "field 'mShowListData'");
    view = finder.findRequiredView(source, R.id.tv_washClothe_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_washClothe_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_washClothe_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_washClothe_title, "field 'tv_title'");
  }

  /**
   * After this runs, the fields stay null until bind is called again with a new view hierarchy.
   */
  @Override public void unbind(T target) {
    target.tv_left = null;
    target.mShowListData = null;
    target.tv_right = null;
    target.mapView = null;
    target.tv_title = null;
  }
}
