/*
 * Wires the views of the Fragment_4 layout into the fragment's fields and clears them again.
 * ButterKnife.bind calls bind on this class once the layout is inflated, and unbind drops the
 * references. Both methods must list the same thirteen fields, and every id must exist in the
 * layout.
 */
package com.veldabex.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.view.MyListView;

/**
 * The generic bound lets one binder serve Fragment_4 and any subclass of it, since the fields it
 * assigns are the ones declared in Fragment_4.
 */
public class Fragment_4$$ViewBinder<T extends Fragment_4> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, because each found view is cast and stored before
    // the next lookup starts.
    View view;
    // findRequiredView fails when the id is missing from source. The quoted field text appears in
    // that failure message, so it names the field that could not be bound. castView then converts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_fragment4_changeinfo, "field 'll_fragment4_changeinfo'");
    target.ll_fragment4_changeinfo = finder.castView(view, R.id.ll_fragment4_changeinfo, "field 'll_fragment4_changeinfo'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_fragment4_vipexp, "field 'vipexp'");
    target.vipexp = finder.castView(view, R.id.tv_fragment4_vipexp, "field 'vipexp'");
    view = finder.findRequiredView(source, R.id.mlv_fragment4, "field 'mlv_fragment4'");
    target.mlv_fragment4 = finder.castView(view, R.id.mlv_fragment4, "field 'mlv_fragment4'");
    view = finder.findRequiredView(source, R.id.tv_fragment4_pointnum, "field 'pointnum'");
    target.pointnum = finder.castView(view, R.id.tv_fragment4_pointnum, "field 'pointnum'");
    view = finder.findRequiredView(source, R.id.telphoto, "field 'telphoto'");
    target.telphoto = finder.castView(view, R.id.telphoto, "field 'telphoto'");
    view = finder.findRequiredView(source, R.id.lian_xi, "field 'lian_xi'");
    target.lian_xi = finder.castView(view, R.id.lian_xi, "field 'lian_xi'");
    view = finder.findRequiredView(source, R.id.tv_fragment4_viplevel, "field 'viplevel'");
    target.viplevel = finder.castView(view, R.id.tv_fragment4_viplevel, "field 'viplevel'");
    view = finder.findRequiredView(source, R.id.tv_fragment4_clothcoin, "field 'clothcoin'");
    target.clothcoin = finder.castView(view, R.id.tv_fragment4_clothcoin, "field 'clothcoin'");
    view = finder.findRequiredView(source, R.id.tv_fragment4_username, "field 'username'");
    target.username = finder.castView(view, R.id.tv_fragment4_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.iv_fragment4_qrcode, "field 'qrcode'");
    target.qrcode = finder.castView(view, R.id.iv_fragment4_qrcode, "field 'qrcode'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the fragment drop its view references. The list must match
    // bind so that no view is left behind.
    target.ll_fragment4_changeinfo = null;
    target.tv_right = null;
    target.vipexp = null;
    target.mlv_fragment4 = null;
    target.pointnum = null;
    target.telphoto = null;
    target.lian_xi = null;
    target.viplevel = null;
    target.clothcoin = null;
    target.username = null;
    target.qrcode = null;
    target.tv_left = null;
    target.tv_title = null;
  }
}
