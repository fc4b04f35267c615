/*
 * Lets the user pick items of an order for exchange or return, set a quantity for each, choose one
 * reason, attach photos and send the request. The item list arrives in the launching intent. mList
 * keeps each row's selection flag and original total, while its deep copy mcpoyList receives the
 * edited quantity and price that sendRequest sends. Photos live in the static
 * PictureUtil.tempSelectBitmap list, which is filled by the camera result here, read by the grid
 * adapter and sendRequest, and cleared in onDestroy. onResponse closes the screen only when the
 * server reply carries code "0".
 */
package com.veldabex.consumer.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.Constant;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_SelectPhoto;
import com.veldabex.consumer.activity.Activity_ShowImage;
import com.veldabex.consumer.activity.BaseActivity;
import com.veldabex.consumer.domain.BeanOrderDetail;
import com.veldabex.consumer.domain.BeanOrderDetail.BeanOrderDetailItemDetail;
import com.veldabex.consumer.domain.ImageItem;
import com.veldabex.consumer.domain.MySerializable;
import com.veldabex.consumer.util.FileUtils;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.PictureUtil;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.util.ThreadPoolManager;
import com.veldabex.consumer.view.MyGridView;
import com.veldabex.consumer.view.MyListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 换货页面
 * 
 */

public class Activity_Return extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * mQuality, mSize and mStyle act as a single choice: onCheckedChanged unchecks the other two
	 * whenever one is checked, and sendRequest sends the checked one's label as title.
	 */
	@Bind(R.id.checkbox_return_zhiliang)
	CheckBox mQuality; // 质量选项
	@Bind(R.id.checkbox_return_size)
	CheckBox mSize; // 尺寸选项
	@Bind(R.id.checkbox_return_style)
	CheckBox mStyle; // 款式选项
	@Bind(R.id.tv_titlebar_right)
	TextView tv_titlebar_right; // 申请
	@Bind(R.id.lv)
	MyListView lv; // 订单详情列表
	@Bind(R.id.gv_return_photo)
	MyGridView gv_select; // 照片列表
	/**
	 * Not bound by ButterKnife; it is created in init and also refreshed from its own handler and
	 * from onStart.
	 */
	GridAdapter adapter; // gv照片适配器
	@Bind(R.id.tv_titlebar_title)
	TextView tv_titlebar_title; // 订单类型指示器
	/**
	 * Offers the exchange and return items, whose clicks in onClick set type to "1" or "2".
	 */
	private PopupWindow pop; //类型popwindow
	/**
	 * Lists the quantities 1..N for the row whose centre area was last tapped; its items write
	 * back through the fields below.
	 */
	private PopupWindow popNum; //选择数量pop
	@Bind(R.id.et_mDes)
	EditText et_mDes; // 描述

	private String orderid; // 订单id
	/**
	 * Sent as the type field and mixed into the token digest; onClick sets "1" when the 换货 item is
	 * chosen and "2" for 退货.
	 */
	private String type = "1"; // 订单类型
	private MyListAdapter listAdapter; // 产品列表适配器
	private MyListNumAdapter numAdapter; // 商品数量列表适配器
	/**
	 * Quantity options shown by popNum; they are refilled with 1..commodityNum each time the popup
	 * is opened from a row, so the two entries added in init are replaced before the list is
	 * shown.
	 */
	private List<String> ml = new ArrayList<String>();
	private String myurl = "returnOrderPost";
	private MySerializable bean_Result; // 返回结果

	/**
	 * Read from the intent extra "list"; rows are matched by index with mcpoyList, so both lists
	 * keep the same order and size.
	 */
	private List<BeanOrderDetailItemDetail> mList = new ArrayList<BeanOrderDetail.BeanOrderDetailItemDetail>();
	private List<BeanOrderDetailItemDetail> mcpoyList = new ArrayList<BeanOrderDetail.BeanOrderDetailItemDetail>();

	/**
	 * currentPosotion, mTextView, mPriceTextView and mImage are set when popNum opens and used
	 * when a quantity is picked or the popup is dismissed; they always refer to the last row that
	 * opened it.
	 */
	private int currentPosotion;
	private TextView mTextView;
	private TextView mPriceTextView;
	private ImageView mImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return);
		ButterKnife.bind(this);
		addTempActvity(this);
		// init uses the bound views, so it has to run after ButterKnife.bind.
		init();
	}

	@Override
	protected void init() {
		// The intent must carry the item list under "list" and the order number under
		// "orderNumber".
		mList = (List<BeanOrderDetailItemDetail>) getIntent().getExtras().get("list");
		try {
			// The copy is taken before the flags below are reset, and quantity edits touch only
			// the copy, so mList keeps the original totals that unit prices are computed from. If
			// copying throws, the exception is only printed and mcpoyList stays the empty list
			// from its initializer.
			mcpoyList = copyBySerialize(mList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every row starts unselected, so submitting is refused until the user ticks at least one
		// row.
		for (BeanOrderDetailItemDetail bean : mList) {
			bean.mstate = false;
		}
		orderid = (String) getIntent().getExtras().get("orderNumber");
		type = "1";
		ml.add("1");
		ml.add("2");
		initpop();
		initpopnum();

		gv_select.setFocusable(true);
		gv_select.requestFocus();

		adapter = new GridAdapter(this);
		// Starts the background refresh loop in loading before the adapter is attached.
		adapter.update();
		gv_select.setAdapter(adapter);
		setListner();
		initPhotoDialog();

		listAdapter = new MyListAdapter();
		lv.setAdapter(listAdapter);

	}

	@Override
	protected void setListner() {
		gv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// A tap on the cell whose index equals the photo count is the add cell and opens
				// the photo dialog. Any other cell opens Activity_ShowImage at that index.
				if (position == PictureUtil.tempSelectBitmap.size()) {
					dialog_photo.show();
				} else {
					Intent intent = new Intent(context,
							Activity_ShowImage.class);
					intent.putExtra("position", position);
					startActivity(intent);
				}

			}
		});

		tv_titlebar_right.setOnClickListener(this);
		mQuality.setOnCheckedChangeListener(this);
		mSize.setOnCheckedChangeListener(this);
		mStyle.setOnCheckedChangeListener(this);
		tv_titlebar_title.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_titlebar_left:
			finish();
			break;
		case R.id.tv_titlebar_title:
			if (pop.isShowing()) {
				pop.dismiss();
			} else {
				pop.showAsDropDown(tv_titlebar_title);
			}
			break;
		case R.id.tv_titlebar_right:
			// The request is sent only if at least one row has mstate true, which the row
			// checkboxes in MyListAdapter set.
			Boolean b = false;
			for (int i = 0; i < mList.size(); i++) {
				if (mList.get(i).mstate) {
					b = true;
					break;
				}
			}
			if (b) {
				sendRequest();
			} else {
				Toast.makeText(this, "必须选择1项目", Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.dialog_text_first:
			// The first dialog entry starts the camera through photo(); the second opens
			// Activity_SelectPhoto instead.
			closeDialog(dialog_photo);
			photo();

			break;
		case R.id.dialog_text_second:
			closeDialog(dialog_photo);
			// 你要从图库选择照片
			Intent intent = new Intent(this, Activity_SelectPhoto.class);
			startActivity(intent);
			break;
		case R.id.dialog_add_cancel:
			closeDialog(dialog_photo);
			break;

		case R.id.tv_exchange:
			// The popup items change both the type sent and the title label, then close the popup.
			type = "1";
			tv_titlebar_title.setText("换货");
			pop.dismiss();
			break;
		case R.id.tv_rejected:
			type = "2";
			tv_titlebar_title.setText("退货");
			pop.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Refreshes the photo grid each time the screen becomes visible again, for example after
		// coming back from the camera or the photo picker.
		adapter.notifyDataSetChanged();

	}

	private static final int TAKE_PICTURE = 1;

	public void photo() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The result comes back in onActivityResult under request code TAKE_PICTURE.
		startActivityForResult(openCameraIntent, TAKE_PICTURE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			// -1 is Activity.RESULT_OK, and photos beyond six are dropped. The "data" extra is the
			// camera's small bitmap, which is saved to a file named after the current millisecond
			// time and appended to the shared list.
			if (PictureUtil.tempSelectBitmap.size() < 6 && resultCode == -1) {
				String fileName = String.valueOf(System.currentTimeMillis());
				Bitmap bm = (Bitmap) data.getExtras().get("data");
				FileUtils.saveBitmap(bm, fileName);

				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(bm);
				PictureUtil.tempSelectBitmap.add(takePhoto);
			}
			break;
		}
	}

	private Dialog dialog_photo;

	protected void initPhotoDialog() {
		// The dialog sits at the bottom of the screen at full width, and its three entries report
		// to this activity's onClick.
		dialog_photo = new Dialog(this, R.style.ShadowDialog);

		View view = LayoutInflater.from(this).inflate(R.layout.dialog_common,
				null);
		Window window = dialog_photo.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.mystyle); // 添加动画
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标

		dialog_photo.setContentView(view);

		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);

		TextView tv_first = (TextView) view.findViewById(R.id.dialog_text_first);
		TextView tv_second = (TextView) view
				.findViewById(R.id.dialog_text_second);
		TextView cancle = (TextView) view.findViewById(R.id.dialog_add_cancel);

		tv_first.setOnClickListener(this);
		tv_second.setOnClickListener(this);
		cancle.setOnClickListener(this);
	}

	/**
	 * Shows the picked photos from PictureUtil.tempSelectBitmap plus an add cell; getCount returns
	 * 1, so only the cell at index 0 is drawn.
	 */
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);

		}

		public void update() {
			loading();
		}

		public int getCount() {
			return 1;
		}

		public Object getItem(int arg0) {

			return null;
		}

		public long getItemId(int arg0) {

			return 0;
		}

		private int selectedPosition = -1;

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {

				convertView = inflater.inflate(R.layout.item_published_grid,
						parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_grid_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The cell at an index equal to the photo count shows the add icon. That icon is
			// hidden at index 6, the same limit onActivityResult applies.
			if (position == PictureUtil.tempSelectBitmap.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.icon_addpic_unfocused));
				if (position == 6) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(PictureUtil.tempSelectBitmap.get(
						position).getBitmap());
			}

			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		/**
		 * Created while the adapter is built in init, so it handles message 1 on that thread and
		 * refreshes the activity's adapter field there.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					adapter.notifyDataSetChanged();
					break;
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * On a pool thread, raises Constant.NUM_CURRENT by one per pass and posts a refresh each
		 * time until it equals the photo count, then posts one last refresh and stops. For
		 * example, with NUM_CURRENT 0 and 2 photos the loop makes two increments and sends three
		 * messages.
		 */
		public void loading() {
			ThreadPoolManager.getInstance().addTask(new Runnable() {
				public void run() {
					while (true) {
						if (Constant.NUM_CURRENT == PictureUtil.tempSelectBitmap
								.size()) {
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
							break;
						} else {
							Constant.NUM_CURRENT = Constant.NUM_CURRENT + 1;
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
						}

					}
				}

			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the static photo list so the next time this screen opens it starts without
		// photos.
		PictureUtil.tempSelectBitmap.clear();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking a box changes nothing else, so having none checked is allowed; the title sent
		// is then empty.
		switch (buttonView.getId()) {
		case R.id.checkbox_return_zhiliang:
			if (isChecked == true) {
				mSize.setChecked(false);
				mStyle.setChecked(false);
			}
			break;
		case R.id.checkbox_return_size:
			if (isChecked == true) {
				mQuality.setChecked(false);
				mStyle.setChecked(false);
			}
			break;
		case R.id.checkbox_return_style:
			if (isChecked == true) {
				mQuality.setChecked(false);
				mSize.setChecked(false);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 产品列表适配器
	 */
	public class MyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return mList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup arg2) {
			final int mPosition = position;

			if (null == view) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_return, null);
			}
			final LinearLayout ll_center = (LinearLayout) com.veldabex.consumer.adapter.ViewHolder.get(view, R.id.ll_center);
			final TextView tv_num = (TextView) com.veldabex.consumer.adapter.ViewHolder.get(view, R.id.tv_num); // 数量
			TextView tv_submit_order_type = (TextView) com.veldabex.consumer.adapter.ViewHolder.get(view, R.id.tv_submit_order_type); // 产品名称
			TextView tv_number = (TextView) com.veldabex.consumer.adapter.ViewHolder.get(view, R.id.tv_number);
			final TextView tv_allprice = (TextView) com.veldabex.consumer.adapter.ViewHolder.get(view, R.id.tv_allprice); // 产品总价
			final CheckBox cb_order = (CheckBox) com.veldabex.consumer.adapter.ViewHolder.get(view, R.id.cb_order);
			// Ticking a row's checkbox writes the flag into mList at this row, where the submit
			// check and sendRequest read it.
			cb_order.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
					cb_order.setChecked(arg1);
					mList.get(mPosition).mstate = arg1;

				}
			});
			tv_submit_order_type.setText(mList.get(mPosition).commodityName);
			// commodityPrice must parse as a number; the row shows its total rounded to two places
			// through translate.
			tv_allprice.setText(translate(Double.parseDouble(mList.get(
					mPosition).commodityPrice)));
			tv_num.setText(mList.get(mPosition).commodityNum);

			// 选择数量显示PopuWindows
			final ImageView iv_icon = (ImageView) com.veldabex.consumer.adapter.ViewHolder.get(view, R.id.iv_icon);
			ll_center.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Opening the popup remembers this row and its views and fills ml from the
					// original commodityNum in mList, e.g. "3" gives 1, 2, 3. It also flips the
					// arrow icon up. A tap while the popup is open closes it instead.
					if (!popNum.isShowing()) {
						currentPosotion = mPosition;
						popNum.showAsDropDown(ll_center);
						ml.clear();

						for (int i = 1; i <= Integer.parseInt(mList.get(
								mPosition).commodityNum); i++) {
							ml.add(i + "");
						}
						numAdapter.notifyDataSetChanged();

						mTextView = tv_num;
						mPriceTextView = tv_allprice;
						mImage = iv_icon;

						mImage.setBackgroundResource(R.drawable.img_mup);

					} else {
						popNum.dismiss();
						mImage.setBackgroundResource(R.drawable.img_mdomw);
					}

				}
			});

			return view;
		}
	}

	/***
	 * 数量List适配器 这个数量一个编辑列表
	 * 
	 */
	public class MyListNumAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return ml.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup arg2) {
			final int mPosition = position;

			if (null == view) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_return_num, null);
			}
			TextView tv_item_num = (TextView) com.veldabex.consumer.adapter.ViewHolder.get(view, R.id.tv_item_num);
			tv_item_num.setText(ml.get(position));
			tv_item_num.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					mTextView.setText(ml.get(mPosition));
					// Unit price times the chosen quantity, e.g. price "30.00", count "3" and
					// choice "2" give 30 / 3 * 2 = 20.0, shown as "20.00". The price and count
					// always come from mList, so repeated choices don't compound, and the result
					// goes only into the copy that sendRequest sends.
					String price = translate(Double
							.parseDouble(mList.get(currentPosotion).commodityPrice)
							/ Double.parseDouble(mList.get(currentPosotion).commodityNum)
							* Integer.parseInt(ml.get(mPosition)))
							+ "";
					mcpoyList.get(currentPosotion).commodityPrice = price;
					mcpoyList.get(currentPosotion).commodityNum = ml
							.get(mPosition);

					mPriceTextView.setText(price);
					popNum.dismiss();
					mImage.setBackgroundResource(R.drawable.img_mdomw);
				}
			});
			return view;
		}
	}

	private void initpop() {

		View view = LayoutInflater.from(this).inflate(
				R.layout.popup_window_order_type, null);
		pop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, false);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		// Touching outside or pressing back closes the popup; its items report to this activity's
		// onClick.
		pop.setFocusable(true);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});

		TextView tv_rejected = (TextView) view.findViewById(R.id.tv_rejected);
		TextView tv_exchange = (TextView) view.findViewById(R.id.tv_exchange);
		tv_rejected.setOnClickListener(this);
		tv_exchange.setOnClickListener(this);

	}

	private void initpopnum() {

		View view = LayoutInflater.from(this).inflate(
				R.layout.popup_window_order_num, null);
		popNum = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, false);
		popNum.setBackgroundDrawable(new BitmapDrawable());
		popNum.setOutsideTouchable(true);
		popNum.setFocusable(true);
		popNum.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Resets the arrow of whichever row last opened the popup, including when the
				// popup closes by an outside touch.
				mImage.setBackgroundResource(R.drawable.img_mdomw);
			}
		});
		ListView lv_num = (ListView) view.findViewById(R.id.lv_num);
		numAdapter = new MyListNumAdapter();
		lv_num.setAdapter(numAdapter);

	}

	@Override
	public void onResponse(String response) {
		Log.i("lr", "图换货" + response);
		// The server message is toasted for every reply; only code "0" closes the screen.
		bean_Result = GsonTools.gson2Bean(response, MySerializable.class);
		Toast.makeText(context, bean_Result.message, Toast.LENGTH_SHORT)
				.show();
		if (bean_Result.code.equals("0")) {

			finish();
		}
	}
	/**
	 * 发送请求
	 */
	public void sendRequest() {
		// Builds the JSON object item_id → quantity by hand for rows selected in mList, taking
		// quantities from mcpoyList, e.g. rows 0 and 1 selected give {"id0":"2","id1":"1"}.
		String subOrderDetail = "{";
		String title = "";
		String images = "null";
		// Selection is read from mList but item_id and quantity from mcpoyList at the same index.
		for (int i = 0; i < mcpoyList.size(); i++) {
			if (i == mcpoyList.size() - 1) {
				if (mList.get(i).mstate) {
					subOrderDetail += "\"" + mcpoyList.get(i).item_id + "\""
							+ ":" + "\"" + mcpoyList.get(i).commodityNum + "\"";
				}
			} else {
				if (mList.get(i).mstate && (i + 1 < mList.size())) {
					if (mList.get(i + 1).mstate) {
						subOrderDetail += "\"" + mcpoyList.get(i).item_id + "\""
								+ ":" + "\"" + mcpoyList.get(i).commodityNum
								+ "\"" + ",";
					} else {
						subOrderDetail += "\"" + mcpoyList.get(i).item_id + "\""
								+ ":" + "\"" + mcpoyList.get(i).commodityNum
								+ "\"";
					}
				}
			}
		}
		// an unselected row between two selected ones left out their comma
		subOrderDetail = subOrderDetail.replace("\"\"", "\",\"");

		// onCheckedChanged leaves at most one box checked, so at most one of these assignments
		// takes effect; with none checked the title stays "".
		if (mQuality.isChecked()) {
			title = mQuality.getText().toString().trim();
		}
		if (mSize.isChecked()) {
			title = mSize.getText().toString().trim();
		}
		if (mStyle.isChecked()) {
			title = mStyle.getText().toString().trim();
		}

		// Only the first photo is sent, encoded by PictureUtil.bitmapToString; without photos the
		// literal text "null" is sent.
		if (PictureUtil.tempSelectBitmap.size() > 0) {
			Bitmap bitmap = PictureUtil.tempSelectBitmap.get(0).getBitmap();
			images = PictureUtil.bitmapToString(bitmap);
		}
		String others = et_mDes.getText().toString().trim();
		subOrderDetail += "}";
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("orderId", orderid);
		map.put("title", title);
		map.put("others", others);
		map.put("subOrderDetail", subOrderDetail);
		map.put("images", images);
		map.put("type", type);
		// StringUtil.digest runs over images, orderid, others, subOrderDetail, title, type, userId
		// and the R.string.token text joined in that order; changing any field or that order gives
		// a different token.
		map.put(
				"token",
				StringUtil.digest(images + orderid + others + subOrderDetail
						+ title + type + CommApplication.getInstance().userId
						+ getResources().getString(R.string.token)));
		Log.i("lr", "subOrderDetail" + subOrderDetail + "others" + others
				+ "title" + title);
		executeRequest(myurl, map, this);
	}
	/**
	 * 保留两位小数（四舍五入）
	 */
	public String translate(double d) {
		// new BigDecimal(double) takes the exact binary value before HALF_UP rounding to two
		// places, so 20.0 gives "20.00" but 2.675, stored slightly below, gives "2.67".
		BigDecimal bd2 = new BigDecimal(d);
		bd2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd2.toString();
	}
	/**
	 * 深复制
	 * @param src
	 * @return
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public List copyBySerialize(List src) throws IOException,
			ClassNotFoundException {
		// Deep copy through Java serialization: every element in the list must be Serializable or
		// writeObject throws, and the result shares no objects with src.
		List dest = null;
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(byteOut);
		out.writeObject(src);
		ByteArrayInputStream byteIn = new ByteArrayInputStream(
				byteOut.toByteArray());
		ObjectInputStream in = new ObjectInputStream(byteIn);
		dest = (List) in.readObject();
		return dest;
	}
}
