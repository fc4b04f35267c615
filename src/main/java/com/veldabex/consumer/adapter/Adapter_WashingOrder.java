/*
 * Builds each row of the washing-order list: order number, pay state, laundress name, paid amount,
 * a grid of the order's garments, and action buttons. The garment grid is filled by parsing the
 * item's washDetail string into washDetailList with StringToWashBean and handing that list to a
 * new Adapter_Item_WashOrder. A tap on the row or on a grid cell stores orderId and orderCoin in
 * CommApplication's customizedBundle and opens the order detail screen, while pay opens the coin
 * payment screen the same way. Cancel and delete call into the hosting Activity_AllOrder, so the
 * adapter's context must be that activity.
 */
package com.veldabex.consumer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.mine.Activity_AllOrder;
import com.veldabex.consumer.activity.mine.Activity_WashingOrderDetail;
import com.veldabex.consumer.activity.mine.Activity_WashingOrderPayCoin;
import com.veldabex.consumer.domain.mine.Bean_WashingOrder;
import com.veldabex.consumer.view.PromptDialog;
import com.veldabex.consumer.view.ShowGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_WashingOrder extends MyBaseAdapter<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem, ListView>
{
    private Handler handler = new Handler();

    /**
     * The four button fields hold the views of the row bound most recently; getView reassigns them
     * on every call before using them.
     */
    private TextView cancelorder;

	/**
	 * Holds the dialog built last, so the dialog's own button listener can dismiss it.
	 */
	private PromptDialog mDialog1;
    private TextView deleteorder;
    private TextView pay;
    private TextView confirmorder;
    private Adapter_Item_WashOrder adapter;

    public Adapter_WashingOrder(Context context, List<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem> list) {
		super(context, list);
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_washingorder, null);
        }
        TextView tv_item_washingorder_ordernum    = ViewHolder.get(convertView, R.id.tv_item_washingorder_ordernum);
        TextView tv_item_washingorder_orderstate  = ViewHolder.get(convertView, R.id.tv_item_washingorder_orderstate);
        TextView tv_item_washingorder_laundressname = ViewHolder.get(convertView, R.id.tv_item_washingorder_laundressname);
        ShowGridView tv_item_washingorder_clothnum      = ViewHolder.get(convertView, R.id.gv_item_washingorder_photos);
		TextView tv_item_washingorder_coin        = ViewHolder.get(convertView, R.id.tv_item_washingorder_coin);

		// These four assignments must come before clearVisiable, which hides whatever views the
		// fields point to at that moment.
		cancelorder                				 = ViewHolder.get(convertView, R.id.tv_item_washingorder_cancelorder);
		deleteorder            					 = ViewHolder.get(convertView, R.id.tv_item_washingorder_deleteorder);
		pay                          				 = ViewHolder.get(convertView, R.id.tv_item_washingorder_pay);
		confirmorder                 				 = ViewHolder.get(convertView, R.id.tv_item_washingorder_confirmorder);

		pay.setText("确认支付");
        tv_item_washingorder_ordernum.setText("订单号：" + list.get(position).orderNumber);
        tv_item_washingorder_orderstate.setText(list.get(position).payState);

		// All buttons start hidden on every bind so a recycled row keeps no buttons from another
		// order; only 待支付 turns cancel and pay back on.
		clearVisiable();
        // With no washDetail the grid adapter is cleared, so a recycled row shows no garments from
        // an earlier order.
        if(list.get(position).washDetail != null) {
			int tempPosition = position;
			// Parsing stores washDetailList on the item itself, and that list is what the grid
			// adapter is given next.
			StringToWashBean(list.get(tempPosition), list.get(tempPosition).washDetail);
			adapter = new Adapter_Item_WashOrder(context,list.get(position).washDetailList);
			tv_item_washingorder_clothnum.setAdapter(adapter);
		} else {
			tv_item_washingorder_clothnum.setAdapter(null);
		}
        // payMoney is formatted into the mine_myorder_orderpaycoin string resource.
        tv_item_washingorder_coin.setText(context.getString(R.string.mine_myorder_orderpaycoin,list.get(position).payMoney)+"");
        tv_item_washingorder_laundressname.setText(list.get(position).laundressName);

		// payState is matched against exact display strings; a null payState throws here because
		// equals is called on it.
		if(list.get(position).payState.equals("待支付"))
		{
			cancelorder.setVisibility(View.VISIBLE);
			pay.setVisibility(View.VISIBLE);
		}
		else if(list.get(position).payState.equals("待发货") || list.get(position).payState.equals("已发货"))
		{
		}
		else if(list.get(position).payState.equals("已完成"))
		{

		}
		else if(list.get(position).payState.equals("已失效"))
		{

		}
		// The anonymous listeners need a final copy of position, and they read the order from list
		// only when clicked.
		final int tempPosition = position;
        convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The detail screen gets the order number and amount through the application-wide
				// customizedBundle, written before the activity starts.
				CommApplication.getInstance().customizedBundle.putString("orderId", list.get(tempPosition).orderNumber);
				CommApplication.getInstance().customizedBundle.putString("orderCoin", list.get(tempPosition).payMoney);
				startActivity(Activity_WashingOrderDetail.class);
			}
		});
		// A tap on any garment cell leads to the same detail screen as a tap on the row, whichever
		// cell it is.
		tv_item_washingorder_clothnum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			CommApplication.getInstance().customizedBundle.putString("orderId", list.get(tempPosition).orderNumber);
			CommApplication.getInstance().customizedBundle.putString("orderCoin", list.get(tempPosition).payMoney);
			startActivity(Activity_WashingOrderDetail.class);
		}
	});

		final int selection = position;
		pay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommApplication.getInstance().customizedBundle.putString("orderId", list.get(selection).orderNumber);
				CommApplication.getInstance().customizedBundle.putString("orderCoin", list.get(selection).payMoney);
				startActivity(Activity_WashingOrderPayCoin.class);
			}
		});

		confirmorder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// PromptDialog gets an empty title, the question and the yes/no labels; its one
				// listener tells the buttons apart by view id.
				mDialog1 = new PromptDialog(context,"","是否确认收货？","是","否",new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(v.getId() == R.id.tv_iosdialog_yes)
						{
							mDialog1.dismiss();

						}
						else
						{
							mDialog1.dismiss();
						}
					}
				});
				mDialog1.show();
			}
		});
		deleteorder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The delete dialog replaces whatever mDialog1 held before.
				mDialog1 = new PromptDialog(context,"","确定要删除订单吗？","是","否",new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(v.getId() == R.id.tv_iosdialog_yes)
						{
							// The dialog is closed first, then the host activity is asked to
							// delete the order by its number; the cast fails if the context is not
							// an Activity_AllOrder.
							mDialog1.dismiss();
							((Activity_AllOrder)context).deleteOrder(list.get(tempPosition).orderNumber);
						}
						else
						{
							mDialog1.dismiss();
						}
					}
				});
				mDialog1.show();
			}
		});
		 // Cancel goes straight to the host activity with no confirmation prompt.
		 cancelorder.setOnClickListener(new View.OnClickListener()
		 {
			 @Override
			 public void onClick(View v)
			 {
				 ((Activity_AllOrder)context).cancleOrder(list.get(tempPosition).orderNumber);
			 }
		 });
        return convertView;
    }
	/**
	 * Hides all four action buttons of the row bound last; getView then shows the ones the pay
	 * state allows.
	 */
	private void clearVisiable()
	{
		cancelorder.setVisibility(View.GONE);
		deleteorder.setVisibility(View.GONE);
		pay.setVisibility(View.GONE);
		confirmorder.setVisibility(View.GONE);

	}
	/**
	 * Parses msg as a JSON array of objects whose name, num, coinNum and type are each read as
	 * strings, and stores them in a fresh washDetailList on mitem. An empty msg leaves any
	 * existing list untouched, and a null msg throws. A JSONException is printed and ends the
	 * loop, so the list keeps the items parsed before the bad entry.
	 */
	@SuppressLint("NewApi")
	public void StringToWashBean(Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem  mitem,String msg){
		if(!msg.isEmpty())
		{
			mitem.washDetailList = new ArrayList<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem.WashingOrderItem>();
			try
			{
				// the detail string uses '!' in place of double quotes
				JSONArray jsonarry = new JSONArray(msg.replace("!","\""));
				for(int i=0;i<jsonarry.length();i++)
				{
					JSONObject myjObject= jsonarry.getJSONObject(i);
					// WashingOrderItem is an inner class, so each one is created through mitem.new
					// and tied to that order item.
					Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem.WashingOrderItem item = mitem.new WashingOrderItem();
					item.name = myjObject.getString("name");
					item.num = myjObject.getString("num");
					item.coinNum = myjObject.getString("coinNum");
					item.type = myjObject.getString("type");
					mitem.washDetailList.add(item);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

}
