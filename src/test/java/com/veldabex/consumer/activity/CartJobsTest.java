/*
 * Each test logs in or enters as a guest, walks the shop, cart and order screens through the base
 * helpers, and checks both the screens and the server's store tables. Cart lines are mostly posted
 * straight to the server's cart endpoint, so a test starts from a known cart. The asserted prices
 * follow the seed: the shirt line is 289, and the order screen's discount comes to 5% of the money
 * paid.
 */
package com.veldabex.consumer.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.veldabex.consumer.JobTestBase;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.buy.Activity_Accessories;
import com.veldabex.consumer.activity.buy.Activity_Accessories_Detail;
import com.veldabex.consumer.activity.buy.Activity_Accessories_Detail_One;
import com.veldabex.consumer.activity.buy.Activity_Accessories_New;
import com.veldabex.consumer.activity.buy.Activity_Invoice;
import com.veldabex.consumer.activity.buy.Activity_ShoppingCarStoreDetail;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.mine.Activity_AllOrder;
import com.veldabex.consumer.activity.mine.Activity_BespokeMeasure;
import com.veldabex.consumer.activity.mine.Activity_MeasureData;
import com.veldabex.consumer.activity.mine.Activity_MyGiftCard;
import com.veldabex.consumer.activity.mine.TypeDialog;
import com.veldabex.consumer.adapter.Adapter_Accessories_Clothes;
import com.veldabex.consumer.adapter.Adapter_Accessories_Goods;
import com.zensavia.addresspicker.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's second half: accessories, ready-made clothes, search, the cart, the order, paying, gift cards. */
public class CartJobsTest extends JobTestBase {

	@After
	public void unpaid() {
		// The pay result is static and outlives a test; after every test it goes back to "6001",
		// which the failed-payment test relies on before it switches to "9000".
		PayTask.setResultStatus("6001");
	}

	/** Logs in and opens a sub-tab of the shop. */
	private static MainActivity shop(int subTab) {
		MainActivity main = logIn();
		click(main, subTab);
		return main;
	}

