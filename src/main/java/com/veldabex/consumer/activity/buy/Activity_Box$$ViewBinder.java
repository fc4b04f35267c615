/*
 * Ties the box screen's list, title text and next button to the activity's fields by resource id,
 * and nulls them on unbind. Every lookup is required, so bind throws if the layout lacks any of
 * the three ids, naming the quoted field.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyListView;

public class Activity_Box$$ViewBinder<T extends Activity_Box>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_box, "field 'lv_box'");
        // The view with this id must be a MyListView, since the cast targets that type.
        target.lv_box = finder.<MyListView>castView(view, R.id.lv_box, "field 'lv_box'");
        view = finder.findRequiredView(source, R.id.tv_box_title, "field 'mTv_box_title'");
        target.mTv_box_title = finder.<TextView>castView(view, R.id.tv_box_title, "field 'mTv_box_title'");
        view = finder.findRequiredView(source, R.id.bt_box_next, "field 'bt_box_next'");
        target.bt_box_next = finder.<Button>castView(view, R.id.bt_box_next, "field 'bt_box_next'");
    }

    @Override
    public void unbind(T target) {
        target.lv_box = null;
        target.mTv_box_title = null;
        target.bt_box_next = null;
    }
}
