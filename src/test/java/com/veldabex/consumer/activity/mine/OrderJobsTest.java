/*
 * Drives the member's order, booking and measurement screens through the app's UI, then checks
 * both what the screens show and what the server's store holds afterwards. Each test logs in,
 * opens a row of the 我的 tab's menu with menu, and walks the screens with the base class's click,
 * tap and wait helpers, picking up each started activity with next. Helpers such as orders,
 * washOrders, bookings and measurements wait until their lists are filled before returning, so
 * tests can read rows at once. Static state in BookingTime, ShareSDK, PayTask and PictureUtil
 * outlives a single test, so it is reset around every test.
 */
package com.veldabex.consumer.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RatingBar;

import com.alipay.sdk.app.PayTask;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.JobTestBase;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ChooseAddress;
import com.veldabex.consumer.activity.Activity_LosePayState;
import com.veldabex.consumer.activity.Activity_SelectPhoto;
import com.veldabex.consumer.activity.Activity_SuccessPayState;
import com.veldabex.consumer.util.BookingTime;
import com.veldabex.consumer.util.PictureUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of 全部订单, 我的预约 and 量体数据: shop and laundry orders, bookings, body measurements. */
public class OrderJobsTest extends JobTestBase {

	/**
	 * BookingTime is a singleton. Its last dialog would otherwise carry into the next test, and
	 * bookTime's wait for a new dialog could pass on a stale one. The last share params are
	 * cleared so the share assertion only sees this test's share.
	 */
	@Before
	public void resetSingletons() {
		BookingTime.getInstance().mDialog = null;
		ShareSDK.lastShareParams = null;
	}

	@After
	public void resetStandIns() {
		// Puts back the status under which a pay attempt ends on the failure screen, as the first
		// attempts in these tests do. payingAnUnpaidOrderShowsTheFailureThenTheSuccessScreen
		// switches it to "9000" for its retry.
		PayTask.setResultStatus("6001");
		// The album picks are static, so a photo chosen in the return test would otherwise still
		// be selected in a later one.
		PictureUtil.tempSelectBitmap.clear();
	}

	/** Logs in and taps a row of the 我的 tab's menu (2 我的预约, 3 全部订单, 4 量体数据). */
	private static void menu(int position) {
		// Logging in first means every menu screen opens for the member whose store rows carry
		// userId "1".
		MainActivity main = logIn();
		click(main, R.id.rb_4);
		tapRow(main.findViewById(R.id.mlv_fragment4), position);
	}

	private Activity_AllOrder orders() {
		menu(3);
		Activity_AllOrder a = next(Activity_AllOrder.class);
		// Waits until the list shows one row per stored order, so every row index the tests use is
		// laid out.
		waitRows(a, R.id.lv_myorder, server.store.table("orders").size());
		return a;
	}

	private Activity_AllOrder washOrders() {
		Activity_AllOrder a = orders();
		click(a, R.id.tv_myorder_washingorder);
		// Three rows are expected on the laundry tab, and the tests act on rows 0 and 1.
		waitRows(a, R.id.lv_mywash, 3);
		return a;
	}

	/** Opens the booking-time picker once its slots came, taps the date, then the slot. */
	private static String bookTime(Activity a, int timeView, Dialog before, int date, int slot) {
		// The singleton keeps the last dialog it built. Passing the one seen earlier, or null,
		// makes this wait for a dialog built for the current screen and its current choices.
		waitUntil("time slots", () -> BookingTime.getInstance().mDialog != null && BookingTime.getInstance().mDialog != before);
		Dialog d = BookingTime.getInstance().mDialog;
		click(a, timeView);
		ViewPager pager = (ViewPager) d.findViewById(R.id.vPager);
		// A date of 0 keeps the day the picker opens on. Any other row is tapped, and the pager's
		// adapter is replaced once that day's slots come; the wait detects this by identity.
		if (date > 0) {
			Object old = pager.getAdapter();
			tapRow(d.findViewById(R.id.gridView_booking_monthe), date);
			waitUntil("slots of the day", () -> pager.getAdapter() != old);
		}
		// Only page 0 is read, so slot indexes count within the first page of the current day. The
		// returned text is what the screen now shows: for date 2 and slot 1 it is the date three
		// days ahead plus " 14:00-15:00".
		View page = (View) pager.getAdapter().instantiateItem(pager, 0);
		tapRow(page.findViewById(R.id.my_gridview), slot);
		return text(a, timeView);
	}