	/** Opens a category of the accessories (or ready-made) sub-tab by touching its picture. */
	private static void category(MainActivity main, Class<? extends ListAdapter> adapter, int row) {
		ListView[] lv = new ListView[1];
		// Waits for a ListView whose adapter is of the given class and holds more than row items;
		// lv is an array so the lambda can store the match.
		waitUntil("categories", () -> (lv[0] = find(main.getWindow().getDecorView(), adapter)) != null && lv[0].getAdapter().getCount() > row);
		// The row view is built fresh from the adapter, not taken from the screen, so only the
		// listeners the adapter sets on it react.
		View v = lv[0].getAdapter().getView(row, null, lv[0]).findViewById(R.id.iv_item_accessories_goods);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// A DOWN and then an UP at (1,1), both stamped now, make one tap for whatever handles
			// touches on the picture.
			v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
		}
	}

	private static ListView find(View v, Class<? extends ListAdapter> adapter) {
		// A null adapter is never an instance of the class, so a list without an adapter is passed
		// over.
		if (v instanceof ListView && adapter.isInstance(((ListView) v).getAdapter())) {
			return (ListView) v;
		}
		for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
			ListView f = find(((android.view.ViewGroup) v).getChildAt(i), adapter);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** Puts a line into the demo user's cart as the app's detail screens do (the server prices it). */
	private void add(String... kv) throws Exception {
		// member_id=1 matches the userId "1" that cartRows() filters on; quantity and check start
		// at 1.
		StringBuilder form = new StringBuilder("member_id=1&quantity=1&check=1");
		// kv holds key, value pairs, so its length must be even; only the values are URL-encoded.
		for (int i = 0; i < kv.length; i += 2) {
			form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/index.php/openapi/jyapi/commitShoppingcar").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		// The request goes through the proxy set in startServer(), and the test fails unless the
		// JSON answer carries code "0".
		assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":\"0\""));
	}

	/** Tailor-made shirts 443 (299 less 10 for the eco pack), as Activity_Collocation sends them. */
	private void addShirt(String quantity) throws Exception {
		add("goods_id", "443", "product_id", "1443", "style_id", "31", "design_style_id", "31", "style_name", "四季_衬衫", "style_type", "衬衫",
				"easy_ids", "1", "sleeve_ids", "101", "sleeve_type", "2", "collocation_ids", "5u111a6u131a7u121",
				"position_ids", "8u141a9u151a10u161a11u171", "gift_box_ids", "1u20", "patInfo", "请选择", "quantity", quantity);
	}

	private Map<String, Object> lastOrder() {
		List<Map<String, Object>> orders = server.store.table("orders");
		// The newest order is the table's last row, so the table must not be empty.
		return orders.get(orders.size() - 1);
	}

	private List<Map<String, Object>> cartRows() {
		return server.store.where("cart", "userId", "1");
	}

	/** The cart screen, opened from the shop's cart icon. */
	private static Activity_ShoppingCar cart(int lines) {
		MainActivity main = logIn();
		// The cart icon on the shop tab; the wait needs exactly this many lines.
		click(main, R.id.bt_fragment1_shopping);
		Activity_ShoppingCar cart = next(Activity_ShoppingCar.class);
		waitRows(cart, R.id.listview_shoppcar, lines);
		return cart;
	}

	private static Activity_ConfirmOrder checkout(Activity_ShoppingCar cart) {
		click(cart, "去结算");
		Activity_ConfirmOrder order = next(Activity_ConfirmOrder.class);
		// The receiver's name arriving marks the order screen's address load as done.
		waitUntil("address", () -> text(order, R.id.tv_submitorder_person_name).equals("张三"));
		return order;
	}

	@Test
	public void accessoriesByCategorySortedAndPaged() throws Exception {
		category(shop(R.id.rb_fragment1_3), Adapter_Accessories_Goods.class, 0);
		Activity_Accessories list = next(Activity_Accessories.class);
		assertEquals("领带", text(list, R.id.tv_titlebar_title));
		// The first page holds 6 goods and one pull-up adds the remaining 2, so the last one is
		// row 7.
		AbsListView goods = waitRows(list, R.id.gv_accessoriesA_goods, 6);
		assertTrue(rowText(goods, 0), rowText(goods, 0).contains("￥359元/359积分"));
		click(list, R.id.lin_accessoriesList);
		// The sort choices sit in a popup window, and the choice is found by its text.
		click(shadowOf(app()).getLatestPopupWindow().getContentView(), "价格低");
		waitUntil("cheapest first", () -> rowText(goods, 0).contains("黑色窄版领带"));
		pullUp(list, R.id.gv_accessoriesA_goods);
		waitRows(list, R.id.gv_accessoriesA_goods, 8);
		assertTrue(rowText(goods, 7).contains("米白婚礼领带"));
	}

	@Test
	public void accessoryDetailPicksASpecAndAddsItToTheCart() throws Exception {
		category(shop(R.id.rb_fragment1_3), Adapter_Accessories_Goods.class, 0);
		Activity_Accessories list = next(Activity_Accessories.class);
		// Row 2 of the tie category is the 299 tie whose detail is checked below.
		tapRow(waitRows(list, R.id.gv_accessoriesA_goods, 6), 2);
		Activity_Accessories_Detail detail = next(Activity_Accessories_Detail.class);
		waitUntil("detail", () -> text(detail, R.id.tv_accessoriesA_detail_price).equals("￥299/299积分"));
		assertEquals("商品编号：PJ2101", text(detail, R.id.tv_accessoriesA_detail_goodsId));
		assertEquals("领带详情", text(detail, R.id.tv_titlebar_title));
		specs(detail);
		click(detail, "加入购物车");
		((WheelView) latestDialog().findViewById(R.id.Style)).setCurrentItem(1);
		// The Style wheel, set to item 1 just above, picks the second spec, which the cart row
		// holds as product 21012.
		clickDialog("确定");
		Activity_ShoppingCar cart = next(Activity_ShoppingCar.class);
		assertTrue(rowText(waitRows(cart, R.id.listview_shoppcar, 1), 0).contains("藏青斜纹领带（酒红）"));
		assertEquals("299", text(cart, R.id.tv_shoppingcar_price));
		assertEquals("21012", cartRows().get(0).get("product_id"));
	}

	@Test
	public void anAccessoryOfOneSpecGoesStraightToTheCart() throws Exception {
		category(shop(R.id.rb_fragment1_3), Adapter_Accessories_Goods.class, 2);
		Activity_Accessories clips = next(Activity_Accessories.class);
		tapRow(waitRows(clips, R.id.gv_accessoriesA_goods, 1), 0);
		Activity_Accessories_Detail detail = next(Activity_Accessories_Detail.class);
		waitUntil("detail", () -> text(detail, R.id.tv_accessoriesA_detail_goodsId).equals("商品编号：PJ2301"));
		// A code of "2" goes with adding straight to the cart, and no TypeDialog is shown.
		assertEquals("2", specs(detail));
		click(detail, "加入购物车");
		next(Activity_ShoppingCar.class);
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof TypeDialog));
		assertEquals("23011", cartRows().get(0).get("product_id"));
	}

	@Test
	public void aGuestIsSentToLogInToBuy() throws Exception {
		MainActivity main = guest();
		click(main, R.id.rb_3);
		// The gift-card tab's add-to-cart button, found in the current fragment's view.
		click(main.getSupportFragmentManager().findFragmentById(R.id.content).getView(), R.id.btn_gift_joincar);
		// Each refusal opens a login screen, while main stays in use for the next attempt.
		next(Activity_Login.class);
		click(main, R.id.rb_1);
		click(main, R.id.rb_fragment1_4);
		category(main, Adapter_Accessories_Clothes.class, 3);
		Activity_Accessories_New jeans = next(Activity_Accessories_New.class);
		tapRow(waitRows(jeans, R.id.gv_accessoriesA_goods, 1), 0);
		click(next(Activity_Accessories_Detail_One.class), R.id.tv_titlebar_right);
		next(Activity_Login.class);
		click(main, R.id.rb_fragment1_3);
		category(main, Adapter_Accessories_Goods.class, 3);
		Activity_Accessories belts = next(Activity_Accessories.class);
		tapRow(waitRows(belts, R.id.gv_accessoriesA_goods, 1), 0);
		Activity_Accessories_Detail detail = next(Activity_Accessories_Detail.class);
		specs(detail);
		click(detail, "加入购物车");
		clickDialog("确定");
		next(Activity_Login.class);
		// The refused add left no cart row at all.
		assertTrue(server.store.table("cart").isEmpty());
	}

	/** Waits for the detail screen's answer to get_goods_products and returns its code. */
	private static Object specs(Activity_Accessories_Detail detail) throws Exception {
		// The detail screen keeps the spec answer in a field named code, which stays null until
		// that answer is handled.
		Field code = Activity_Accessories_Detail.class.getDeclaredField("code");
		code.setAccessible(true);
		waitUntil("specifications", () -> get(code, detail) != null);
		return code.get(detail);
	}

	private static Object get(Field f, Object o) {
		// Wraps the checked exception so the read fits inside a BooleanSupplier.
		try {
			return f.get(o);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void readyMadeClothesByCategoryWithAnEmptyOne() {
		MainActivity main = shop(R.id.rb_fragment1_4);
		category(main, Adapter_Accessories_Clothes.class, 0);
		Activity_Accessories_New suits = next(Activity_Accessories_New.class);
		assertEquals("西服", text(suits, R.id.tv_titlebar_title));
		AbsListView goods = waitRows(suits, R.id.gv_accessoriesA_goods, 2);
		assertTrue(rowText(goods, 0), rowText(goods, 0).contains("藏青羊毛西服"));
		category(main, Adapter_Accessories_Clothes.class, 4);
		Activity_Accessories_New knits = next(Activity_Accessories_New.class);
		waitUntil("empty category", () -> knits.findViewById(R.id.linear_bg).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, knits.findViewById(R.id.frame).getVisibility());
	}

	@Test
	public void aReadyMadeGarmentOffersAMeasuringBookingAndACall() {
		category(shop(R.id.rb_fragment1_4), Adapter_Accessories_Clothes.class, 0);
		Activity_Accessories_New suits = next(Activity_Accessories_New.class);
		tapRow(waitRows(suits, R.id.gv_accessoriesA_goods, 2), 0);
		Activity_Accessories_Detail_One one = next(Activity_Accessories_Detail_One.class);
		waitUntil("detail", () -> text(one, R.id.tv_accessoriesA_detail_price).equals("￥2999"));
		assertEquals("赠送积分：2999", text(one, R.id.tv_accessoriesA_detail_goodsId));
		assertEquals("赠送洗衣币：30", text(one, R.id.xi_yi_bi));
		click(one, R.id.bt_accessoriesA_detail_next);
		next(Activity_BespokeMeasure.class);
		click(one, R.id.telphone);
		// next() has already taken the measuring screen's intent, so the next one recorded is the
		// call.
		Intent call = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void searchPagesThroughTheGoodsAndOpensAnAccessory() throws Exception {
		click(logIn(), R.id.tv_fragment1_seach);
		Activity_SearchGoods search = next(Activity_SearchGoods.class);
		type(search, R.id.search_editText, "领带");
		click(search, "搜索");
		// Pages hold 6 and then 3 goods: the second pull-up brings the total to 9 rows, and the
		// third finds nothing more and only shows a toast.
		waitRows(search, R.id.search_good_gridView, 6);
		pullUp(search, R.id.search_good_gridView);
		waitRows(search, R.id.search_good_gridView, 9);
		pullUp(search, R.id.search_good_gridView);
		waitToast("没有更多商品");
		tapRow(list(search, R.id.search_good_gridView), 1);
		Activity_Accessories_Detail detail = next(Activity_Accessories_Detail.class);
		waitUntil("detail", () -> text(detail, R.id.tv_accessoriesA_detail_goodsId).equals("商品编号：PJ2102"));
		assertEquals("酒红圆点领带", text(detail, R.id.tv_titlebar_title));
	}

	@Test
	public void aSearchWithoutHitsSaysSo() {
		click(logIn(), R.id.tv_fragment1_seach);
		Activity_SearchGoods search = next(Activity_SearchGoods.class);
		type(search, R.id.search_editText, "围巾");
		click(search, "搜索");
		waitToast("抱歉，暂无此类商品");
		assertEquals(0, rows(list(search, R.id.search_good_gridView)));
	}

	@Test
	public void theCartSelectsCountsMeasuresShowsAndDeletesLines() throws Exception {
		add("goods_id", "2103", "product_id", "21031");
		addShirt("1");
		Activity_ShoppingCar cart = cart(2);
		AbsListView lines = list(cart, R.id.listview_shoppcar);
		// The tie, added first, shows in row 1 and the shirt in row 0; 199 + 289 = 488.
		assertTrue(rowText(lines, 1).contains("银灰素色领带（标准款）"));
		assertEquals("488", text(cart, R.id.tv_shoppingcar_price));
		click(cart, "编辑");
		click(row(lines, 0), R.id.checkbox_car_select);
		click(row(lines, 1), R.id.checkbox_car_select);
		click(cart, "完成");
		assertEquals("nothing deleted", "488", text(cart, R.id.tv_shoppingcar_price));
		// Outside edit mode, the checkbox toggles the line's check on the server; 488 less the 199
		// tie is 289.
		click(row(lines, 1), R.id.checkbox_car_select);
		waitUntil("unchecked", () -> "0".equals(server.store.find("cart", "goods_id", "2103").get("check")));
		assertEquals("289", text(cart, R.id.tv_shoppingcar_price));
		click(cart, "编辑");
		// The plus control raises the tie's quantity to 2; the server row is waited on once edit
		// mode is left.
		click(row(lines, 1), R.id.lin_car_jia_title);
		click(cart, "完成");
		waitUntil("quantity", () -> "2".equals(server.store.find("cart", "goods_id", "2103").get("quantity")));
		click(row(lines, 0), R.id.lin_car_liangtidata);
		AbsListView measures = list(next(Activity_MeasureData.class), R.id.lv_measuredata);
		waitUntil("measurements", () -> rows(measures) > 0);
		// Picking the first measurement and bringing the cart back to the front sets the shirt
		// line's patId.
		tapRow(measures, 0);
		resume(cart);
		waitUntil("measured", () -> !"".equals(server.store.find("cart", "goods_id", "443").get("patId")));
		// The shirt line's detail lists 13 part rows.
		click(row(lines, 0), R.id.btn_car_detail);
		AbsListView parts = waitRows(next(Activity_ShoppingCarStoreDetail.class), R.id.lv_carstoredetail, 13);
		assertTrue(rowText(parts, 4).contains("圆角袖口"));
		assertTrue(rowText(parts, 12).contains("2-环保装"));
		click(cart, "编辑");
		click(row(lines, 0), R.id.checkbox_car_select); // both marks stay from the first edit
		// Toggling row 0 off leaves only the tie marked, so 删除 removes the tie and the shirt
		// stays.
		click(cart, "删除");
		waitRows(cart, R.id.listview_shoppcar, 1);
		assertEquals(1, cartRows().size());
		assertEquals("443", cartRows().get(0).get("goods_id"));
	}

	@Test
	public void checkoutAndDeleteNeedALine() throws Exception {
		add("goods_id", "2103", "product_id", "21031");
		Activity_ShoppingCar cart = cart(1);
		// Unchecking the only line leaves nothing to check out, and 删除 with no line marked deletes
		// nothing.
		click(row(list(cart, R.id.listview_shoppcar), 0), R.id.checkbox_car_select);
		click(cart, "去结算");
		waitToast("请至少选择一种商品");
		click(cart, "编辑");
		click(cart, "删除");
		assertEquals(1, cartRows().size());
	}

	@Test
	public void anOrderPaysALineWithPointsLessTheVipDiscountOnSite() throws Exception {
		add("goods_id", "2101", "product_id", "21011");
		add("goods_id", "2301", "product_id", "23011");
		Activity_ConfirmOrder order = checkout(cart(2));
		// 398 is the 299 tie (2101) plus the 99 item (2301).
		assertEquals("￥398", text(order, R.id.tv_submitorder_total));
		AbsListView goods = list(order, R.id.listview_submitorder_goods);
		// Row 1 is 2101, added first; paying it with points takes 299 of them, and the 99 line in
		// row 0 then finds too few points left.
		click(row(goods, 1), R.id.checkbox_submitorder_usepoin);
		assertEquals("299分", text(order, R.id.tv_submitorder_usepoint));
		click(row(goods, 0), R.id.checkbox_submitorder_usepoin);
		waitToast("你的可用积分不够");
		// 4.95 is 5% of the 99 line still paid in money, and 99 - 4.95 = 94.05 is the order's
		// realPayMoney.
		assertEquals("-￥4.95", text(order, R.id.tv_submitorder_vipdiscount));
		type(order, R.id.editText_submitorder_fuyan, "周末送货");
		click(order, "量体师上门支付");
		click(order, R.id.btn_submit_go);
		next(Activity_AllOrder.class);
		Map<String, Object> o = lastOrder();
		assertEquals("94.05", o.get("realPayMoney"));
		assertEquals("299", o.get("usePointsNum"));
		assertEquals("货到付款", o.get("payWay"));
		assertEquals("周末送货", o.get("orderDescription"));
		assertEquals("待支付", o.get("payState"));
		// The user's points drop by the 299 spent, leaving 1.
		assertEquals("1", server.store.find("users", "userId", "1").get("points"));
		assertTrue(cartRows().isEmpty());
	}

	@Test
	public void anOrderNeedsAnAddressAndAGiftCardASingleGarment() throws Exception {
		// With no address on file, the order cannot be sent.
		server.store.table("addresses").clear();
		addShirt("2");
		int orders = server.store.table("orders").size();
		click(cart(1), "去结算");
		Activity_ConfirmOrder order = next(Activity_ConfirmOrder.class);
		// The freight text arriving marks the order data as loaded.
		waitUntil("order data", () -> text(order, R.id.tv_submitorder_freight).equals("+￥0"));
		click(row(list(order, R.id.listview_submitorder_goods), 0), R.id.lin_submitorder_item_gift);
		// The shirt line has quantity 2, and a gift card needs a single piece.
		waitToast("只有一件时才能选择礼品卡");
		click(order, R.id.btn_submit_go);
		waitToast("请填写收货人信息");
		assertEquals(orders, server.store.table("orders").size());
	}

	@Test
	public void aGiftCardIsPickedDroppedAgainAndPaysATailoredLine() throws Exception {
		addShirt("1");
		Activity_ConfirmOrder order = checkout(cart(1));
		// GC0001's is_lock and useState are read from this row after each step.
		Map<String, Object> card = server.store.find("giftCards", "cardName", "GC0001");
		Activity_MyGiftCard cards = orderGiftCards(order, 3);
		tapRow(list(cards, R.id.lv_mygiftcard), 0);
		// Picking a card locks it on the server and closes the card list.
		waitUntil("card locked", cards::isFinishing);
		assertEquals("1", card.get("is_lock"));
		resume(order);
		assertEquals("价值：￥500", giftLine(order));
		click(orderGiftCards(order, 3), "不使用");
		waitToast("礼品卡解锁成功");
		assertEquals("0", card.get("is_lock"));
		resume(order);
		assertEquals("未使用礼品卡", giftLine(order));
		Activity_MyGiftCard again = orderGiftCards(order, 3);
		tapRow(list(again, R.id.lv_mygiftcard), 0);
		waitUntil("card locked again", again::isFinishing);
		resume(order);
		assertEquals("1件", text(order, R.id.tv_submitorder_giftdiscount));
		// The card covers the whole shirt line, so 0.00 is left to pay and submitting goes
		// straight to the success screen.
		assertEquals("0.00", text(order, R.id.tv_submit_price));
		click(order, R.id.btn_submit_go);
		Activity_SuccessPayState paid = next(Activity_SuccessPayState.class);
		assertEquals("299分", text(paid, R.id.tv_paystate_getpoint));
		// 599 is the 300 points held before plus the 299 earned.
		waitUntil("balance", () -> text(paid, R.id.tv_paystate_over_point).equals("剩余积分：599分"));
		// The card is now spent, and the order counts one gift card and awaits shipping.
		assertEquals("已使用", card.get("useState"));
		Map<String, Object> o = lastOrder();
		assertEquals("待发货", o.get("payState"));
		assertEquals("1", o.get("useGiftCardNum"));
	}

	private static String giftLine(Activity_ConfirmOrder order) {
		return ((TextView) row(list(order, R.id.listview_submitorder_goods), 0).findViewById(R.id.tv_submitorder_item_giftprice)).getText().toString();
	}

	@Test
	public void aFailedPaymentIsRetriedUntilPaid() throws Exception {
		addShirt("1");
		Activity_ConfirmOrder order = checkout(cart(1));
		// The toast came when the order screen opened, since the shirt has no measurements;
		// showedToast looks at every toast shown so far.
		assertTrue(ShadowToast.showedToast("有些商品未选择量体数据哦！"));
		click(row(list(order, R.id.listview_submitorder_goods), 0), R.id.btn_submitorder_item_detail);
		Activity_ShoppingCarStoreDetail detail = next(Activity_ShoppingCarStoreDetail.class);
		click(detail, R.id.tv_titlebar_left);
		resume(order);
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(detail);
		click(order, R.id.re_submitorder_fapiao);
		click(next(Activity_InvoiceMessage.class), R.id.tv_titlebar_left);
		resume(order);
		assertEquals("张三", text(order, R.id.tv_submitorder_person_name));
		click(order, R.id.btn_submit_go);
		// With the default "6001" result the payment fails and the lose screen opens, with the
		// user still holding 300 points.
		Activity_LosePayState lose = next(Activity_LosePayState.class);
		assertEquals("剩余积分：300分", text(lose, R.id.tv_losepaystate_over_point));
		// 274.55 is the 289 shirt less 5% (14.45).
		assertTrue(PayTask.lastOrderInfo, PayTask.lastOrderInfo.contains("total_fee=\"274.55\""));
		// From here on the pay call reports success, so 重新支付 leads to the success screen.
		PayTask.setResultStatus("9000");
		click(lose, "重新支付");
		Activity_SuccessPayState paid = next(Activity_SuccessPayState.class);
		assertEquals("299分", text(paid, R.id.tv_paystate_getpoint));
		assertEquals("5个", text(paid, R.id.tv_paystate_getcoin));
		waitUntil("balance", () -> text(paid, R.id.tv_paystate_over_point).equals("剩余积分：599分"));
		assertEquals("待发货", lastOrder().get("payState"));
	}

	@Test
	public void giftCardsGoToTheCartOrAreBoughtAtOnce() {
		MainActivity main = logIn();
		click(main, R.id.rb_3);
		View tab = main.getSupportFragmentManager().findFragmentById(R.id.content).getView();
		GridView grid = (GridView) tab.findViewById(R.id.gridViedw_gift_price);
		// The gift tab shows its 4 cards in a grid inside the fragment's view.
		waitUntil("cards", () -> rows(grid) == 4);
		click(tab, R.id.btn_gift_joincar);
		waitToast("请选择礼品卡");
		// Cards are chosen by tapping their text, and cards 0 and 2 together cost 600.
		click(row(grid, 0), R.id.tv_gift_text);
		click(row(grid, 2), R.id.tv_gift_text);
		click(tab, R.id.btn_gift_joincar);
		Activity_ShoppingCar cart = next(Activity_ShoppingCar.class);
		waitRows(cart, R.id.listview_shoppcar, 2);
		assertEquals("600", text(cart, R.id.tv_shoppingcar_price));
		assertEquals("11", cartRows().get(1).get("cartType"));
		click(row(grid, 1), R.id.tv_gift_text);
		click(tab, R.id.btn_gift_nowby);
		Activity_ConfirmOrder order = next(Activity_ConfirmOrder.class);
		waitUntil("address", () -> text(order, R.id.tv_submitorder_person_name).equals("张三"));
		click(order, "量体师上门支付");
		click(order, R.id.btn_submit_go);
		next(Activity_AllOrder.class);
		Map<String, Object> o = lastOrder();
		assertEquals("190.00", o.get("realPayMoney"));
		// Buying at once leaves the cart's 2 rows as they were.
		assertEquals(2, cartRows().size());
	}

	@Test
	public void theInvoiceScreenNothingOpensWorksWhenStarted() {
		// Started by hand with the default intent; the right title button then closes it.
		Activity_Invoice invoice = Robolectric.buildActivity(Activity_Invoice.class).setup().get();
		assertEquals(app().getString(R.string.titlebar_title_invoice), text(invoice, R.id.tv_titlebar_title));
		click(invoice, R.id.tv_titlebar_right);
		assertTrue(invoice.isFinishing());
	}
}
