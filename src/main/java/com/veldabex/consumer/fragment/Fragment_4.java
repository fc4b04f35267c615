/*
 * Builds the account page: it fills the header from the myInfo request, draws a QR code from the
 * user's id, nickname and coin balance, and sends taps to other screens. Tapping the QR code shows
 * it enlarged in a dialog and registers a receiver for chat-message broadcasts. That receiver runs
 * a scan-to-order exchange: the shop's id closes the dialog, and an order number starts a detail
 * fetch, a coin-payment confirmation, the payment request and a reply to the shop. Shared state
 * lives on the application singleton (userId, coin, userName, shopnamepass, washorderid) and in
 * washcoin, which the detail reply sets and the payment reads. The receiver is unregistered in
 * onDestroyView.
 */
package com.veldabex.consumer.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.CustomOrder1;
import com.veldabex.consumer.activity.mine.Activity_AddGiftCoin;
import com.veldabex.consumer.activity.mine.Activity_AllOrder;
import com.veldabex.consumer.activity.mine.Activity_ChangeInfo;
import com.veldabex.consumer.activity.mine.Activity_Information;
import com.veldabex.consumer.activity.mine.Activity_MeasureData;
import com.veldabex.consumer.activity.mine.Activity_MyBespoke;
import com.veldabex.consumer.activity.mine.Activity_MyGiftCard;
import com.veldabex.consumer.activity.mine.Activity_MyPointsDetail;
import com.veldabex.consumer.activity.mine.Activity_MyWashingCoin;
import com.veldabex.consumer.activity.mine.Activity_WashingOrderState;
import com.veldabex.consumer.activity.setting.Activity_Setting;
import com.veldabex.consumer.adapter.Adapter_Fragment4;
import com.veldabex.consumer.domain.Bean_MyInfo;
import com.veldabex.consumer.domain.Bean_WashOrderDetail;
import com.veldabex.consumer.domain.mine.Bean_WashingOrder;
import com.veldabex.consumer.util.Arith;
import com.veldabex.consumer.util.CommonUtil;
import com.veldabex.consumer.util.GsonTools;
import com.veldabex.consumer.util.SharePrefUtil;
import com.veldabex.consumer.util.StringUtil;
import com.veldabex.consumer.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 我的页面
 */
@SuppressLint("InflateParams")
public class Fragment_4 extends BasePage implements View.OnClickListener, Response.Listener<String> {
	@Bind(R.id.tv_titlebar_left)          TextView  tv_left;
	@Bind(R.id.tv_titlebar_title)         TextView  tv_title;
	@Bind(R.id.tv_titlebar_right)         TextView  tv_right;
	@Bind(R.id.lian_xi)                   TextView  lian_xi;
	@Bind(R.id.tv_fragment4_clothcoin)    TextView  clothcoin;		//洗衣币数量
	@Bind(R.id.tv_fragment4_pointnum)     TextView  pointnum;		//积分数
	@Bind(R.id.tv_fragment4_username)     TextView  username;		//用户名
	@Bind(R.id.tv_fragment4_vipexp)       TextView  vipexp;  		//距离下个VIP等级的差多少钱
	@Bind(R.id.tv_fragment4_viplevel)     TextView  viplevel;		//VIP等级
	@Bind(R.id.iv_fragment4_qrcode)       ImageView qrcode;
	/**
	 * List rows are mapped by position in setListener: rows 0 to 5 each open one screen, and any
	 * other row does nothing.
	 */
	@Bind(R.id.mlv_fragment4)             MyListView             mlv_fragment4;
	@Bind(R.id.ll_fragment4_changeinfo)   LinearLayout           ll_fragment4_changeinfo;
	@Bind(R.id.telphoto)                  LinearLayout           telphoto;//联系我们
	View view;
	private ImageView   mIvCode;
	/**
	 * Recreated by every initdialog call, so it is replaced after each successful info reply.
	 */
	private Dialog      mDialog;
	private Adapter_Fragment4 adapter;
	/**
	 * Allocated on the first successful createImage call and overwritten in place on later calls,
	 * so every view holding it shows the newest code.
	 */
	private Bitmap            bitmap;

	/**
	 * Endpoint names given to executeRequest, which comes from BasePage.
	 */
	private String url = "myInfo";
	private String shopname;
	private List<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem> allWashList = new ArrayList<Bean_WashingOrder.Bean_WashingOrderList.Bean_WashingOrderItem>();

