/*
 * These tests drive the app's 我的 tab and the screens it leads to under Robolectric, and check them
 * against the rows in server.store: profile, password, feedback, push, logout, update and about-us
 * under settings, then addresses, invoice, return photos, gift cards, laundry coins, points and
 * messages. Each test reaches its screen through a chain of helpers such as mine(), setting(),
 * addresses(), confirmOrder(), giftCards(), coinBatches() and messages(). Each helper clicks
 * through to the next screen and then waits until its data has loaded, so a test starts on a
 * filled screen. The tab field keeps the view from the last mine() call, so a test can return to
 * the tab without logging in again. Two static values outlive a single test and are reset after
 * each one.
 */
package com.veldabex.consumer.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.JobTestBase;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_ChooseAddress;
import com.veldabex.consumer.activity.Activity_ConfirmOrder;
import com.veldabex.consumer.activity.Activity_InvoiceMessage;
import com.veldabex.consumer.activity.Activity_SelectPhoto;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.Activity_ShowImage;
import com.veldabex.consumer.activity.CustomOrder1;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.mine.Activity_AddGiftCard;
import com.veldabex.consumer.activity.mine.Activity_AddGiftCoin;
import com.veldabex.consumer.activity.mine.Activity_ChangeInfo;
import com.veldabex.consumer.activity.mine.Activity_CoinDetail;
import com.veldabex.consumer.activity.mine.Activity_CoinDetailOne;
import com.veldabex.consumer.activity.mine.Activity_FeedBack;
import com.veldabex.consumer.activity.mine.Activity_Information;
import com.veldabex.consumer.activity.mine.Activity_MyGiftCard;
import com.veldabex.consumer.activity.mine.Activity_MyPointsDetail;
import com.veldabex.consumer.activity.mine.Activity_MyWashingCoin;
import com.veldabex.consumer.activity.mine.Activity_ResetPassWord;
import com.veldabex.consumer.activity.mine.Activity_Return;
import com.veldabex.consumer.activity.setting.Activity_AboutUs;
import com.veldabex.consumer.activity.setting.Activity_AddAddress;
import com.veldabex.consumer.activity.setting.Activity_Address;
import com.veldabex.consumer.activity.setting.Activity_ChangeAddress;
import com.veldabex.consumer.activity.setting.Activity_Setting;
import com.veldabex.consumer.service.UpdateService;
import com.veldabex.consumer.util.PictureUtil;
import com.veldabex.server.Store;
import com.zensavia.addresspicker.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the 我的 tab: profile and settings, addresses (also picked for an order), invoice, photos, gift cards,
 * laundry coins, points, messages.
 */
public class MineJobsTest extends JobTestBase {

	/**
	 * The four password boxes in the order typeBoxes fills them: parts[i] goes into CARD_BOXES[i].
	 */
	private static final int[] CARD_BOXES = { R.id.et_addgiftcard_password1, R.id.et_addgiftcard_password2,
			R.id.et_addgiftcard_password3, R.id.et_addgiftcard_password4 };

	/**
	 * The tab's view from the last mine() call. JUnit makes a new instance for each test, so the
	 * field is null until that test calls mine().
	 */
	private View tab;

	/**
	 * JPushInterface.stopped and PictureUtil.tempSelectBitmap are statics shared by every test in
	 * the JVM. logOut sets the flag and the photo test fills the list, so without this reset a
	 * later test would start with their values.
	 */
	@After
	public void resetStandIns() {
		JPushInterface.stopped = false;
		PictureUtil.tempSelectBitmap.clear();
	}

	/** Logs in, opens the 我的 tab and waits for its summary; returns the tab's view. */
	private View mine() {
		MainActivity main = logIn();
		click(main, R.id.rb_4);
		View v = main.getSupportFragmentManager().findFragmentById(R.id.content).getView(); // the last one added
		// The points line appears only once the summary has loaded, so waiting for it means every
		// later read sees the loaded values and not an earlier state of the tab.
		waitUntil("myInfo", () -> texts(v).contains("积分：300分"));
		// Saves the view so that profile() and switchPushOffAndOn can return to this tab in the
		// same session.
		return tab = v;
	}

	private Activity_Setting setting() {
		// Calls mine() each time, so every call logs in anew and replaces the tab field.
		click(mine(), R.id.tv_titlebar_right);
		return next(Activity_Setting.class);
	}

	private static String item(WheelView w, int i) {
		// Reads the text of entry i in the wheel's current adapter, whatever item is selected.
		// After a parent wheel changes, index 0 is the first entry of the newly loaded list.
		return w.getViewAdapter().getItemText(i).toString();
	}