	private Map<String, Object> order(String number) {
		return server.store.find("orders", "orderNumber", number);
	}

	private Map<String, Object> washOrder() {
		// The unpaid laundry order that the laundry tests list first and act on.
		return server.store.find("washOrders", "orderNumber", "W20240701");
	}

	@Test
	public void shopOrdersAreListedNewestFirstWithTheButtonsOfTheirState() {
		// Rows 0, 2 and 4 are the newest unpaid order, a shipped order and the oldest voided
		// order. The voided row's texts are compared exactly, so it shows its number, state and
		// amount with no button at all.
		AbsListView l = list(orders(), R.id.lv_myorder);
		List<String> unpaid = texts(row(l, 0));
		assertTrue(unpaid.toString(), unpaid.containsAll(List.of("订单号：S20240701", "待支付", "实付款：￥1140.00", "取消订单", "去支付")));
		assertTrue(texts(row(l, 2)).containsAll(List.of("订单号：S20240601", "已发货", "分享")));
		assertEquals(List.of("订单号：S20240401", "已失效", "实付款：￥190.00"), texts(row(l, 4)));
	}

	@Test
	public void laundryOrdersAreListedOnceWithCancelAndPayWhileUnpaid() {
		// Only the unpaid row offers 确认支付; the next row must not.
		AbsListView l = list(washOrders(), R.id.lv_mywash);
		List<String> unpaid = texts(row(l, 0));
		assertTrue(unpaid.toString(), unpaid.containsAll(List.of("订单号：W20240701", "待支付", "洁衣坊朝阳店", "6洗衣币", "取消", "确认支付")));
		assertFalse(texts(row(l, 1)).contains("确认支付"));
	}

