/*
 * Copies the activity's twenty layout views into its fields and clears them again, as the
 * ButterKnife binder for Activity_WashingOrderDetail. bind is called once the activity's layout
 * has been inflated. It looks up each id through the Finder, checks that the view exists, casts it
 * to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null. The two methods must list the same fields, so adding a bound view means editing both.
 */
package com.veldabex.consumer.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;

/**
 * The type parameter accepts the activity or any subclass of it, and bind writes straight to its
 * fields. So those fields must stay non-private and keep the names used here.
 */
public class Activity_WashingOrderDetail$$ViewBinder<T extends Activity_WashingOrderDetail> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object the views are searched under, here the activity itself. If any id is
   * missing from the inflated layout, findRequiredView fails at once with a message built from the
   * quoted field name. Nothing after that point is bound, so every id listed must exist in
   * activity_washing_orderdetail.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view takes two steps: findRequiredView checks that it exists, then castView converts it
    // to the field's type. castView receives the same id and description so that a type mismatch,
    // such as a Button field bound to a TextView, reports which field is wrong.
    view = finder.findRequiredView(source, R.id.btn_washorderdetail_startOrder, "field 'btn_washorderdetail_startOrder'");
    target.btn_washorderdetail_startOrder = finder.castView(view, R.id.btn_washorderdetail_startOrder, "field 'btn_washorderdetail_startOrder'");
    view = finder.findRequiredView(source, R.id.lin_washorderdetail_pay, "field 'lin_washorderdetail_pay'");
    target.lin_washorderdetail_pay = finder.castView(view, R.id.lin_washorderdetail_pay, "field 'lin_washorderdetail_pay'");
    view = finder.findRequiredView(source, R.id.tv_washorderdetail_submitMoney, "field 'tv_washorderdetail_submitMoney'");
    target.tv_washorderdetail_submitMoney = finder.castView(view, R.id.tv_washorderdetail_submitMoney, "field 'tv_washorderdetail_submitMoney'");
    view = finder.findRequiredView(source, R.id.tv_washorderdetail_receipttype, "field 'tv_washorderdetail_receipttype'");
    target.tv_washorderdetail_receipttype = finder.castView(view, R.id.tv_washorderdetail_receipttype, "field 'tv_washorderdetail_receipttype'");
    view = finder.findRequiredView(source, R.id.btn_washorderdetail_cancelOrder, "field 'btn_washorderdetail_cancelOrder'");
    target.btn_washorderdetail_cancelOrder = finder.castView(view, R.id.btn_washorderdetail_cancelOrder, "field 'btn_washorderdetail_cancelOrder'");
    view = finder.findRequiredView(source, R.id.tv_washorderdetail_coinnum, "field 'tv_washorderdetail_coinnum'");
    target.tv_washorderdetail_coinnum = finder.castView(view, R.id.tv_washorderdetail_coinnum, "field 'tv_washorderdetail_coinnum'");
    view = finder.findRequiredView(source, R.id.tv_washingorderdetal_shoptime, "field 'tv_washingorderdetal_shoptime'");
    target.tv_washingorderdetal_shoptime = finder.castView(view, R.id.tv_washingorderdetal_shoptime, "field 'tv_washingorderdetal_shoptime'");
    view = finder.findRequiredView(source, R.id.tv_washingorderdetal_shopaddress, "field 'tv_washingorderdetal_shopaddress'");
    target.tv_washingorderdetal_shopaddress = finder.castView(view, R.id.tv_washingorderdetal_shopaddress, "field 'tv_washingorderdetal_shopaddress'");
    view = finder.findRequiredView(source, R.id.tv_washorderdetail_washtitle, "field 'tv_washorderdetail_washtitle'");
    target.tv_washorderdetail_washtitle = finder.castView(view, R.id.tv_washorderdetail_washtitle, "field 'tv_washorderdetail_washtitle'");
    view = finder.findRequiredView(source, R.id.tv_washorderdetail_deliverytitle, "field 'tv_washorderdetail_deliverytitle'");
    target.tv_washorderdetail_deliverytitle = finder.castView(view, R.id.tv_washorderdetail_deliverytitle, "field 'tv_washorderdetail_deliverytitle'");
    view = finder.findRequiredView(source, R.id.listview_washorder, "field 'listview_washorder'");
    target.listview_washorder = finder.castView(view, R.id.listview_washorder, "field 'listview_washorder'");
    view = finder.findRequiredView(source, R.id.tv_storedetail_outofmoney, "field 'tv_storedetail_outofmoney'");
    target.tv_storedetail_outofmoney = finder.castView(view, R.id.tv_storedetail_outofmoney, "field 'tv_storedetail_outofmoney'");
    view = finder.findRequiredView(source, R.id.tv_washingorderdetal_shopname, "field 'tv_washingorderdetal_shopname'");
    target.tv_washingorderdetal_shopname = finder.castView(view, R.id.tv_washingorderdetal_shopname, "field 'tv_washingorderdetal_shopname'");
    view = finder.findRequiredView(source, R.id.tv_wasgorderstate, "field 'tv_wasgorderstate'");
    target.tv_wasgorderstate = finder.castView(view, R.id.tv_wasgorderstate, "field 'tv_wasgorderstate'");
    view = finder.findRequiredView(source, R.id.tv_ordernumber, "field 'tv_ordernumber'");
    target.tv_ordernumber = finder.castView(view, R.id.tv_ordernumber, "field 'tv_ordernumber'");
    view = finder.findRequiredView(source, R.id.re_washorderdetail_outof, "field 're_washorderdetail_outof'");
    target.re_washorderdetail_outof = finder.castView(view, R.id.re_washorderdetail_outof, "field 're_washorderdetail_outof'");
    view = finder.findRequiredView(source, R.id.tv_washorderdetail_message, "field 'tv_washorderdetail_message'");
    target.tv_washorderdetail_message = finder.castView(view, R.id.tv_washorderdetail_message, "field 'tv_washorderdetail_message'");
    // No castView call is needed here because the field is declared as a plain View. The found
    // view is assigned as it is.
    view = finder.findRequiredView(source, R.id.view_orderdetail_lineview, "field 'view_orderdetail_lineview'");
    target.view_orderdetail_lineview = view;
    view = finder.findRequiredView(source, R.id.tv_washingorderdetal_shopphonenumber, "field 'tv_washingorderdetal_shopphonenumber'");
    target.tv_washingorderdetal_shopphonenumber = finder.castView(view, R.id.tv_washingorderdetal_shopphonenumber, "field 'tv_washingorderdetal_shopphonenumber'");
    view = finder.findRequiredView(source, R.id.tv_washorderdetail_date, "field 'tv_washorderdetail_date'");
    target.tv_washorderdetail_date = finder.castView(view, R.id.tv_washorderdetail_date, "field 'tv_washorderdetail_date'");
  }

  /**
   * Nulling every field lets the activity stop holding view references after unbinding. Any code
   * that uses these fields after unbind would then get a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.btn_washorderdetail_startOrder = null;
    target.lin_washorderdetail_pay = null;
    target.tv_washorderdetail_submitMoney = null;
    target.tv_washorderdetail_receipttype = null;
    target.btn_washorderdetail_cancelOrder = null;
    target.tv_washorderdetail_coinnum = null;
    target.tv_washingorderdetal_shoptime = null;
    target.tv_washingorderdetal_shopaddress = null;
    target.tv_washorderdetail_washtitle = null;
    target.tv_washorderdetail_deliverytitle = null;
    target.listview_washorder = null;
    target.tv_storedetail_outofmoney = null;
    target.tv_washingorderdetal_shopname = null;
    target.tv_wasgorderstate = null;
    target.tv_ordernumber = null;
    target.re_washorderdetail_outof = null;
    target.tv_washorderdetail_message = null;
    target.view_orderdetail_lineview = null;
    target.tv_washingorderdetal_shopphonenumber = null;
    target.tv_washorderdetail_date = null;
  }
}
