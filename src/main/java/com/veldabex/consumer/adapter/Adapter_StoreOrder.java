/*
 * Binds each store order in the list to one row, showing its order number, a grid of product
 * images, the price, a status label and the action buttons that suit its payState. Each button's
 * listener captures the row index and reads that order back from the list when tapped. Tapping the
 * row, the image grid or pay first writes the order's payment and point/coin values into the
 * application-wide customizedBundle, then opens the detail screen or starts a payment. Delete, pay
 * and cancel cast the context to Activity_AllOrder and call back into it, so the adapter must be
 * hosted by that activity.
 */
package com.veldabex.consumer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.mine.Activity_AllOrder;
import com.veldabex.consumer.activity.mine.Activity_ConfirmReceipt;
import com.veldabex.consumer.activity.mine.Activity_StoreOrderDetail;
import com.veldabex.consumer.alapi.ALPayClass;
import com.veldabex.consumer.domain.mine.Bean_CommodityOrder.Bean_CommodityOrderList.Bean_CommodityOrderItem;
import com.veldabex.consumer.util.NumBerUtils;
import com.veldabex.consumer.util.ShareSdkShareUtil;
import com.veldabex.consumer.view.PopCancelDialog;
import com.veldabex.consumer.view.PromptDialog;
import com.veldabex.consumer.wxapi.WxPayClass;

import java.util.List;

public class Adapter_StoreOrder extends MyBaseAdapter<Bean_CommodityOrderItem,ListView>{
	/**
	 * Replaced on every getView call that has images, so it only ever holds the adapter of the
	 * most recently bound row.
	 */
	private Adapter_Item_CommodityOrder adapter;
	private ALPayClass aLpay;
	/**
	 * Kept in a field so the inner button listener can dismiss the dialog. One field serves every
	 * row, so it refers to whichever dialog was opened last.
	 */
	private PromptDialog mDialog;
	private PopCancelDialog mPopCancelDialog;
	/**
	 * Set by the cancel branch just before the PopCancelDialog is built from them.
	 */
	private String title,des;
	
	public Adapter_StoreOrder(Context context, List<Bean_CommodityOrderItem> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row arrives with the previous order's views, text and visibility still in
		// place.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_commodityorder,null);
		}
		
		TextView ordernum = ViewHolder.get(convertView, R.id.tv_item_commodityorder_ordernum);
		final TextView orderstate = ViewHolder.get(convertView, R.id.tv_item_commodityorder_orderstate);
		TextView share = ViewHolder.get(convertView, R.id.tv_item_commodityorder_share);
		GridView photos = ViewHolder.get(convertView, R.id.gv_item_commodityorder_photos);
		TextView money = ViewHolder.get(convertView, R.id.tv_item_commodityorder_money);
		final TextView cancelorder = ViewHolder.get(convertView, R.id.tv_item_commodityorder_cancelorder);
		final TextView deleteorder = ViewHolder.get(convertView, R.id.tv_item_commodityorder_deleteorder);
		final TextView pay = ViewHolder.get(convertView, R.id.tv_item_commodityorder_pay);
		final TextView confirmorder = ViewHolder.get(convertView, R.id.tv_item_commodityorder_confirmorder);

		ordernum.setText(context.getString(R.string.mine_myorder_ordernum, list.get(position).orderNumber));

		clearVisiable();
		// Every button starts hidden so a recycled row never keeps buttons from the order it
		// showed before; the switch below turns on only those the current state needs.
		cancelorder.setVisibility(View.GONE);
		deleteorder.setVisibility(View.GONE);
		pay.setVisibility(View.GONE);
		confirmorder.setVisibility(View.GONE);
		share.setVisibility(View.GONE);
		
		// Clearing the grid's adapter when there are no image URLs stops a recycled row from
		// showing another order's photos.
		if (list.get(position).commodityImageUrl != null) {
			adapter = new Adapter_Item_CommodityOrder(context, list.get(position).commodityImageUrl);
			photos.setAdapter(adapter);
		} else {
			photos.setAdapter(null);
		}
		money.setText(context.getString(R.string.mine_myorder_orderpay,NumBerUtils.translate(list.get(position).price)));

		// Maps the server's state text to a case number; for example "已发货" gives 2, which shows
		// the share button. A state matching none of the five leaves 0, no case runs, and the
		// status label's text is not set here.
		int select = 0;
		if(list.get(position).payState.equals("待支付")){
			select = 1;
		}
		else if(list.get(position).payState.equals("已发货")){
			select = 2;
		}
		else if(list.get(position).payState.equals("已完成")){
			select = 3;
		}
		else if(list.get(position).payState.equals("已失效")){
			select = 4;
		}
		else if(list.get(position).payState.equals("待发货")){
			select = 5;
		}
		// Final copy of the row index for the anonymous listeners, which read the order from the
		// list only when clicked.
		final int selection = position;