	@Test
	public void cancellingAShopOrderGivesBackItsPointsAndGiftCard() {
		// Copies the tailored order into an accessory order (is_clothes "0") with an earlier time,
		// so it lists just below the original. Building a new HashMap from the found row keeps the
		// stored original unchanged.
		Map<String, Object> accessory = new HashMap<>(order("S20240615"));
		accessory.putAll(Map.of("orderNumber", "S20240610", "orderTime", "2024-06-10 20:15", "is_clothes", "0"));
		server.store.insert("orders", accessory);
		AbsListView l = list(orders(), R.id.lv_myorder);
		// Row 0 is the newest unpaid order. Cancelling it voids it and returns its 20 points, so
		// the member's 300 become 320 and the last points-log entry reads +20.
		click(row(l, 0), R.id.tv_item_commodityorder_cancelorder);
		waitUntil("cancelled", () -> texts(row(l, 0)).contains("已失效"));
		assertEquals("320", server.store.find("users", "userId", "1").get("points"));
		List<Map<String, Object>> log = server.store.where("pointsLog", "userId", "1");
		assertEquals("+20", log.get(log.size() - 1).get("dealNum"));
		// an accessory waiting for shipping is cancelled by phone only; a tailored one not yet at the factory here
		click(row(l, 2), R.id.tv_item_commodityorder_cancelorder);
		// Row 2 is the accessory copy. Only an info dialog with 我知道了 appears, and confirming it
		// changes nothing, as the final check that the copy is still 待发货 shows.
		assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("我知道了"));
		clickDialog(R.id.tv_commit);
		// Row 1 is the tailored original. Its dialog asks to cancel, and confirming voids it and
		// sets gift card GC0002 back to 未使用.
		click(row(l, 1), R.id.tv_item_commodityorder_cancelorder);
		assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("取消订单"));
		clickDialog(R.id.tv_commit);
		waitUntil("cancelled", () -> "已失效".equals(order("S20240615").get("payState")));
		assertEquals("未使用", server.store.find("giftCards", "cardName", "GC0002").get("useState"));
		assertEquals("待发货", order("S20240610").get("payState"));
	}

	@Test
	public void payingAnUnpaidOrderShowsTheFailureThenTheSuccessScreen() {
		AbsListView l = list(orders(), R.id.lv_myorder);
		// Under the default status the first attempt fails straight from the list, and the order
		// info sent to PayTask already carries the total of 1140.00.
		click(row(l, 0), R.id.tv_item_commodityorder_pay);
		next(Activity_LosePayState.class);
		assertTrue(PayTask.lastOrderInfo.contains("total_fee=\"1140.00\""));
		// Tapping the order's photo grid opens the same order's detail, whose pay button fails
		// once more before the status is switched.
		tapRow(row(l, 0).findViewById(R.id.gv_item_commodityorder_photos), 0);
		Activity_StoreOrderDetail d = next(Activity_StoreOrderDetail.class);
		waitUntil("detail", () -> texts(d).contains("定制衬衫"));
		click(d, R.id.btn_orderdetail_startOrder);
		Activity_LosePayState lose = next(Activity_LosePayState.class);
		// With "9000" set, the retry from the failure screen reaches the success screen, still for
		// 1140.00.
		PayTask.setResultStatus("9000");
		click(lose, "重新支付");
		assertTrue(PayTask.lastOrderInfo, PayTask.lastOrderInfo.contains("total_fee=\"1140.00\""));
		Activity_SuccessPayState paid = next(Activity_SuccessPayState.class);
		// The success screen shows 114 points earned on the 1140.00 paid and a balance of 414,
		// that is, the member's 300 plus 114. The store must also move the order to 待发货.
		assertTrue(texts(paid).contains("114分"));
		waitUntil("paid", () -> texts(paid).contains("剩余积分：414分") && "待发货".equals(order("S20240701").get("payState")));
	}

	@Test
	public void anOrderShowsItsDetailsAndItsPayWayCanBeChanged() {
		Activity_AllOrder a = orders();
		// Clicking the row itself, not one of its buttons, opens the detail.
		click(row(list(a, R.id.lv_myorder), 0), 0);
		Activity_StoreOrderDetail d = next(Activity_StoreOrderDetail.class);
		waitUntil("detail", () -> texts(d).contains("定制衬衫"));
		// The detail shows the total with a thousands separator, unlike the list's ￥1140.00.
		assertTrue(texts(d).toString(), texts(d).containsAll(List.of("张三", "13800000001", "北京 北京市 东城区 东华门大街1号",
				"请尽快发货", "支付宝", "应付总额：￥1,140.00", "下单日期:2024-07-01 09:30")));
		click(d, R.id.relative_dialog);
		// Choosing payment at the measuring visit is saved to the store as the order's payWay and
		// hides the detail's pay button.
		clickDialog(R.id.shang_men);
		waitUntil("pay way", () -> "上门量体时支付".equals(order("S20240701").get("payWay")));
		assertEquals(View.GONE, d.findViewById(R.id.btn_orderdetail_startOrder).getVisibility());
	}

	@Test
	public void aDeliveredOrderIsSharedAsItsLink() {
		Activity_AllOrder a = orders();
		// Row 2 is the shipped order, the one with a 分享 button.
		click(row(list(a, R.id.lv_myorder), 2), R.id.tv_item_commodityorder_share);
		clickDialog(R.id.tv_dialogshare_wechat);
		// The shared link ends with the order number, and the platform chosen in the dialog is
		// recorded as Wechat.
		assertEquals("http://www.shop.example/share/order/S20240601", ShareSDK.lastShareParams.url);
		assertEquals("Wechat", ShareSDK.lastPlatform.getName());
	}

	@Test
	public void confirmingReceiptRatesAndCompletesTheOrder() {
		click(shippedOrder(), "确认收货");
		Activity_ConfirmReceipt c = next(Activity_ConfirmReceipt.class);
		((RatingBar) c.findViewById(R.id.ratingBar_confirmreceipt)).setRating(4);
		type(c, R.id.edittext_confirmreceipt, "合身");
		// Submitting stores the rating as the string "4" together with the comment, and moves the
		// order to 已完成.
		click(c, R.id.btn_confirmreceipt);
		waitToast("成功");
		assertEquals("已完成", order("S20240601").get("payState"));
		assertEquals("4", order("S20240601").get("score"));
		assertEquals("合身", order("S20240601").get("comment"));
	}

	@Test
	public void aReturnSendsTheTickedItemsReasonAndAPhotoFromTheAlbum() throws Exception {
		album();
		click(shippedOrder(), "申请退换货");
		Activity_Return r = next(Activity_Return.class);
		// Submitting before any item is ticked is refused with a toast.
		click(r, "申请");
		waitToast("必须选择1项目");
		// The title opens a popup to pick the request type; choosing 退货 is stored as type "2".
		click(r, R.id.tv_titlebar_title);
		click(shadowOf(app()).getLatestPopupWindow().getContentView(), "退货");
		AbsListView items = list(r, R.id.lv);
		View first = row(items, 0);
		// Rows 0 and 2 are ticked, and row 0's count is then set from the quantity popup. The
		// stored items map each ticked item's id to its count.
		click(first, R.id.cb_order);
		click(row(items, 2), R.id.cb_order);
		click(first, R.id.ll_center);
		click(row(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_num), 0), R.id.tv_item_num);
		click(r, "尺寸问题");
		type(r, R.id.et_mDes, "袖子太长");
		// Tapping the first photo cell opens a dialog whose second choice leads to the album. The
		// photo toggled and saved there is sent as the request's non-empty image.
		tapRow(r.findViewById(R.id.gv_return_photo), 0);
		clickDialog(R.id.dialog_text_second);
		Activity_SelectPhoto album = next(Activity_SelectPhoto.class);
		click(row(list(album, R.id.myGrid), 0), R.id.toggle_button);
		click(album, "保存");
		click(r, "申请");
		waitUntil("return request", () -> !server.store.table("returns").isEmpty());
		Map<String, Object> ret = server.store.one("returns");
		assertEquals("2", ret.get("type"));
		assertEquals("尺寸问题", ret.get("title"));
		assertEquals("袖子太长", ret.get("others"));
		assertEquals(Map.of("72", "1", "121", "2"), ret.get("items"));
		assertFalse(((String) ret.get("image")).isEmpty());
		// The return screen closes itself once the request has been stored.
		waitUntil("closed", r::isFinishing);
	}

	private static Activity_WashingOrderDetail washDetail(Activity_AllOrder a) {
		// Clicking the row opens the laundry order's detail, which counts as ready once its order
		// number shows.
		click(row(list(a, R.id.lv_mywash), 0), 0);
		Activity_WashingOrderDetail d = next(Activity_WashingOrderDetail.class);
		waitUntil("detail", () -> texts(d).contains("订单号：W20240701"));
		return d;
	}

	@Test
	public void aLaundryOrderShowsItsShopItemsAndCoinsDue() {
		Activity_WashingOrderDetail d = washDetail(washOrders());
		// While the order is unpaid, the detail lists the shop, its hours, address and phone, the
		// 到店自取 delivery and the 6 coins due, and offers both pay and cancel.
		assertTrue(texts(d).toString(), texts(d).containsAll(List.of("待支付", "洁衣坊朝阳店", "09:00-21:00", "北京市朝阳区工体北路8号",
				"01065550101", "到店自取", "6个", "应付洗衣币:6个", "衬衫", "西裤", "支付", "取消订单")));
	}

	@Test
	public void cancellingALaundryOrderVoidsIt() {
		Activity_WashingOrderDetail d = washDetail(washOrders());
		// Cancelling updates both the screen and the store. Afterwards the screen shows no text
		// containing 支付 at all.
		click(d, "取消订单");
		waitUntil("cancelled", () -> texts(d).contains("已失效"));
		assertEquals("已失效", washOrder().get("payState"));
		assertFalse(texts(d).contains("支付"));
	}

	@Test
	public void payingALaundryOrderTakesTheCoinsFromTheBatches() {
		int told = chat().size();
		Activity_AllOrder a = washOrders();
		click(row(list(a, R.id.lv_mywash), 0), R.id.tv_item_washingorder_pay);
		Activity_WashingOrderPayCoin p = next(Activity_WashingOrderPayCoin.class);
		// The pay screen shows the member's balance of 28 coins and the 6 due. Paying returns to
		// the order list through the state screen's button.
		waitUntil("balance", () -> texts(p).contains("28"));
		assertTrue(texts(p).contains("6"));
		click(p, "确认支付");
		click(next(Activity_WashingOrderState.class), R.id.btn_washingorderstate_seeorder);
		AbsListView l = list(next(Activity_AllOrder.class), R.id.lv_mywash);
		// Waits for the list to be rebuilt with its three rows, with the paid order now 待发货.
		waitUntil("paid", () -> rows(l) == 3 && texts(row(l, 0)).contains("待发货"));
		// the batch that runs out first pays; the coins shown as the balance are what the batches keep
		assertEquals("2", server.store.find("coinBatches", "id", "2").get("leftCoinNum"));
		// Worked through: batch 2 held 8 and batch 1 held 20, making the 28 shown. All 6 coins
		// come from batch 2, which leaves 2, and its use log ends with -6.
		assertEquals("20", server.store.find("coinBatches", "id", "1").get("leftCoinNum"));
		List<Map<String, Object>> uses = server.store.where("coinUses", "coinId", "2");
		assertEquals("-6", uses.get(uses.size() - 1).get("coinIncrement"));
	}

	@Test
	public void aLaundryOrderIsNotPaidWithTooFewCoins() {
		// Every batch of the member is changed in place to 2 coins, which the next request sees,
		// while the order needs 6.
		for (Map<String, Object> b : server.store.where("coinBatches", "userId", "1")) {
			b.put("leftCoinNum", "2");
		}
		int told = chat().size();
		Activity_AllOrder a = washOrders();
		click(row(list(a, R.id.lv_mywash), 0), R.id.tv_item_washingorder_pay);
		// Paying from the pay screen and paying from the detail both end in the same toast. No
		// activity starts, and the order stays 待支付.
		click(next(Activity_WashingOrderPayCoin.class), "确认支付");
		waitToast("洗衣币不足，请先充值");
		click(washDetail(a), "支付");
		waitToast("洗衣币不足，请先充值");
		assertEquals("待支付", washOrder().get("payState"));
		assertNull(shadowOf(app()).getNextStartedActivity());
		// the shop is told of no payment
		assertEquals(told, chat().size());
	}

	private static List<EMMessage> chat() {
		// The messages of the conversation named by shopnamepass, counted before and after an
		// action to see what the app sent.
		return EMChatManager.getInstance().getConversation(CommApplication.getInstance().shopnamepass).getAllMessages();
	}

	private static Activity_MyBespoke bookings() {
		menu(2);
		Activity_MyBespoke b = next(Activity_MyBespoke.class);
		// Two measuring bookings are seeded. The laundry booking list fills separately, so tests
		// wait for it on its own.
		waitRows(b, R.id.lv_mybespoke, 2);
		return b;
	}

	@Test
	public void bookingsListMeasuringVisitsAndLaundryPickUps() {
		Activity_MyBespoke b = bookings();
		// Measuring rows show the date and slot on two lines; laundry rows show them on one.
		assertEquals(List.of("李四", "未完成", "2030-07-05\n14:00-15:00"), texts(row(list(b, R.id.lv_mybespoke), 0)));
		assertEquals(List.of("张三", "已完成", "2024-05-12\n10:00-11:00"), texts(row(list(b, R.id.lv_mybespoke), 1)));
		waitRows(b, R.id.lv_mywashbespoke, 1);
		assertEquals(List.of("张三", "未完成", "2024-06-20 14:00"), texts(row(list(b, R.id.lv_mywashbespoke), 0)));
	}

	private static Activity_MeasureBespokeDetail bespoke(Activity_MyBespoke b, int i) {
		tapRow(list(b, R.id.lv_mybespoke), i);
		Activity_MeasureBespokeDetail d = next(Activity_MeasureBespokeDetail.class);
		// The detail is ready once 量体师上门 shows. Its clothes come after that, which is why
		// aMeasuringBookingShowsItsVisitAndClothes waits for them again.
		waitUntil("detail", () -> texts(d).contains("量体师上门"));
		return d;
	}

	@Test
	public void aMeasuringBookingShowsItsVisitAndClothes() {
		Activity_MyBespoke b = bookings();
		Activity_MeasureBespokeDetail d = bespoke(b, 0);
		waitUntil("clothes", () -> texts(d).contains("衬衫 西装"));
		assertTrue(texts(d).toString(), texts(d).containsAll(List.of("2", "未完成", "李四", "上海 上海市 黄浦区 南京东路2号",
				"2030-07-05 14:00-15:00", "2人", "需要两套婚礼西装", "修改时间")));
		// Row 1 is a finished booking, and its detail offers no time change.
		assertFalse(texts(bespoke(b, 1)).contains("修改时间"));
	}

	@Test
	public void aMeasuringBookingMovesToAnotherFreeSlot() {
		click(bespoke(bookings(), 0), "修改时间");
		Activity_ChangeBespoke c = next(Activity_ChangeBespoke.class);
		// Date row 2 and slot 1 give the date three days ahead at 14:00-15:00. Confirming must
		// store exactly the text the screen showed.
		String time = bookTime(c, R.id.txt_changebespoke_time, null, 2, 1);
		assertEquals(LocalDate.now().plusDays(3) + " 14:00-15:00", time);
		click(c, "确认修改");
		next(Activity_BespokeState.class);
		assertEquals(time, server.store.find("bespokes", "bespokeId", "2").get("time"));
	}

	@Test
	public void aLaundryBookingShowsItsPickUp() {
		Activity_MyBespoke b = bookings();
		waitRows(b, R.id.lv_mywashbespoke, 1);
		tapRow(list(b, R.id.lv_mywashbespoke), 0);
		Activity_WashBespokeDetail d = next(Activity_WashBespokeDetail.class);
		// The laundry booking detail is ready once 上门取衣 shows.
		waitUntil("detail", () -> texts(d).contains("上门取衣"));
		assertTrue(texts(d).toString(), texts(d).containsAll(List.of("未完成", "1", "张三", "北京 北京市 东城区 东华门大街1号",
				"2024-06-20 14:00", "两件大衣")));
	}

	private static Activity_MeasureData measurements() {
		menu(4);
		Activity_MeasureData m = next(Activity_MeasureData.class);
		// Two records are seeded; the tests expect them listed newest first.
		waitRows(m, R.id.lv_measuredata, 2);
		return m;
	}

	private static Activity_MeasureDetail measurement() {
		Activity_MeasureData m = measurements();
		tapRow(list(m, R.id.lv_measuredata), 0);
		Activity_MeasureDetail d = next(Activity_MeasureDetail.class);
		// The detail is ready once its first size, 38cm, shows.
		waitUntil("sizes", () -> texts(d).contains("38cm"));
		return d;
	}

	@Test
	public void measurementRecordsAreListedNewestFirst() {
		Activity_MeasureData m = measurements();
		assertTrue(texts(row(list(m, R.id.lv_measuredata), 0)).containsAll(List.of("张三", "2024-05-12")));
		assertTrue(texts(row(list(m, R.id.lv_measuredata), 1)).containsAll(List.of("李四", "2023-11-02")));
	}

	@Test
	public void aMeasurementRecordShowsItsSizes() {
		List<String> t = texts(measurement());
		// Every size shows with cm, except one measure without a value, which shows as -.
		assertTrue(t.toString(), t.containsAll(List.of("38cm", "30cm", "96cm", "60cm", "16cm", "90cm", "72cm", "80cm", "95cm", "70cm",
				"45cm", "22cm", "-", "40cm")));
	}

	@Test
	public void aHomeMeasuringVisitIsBookedWithCityPersonsContactTimeAndClothes() {
		click(measurement(), "再次量体");
		Activity_BespokeMeasure b = next(Activity_BespokeMeasure.class);
		// The slot dialog must exist before the first submit. That submit, with nothing chosen, is
		// refused with a toast.
		waitUntil("time slots", () -> BookingTime.getInstance().mDialog != null);
		click(b, R.id.btn_bespoke_submit);
		waitToast("请填写完整预约信息");
		// Kept so that bookTime waits for a dialog other than this one, built after the city below
		// is chosen.
		Dialog slots = BookingTime.getInstance().mDialog;
		click(b, R.id.tv_bespoke_city);
		// City row 1 is stored as "2" and person row 1 as "2人". The contact then comes from row 1
		// of the address chooser, 李四.
		tapRow(latestDialog().findViewById(R.id.listview_bespokedialog), 1);
		click(b, R.id.tv_bespoke_personnum);
		tapRow(latestDialog().findViewById(R.id.listview_bespokedialog), 1);
		click(b, R.id.tv_bespoke_name);
		Activity_ChooseAddress c = next(Activity_ChooseAddress.class);
		tapRow(waitRows(c, R.id.lv_address, 2), 1);
		click(c, R.id.tv_titlebar_left);
		// After the chooser is left, the screen shows the chosen contact only once it has been
		// resumed.
		resume(b);
		assertTrue(texts(b).contains("李四"));
		String time = bookTime(b, R.id.tv_bespoke_time, slots, 0, 0);
		click(b, R.id.clothes_style);
		AdapterView<?> types = (AdapterView<?>) latestDialog().findViewById(R.id.gridViedw_clothes_style);
		// Four clothes types load into the dialog; ticking rows 0 and 2 stores "衬衫 大衣".
		waitUntil("clothes types", () -> rows(types) == 4);
		click(row(types, 0), R.id.tv_gift_text);
		click(row(types, 2), R.id.tv_gift_text);
		clickDialog("确定");
		type(b, R.id.information, "婚礼用");
		// a slot that filled meanwhile is refused and nothing is booked
		Map<String, Object> slot = server.store.where("measureSlots", "cityId", "2").get(0);
		// The store row is changed in place, so the next submit sees the slot as full. Setting it
		// back to 1 lets the same submit go through.
		slot.put("capacity", "0");
		click(b, R.id.btn_bespoke_submit);
		waitToast("该时段已约满，请选择其他时间");
		assertNull(shadowOf(app()).getNextStartedActivity());
		slot.put("capacity", "1");
		click(b, R.id.btn_bespoke_submit);
		click(next(Activity_BespokeState.class), "查看预约");
		// Bookings 1 and 2 are seeded, so the new one is 3. Its clothes names are stored after the
		// booking itself, so the test waits for that field.
		waitUntil("clothes stored", () -> server.store.find("bespokes", "bespokeId", "3").containsKey("goods_type_name"));
		Map<String, Object> booked = server.store.find("bespokes", "bespokeId", "3");
		assertEquals(List.of("2", "2人", "李四", "上海 上海市 黄浦区 南京东路2号", time, "衬衫 大衣", "婚礼用"), List.of(booked.get("city"),
				booked.get("personNum"), booked.get("name"), booked.get("bespokeAddress"), booked.get("time"),
				booked.get("goods_type_name"), booked.get("extra")));
		Activity_MyBespoke mine = next(Activity_MyBespoke.class);
		// The list now has three rows, with the new booking first.
		waitRows(mine, R.id.lv_mybespoke, 3);
		assertTrue(texts(row(list(mine, R.id.lv_mybespoke), 0)).contains("李四"));
		// the visit took the slot's only place
		Dialog booking = BookingTime.getInstance().mDialog;
		click(bespoke(mine, 0), "修改时间");
		next(Activity_ChangeBespoke.class);
		// Waits for the change screen's own slot dialog. Its first page's first slot now shows
		// 已约满.
		waitUntil("time slots", () -> BookingTime.getInstance().mDialog != booking);
		ViewPager pager = (ViewPager) BookingTime.getInstance().mDialog.findViewById(R.id.vPager);
		AdapterView<?> taken = (AdapterView<?>) ((View) pager.getAdapter().instantiateItem(pager, 0)).findViewById(R.id.my_gridview);
		assertEquals(List.of("10:00-11:00", "已约满"), texts(row(taken, 0)));
	}
}
