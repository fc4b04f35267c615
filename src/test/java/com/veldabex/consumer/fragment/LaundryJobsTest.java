/*
 * Drives the laundry features end to end: map markers from a location fix, shop search and detail,
 * booking a pick-up, buying laundry coins, and paying a shop's chat order with coins. Each test
 * logs in or browses as a guest through JobTestBase helpers, steers the screens, then checks both
 * the UI and the server store's tables. Payment outcomes come from static setters on PayTask and
 * WXAPIFactory; a test may switch them to success, and the After method puts them back. The
 * helpers chain: search feeds open, pickUp uses both, and coins sums the member's unexpired
 * batches in the store.
 */
package com.veldabex.consumer.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.veldabex.consumer.JobTestBase;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ChooseAddress;
import com.veldabex.consumer.activity.Activity_GetLaundryCoin;
import com.veldabex.consumer.activity.Activity_RechargeLoser;
import com.veldabex.consumer.activity.Activity_RechargeSuccess;
import com.veldabex.consumer.activity.Activity_SearchClothe;
import com.veldabex.consumer.activity.Activity_TakeClothe;
import com.veldabex.consumer.activity.Activity_WashClotheDetail;
import com.veldabex.consumer.activity.MakeAnAppointment;
import com.veldabex.consumer.activity.WashClotsRoom;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.mine.Activity_MyBespoke;
import com.veldabex.consumer.activity.mine.Activity_WashingOrderState;
import com.veldabex.consumer.wxapi.WXPayEntryActivity;
import com.veldabex.server.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The laundry jobs: map, search, detail, pick-up booking, coin purchase, and paying a shop's order by chat. */
public class LaundryJobsTest extends JobTestBase {

	/**
	 * Restores both payment results after each test so that a success set by one test cannot carry
	 * into the next. The purchase tests reach the failure page first without setting anything.
	 */
	@After
	public void unpay() {
		PayTask.setResultStatus("6001");
		WXAPIFactory.setPayResult(-2);
	}

	@Test
	public void aLocationFixShowsTheNearbyLaundriesWhoseInfoWindowOpensTheLaundry() {
		MainActivity main = logIn();
		click(main, R.id.rb_2);
		AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
		// The map tab starts with no markers; they only appear after a location fix.
		assertTrue(map.getMapScreenMarkers().isEmpty());
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(39.92);
		fix.setLongitude(116.44);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Exactly two shops are near this fix. The markers come after a server reply, so this
		// polls.
		waitUntil("markers", () -> map.getMapScreenMarkers().size() == 2);
		Marker near = map.getMapScreenMarkers().get(0);
		map.performMarkerClick(near);
		// The info window shows the shop's name and, in parentheses, whether it offers pick-up.
		assertEquals("[洁衣坊朝阳店, (支持上门取衣)]", texts(near.getInfoWindow()).toString());
		map.performInfoWindowClick(near);
		Activity_WashClotheDetail detail = next(Activity_WashClotheDetail.class);
		// The detail page fills in from a reply, so this waits for the address before reading the
		// name.
		waitUntil("detail", () -> texts(detail).contains("北京市朝阳区工体北路8号"));
		assertTrue(texts(detail).contains("洁衣坊朝阳店"));
	}

	@Test
	public void searchListsTheLaundriesWhoseNameOrAddressHasTheText() {
		List<String> shown = texts(search(logIn(), "朝阳区"));
		// Searching on an address fragment must match by address too, while a shop in another
		// district is left out.
		assertTrue(shown.toString(), shown.containsAll(List.of("洁衣坊朝阳店", "净白洗衣三里屯店", "北京市朝阳区三里屯路19号", "(不支持上门取衣)")));
		assertFalse(shown.contains("洁衣坊浦东店"));
	}

	@Test
	public void aLaundrysDetailShowsItsServiceAndCallsIt() {
		Activity_WashClotheDetail detail = open(search(logIn(), "三里屯"), 0);
		waitUntil("detail", () -> texts(detail).contains("01065550102"));
		String shown = texts(detail).toString();
		for (String s : List.of("净白洗衣三里屯店", "10:00-20:00", "皮具护理满百减二十", "2024-01-01~2099-12-31", "暂不提供上门取送", "皮具护理、奢侈品清洗")) {
			assertTrue(s, shown.contains(s));
		}
		// This shop offers no pick-up, so its pick-up button is disabled.
		assertFalse(detail.findViewById(R.id.btn_clothe_detail_takeclothes).isEnabled());
		click(detail, "拨打电话");
		Intent call = shadowOf(app()).getNextStartedActivity();
		// Calling starts a direct ACTION_CALL with the shop's number rather than opening a dialer.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01065550102", call.getDataString());
	}