	/** Types into boxes the user taps one after the other (a box moves the focus on when full). */
	private static void typeBoxes(Activity a, String... parts) {
		// The loop always runs four times, so fewer than four parts throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 4; i++) {
			// Focuses each box before typing, as a user tapping it would, so the screen's focus
			// handling sees the same order as in real use.
			a.findViewById(CARD_BOXES[i]).requestFocus();
			type(a, CARD_BOXES[i], parts[i]);
		}
	}

	private Map<String, Object> demo() {
		// Looks up the demo user's row again on each call, so assertions made after an action read
		// the store's current values.
		return server.store.find("users", "userId", "1");
	}

	@Test
	public void theTabShowsMySummary() {
		server.store.table("orders").clear(); // paid orders count towards the grade, others not
		// With the table cleared, only this 1,200.00 counts as paid. The 9,000.00 unpaid row must
		// not push the user past VIP2; had it counted, the total would be 10,200.00.
		server.store.insert("orders", Store.row("userId", "1", "payState", "已完成", "realPayMoney", "1,200.00"));
		server.store.insert("orders", Store.row("userId", "1", "payState", "待支付", "realPayMoney", "9,000.00"));
		View tab = mine();
		// The message lists every text on the tab, so a failure shows what was actually displayed.
		assertTrue(texts(tab).toString(), texts(tab).containsAll(List.of("示例会员", "VIP2", "距离升级为VIP3还差￥3800", "洗衣币：28个")));
	}

	// the invoice screen's call is tested in chooseTheInvoiceOfAnOrder
	@Test
	public void contactUsCallsCustomerService() {
		click(mine(), R.id.telphoto);
		// Takes the next intent the application started; ACTION_CALL means the number is dialled
		// straight away rather than shown in a dialer.
		Intent call = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5550100", call.getDataString());
	}

	@Test
	public void afterSalesServiceShowsItsPageAndCallsTheServiceLine() {
		// Menu rows are tapped by position, for example 0 for gift cards, 1 for coin top-up and 5
		// here. Reordering the menu breaks these tests.
		tapRow(mine().findViewById(R.id.mlv_fragment4), 5);
		CustomOrder1 service = next(CustomOrder1.class);
		// The shadow records the URL passed to the WebView; no page is fetched or rendered.
		assertEquals("http://www.shop.example/aftersale.html", shadowOf((WebView) service.findViewById(R.id.webview)).getLastLoadedUrl());
		click(service, R.id.lian_xi);
		Intent call = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// A different number from contact-us at 128. The invoice screen's VAT dialog at 416 calls
		// this same line.
		assertEquals("tel:4000000000", call.getDataString());
	}

	private Activity_ChangeInfo profile() {
		// Reuses the saved tab when there is one, so the second call at 167 returns to the form
		// without another login.
		click(tab == null ? mine() : tab, R.id.ll_fragment4_changeinfo);
		Activity_ChangeInfo info = next(Activity_ChangeInfo.class);
		// An empty birthday means the myInfomation reply has not yet filled the form, so the test
		// waits until it is set.
		waitUntil("myInfomation", () -> !text(info, R.id.tv_changeinfo_birthday).isEmpty());
		return info;
	}

	@Test
	public void editMyProfileWithTheGenderDateAndAreaPickers() {
		Activity_ChangeInfo info = profile();
		assertEquals("1990-01-01", text(info, R.id.tv_changeinfo_birthday));
		click(info, R.id.tv_changeinfo_gender);
		clickDialog(R.id.dialog_mother);
		click(info, R.id.tv_changeinfo_birthday);
		((WheelView) latestDialog().findViewById(R.id.year)).setCurrentItem(1995 - 1900);
		clickDialog(R.id.submit);
		click(info, R.id.tv_changeinfo_city);
		((WheelView) latestDialog().findViewById(R.id.id_province)).setCurrentItem(1);
		clickDialog(R.id.btn_confirm);
		type(info, R.id.et_changeinfo_phonenum, "13900000000");
		click(info, "保存");
		waitToast("修改成功");
		assertTrue(info.isFinishing());
		// Gender is not among these store fields, so it is checked separately by reopening the
		// form at 167.
		assertEquals(List.of("1995-01-01", "上海 上海市 黄浦区", "13900000000"),
				List.of(demo().get("userBirthDay"), demo().get("userArea"), demo().get("userTelephone")));
		// The reopened form is filled from the reply again, so "女" proves the gender picked at 154
		// was saved.
		assertEquals("女", text(profile(), R.id.tv_changeinfo_gender));
	}

	@Test
	public void myProfileNeedsAValidPhone() {
		Activity_ChangeInfo info = profile();
		click(info, "保存");
		// The check runs on the empty field, so the toast is asserted at once rather than waited
		// for.
		assertToast("请输入手机号");
		// Seven digits, too short to be a valid mobile number, so the second message appears
		// instead of the first.
		type(info, R.id.et_changeinfo_phonenum, "1390000");
		click(info, "保存");
		assertToast("请输入有效的手机号码");
	}

	private Activity_ResetPassWord password(String old, String repeat) {
		// The new password is always 654321; callers vary only the old password and the repeat,
		// and get the screen back so they can retype.
		click(setting(), R.id.txt_setting_password);
		Activity_ResetPassWord reset = next(Activity_ResetPassWord.class);
		type(reset, R.id.et_resetpassword_oldpassword, old);
		type(reset, R.id.et_resetpassword_newpassword, "654321");
		type(reset, R.id.et_resetpassword_checknewpassword, repeat);
		click(reset, "保存");
		return reset;
	}

	@Test
	public void changeMyPassword() {
		password(DEMO_PASSWORD, "654321");
		waitToast("修改成功");
		assertEquals("654321", demo().get("password"));
	}

	@Test
	public void aNewPasswordNeedsTheRepeatAndTheRightOldOne() {
		// Both fields are wrong here, but the mismatched repeat "654322" is reported first. Only
		// after the repeat is fixed does the wrong old password "000000" reach the server check at
		// 203.
		Activity_ResetPassWord reset = password("000000", "654322");
		assertToast("两次输入的密码不一样!");
		type(reset, R.id.et_resetpassword_checknewpassword, "654321");
		click(reset, "保存");
		waitToast("旧密码错误");
		assertEquals(DEMO_PASSWORD, demo().get("password"));
	}

	@Test
	public void sendFeedback() {
		click(setting(), R.id.ll_setting_suggestion);
		Activity_FeedBack feedBack = next(Activity_FeedBack.class);
		// Three characters, under the 10-character minimum; the next text has 14.
		type(feedBack, R.id.et_feedback, "太短了");
		click(feedBack, "提交");
		assertToast("内容长度不可小于10!");
		type(feedBack, R.id.et_feedback, "衣服做得很合身，下次还来定制");
		click(feedBack, "提交");
		waitToast("成功");
		assertEquals("衣服做得很合身，下次还来定制", server.store.where("feedback", "userId", "1").get(0).get("content"));
	}

	@Test
	public void switchPushOffAndOn() {
		Activity_Setting setting = setting();
		assertEquals("开", text(setting, R.id.tglBtn_setting_jpush));
		click(setting, R.id.tglBtn_setting_jpush);
		waitToast("修改成功");
		// The store keeps "1" for off, and the toggle then reads "关"; "0" means on.
		assertEquals("1", demo().get("pushState"));
		// Reopens settings from the saved tab in the same session, so the toggle is read from
		// fresh data.
		click(tab, R.id.tv_titlebar_right);
		Activity_Setting again = next(Activity_Setting.class);
		assertEquals("关", text(again, R.id.tglBtn_setting_jpush));
		click(again, R.id.tglBtn_setting_jpush);
		// The "修改成功" toast from the first switch is still recorded, so waiting for it again would
		// pass at once. The store is polled instead.
		waitUntil("push on", () -> "0".equals(demo().get("pushState")));
	}

	@Test
	public void logOut() {
		click(setting(), R.id.btn_setting_exit);
		next(Activity_Login.class);
		// Logging out empties the stored user id as well as opening the login screen.
		assertEquals("", CommApplication.getInstance().userId);
		assertTrue(JPushInterface.stopped);
	}

	@Test
	public void checkForUpdateStartsTheDownload() {
		click(setting(), R.id.ll_setting_updateVersion);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("亲，有新的版本赶快升级!", shadowOf(dialog).getMessage().toString());
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE), 0);
		Intent service = shadowOf(app()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		// The update service is started with the downloadUrl extra the test expects, an empty
		// string.
		assertEquals("", service.getStringExtra("downloadUrl"));
	}

	@Test
	public void aboutUsShowsTheMailAfterElevenTaps() {
		click(setting(), R.id.txt_setting_aboutUs);
		Activity_AboutUs about = next(Activity_AboutUs.class);
		// Ten taps must not reveal the mail address; the eleventh at 261 does.
		for (int i = 0; i < 10; i++) {
			click(about, R.id.id_painted_eggshell);
		}
		assertFalse(ShadowToast.showedToast("contact@mail.example"));
		click(about, R.id.id_painted_eggshell);
		assertToast("contact@mail.example");
	}

	private Activity_Address addresses() {
		click(setting(), R.id.txt_setting_address);
		Activity_Address a = next(Activity_Address.class);
		// Waits for as many rows as the store holds for user 1, so a row a test inserted first, as
		// deleteAddresses does, is counted too.
		waitRows(a, R.id.lv_address, server.store.where("addresses", "userId", "1").size());
		return a;
	}

	@Test
	public void listMyAddresses() {
		AbsListView list = list(addresses(), R.id.lv_address);
		assertEquals("[张三, 13800000001, 北京 北京市 东城区 东华门大街1号]", rowText(list, 0));
		// The email appears only in rows that have one; 张三's row shows none.
		assertEquals("[李四, 13800000002, 上海 上海市 黄浦区 南京东路2号, lisi@mail.example]", rowText(list, 1));
	}

	@Test
	public void addAnAddressWithTheAreaPicker() {
		click(addresses(), "新增地址");
		Activity_AddAddress add = next(Activity_AddAddress.class);
		click(add, R.id.txt_addaddress_direction);
		Dialog picker = latestDialog();
		WheelView province = (WheelView) picker.findViewById(R.id.id_province), city = (WheelView) picker.findViewById(R.id.id_city),
				area = (WheelView) picker.findViewById(R.id.id_district);
		// The region wheels fill asynchronously, so the test waits until the district wheel holds
		// its two entries before reading the default 北京 chain.
		waitUntil("regions", () -> area.getViewAdapter() != null && area.getViewAdapter().getItemsCount() == 2);
		assertEquals("北京 北京市 东城区", item(province, 0) + " " + item(city, 0) + " " + item(area, 0));
		// Index 2 is 广东. Its first district 天河区 shows the city and district wheels have reloaded
		// before the city is moved.
		province.setCurrentItem(2);
		waitUntil("cities", () -> item(area, 0).equals("天河区"));
		// City index 1 under 广东 leads to 南山区, which matches the 深圳市 checked at 294.
		city.setCurrentItem(1);
		waitUntil("areas", () -> item(area, 0).equals("南山区"));
		click(picker.getWindow().getDecorView(), R.id.btn_confirm);
		assertEquals("广东 深圳市 南山区", text(add, R.id.txt_addaddress_direction));
		type(add, R.id.edtTxt_addaddress_username, "王五");
		type(add, R.id.edtTxt_addaddress_mobilephone, "13700000000");
		type(add, R.id.edtTxt_addaddress_addressdetail, "科技园3号");
		click(add, "保存");
		waitUntil("saved", add::isFinishing);
		// The name column is spelled "eeceiptaName" in the store, and the test uses it as it
		// stands.
		Map<String, Object> a = server.store.find("addresses", "eeceiptaName", "王五");
		assertEquals(List.of("1", "广东 深圳市 南山区", "科技园3号"), List.of(a.get("userId"), a.get("area"), a.get("address")));
	}

	@Test
	public void anAddressNeedsTheStarredFieldsAndAValidMobile() {
		click(addresses(), "新增地址");
		Activity_AddAddress add = next(Activity_AddAddress.class);
		click(add, "保存");
		assertToast("加*为必填项，不能为空");
		type(add, R.id.edtTxt_addaddress_username, "王五");
		type(add, R.id.edtTxt_addaddress_mobilephone, "12345");
		type(add, R.id.edtTxt_addaddress_addressdetail, "科技园3号");
		// Sets the area text directly instead of using the picker, so every starred field is
		// filled and only the mobile "12345" is invalid.
		add.<TextView>findViewById(R.id.txt_addaddress_direction).setText("广东 深圳市 南山区");
		click(add, "保存");
		assertToast("请输入有效手机号码");
	}

	@Test
	public void editAnAddress() {
		// Row 1 is 李四's address, which is addressId 2 in the store.
		tapRow(list(addresses(), R.id.lv_address), 1);
		Activity_ChangeAddress change = next(Activity_ChangeAddress.class);
		assertEquals("上海 上海市 黄浦区", text(change, R.id.txt_changeaddress_direction));
		type(change, R.id.edtTxt_changeaddress_username, "");
		click(change, "保存");
		assertToast("请输入用户名");
		type(change, R.id.edtTxt_changeaddress_username, "李四四");
		type(change, R.id.edtTxt_changeaddress_addressdetail, "南京东路20号");
		click(change, "保存");
		waitToast("修改成功");
		Map<String, Object> a = server.store.find("addresses", "addressId", "2");
		// The landline field was not edited and keeps its stored value, so saving sends it back
		// unchanged.
		assertEquals(List.of("李四四", "南京东路20号", "010-12345678"), List.of(a.get("eeceiptaName"), a.get("address"), a.get("telephoneNumber")));
	}

	@Test
	public void deleteAddresses() {
		// A third address, so that after two deletions one row is left to check.
		server.store.insert("addresses", Store.row("addressId", "3", "userId", "1", "eeceiptaName", "王五", "phoneNumber", "13800000003",
				"telephoneNumber", "", "area", "北京 北京市 东城区", "address", "东华门大街3号", "email", ""));
		Activity_Address addresses = addresses();
		click(addresses, "编辑");
		click(addresses, "删除");
		// In edit mode, deleting with nothing selected gives a message and no confirmation dialog.
		assertToast("请选择项后再删除");
		tapRow(list(addresses, R.id.lv_address), 0);
		// coming back to the screen in edit mode only reloads the list
		resume(addresses);
		waitRows(addresses, R.id.lv_address, 3);
		// The row tapped before resume() was not deleted; it must be selected again after the
		// reload.
		assertFalse(ShadowToast.showedToast("删除成功"));
		tapRow(list(addresses, R.id.lv_address), 0);
		click(addresses, "删除");
		clickDialog(R.id.tv_iosdialog_yes);
		waitToast("删除成功");
		assertNull(server.store.find("addresses", "addressId", "1"));
		assertEquals(2, rows(list(addresses, R.id.lv_address)));
		// Clears the recorded toasts so the next waitToast waits for the second deletion's message
		// instead of matching the first.
		ShadowToast.reset();
		tapRow(list(addresses, R.id.lv_address), 0);
		click(addresses, "删除");
		clickDialog(R.id.tv_iosdialog_yes);
		waitToast("删除成功");
		// Row 0 was deleted twice: first address 1, then 李四's address 2 once the list moved up,
		// leaving only the inserted address 3.
		assertEquals(List.of("3"), server.store.where("addresses", "userId", "1").stream().map(a -> a.get("addressId")).toList());
		assertEquals(1, rows(list(addresses, R.id.lv_address)));
	}

	/** A tailor-made shirt in the demo user's cart, checked out from the shop's cart icon. */
	private Activity_ConfirmOrder confirmOrder() {
		// check "1" means the item is ticked in the cart, so "去结算" takes it to the order screen.
		server.store.insert("cart", Store.row("obj_ident", "90", "userId", "1", "name", "商务白衬衫", "goods_image", "http://api.example/shirt.png",
				"mktprice", "299", "goods_point", "0", "quantity", "1", "check", "1", "product_id", "1443", "cartType", "7", "patId", "",
				"patInfo", "请选择"));
		click(logIn(), R.id.bt_fragment1_shopping);
		Activity_ShoppingCar cart = next(Activity_ShoppingCar.class);
		waitUntil("cart", () -> texts(cart).contains("商务白衬衫"));
		click(cart, "去结算");
		Activity_ConfirmOrder order = next(Activity_ConfirmOrder.class);
		// The order screen loads the default address on its own; 张三, the first address, shows it
		// has arrived.
		waitUntil("address", () -> text(order, R.id.tv_submitorder_person_name).equals("张三"));
		return order;
	}

	// a pick-up contact is tested in LaundryJobsTest, a measuring contact in OrderJobsTest
	@Test
	public void pickTheDeliveryAddressOfAnOrder() {
		Activity_ConfirmOrder order = confirmOrder();
		click(order, R.id.re_submitorder_shouhuomessage);
		Activity_ChooseAddress choose = next(Activity_ChooseAddress.class);
		AbsListView list = waitRows(choose, R.id.lv_address, 2);
		assertEquals("收货地址", text(choose, R.id.tv_titlebar_title));
		click(choose, "编辑");
		click(choose, "删除");
		// Delete with no address ticked is refused before any dialog appears.
		assertToast("请勾选一条地址");
		// Leaves edit mode, so tapping row 1 picks 李四's address for the order instead of ticking
		// it.
		click(choose, "完成");
		tapRow(list, 1);
		click(choose, R.id.tv_titlebar_left);
		// The order screen reads the chosen address on resume, so the test resumes it before
		// checking the name and address.
		resume(order);
		assertEquals("李四", text(order, R.id.tv_submitorder_person_name));
		assertEquals("上海 上海市 黄浦区 南京东路2号", text(order, R.id.tv_submitorder_address));
	}

	/** Opens a field's choices on the invoice screen and picks one. */
	private static void choose(Activity_InvoiceMessage invoice, int field, String option) {
		click(invoice, field);
		AdapterView<?> options = latestDialog().findViewById(R.id.listview_invoicemessage_dialog);
		// Clicks every row whose radio text matches. If no row matches, nothing is picked and
		// nothing fails here.
		for (int i = 0; i < rows(options); i++) {
			TextView radio = row(options, i).findViewById(R.id.radio_dialog_invoice);
			if (radio.getText().toString().equals(option)) {
				click(radio, 0);
			}
		}
	}

	// a VAT invoice also offers to call customer service
	@Test
	public void chooseTheInvoiceOfAnOrder() {
		Activity_ConfirmOrder order = confirmOrder();
		click(order, R.id.re_submitorder_fapiao);
		Activity_InvoiceMessage invoice = next(Activity_InvoiceMessage.class);
		click(invoice, R.id.cb_invoice_noinvoice);
		choose(invoice, R.id.tv_invoice_faipiaoclick, "增值税发票");
		clickDialog(R.id.tv_iosdialog_yes);
		// Confirming the VAT dialog dials the same service line as the after-sales page.
		assertEquals("tel:4000000000", shadowOf(app()).getNextStartedActivity().getDataString());
		choose(invoice, R.id.tv_invoice_faipiaoclick, "普通发票");
		choose(invoice, R.id.tv_invoice_taitouclick, "公司");
		// The content choices may not be loaded yet, and choose() does not wait, so the pick is
		// repeated until the field shows 配饰.
		waitUntil("contents", () -> {
			choose(invoice, R.id.tv_invoice_storeclick, "配饰");
			return text(invoice, R.id.tv_invoice_storeclick).equals("配饰");
		});
		click(invoice, "保存");
		assertToast("请输入公司名称");
		type(invoice, R.id.edittext_invoice_companyname, "示例公司");
		click(invoice, "保存");
		assertTrue(invoice.isFinishing());
		resume(order);
		// The order shows the invoice as type-content and the title as kind-company name.
		assertEquals("普通发票-配饰", text(order, R.id.tv_submitorder_invoicetype));
		assertEquals("公司-示例公司", text(order, R.id.tv_submitorder_invoicetaitoutype));
	}

	// 26, 27 (the return itself: OrderJobsTest)
	@Test
	public void pickAPhotoForAReturnThenPreviewAndRemoveIt() throws Exception {
		album();
		click(shippedOrder(), "申请退换货");
		Activity_Return ret = next(Activity_Return.class);
		AdapterView<?> photos = (AdapterView<?>) ret.findViewById(R.id.gv_return_photo);
		tapRow(photos, 0);
		// The second choice in the dialog opens the album screen.
		clickDialog(R.id.dialog_text_second);
		Activity_SelectPhoto album = next(Activity_SelectPhoto.class);
		AbsListView grid = list(album, R.id.myGrid);
		assertEquals(2, rows(grid));
		click(row(grid, 0), R.id.toggle_button);
		click(row(grid, 1), R.id.toggle_button);
		assertToast("超出可选图片张数");
		click(album, "保存");
		assertEquals(1, PictureUtil.tempSelectBitmap.size());
		resume(ret);
		tapRow(photos, 0);
		Activity_ShowImage show = next(Activity_ShowImage.class);
		// One selected photo gives a one-page preview; deleting it closes the preview and empties
		// the shared list.
		assertEquals(1, ((ViewPager) show.findViewById(R.id.viewpager_gallery)).getAdapter().getCount());
		click(show, "删除");
		assertTrue(show.isFinishing());
		assertTrue(PictureUtil.tempSelectBitmap.isEmpty());
	}

	private Activity_MyGiftCard giftCards() {
		tapRow(mine().findViewById(R.id.mlv_fragment4), 0);
		Activity_MyGiftCard cards = next(Activity_MyGiftCard.class);
		// The demo user holds three cards: unused, used and expired.
		waitRows(cards, R.id.lv_mygiftcard, 3);
		return cards;
	}

	@Test
	public void listMyGiftCards() {
		AbsListView list = list(giftCards(), R.id.lv_mygiftcard);
		assertEquals("[GC0001, ￥500, 2099-12-31, 未使用]", rowText(list, 0));
		assertTrue(rowText(list, 1).contains("已使用"));
		assertTrue(rowText(list, 2).contains("已过期"));
	}

	// using one for an order, dropping it and paying with it are tested in CartJobsTest
	@Test
	public void anOrderTakesOnlyAFreeUnusedCardWorthTheItem() {
		Map<String, Object> held = server.store.find("giftCards", "cardName", "GC1004"); // held by another order
		// Giving the card to user 1 and locking it adds it to the user's list with the lock set,
		// so row 3 tests the lock message.
		held.put("userId", "1");
		held.put("is_lock", "1");
		Activity_MyGiftCard cards = orderGiftCards(confirmOrder(), 4);
		AbsListView list = list(cards, R.id.lv_mygiftcard);
		tapRow(list, 1);
		assertToast("此礼品卡已使用");
		tapRow(list, 2);
		// Row 2 is worth less than the 299 shirt.
		assertToast("此礼品卡不足以换购本商品");
		tapRow(list, 3);
		assertToast("该礼品卡已被锁定");
		// None of the refusals closes the list, so no card was taken.
		assertFalse(cards.isFinishing());
	}

	@Test
	public void addAGiftCard() {
		click(giftCards(), R.id.addgiftcard);
		Activity_AddGiftCard add = next(Activity_AddGiftCard.class);
		type(add, R.id.et_addgiftcard_account, "GC1004");
		// The same four-digit part goes into each of the four boxes.
		typeBoxes(add, "4321", "4321", "4321", "4321");
		click(add, "保存");
		waitUntil("added", add::isFinishing);
		assertEquals("1", server.store.find("giftCards", "cardName", "GC1004").get("userId"));
	}

	@Test
	public void aGiftCardNeedsItsNumberAndTheRightUnusedPassword() {
		click(giftCards(), R.id.addgiftcard);
		Activity_AddGiftCard add = next(Activity_AddGiftCard.class);
		click(add, "保存");
		assertToast("请输入礼品卡号");
		type(add, R.id.et_addgiftcard_account, "GC1004");
		// Only the last box is wrong, which is enough for a refusal.
		typeBoxes(add, "4321", "4321", "4321", "4322");
		click(add, "保存");
		waitToast("输入的卡号或者密码有误");
		type(add, R.id.et_addgiftcard_account, "GC1005");
		typeBoxes(add, "5321", "5321", "5321", "5321");
		click(add, "保存");
		waitToast("该礼品卡已被使用");
		// After both refusals GC1004 still has no owner.
		assertEquals("", server.store.find("giftCards", "cardName", "GC1004").get("userId"));
	}

	@Test
	public void topUpLaundryCoinsWithACard() {
		tapRow(mine().findViewById(R.id.mlv_fragment4), 1);
		Activity_AddGiftCoin top = next(Activity_AddGiftCoin.class);
		// The first card number is already used; the second one at 526 succeeds.
		typeBoxes(top, "5555", "6666", "7777", "8888");
		click(top, "保存");
		waitToast("该洗衣卡已被使用");
		typeBoxes(top, "1111", "2222", "3333", "4444");
		click(top, "保存");
		waitUntil("topped up", top::isFinishing);
		assertEquals("1", server.store.find("laundryCards", "lcardId", "1").get("userId"));
		// Three batches are already stored, so the top-up creates batch 4 with 30 coins.
		Map<String, Object> batch = server.store.find("coinBatches", "id", "4");
		assertEquals(List.of("1", "洗衣卡充值", "30"), List.of(batch.get("userId"), batch.get("coinTitle"), batch.get("leftCoinNum")));
	}

	private Activity_MyWashingCoin coinBatches() {
		click(mine(), R.id.tv_fragment4_clothcoin);
		Activity_MyWashingCoin coins = next(Activity_MyWashingCoin.class);
		waitRows(coins, R.id.lv_washingcoin, 3);
		return coins;
	}

	@Test
	public void seeMyCoinBatches() {
		AbsListView list = list(coinBatches(), R.id.lv_washingcoin);
		assertEquals("[洗衣卡充值, 到期时间：2099-06-30, 剩余：8个]", rowText(list, 0));
		assertEquals("[充值赠送, 到期时间：2099-12-31, 剩余：20个]", rowText(list, 1));
		// An expired batch shows 已失效 in place of its due date.
		assertEquals("[活动赠送, 已失效, 剩余：5个]", rowText(list, 2));
	}

	@Test
	public void seeHowABatchWasUsedAndWhatExpired() {
		// Row 2 is the expired 活动赠送 batch, with one use and one expiry record.
		tapRow(list(coinBatches(), R.id.lv_washingcoin), 2);
		Activity_CoinDetailOne detail = next(Activity_CoinDetailOne.class);
		AbsListView used = list(detail, R.id.lv_coindetail), expired = list(detail, R.id.lv_coindetail_guo);
		waitUntil("both lists", () -> rows(used) == 1 && rows(expired) == 1);
		assertEquals("[洗衣订单W20200101, 2020-06-01 10:00, -1]", rowText(used, 0));
		// This tap shows the expired list, which was hidden until now.
		click(detail, R.id.tv_yiguoqi);
		assertEquals(View.VISIBLE, expired.getVisibility());
		assertEquals("[活动赠送, 2020-12-31, 5个]", rowText(expired, 0));
	}

	@Test
	public void aBatchWithoutUsesSaysSo() {
		tapRow(list(coinBatches(), R.id.lv_washingcoin), 1);
		Activity_CoinDetailOne detail = next(Activity_CoinDetailOne.class);
		// Row 1 has no uses, so an empty panel appears instead of rows.
		waitUntil("empty panel", () -> detail.findViewById(R.id.linear_background).getVisibility() == View.VISIBLE);
		assertTrue(texts(detail).contains("暂无使用记录"));
	}

	@Test
	public void theUnreachedCoinDetailWorksWhenStartedDirectly() {
		// Logs in first, so the directly started screen runs in a logged-in session.
		mine();
		// No tap in the tab reaches this screen, so the test builds it with coinId "3". Its
		// records match row 2's batch.
		Activity_CoinDetail detail = Robolectric.buildActivity(Activity_CoinDetail.class,
				new Intent(app(), Activity_CoinDetail.class).putExtra("coinId", "3")).setup().get();
		AbsListView used = list(detail, R.id.lv_coindetail);
		waitUntil("uses", () -> rows(used) == 1);
		assertEquals("[洗衣订单W20200101, 2020-06-01 10:00, -1]", rowText(used, 0));
		click(detail, R.id.tv_yiguoqi);
		AbsListView expired = list(detail, R.id.lv_coindetail_guo);
		// The expired records load only after the tab click, so the test waits again here.
		waitUntil("expired", () -> rows(expired) == 1);
		assertEquals("[活动赠送, 2020-12-31, 5个]", rowText(expired, 0));
	}

	@Test
	public void seeMyPointsHistory() {
		click(mine(), R.id.tv_fragment4_pointnum);
		AbsListView list = waitRows(next(Activity_MyPointsDetail.class), R.id.lv_pointsdetail, 3);
		assertEquals("[积分换购, -50, 2024-04-05 11:10, 剩余积分：300]", rowText(list, 0));
		// Newest first: 350 after 购物获得, then 350 − 50 = 300 after 积分换购, which matches the tab's
		// 积分：300分.
		assertEquals("[购物获得, +150, 2024-03-02 14:20, 剩余积分：350]", rowText(list, 1));
	}

	private Activity_Information messages() {
		// The title bar's left button on this tab opens the messages screen.
		click(mine(), R.id.tv_titlebar_left);
		Activity_Information info = next(Activity_Information.class);
		waitRows(info, R.id.lv_information, 2);
		return info;
	}

	@Test
	public void readMyMessages() {
		AbsListView list = list(messages(), R.id.lv_information);
		assertEquals("[物流消息, 2024-06-02 09:30, 您的订单已发货, 订单号：S20240601]", rowText(list, 0));
		assertEquals("[订单消息, 2024-05-01 10:00, 您的洗衣订单已完成, 订单号：W20240501]", rowText(list, 1));
	}

	@Test
	public void clearMyMessages() {
		Activity_Information info = messages();
		click(info, "清空");
		clickDialog(R.id.tv_iosdialog_yes);
		waitRows(info, R.id.lv_information, 0);
		// Clearing marks each row with del_type "y" instead of deleting it, so the row can still
		// be found.
		assertEquals("y", server.store.find("messages", "message_id", "1").get("del_type"));
		click(info, "清空");
		clickDialog(R.id.tv_iosdialog_yes);
		// A second clear, with nothing left to clear, ends in this message.
		assertToast("暂时没有消息可以清空");
	}
}
