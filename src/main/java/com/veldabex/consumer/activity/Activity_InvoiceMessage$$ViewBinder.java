/*
 * Wires each of the activity's eleven view fields to its layout view by id, and clears them again.
 * bind looks up every id through the finder, which rejects a missing view and names the field in
 * its message, then casts the view to the field's type. unbind sets the same eleven fields to null
 * so the activity stops holding the views.
 */
package com.veldabex.consumer.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

public class Activity_InvoiceMessage$$ViewBinder<T extends Activity_InvoiceMessage> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view tree being searched. Each lookup is independent, so the order of these
   * pairs does not matter. A cast fails if the layout's view type does not match the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_invoicemessage_company, "field 'mLinCompany'");
    target.mLinCompany = finder.castView(view, R.id.lin_invoicemessage_company, "field 'mLinCompany'");
    view = finder.findRequiredView(source, R.id.tv_invoice_faipiaoclick, "field 'tv_fapiaoClick'");
    target.tv_fapiaoClick = finder.castView(view, R.id.tv_invoice_faipiaoclick, "field 'tv_fapiaoClick'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.edittext_invoice_companyname, "field 'edittext_invoice_companyname'");
    target.edittext_invoice_companyname = finder.castView(view, R.id.edittext_invoice_companyname, "field 'edittext_invoice_companyname'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_titlebar_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.view_invoice_companyline, "field 'mViewCompany'");
    // mViewCompany is declared as a plain View, so a direct cast is enough here.
    target.mViewCompany = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.lin_invoice_message, "field 'mLinMessage'");
    target.mLinMessage = finder.castView(view, R.id.lin_invoice_message, "field 'mLinMessage'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_invoice_storeclick, "field 'tv_storeClick'");
    target.tv_storeClick = finder.castView(view, R.id.tv_invoice_storeclick, "field 'tv_storeClick'");
    view = finder.findRequiredView(source, R.id.cb_invoice_noinvoice, "field 'mNoInvoice'");
    target.mNoInvoice = finder.castView(view, R.id.cb_invoice_noinvoice, "field 'mNoInvoice'");
    view = finder.findRequiredView(source, R.id.tv_invoice_taitouclick, "field 'tv_taitouClick'");
    target.tv_taitouClick = finder.castView(view, R.id.tv_invoice_taitouclick, "field 'tv_taitouClick'");
  }

  /**
   * Must clear every field that bind sets. After this runs, any code that touches these fields
   * would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mLinCompany = null;
    target.tv_fapiaoClick = null;
    target.tv_title = null;
    target.edittext_invoice_companyname = null;
    target.tv_left = null;
    target.mViewCompany = null;
    target.mLinMessage = null;
    target.tv_right = null;
    target.tv_storeClick = null;
    target.mNoInvoice = null;
    target.tv_taitouClick = null;
  }
}