	@Test
	public void theLaundryHelpOpensFromTheMapsTitleBar() {
		MainActivity main = logIn();
		click(main, R.id.rb_2);
		click(main, R.id.tv_washClothe_right);
		WashClotsRoom help = next(WashClotsRoom.class);
		assertEquals("洗衣帮助", text(help, R.id.tv_titlebar_title));
		click(help, R.id.tv_titlebar_left);
		// The title bar's left button finishes the help screen.
		assertTrue(help.isFinishing());
	}

	@Test
	public void aGuestWhoAsksForAPickUpIsAskedToLogIn() {
		Activity_WashClotheDetail detail = open(search(guest(), "朝阳店"), 0);
		click(detail, "上门取衣");
		// A guest gets a login prompt instead of the pick-up screen, and the prompt's button opens
		// login.
		assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("您还未登录,请登录后再使用此服务"));
		clickDialog("现在登录");
		next(Activity_Login.class);
	}

	@Test
	public void aPickUpBookedWithAChosenContactDateAndSlotShowsInMyBookings() {
		// Adds an address for member 1; the chooser below taps its last row and expects this
		// contact there.
		server.store.insert("addresses", Store.row("addressId", "90", "userId", "1", "eeceiptaName", "王五", "phoneNumber",
				"13900000009", "telephoneNumber", "", "area", "北京 北京市 朝阳区", "address", "工体北路10号", "email", "wang@shop.example"));
		Activity_TakeClothe take = pickUp();
		// The picker opens as soon as dates arrive. Closing it with the cancel icon leaves no time
		// chosen, which the first submit then reports.
		picker(take);
		clickDialog(R.id.iv_takeclothe_cancle);
		click(take, R.id.re_takeclothe_message);
		Activity_ChooseAddress choose = next(Activity_ChooseAddress.class);
		AbsListView contacts = list(choose, R.id.lv_address);
		waitUntil("contacts", () -> texts(choose).contains("王五"));
		tapRow(contacts, rows(contacts) - 1);
		click(choose, R.id.tv_titlebar_left);
		// The chosen contact only shows on the booking screen after onStart runs again.
		ReflectionHelpers.callInstanceMethod(take, "onStart"); // back from the chooser
		// Area and street are joined by two spaces on screen but by one in the stored booking
		// checked at the end.
		assertTrue(texts(take).toString(), texts(take).containsAll(List.of("王五", "13900000009", "北京 北京市 朝阳区  工体北路10号")));
		click(take, R.id.btn_takeclothe_submit);
		assertToast("预约时间不可为空！");
		Dialog picker = picker(take);
		// Date rows count from tomorrow, so row 3 is today plus four days. Slot row 1 is
		// 10:00-11:00, which gives the time string built below.
		tapRow(picker.findViewById(R.id.listview_takecloth_monthe), 3);
		tapRow(picker.findViewById(R.id.listview_takecloth_time), 1);
		clickDialog(R.id.btn_takeclothe_select);
		String time = LocalDate.now().plusDays(4) + "  10:00-11:00";
		assertTrue(texts(take).contains(time));
		type(take, R.id.et_takeclorhe_othertext, "衬衫两件");
		click(take, R.id.btn_takeclothe_submit);
		// Confirming on the appointment screen sends the booking and moves on to the member's
		// bookings.
		click(next(MakeAnAppointment.class), R.id.btn_make);
		Activity_MyBespoke mine = next(Activity_MyBespoke.class);
		waitUntil("my booking", () -> texts(mine).contains(time));
		// The booking is found by its time string; its user id and laundry id must both be "1".
		Map<String, Object> b = server.store.find("washBespokes", "bespokeTime", time);
		assertEquals(List.of("1", "1", "王五", "衬衫两件", "北京 北京市 朝阳区 工体北路10号"), List.of(b.get("userId"),
				b.get("laundryId"), b.get("bespokeName"), b.get("bespokeText"), b.get("bespokeAddress")));
	}

	@Test
	public void aPickUpNeedsAContact() {
		// Removes every address of member 1 so no contact is filled in.
		server.store.table("addresses").removeIf(a -> "1".equals(a.get("userId")));
		int booked = server.store.table("washBespokes").size();
		Activity_TakeClothe take = pickUp();
		picker(take).dismiss();
		click(take, R.id.btn_takeclothe_submit);
		// With neither a contact nor a time, the address toast shows, so the address check comes
		// before the time check.
		assertToast("请选择预约地址");
		// The refused submit added no booking row.
		assertEquals(booked, server.store.table("washBespokes").size());
	}

	@Test
	public void anUnpaidCoinPurchaseEndsOnTheFailurePageWhoseRetryCanPay() {
		logIn();
		Activity_GetLaundryCoin buy = Robolectric.buildActivity(Activity_GetLaundryCoin.class).setup().get();
		// Grid item 2 is the 57-coin offer; the order info checked at the end carries a total_fee
		// of 600 for it.
		tapRow(buy.findViewById(R.id.gridview_getlaundrycoin_coins), 2);
		click(buy, "立即购买");
		Activity_RechargeLoser lost = next(Activity_RechargeLoser.class);
		// Read after the failed purchase, so no coins have been added yet.
		int before = coins();
		waitUntil("balance", () -> texts(lost).contains("剩余洗衣币：" + before + "个"));
		// Switches Alipay to success before the retry.
		PayTask.setResultStatus("9000");
		click(lost, "继续支付");
		Activity_RechargeSuccess paid = next(Activity_RechargeSuccess.class);
		// Paying adds exactly 57 coins to the earlier balance and records them as a new recharge
		// batch for member 1.
		waitUntil("balance", () -> texts(paid).contains("剩余洗衣币：" + (before + 57) + "个"));
		assertTrue(texts(paid).contains("57个"));
		Map<String, Object> batch = server.store.find("coinBatches", "coinTitle", "充值");
		assertEquals(List.of("1", "57"), List.of(batch.get("userId"), batch.get("leftCoinNum")));
		assertTrue(PayTask.lastOrderInfo, PayTask.lastOrderInfo.contains("total_fee=\"600\"&notify_url=\"http://api.example/index.php/openapi/jyapi/alipay_notify?out_trade_no=1_57_2\""));
	}

	@Test
	public void aCustomCoinCountCostsTwelveEachAndNoneStartsNoPayment() {
		logIn();
		// Cleared so the null check below proves that no WeChat request was made.
		WXAPIFactory.lastPayReq = null;
		Activity_GetLaundryCoin buy = Robolectric.buildActivity(Activity_GetLaundryCoin.class).setup().get();
		click(buy, R.id.radio_getlaundrycoin_weixin);
		// Grid item 4 holds an editable count field for a custom amount.
		EditText count = ((GridView) buy.findViewById(R.id.gridview_getlaundrycoin_coins)).getChildAt(4).findViewById(R.id.et_item_getcoin_lable);
		// A touch-up on the empty count field selects the custom entry, priced at ¥0. Buying it
		// then starts neither a payment nor a screen.
		count.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(texts(buy).contains("¥0"));
		click(buy, "立即购买");
		assertNull(WXAPIFactory.lastPayReq);
		assertNull(shadowOf(app()).getNextStartedActivity());
		count.setText("7");
		click(buy, "立即购买");
		// Seven coins at twelve each is 84, and the request's totalFee reads 8400, a hundredfold.
		assertEquals("8400", WXAPIFactory.lastPayReq.totalFee);
		// The WeChat result screen comes first and, while the result is unpaid, hands over to the
		// failure page.
		next(WXPayEntryActivity.class);
		Activity_RechargeLoser lost = next(Activity_RechargeLoser.class);
		int before = coins();
		WXAPIFactory.setPayResult(0);
		click(lost, "继续支付");
		next(WXPayEntryActivity.class);
		Activity_RechargeSuccess paid = next(Activity_RechargeSuccess.class);
		assertTrue(texts(paid).contains("7个"));
		waitUntil("balance", () -> texts(paid).contains("剩余洗衣币：" + (before + 7) + "个"));
		// The custom purchase is recorded as a recharge batch of 7 coins.
		assertEquals("7", server.store.find("coinBatches", "coinTitle", "充值").get("leftCoinNum"));
	}

	@Test
	public void aShopThatScansMyCodeGetsItsChatOrderPaidWithMyCoins() throws Exception {
		MainActivity main = logIn();
		// Tab 4 shows the member's coin count and the button for the member's QR code.
		click(main, R.id.rb_4);
		int coins = coins();
		waitUntil("my coins", () -> texts(main).contains("洗衣币：" + coins + "个"));
		click(main, R.id.iv_fragment4_qrcode);
		Dialog code = latestDialog();
		// The QR bitmap is decoded with ZXing to check its JSON payload: user id, nickname, the
		// current coin balance and a fixed define field.
		Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_fragment4_code)).getDrawable()).getBitmap();
		int[] px = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		assertEquals("{\"userId\":\"1\",\"nickName\":\"示例会员\",\"washMoney\":\"" + coins + "\",\"define\":\"define\"}", new QRCodeReader().decode(
				new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
		// A first chat message from the shop closes the code dialog and shows the ordering toast.
		EMChatManager.getInstance().receiveMessage(main, "洁衣坊朝阳店", "洁衣坊朝阳店");
		waitToast("正在下单，请稍后...");
		assertFalse(code.isShowing());
		// the order is paid only once I confirm it
		EMChatManager.getInstance().receiveMessage(main, "洁衣坊朝阳店", ORDER);
		waitUntil("confirm", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
		clickDialog("取消");
		// Cancelling leaves the order unpaid.
		assertEquals("待支付", server.store.find("washOrders", "orderNumber", ORDER).get("payState"));
		EMChatManager.getInstance().receiveMessage(main, "洁衣坊朝阳店", ORDER);
		waitUntil("confirm", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
		clickDialog("支付");
		next(Activity_WashingOrderState.class);
		// Paying takes the order's 6 coins, moves its pay state on, and the app's last chat
		// message to the shop is the amount.
		assertEquals(coins - 6, coins());
		assertEquals("待发货", server.store.find("washOrders", "orderNumber", ORDER).get("payState"));
		List<EMMessage> chat = EMChatManager.getInstance().getConversation("洁衣坊朝阳店").getAllMessages();
		assertEquals("6", ((TextMessageBody) chat.get(chat.size() - 1).getBody()).getMessage());
	}

	/** The unpaid order of 6 coins that the shop has made for the demo member (Orders' seed). */
	private static final String ORDER = "W20240701";

	/** The demo member's laundry coins on the server. */
	private int coins() {
		// ISO date strings sort like dates, so a batch whose expireTime equals today compares as 0
		// and still counts. leftCoinNum is stored as a string and parsed; a non-numeric value
		// would throw.
		String today = LocalDate.now().toString();
		return server.store.where("coinBatches", "userId", "1").stream().filter(c -> today.compareTo((String) c.get("expireTime")) <= 0)
				.mapToInt(c -> Integer.parseInt((String) c.get("leftCoinNum"))).sum();
	}

	private static Activity_SearchClothe search(MainActivity main, String text) {
		// Opens search from the map tab's left title button.
		click(main, R.id.rb_2);
		click(main, R.id.tv_washClothe_left);
		Activity_SearchClothe search = next(Activity_SearchClothe.class);
		type(search, R.id.search_editText, text);
		click(search, "搜索");
		AbsListView list = list(search, R.id.searchclothe_listView);
		// A query that matches nothing never satisfies this wait.
		waitUntil("results", () -> rows(list) > 0);
		return search;
	}

	/** Opens the laundry at a row of the search results. */
	private static Activity_WashClotheDetail open(Activity_SearchClothe search, int row) {
		tapRow(list(search, R.id.searchclothe_listView), row);
		return next(Activity_WashClotheDetail.class);
	}

	/** The member's way to the pick-up screen of the laundry that offers it. */
	private Activity_TakeClothe pickUp() {
		// Searches for a shop that offers pick-up and opens the first result.
		Activity_WashClotheDetail detail = open(search(logIn(), "朝阳店"), 0);
		click(detail, "上门取衣");
		return next(Activity_TakeClothe.class);
	}

	/** Opens the date and slot picker once the dates have come. */
	private static Dialog picker(Activity take) {
		// The click is repeated inside the wait because the picker only opens once the dates have
		// loaded; each poll clicks again until a dialog with the date list is showing.
		waitUntil("dates", () -> {
			click(take, R.id.tv_takeclothe_time);
			return latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.listview_takecloth_monthe) != null;
		});
		return latestDialog();
	}
}
