/*
 * Ties the embroidery text screen's single input field to mEditText and nulls it on unbind. The
 * lookup is required, so bind throws if the layout lacks that id.
 */
package com.veldabex.consumer.activity.buy;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_EmbroideryText$$ViewBinder<T extends Activity_EmbroideryText>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_embroiderytext_text, "field 'mEditText'");
        target.mEditText = finder.<EditText>castView(view, R.id.et_embroiderytext_text, "field 'mEditText'");
    }

    @Override
    public void unbind(T target) {
        target.mEditText = null;
    }
}
