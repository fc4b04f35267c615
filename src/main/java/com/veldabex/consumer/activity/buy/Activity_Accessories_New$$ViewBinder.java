/*
 * Ties the accessories screen's layout views to the activity's fields, and later releases them.
 * bind looks up each view in source by resource id, casts it to the field's widget type and
 * assigns it on target. unbind nulls the same nine fields. bind needs the layout to be set first:
 * every lookup is required, and ButterKnife throws if an id is missing, naming the quoted field in
 * the message.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.R;

/**
 * T is bounded by the activity, so the binder can assign its package-private fields directly.
 */
public class Activity_Accessories_New$$ViewBinder<T extends Activity_Accessories_New>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
        target.relative = finder.<RelativeLayout>castView(view, R.id.relative, "field 'relative'");
        view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
        target.tv_title = finder.<TextView>castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.lin_accessoriesList, "field 'lin_accessoriesList'");
        target.lin_accessoriesList = finder.<LinearLayout>castView(view, R.id.lin_accessoriesList, "field 'lin_accessoriesList'");
        view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
        target.frame = finder.<FrameLayout>castView(view, R.id.frame, "field 'frame'");
        view = finder.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
        // bg_view is declared as a plain View, so it is assigned without a cast.
        target.bg_view = view;
        view = finder.findRequiredView(source, R.id.tv_accessoriesA_2, "field 'mPrice'");
        target.mPrice = finder.<TextView>castView(view, R.id.tv_accessoriesA_2, "field 'mPrice'");
        view = finder.findRequiredView(source, R.id.linear_bg, "field 'linear_bg'");
        target.linear_bg = finder.<LinearLayout>castView(view, R.id.linear_bg, "field 'linear_bg'");
        view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
        target.tv_left = finder.<TextView>castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
        view = finder.findRequiredView(source, R.id.gv_accessoriesA_goods, "field 'mGridView'");
        target.mGridView = finder.<PullToRefreshGridView>castView(view, R.id.gv_accessoriesA_goods, "field 'mGridView'");
    }

    @Override
    public void unbind(T target) {
        // Once these are nulled, the activity no longer holds its views, and the fields cannot be
        // used until bind runs again.
        target.relative = null;
        target.tv_title = null;
        target.lin_accessoriesList = null;
        target.frame = null;
        target.bg_view = null;
        target.mPrice = null;
        target.linear_bg = null;
        target.tv_left = null;
        target.mGridView = null;
    }
}