	// 获取洗衣订单
	private String url_commodityWash = "washingOrder";

	// 根据userId和订单号查询洗衣订单详情
	private String url_wahsDetail = "washOrderDetail";
	private String orderState;

	private String CoinNum;
	/**
	 * Coin count from the order-detail reply. payWashOrder sends it as coinNum, includes it in the
	 * token, and then sends it as chat text to the shop.
	 */
	private String washcoin;
	private String payCoin_Url = "payWashOrder";
	/**
	 * Stays null until the first QR tap. The null check keeps repeated taps from registering the
	 * receiver more than once.
	 */
	private NewMessageBroadcastReceiver msgReceiver;

	/**
	 * The platform re-creates fragments through a public no-argument constructor. The Context form
	 * hands ct to BasePage.
	 */
	public Fragment_4() {}

	public Fragment_4(Context ct) {
		super(ct);
	}

	/**
	 * The layout is inflated in onCreateView instead, so this supplies no view.
	 */
	@Override public View initView(LayoutInflater inflater) {
		return null;
	}

	/**
	 * Order matters: views must be bound before initData touches them, and createImage must run
	 * before setListener, because initdialog copies bitmap into the dialog. Otherwise the dialog
	 * shows the launcher icon until the info reply rebuilds it.
	 */
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_4, null);
		ButterKnife.bind(this, view);
		initData();
		createImage();

		setListener();
		sendRequest();
		return view;
	}

	private void setListener() {

		// Builds the enlarged-QR dialog up front, so the qrcode click can show it at once.
		initdialog();
		tv_left.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		clothcoin.setOnClickListener(this);
		pointnum.setOnClickListener(this);
		qrcode.setOnClickListener(this);
		ll_fragment4_changeinfo.setOnClickListener(this);
		telphoto.setOnClickListener(this);
		mlv_fragment4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				case 0:
					Intent intent = new Intent(ct, Activity_MyGiftCard.class);
					ct.startActivity(intent);
					break;
				case 1:
					Intent intent1 = new Intent(ct, Activity_AddGiftCoin.class);
					ct.startActivity(intent1);
					break;
				case 2:
					Intent intent2 = new Intent(ct, Activity_MyBespoke.class);
					ct.startActivity(intent2);
					break;
				case 3:
					Intent intent3 = new Intent(ct, Activity_AllOrder.class);
					ct.startActivity(intent3);
					break;
				case 4:
					Intent intent4 = new Intent(ct, Activity_MeasureData.class);
					ct.startActivity(intent4);
					break;
				case 5:
					Intent intent5 = new Intent(ct, CustomOrder1.class);
					ct.startActivity(intent5);
					break;

				default:
					break;
				}
			}
		});
	}

	/**
	 * Only sets up static title-bar icons and an adapter with no data. User figures arrive later
	 * through onResponse.
	 */
	@Override public void initData() {
		tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bell, 0, 0, 0);
		tv_title.setText("我的");
		tv_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_shezhi, 0);
		Drawable dra = getResources().getDrawable(R.drawable.call_phone);
		// setCompoundDrawables, unlike the WithIntrinsicBounds calls above, draws with the
		// drawable's own bounds. Without this line the icon would have zero size.
		dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
		lian_xi.setCompoundDrawables(dra, null, null, null);
		username.getPaint().setFakeBoldText(true);
		adapter = new Adapter_Fragment4(ct, null);
		mlv_fragment4.setAdapter(adapter);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		// 基本信息
		case R.id.tv_titlebar_left:
			Intent intent = new Intent(ct, Activity_Information.class);
			ct.startActivity(intent);
			break;
		// 设置
		case R.id.tv_titlebar_right:
			Intent intent1 = new Intent(ct, Activity_Setting.class);
			ct.startActivity(intent1);
			break;

		// 二维码
		case R.id.iv_fragment4_qrcode:
			// Each tap shows the dialog, but the receiver is registered only once per view
			// lifetime.
			mDialog.show();
			if (msgReceiver == null) {
				msgReceiver = new NewMessageBroadcastReceiver();
				IntentFilter               intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
				// Priority 3 orders this receiver in the ordered broadcast. Its onReceive aborts
				// the broadcast, so lower-priority receivers never see these messages.
				intentFilter.setPriority(3);
				getActivity().registerReceiver(msgReceiver, intentFilter);
			}

			EMChat.getInstance().setAppInited();

			break;
		// 修改资料
		case R.id.ll_fragment4_changeinfo:
			Intent intent0 = new Intent(ct, Activity_ChangeInfo.class);
			ct.startActivity(intent0);
			break;
		// 洗衣币详情
		case R.id.tv_fragment4_clothcoin:
			Intent intent3 = new Intent(ct, Activity_MyWashingCoin.class);
			ct.startActivity(intent3);
			break;
		// 积分明细
		case R.id.tv_fragment4_pointnum:
			Intent intent4 = new Intent(ct, Activity_MyPointsDetail.class);
			ct.startActivity(intent4);
			break;
		case R.id.telphoto:
			// ACTION_CALL places the call directly instead of opening the dialer, which needs the
			// CALL_PHONE permission.
			Intent tel = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100"));
			startActivity(tel);
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing when ct is null. Otherwise it builds a fresh dialog showing bitmap, or the
	 * launcher icon if no QR code has been drawn yet.
	 */
	private void initdialog() {
		if (ct != null) {
			mDialog = new Dialog(ct, R.style.ShadowDialog);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			View view = View.inflate(ct, R.layout.twocode, null);
			mIvCode = (ImageView) view.findViewById(R.id.iv_fragment4_code);
			if (bitmap != null) {
				mIvCode.setImageBitmap(bitmap);
			} else {
				mIvCode.setImageResource(R.drawable.ic_launcher);
			}
			mDialog.setContentView(view);
		}
	}

	/* 生成二维码 */
	private static final int QR_WIDTH = 200;
	/**
	 * The bitmap and the pixel buffer both use these sizes, so changing one resizes everything
	 * consistently.
	 */
	private static final int QR_HEIGHT = 200;
	private static final int PADDING_SIZE_MIN = 20;

	/**
	 * Example payload: {"userId":"42","nickName":"Ann","washMoney":"10","define":"define"}. The ""
	 * + prefix turns a null field into the text "null" rather than failing.
	 */
	private void createImage() {
		try {
			JsonObject obj = new JsonObject();
			obj.addProperty("userId", "" + CommApplication.getInstance().userId);
			obj.addProperty("nickName", "" + CommApplication.getInstance().userName);
			obj.addProperty("washMoney", "" + CommApplication.getInstance().coin);
			obj.addProperty("define","define");
			String QR_CONTENT = obj.toString();

			Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置编码
			QRCodeWriter      writer = new QRCodeWriter();
			// 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
			BitMatrix         bm     = writer.encode(QR_CONTENT, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
			// 开始利用BitMatrix生成图片
			int               pixels[] = new int[QR_WIDTH * QR_HEIGHT];
			// Converts the BitMatrix row by row into ARGB ints, using the index y*width+x. For
			// example, x=5, y=2 gives 2*200+5=405.
			for (int y = 0; y < QR_HEIGHT; y++) {
				for (int x = 0; x < QR_WIDTH; x++) {
					if (bm.get(x, y)) { // 设置像素点的颜色，true为黑色false为白色
						pixels[y * QR_WIDTH + x] = 0xff000000;
					} else {
						pixels[y * QR_WIDTH + x] = 0xffffffff;
					}
				}
			}
			// RGB_565 has no alpha, which is enough here because every pixel is opaque black or
			// white.
			if (bitmap == null) {
				bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);
			}
			// Stride equals QR_WIDTH because the buffer rows are packed with no gaps.
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

			qrcode.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Token is digest(userId + token string resource). showProgressDialog is paired with
	 * closeProgressDialog at the start of onResponse.
	 */
	public void sendRequest() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", CommApplication.getInstance().userId);
		map.put("token", StringUtil.digest(CommApplication.getInstance().userId + ct.getResources().getString(R.string.token)));
		executeRequest(url, map, this);
	}

	/**
	 * Code "0" fills the header. Any other code toasts the server message, and a null bean shows
	 * nothing. Parse errors or missing data fields fall into the catch and show the generic
	 * prompt.
	 */
	@Override public void onResponse(String arg0) {
		closeProgressDialog();
		try {
			Bean_MyInfo bean_Result = GsonTools.gson2Bean(arg0, Bean_MyInfo.class);
			if (bean_Result != null) {
				if (bean_Result.code.equals("0")) {
					username.setText(bean_Result.data.dataList.userName);
					viplevel.setText(bean_Result.data.dataList.vipGrade);
					vipexp.setText("距离升级为" + bean_Result.data.dataList.nextDifference + "还差￥" + bean_Result.data.dataList.priceDifference);
					// 洗衣币
					clothcoin.setText("洗衣币：" + Arith.strToStr(bean_Result.data.dataList.washMoney) + "个");
					// 积分
					pointnum.setText("积分：" + Arith.strToStr(bean_Result.data.dataList.integral) + "分");
					// 全局变量
					CommApplication.getInstance().coin = bean_Result.data.dataList.washMoney;
					CommApplication.getInstance().userName = bean_Result.data.dataList.userName;
					SharePrefUtil.getInstance().saveString(ct, ct.getResources().getString(R.string.share_username), bean_Result.data.dataList.userName);
					// 重新生成二维码图片
					createImage();
					initdialog();

				} else {
					CommonUtil.StartToast(getActivity(), bean_Result.message);
				}
			}
		} catch (Exception e) {
			CommonUtil.StartToast(ct, getResources().getString(R.string.prompt_datelose));
		}
	}

	/**
	 * Message text protocol: "OrderCancelled" shows a toast, and "orderOK" replies
	 * "orderIDRequest". Text equal to the sender's own id means the scan is acknowledged and
	 * closes the dialog. Any other text is taken as an order number and triggers Show().
	 */
	public class NewMessageBroadcastReceiver extends BroadcastReceiver {

		@Override public void onReceive(Context context, Intent intent) {
			// abortBroadcast only applies to ordered broadcasts. It keeps lower-priority receivers
			// from also handling the message.
			this.abortBroadcast();
			// 发送方
			CommApplication.getInstance().shopnamepass = intent.getStringExtra("from");

			String         msgId = intent.getStringExtra("msgid");
			// 获取到消息
			EMMessage      message = EMChatManager.getInstance().getMessage(msgId);
			TextMessageBody txtBody     = (TextMessageBody) message.getBody();
			if (txtBody.getMessage().equals("OrderCancelled")) {
				// 表示对方点击返回 取消下单
				Toast.makeText(getActivity(), "对方取消了下单", Toast.LENGTH_LONG).show();
			} else if (txtBody.getMessage().equals("orderOK")) {
				// 取衣成功
				ShopMess();
			} else {
				// shopnamepass was just set from the "from" extra, so this branch fires when the
				// shop sends its own id.
				if (txtBody.getMessage().equals(CommApplication.getInstance().shopnamepass)) {
					Toast.makeText(getActivity(), "扫码完成，等待对方下单", Toast.LENGTH_SHORT).show();
					// 下单成功 dissDialog
					mDialog.dismiss();
					Toast.makeText(getActivity(), "正在下单，请稍后...", Toast.LENGTH_LONG).show();
				} else {
					// 根据订单号获取最新的订单信息 更新UI界面
					CommApplication.getInstance().washorderid = txtBody.getMessage();
					Toast.makeText(getActivity(), "下单完成，正在进行快捷支付", Toast.LENGTH_SHORT).show();
					Show();
				}

			}
		}

		/**
		 * Token is digest(orderNumber + userId + key). On code "0" it stores the coin count and
		 * order state, and only the positive "支付" button goes on to payWashOrder. Cancelling
		 * leaves the order unpaid with no request.
		 */
		private void Show() {
			// 接收订单号
			showProgressDialog();
			Map<String, String> map = new HashMap<String, String>();

			map.put("userId", CommApplication.getInstance().userId);
			map.put("orderNumber", CommApplication.getInstance().washorderid);
			map.put("token", StringUtil.digest(CommApplication.getInstance().washorderid + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
			executeRequest(url_wahsDetail, map, new Response.Listener<String>() {
				@Override public void onResponse(String arg0) {
					closeProgressDialog();
					Bean_WashOrderDetail tempBean = GsonTools.gson2Bean(arg0, Bean_WashOrderDetail.class);
					if (tempBean != null) {
						if (!tempBean.code.equals("0")) {
							CommonUtil.StartToast(getActivity(), tempBean.message);
						} else {
							CoinNum = tempBean.data.washCoinNum;
							washcoin = tempBean.data.washCoinNum;
							orderState = tempBean.data.orderState;
							// 用户确认后调用支付
							new AlertDialog.Builder(getActivity()).setTitle("快捷支付").setMessage("是否支付" + washcoin + "个洗衣币？")
									.setPositiveButton("支付", new DialogInterface.OnClickListener() {
										@Override public void onClick(DialogInterface dialog, int which) {
											payWashOrder();
										}
									}).setNegativeButton("取消", null).show();
						}
					} else {
						CommonUtil.StartToast(getActivity(), "请求失败");
					}
				}
			});
		}

		/**
		 * Token order is coins + orderNumber + userId + key. On code "0" it opens the order-state
		 * screen and sends the coin count to the shop as chat text. No progress dialog is shown
		 * for this request.
		 */
		private void payWashOrder() {
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", CommApplication.getInstance().userId);
			map.put("orderNumber", CommApplication.getInstance().washorderid);
			map.put("coinNum", washcoin);
			map.put("token", StringUtil.digest(washcoin + CommApplication.getInstance().washorderid + CommApplication.getInstance().userId + getResources().getString(R.string.token)));
			executeRequest(payCoin_Url, map, new Response.Listener<String>() {
				@Override public void onResponse(String arg0) {
					Bean_WashOrderDetail tempBean = GsonTools.gson2Bean(arg0, Bean_WashOrderDetail.class);
					if (tempBean != null) {
						if (!tempBean.code.equals("0")) {
							CommonUtil.StartToast(getActivity(), tempBean.message);
						} else {
							CommonUtil.StartToast(getActivity(), tempBean.message);
							startActivity(Activity_WashingOrderState.class);
							ShopMess(washcoin);
						}
					}
				}
			});
		}

		// 给对方发送消息
		private void ShopMess() {
			// Sends "orderIDRequest" to the sender of the latest broadcast. The message is added
			// to the local conversation first so it appears in history, and the empty callbacks
			// mean send results are not reported to the user.
			EMConversation           conversation = EMChatManager.getInstance().getConversation(CommApplication.getInstance().shopnamepass);
			EMMessage                message      = EMMessage.createSendMessage(EMMessage.Type.TXT);
			TextMessageBody txtBody      = new TextMessageBody("orderIDRequest");      // 定义了发送内容
			message.addBody(txtBody);
			message.setReceipt(CommApplication.getInstance().shopnamepass);            // receiverList设置接收人
			conversation.addMessage(message);
			// 把messgage加到conversation中

			EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
				@Override public void onSuccess() {
				}

				@Override public void onError(int i, String s) {
				}

				@Override public void onProgress(int i, String s) {
				}
			});
		}

		// 刷新快捷支付
		public void getRefreshWash() {
			// Posts the current order id with a digest(userId + key) token to washingOrder, then
			// toasts the parsed bean's string form.
			showProgressDialog();
			Map<String, String> map = new HashMap<String, String>();
			map.put("orderId", CommApplication.getInstance().washorderid);
			map.put("token", StringUtil.digest(CommApplication.getInstance().userId + getResources().getString(R.string.token)));
			executeRequest(url_commodityWash, map, new Response.Listener<String>() {
				@Override public void onResponse(String arg0) {
					Bean_WashingOrder bean_WashingOrder = GsonTools.gson2Bean(arg0, Bean_WashingOrder.class);
					Toast.makeText(getActivity(), bean_WashingOrder + "", Toast.LENGTH_LONG).show();
				}
			});
		}
		// 给对方发送指定内容的消息
		private void ShopMess(String pushing) {
			// Same as ShopMess(), but the text is the caller's. payWashOrder uses it to tell the
			// shop how many coins were paid.
			EMConversation           conversation = EMChatManager.getInstance().getConversation(CommApplication.getInstance().shopnamepass);
			EMMessage                message      = EMMessage.createSendMessage(EMMessage.Type.TXT);
			TextMessageBody txtBody      = new TextMessageBody(pushing);      // 定义了发送内容
			message.addBody(txtBody);
			message.setReceipt(CommApplication.getInstance().shopnamepass);            // receiverList设置接收人
			conversation.addMessage(message);
			// 把messgage加到conversation中

			EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
				@Override public void onSuccess() {
				}

				@Override public void onError(int i, String s) {
				}

				@Override public void onProgress(int i, String s) {
				}
			});
		}
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override public void onDestroyView() {
		// Unregisters only if the receiver was registered and the activity is still attached.
		// Clearing the field lets the next view's first QR tap register again.
		if (msgReceiver != null && getActivity() != null) {
			getActivity().unregisterReceiver(msgReceiver);
		}
		msgReceiver = null;
		super.onDestroyView();
	}
}