		switch (select) {
			case 1:
				orderstate.setText("待支付");
				cancelorder.setVisibility(View.VISIBLE);
				// A pending order always gets a cancel button, but the pay button is shown only
				// when the pay way is not cash on delivery.
				if(!list.get(position).payWay.equals("货到付款")){
					pay.setVisibility(View.VISIBLE);
				}
					break;
			case 2:
				orderstate.setText("已发货");
				confirmorder.setVisibility(View.GONE);
				share.setVisibility(View.VISIBLE);
				break;
			case 3:
				orderstate.setText("已完成");
				share.setVisibility(View.VISIBLE);
			break;
			case 4:
				orderstate.setText("已失效");
				break;
			case 5:
				orderstate.setText("待发货");
				cancelorder.setVisibility(View.VISIBLE);
				share.setVisibility(View.VISIBLE);
				break;
		}
		// A product flag of "0" hides sharing whatever the state, overriding cases 2, 3 and 5.
		if(list.get(position).is_clothes.equals("0")){
			share.setVisibility(View.GONE);
		}
		
		confirmorder.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the button with id tv_iosdialog_yes proceeds to the receipt screen; any
				// other button in the dialog just closes it.
				mDialog = new PromptDialog(context,"","是否确认收货？","是","否",new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(v.getId() == R.id.tv_iosdialog_yes){
							mDialog.dismiss();
							Intent intent = new Intent(context,Activity_ConfirmReceipt.class);
							intent.putExtra("orderId", list.get(selection).orderNumber);
							context.startActivity(intent);
						}else {
							mDialog.dismiss();
						}
					}
				});
				mDialog.show();
			}
		});
		
		deleteorder.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDialog = new PromptDialog(context,"","确定删除此订单？","是","否",new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(v.getId() == R.id.tv_iosdialog_yes){
							mDialog.dismiss();
							// The delete request is sent by the host activity, so this cast fails
							// with ClassCastException if the adapter sits in any other context.
							Activity_AllOrder allorder = (Activity_AllOrder) context;
							allorder.deletecommodityOrderurl(list.get(selection).orderNumber);
						}else {
							mDialog.dismiss();
						}
					}
				});
				mDialog.show();
			}
		});
		
		pay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The payment title is the application's payment name followed by the order
				// number; the same string is stored in the bundle and passed to both payment
				// paths.
				String payOrderTitle = CommApplication.getInstance().aliPayName + list.get(selection).orderNumber;
				// These bundle entries are shared through the application object so later screens
				// can read the order being paid. The key names, including the "oder" spelling,
				// must match what those screens read.
				CommApplication.getInstance().customizedBundle.putString("payMent",list.get(selection).payWay);
				CommApplication.getInstance().customizedBundle.putString("payOrderTitle",payOrderTitle);
				CommApplication.getInstance().customizedBundle.putString("total",list.get(selection).price);
				CommApplication.getInstance().customizedBundle.putString("orderId",list.get(selection).orderNumber);
				CommApplication.getInstance().customizedBundle.putString("orderGetPoint",list.get(selection).orderGetPoint+"");
				CommApplication.getInstance().customizedBundle.putString("orderSurplusPoint",list.get(selection).orderSurplusPoint+"");
				CommApplication.getInstance().customizedBundle.putString("oderGetCoin",list.get(selection).oderGetCoin+"");
				CommApplication.getInstance().customizedBundle.putString("oderSurplusCoin",list.get(selection).oderSurplusCoin+"");
				CommApplication.getInstance().customizedBundle.putString("shareUrl",list.get(selection).shareUrl+"");
				
				// The pay way string picks the provider; any other value stores the bundle entries
				// and starts no payment.
				if (list.get(selection).payWay.equals("微信")) {
					// The host activity is registered as the WeChat callback before payment starts
					// so it receives the result.
					CommApplication.getInstance().wxCallBack = (Activity_AllOrder) context;
					// The notify URL is the resource prefix plus the order number plus "_1"; for
					// order A100 the suffix is "A100_1". The raw price string is passed here,
					// while the Alipay path passes the translated price.
					WxPayClass.getInstance().startWxPayInit(context, list.get(selection).price,context.getResources().getString(R.string.wxpay_url)+list.get(selection).orderNumber+"_1",payOrderTitle);
					}
				else if(list.get(selection).payWay.equals("支付宝")){
					// A new payment object is made per tap, with the host activity as its result
					// receiver.
					aLpay = new ALPayClass(context, (Activity_AllOrder) context);
					aLpay.pay(payOrderTitle,CommApplication.getInstance().aliPayDes, NumBerUtils.translate(list.get(selection).price)+"",context.getResources().getString(R.string.alipay_url)+list.get(selection).orderNumber+"_1");
				}
			}
		});
		
		// Tapping anywhere else on the row writes the same bundle entries as pay and opens the
		// detail screen. It also sends the state, factory and cancel flags so that screen can
		// decide which actions to offer.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String payOrderTitle = CommApplication.getInstance().aliPayName + list.get(selection).orderNumber;
				CommApplication.getInstance().customizedBundle.putString("payMent",list.get(selection).payWay);
				CommApplication.getInstance().customizedBundle.putString("payOrderTitle",payOrderTitle);
				CommApplication.getInstance().customizedBundle.putString("total",list.get(selection).price);
				CommApplication.getInstance().customizedBundle.putString("orderId",list.get(selection).orderNumber);
				CommApplication.getInstance().customizedBundle.putString("orderGetPoint",list.get(selection).orderGetPoint+"");
				CommApplication.getInstance().customizedBundle.putString("orderSurplusPoint",list.get(selection).orderSurplusPoint+"");
				CommApplication.getInstance().customizedBundle.putString("oderGetCoin",list.get(selection).oderGetCoin+"");
				CommApplication.getInstance().customizedBundle.putString("oderSurplusCoin",list.get(selection).oderSurplusCoin+"");
				CommApplication.getInstance().customizedBundle.putString("shareUrl",list.get(selection).shareUrl+"");
				Intent intent = new Intent(context,Activity_StoreOrderDetail.class);
				intent.putExtra("orderId",list.get(selection).orderNumber);
				intent.putExtra("payOrderTitle",payOrderTitle);
				intent.putExtra("type",list.get(selection).payState);
				intent.putExtra("isSendToFactory", list.get(selection).isSendToFactory);//订单状态是否已经发送给工厂的标示字段
				intent.putExtra("isCancleOrder",list.get(selection).isCancleOrder);//判断是否能在此取消,0可以取消
				intent.putExtra("is_clothes", list.get(selection).is_clothes);
				context.startActivity(intent);
			}
		});

		// A pending-payment order is cancelled directly through the host activity. Any other state
		// only opens an explanatory dialog whose text depends on the product flag and the two
		// cancel flags.
		cancelorder.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (list.get(selection).payState.equals("待支付")) {
					Activity_AllOrder a = (Activity_AllOrder) context;
					a.sendRequestCancel(list.get(selection).orderNumber);
				}else{
						if(list.get(selection).is_clothes.equals("1")){
							// Cancelling here is offered only for the product flag "1" when
							// isCancleOrder is "0" and isSendToFactory is the string "false"; the
							// other branches set an information-only message.
							if(list.get(selection).isCancleOrder.equals("0")&&list.get(selection).isSendToFactory.equals("false")){
								title = "定制类产品订单可在此取消,\n其他订单请致电400-000-0000取消。";
								des = "取消订单";
							}else{
								title = "您的订单已经生效\n若需要取消订单\n请致电客服400-000-0000取消";
								des = "我知道了";
							}
						}else{
							title = "配饰及礼品卡若需要取消订单\n请致电客服400-000-0000取消";
							des = "我知道了";
						}
						mPopCancelDialog = new PopCancelDialog(context, title, des, new OnClickListener() {
							@Override
							public void onClick(View v) {
								switch(v.getId()){
									case R.id.tv_commit:
										mPopCancelDialog.dismiss();
										// The commit button appears in every version of the
										// dialog, so the condition is checked again; in the
										// information-only versions commit just closes the dialog.
										if(list.get(selection).is_clothes.equals("1")&&list.get(selection).isCancleOrder.equals("0")&&list.get(selection).isSendToFactory.equals("false")){
											Activity_AllOrder a = (Activity_AllOrder) context;
											a.sendRequestCancel(list.get(selection).orderNumber);
										}
										break;
									default:mPopCancelDialog.dismiss();break;
								}
							}
						});
						mPopCancelDialog.show();
				}
			}
		});
		
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the order's shareUrl with fixed title and text.
				ShareSdkShareUtil.initShareSdk(context, "快来抢洗衣币吧，免费上门洗衣哦", "快来抢洗衣币吧，免费上门洗衣哦..", list.get(selection).shareUrl);
			}
		});
		
				// The inner position parameter is the tapped image's index within the grid, not
				// the row's index, so the order is looked up through selection. This path stores
				// no payOrderTitle and sends only the order id and state to the detail screen.
				photos.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						
						CommApplication.getInstance().customizedBundle.putString("payMent",list.get(selection).payWay);
						CommApplication.getInstance().customizedBundle.putString("total",list.get(selection).price);
						CommApplication.getInstance().customizedBundle.putString("orderId",list.get(selection).orderNumber+"");
						CommApplication.getInstance().customizedBundle.putString("orderGetPoint",list.get(selection).orderGetPoint+"");
						CommApplication.getInstance().customizedBundle.putString("orderSurplusPoint",list.get(selection).orderSurplusPoint+"");
						CommApplication.getInstance().customizedBundle.putString("oderGetCoin",list.get(selection).oderGetCoin+"");
						CommApplication.getInstance().customizedBundle.putString("oderSurplusCoin",list.get(selection).oderSurplusCoin+"");
						CommApplication.getInstance().customizedBundle.putString("shareUrl",list.get(selection).shareUrl+"");	
						
						Intent intent = new Intent(context,Activity_StoreOrderDetail.class);
						intent.putExtra("orderId",list.get(selection).orderNumber);
						intent.putExtra("type",list.get(selection).payState);
						context.startActivity(intent);
					}
				});

		    return convertView;
	}
	
	private void clearVisiable() {
	}
}
