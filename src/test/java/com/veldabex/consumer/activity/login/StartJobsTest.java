/*
 * Drives the app's start, login, sign-up and password-recovery screens end to end under
 * Robolectric, against the server object inherited from JobTestBase. Each test reads or edits that
 * server's store to set up a case or check its outcome. Tests walk the screens with helpers such
 * as toLogin, type, click and next, then check toasts, dialogs and started intents. The private
 * helpers at the end cover four steps: reaching the first sign-up step, relaunching for the
 * version dialog, delivering a raw SMS broadcast, and fetching the recovery code.
 */
package com.veldabex.consumer.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.JobTestBase;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_AgreeMent;
import com.veldabex.consumer.view.PhoneDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartJobsTest extends JobTestBase {

	/**
	 * A phone number with no user row at the start. The sign-up tests rely on that, and one
	 * asserts that no row has it after a refused code.
	 */
	private static final String NEW_PHONE = "13900000001";

	@Test
	public void versionCheckGoesStraightOnOrOffersTheUpdate() {
		toLogin();
		// The app row holds the version fields the launcher checks; editing this map in place
		// changes what the next launch is told.
		Map<String, Object> app = server.store.one("app");
		// Raising only the newest version gives the optional update, which keeps its cancel
		// button.
		app.put("newestVersion", "1.1");
		List<String> optional = updateDialog();
		assertTrue(optional.toString(), optional.containsAll(Arrays.asList("版本更新", "当前有新版本，是否更新?", "下载", "取消")));
		clickDialog("取消");
		next(Activity_Login.class);
		// Raising the minimum version as well makes the update forced: the dialog loses its cancel
		// button and download is the way out.
		app.put("minVersion", "1.1");
		List<String> forced = updateDialog();
		assertTrue(forced.toString(), forced.contains("当前版本过低，无法正常使用，请下载新版") && !forced.contains("取消"));
		clickDialog("下载");
		// Download opens the package link as a view intent, and the null check after it shows that
		// nothing else was started.
		Intent download = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://www.shop.example/download/consumer.apk", download.getDataString());
		assertNull(shadowOf(app()).getNextStartedActivity());
		// a version check that fails goes straight on
		server.store.tables.remove("app");
		launch();
		next(Activity_Login.class);
	}

	@Test
	public void aLaterStartLogsInWithTheSavedAccount() {
		// One login makes the next launch go straight to the main screen. Changing the stored
		// password then makes that automatic login fail, and the launcher falls back to the login
		// screen with a toast.
		logIn();
		launch();
		next(MainActivity.class);
		server.store.find("users", "phoneNumber", DEMO_PHONE).put("password", "654321");
		launch();
		waitToast("登录失败");
		next(Activity_Login.class);
	}

	@Test
	public void logInWithTheRightPasswordOpensTheMainScreen() {
		MainActivity main = logIn();
		assertTrue(texts(main).toString(), texts(main).contains("我的"));
		// The demo member's id on the server is "1"; a guest gets an empty id instead.
		assertEquals("1", CommApplication.getInstance().userId);
	}

	@Test
	public void logInChecksItsFieldsAndShowsTheServersMessage() {
		Activity_Login login = toLogin();
		assertFalse(login.findViewById(R.id.tv_login_login).isEnabled());
		type(login, R.id.et_login_pwd, DEMO_PASSWORD);
		// With only the password filled, the click is answered by the empty-field toast.
		click(login, R.id.tv_login_login);
		assertToast("账号或密码不能为空");
		type(login, R.id.et_login_account, "12345");
		click(login, R.id.tv_login_login);
		assertToast("输入的手机号有误！请重新输入");
		// A malformed number is cleared from the account field, not just reported.
		assertEquals("", text(login, R.id.et_login_account));
		type(login, R.id.et_login_account, DEMO_PHONE);
		type(login, R.id.et_login_pwd, "000000");
		click(login, R.id.tv_login_login);
		waitToast("账号或密码错误");
		// A wrong password leaves the login screen open.
		assertFalse(login.isFinishing());
	}

	@Test
	public void browseAsGuest() {
		MainActivity main = guest();
		assertTrue(texts(main).contains("我的"));
		assertEquals("", CommApplication.getInstance().userId);
	}

	@Test
	public void registerInFourStepsWithTheSmsCode() {
		Activity_Re_One one = signUp();
		type(one, R.id.et_register_phone, NEW_PHONE);
		click(one, R.id.tv_xia);
		waitToast("验证码发送成功");
		Activity_Re_Two two = next(Activity_Re_Two.class);
		// Type "0" reads the sign-up code the server issued for this number; the recovery helper
		// reads type "1".
		String code = server.store.lastSms(NEW_PHONE, "0");
		// The code reaches the second step only through the SMS broadcast, and the screen copies
		// it out of the message text.
		receiveSms("您的验证码是" + code + "，10分钟内有效");
		assertEquals(code, text(two, R.id.et_register_code));
		click(two, R.id.tv_xia);
		Activity_Re_Three three = next(Activity_Re_Three.class);
		type(three, R.id.et_register_login, "abc123");
		// performClick does no waiting, so the null check right after shows that step four is not
		// started at once; it waits for the password to be set.
		three.findViewById(R.id.tv_xia).performClick();
		assertNull("step 4 waits for the password to be set", shadowOf(app()).getNextStartedActivity());
		Activity_Re_Four four = next(Activity_Re_Four.class);
		// The invite code typed here is the demo phone, which the new user row's invite_code must
		// hold.
		type(four, R.id.et_register_wash_code, DEMO_PHONE);
		click(four, "提交");
		next(MainActivity.class);
		Map<String, Object> u = server.store.find("users", "phoneNumber", NEW_PHONE);
		// The password is stored in the background, so this polls the user row until it matches.
		waitUntil("password set", () -> "abc123".equals(u.get("password")));
		// A new member gets that default user name, the invite code entered in step four, and
		// becomes the logged-in user.
		assertEquals(Arrays.asList("君奕会员", DEMO_PHONE, u.get("userId")),
				Arrays.asList(u.get("userName"), u.get("invite_code"), CommApplication.getInstance().userId));
	}

	@Test
	public void signUpRefusesABadOrRegisteredPhoneAndAWrongCode() {
		Activity_Re_One one = signUp();
		type(one, R.id.et_register_phone, "1234");
		click(one, R.id.tv_xia);
		assertToast(app().getString(R.string.register_format));
		type(one, R.id.et_register_phone, DEMO_PHONE);
		click(one, R.id.tv_xia);
		// A number that is already registered brings up the PhoneDialog, whose recovery button
		// opens password recovery with the number filled in.
		waitUntil("registered phone dialog", () -> latestDialog() instanceof PhoneDialog);
		clickDialog("找回密码");
		assertEquals(DEMO_PHONE, text(next(Activity_ForgetPassword.class), R.id.et_forget_phone));
		// Dismissing the dialog lets the first sign-up step be used again for the next case.
		latestDialog().dismiss();
		// a second request within 120 seconds is answered "sent" and the first code stays valid
		type(one, R.id.et_register_phone, NEW_PHONE);
		click(one, R.id.tv_xia);
		next(Activity_Re_Two.class);
		String code = server.store.lastSms(NEW_PHONE, "0");
		click(one, R.id.tv_xia);
		Activity_Re_Two two = next(Activity_Re_Two.class);
		assertEquals(code, server.store.lastSms(NEW_PHONE, "0"));
		// Picks a code sure to differ from the issued one: if the issued code is 000000, 111111 is
		// typed, otherwise 000000.
		type(two, R.id.et_register_code, code.equals("000000") ? "111111" : "000000");
		click(two, R.id.tv_xia);
		Dialog progress = latestDialog();
		// The progress dialog closing marks the register reply. After it there must be no user
		// row, no next screen and an error toast.
		waitUntil("register answered", () -> !progress.isShowing());
		assertNull(server.store.find("users", "phoneNumber", NEW_PHONE));
		assertNull(shadowOf(app()).getNextStartedActivity());
		assertToast("验证码错误");
	}

	@Test
	public void theAgreementOpensFromTheSignUpScreen() {
		click(signUp(), R.id.tv_register_agree);
		Activity_AgreeMent page = next(Activity_AgreeMent.class);
		assertTrue(texts(page).contains("用户协议"));
		// The web view must have loaded the agreement URL kept in resources.
		assertEquals(app().getString(R.string.register_agrementurl),
				shadowOf((WebView) page.findViewById(R.id.wv_agreement_content)).getLastLoadedUrl());
	}

	@Test
	public void recoverAForgottenPasswordThenLogInWithTheNewOne() {
		Activity_Login login = toLogin();
		type(login, R.id.et_login_account, DEMO_PHONE);
		click(login, "忘记密码");
		Activity_ForgetPassword forget = next(Activity_ForgetPassword.class);
		// toReset fills in the real code from the server, so this reaches the reset screen.
		Activity_Reset reset = toReset(forget);
		type(reset, R.id.et_reset_pwd, "654321");
		type(reset, R.id.et_reset_rePwd, "654321");
		click(reset, R.id.ti_jiao);
		waitToast("修改密码成功");
		// A successful reset logs in and lands on the main screen.
		next(MainActivity.class);
		launch();
		// After the reset a fresh launch shows the login screen, and only the new password gets
		// through it.
		login = next(Activity_Login.class);
		type(login, R.id.et_login_account, DEMO_PHONE);
		type(login, R.id.et_login_pwd, "654321");
		click(login, R.id.tv_login_login);
		next(MainActivity.class);
	}

	@Test
	public void passwordRecoveryChecksItsFields() {
		click(toLogin(), "忘记密码");
		Activity_ForgetPassword forget = next(Activity_ForgetPassword.class);
		// The checks fire in order: an empty phone, then a malformed phone, then an empty code,
		// then a wrong code with a proper number.
		click(forget, R.id.tv_forget_code);
		assertToast(app().getString(R.string.null_phone));
		type(forget, R.id.et_forget_phone, "1234");
		click(forget, R.id.tv_forget_code);
		assertToast(app().getString(R.string.register_format));
		type(forget, R.id.et_forget_phone, DEMO_PHONE);
		click(forget, R.id.tv_xia);
		assertToast(app().getString(R.string.null_code));
		type(forget, R.id.et_forget_code, "000000");
		click(forget, R.id.tv_xia);
		waitToast("验证码输入错误");
		Activity_Reset reset = toReset(forget);
		// Three characters fail the 6-16 length rule; the next attempt passes the length rule but
		// fails because the repeat field differs.
		type(reset, R.id.et_reset_pwd, "654");
		type(reset, R.id.et_reset_rePwd, "654");
		click(reset, R.id.ti_jiao);
		assertToast("密码为6-16个字符");
		type(reset, R.id.et_reset_pwd, "654321");
		type(reset, R.id.et_reset_rePwd, "654320");
		click(reset, R.id.ti_jiao);
		assertToast(app().getString(R.string.register_different));
		// None of the refused attempts touched the stored password.
		assertEquals(DEMO_PASSWORD, server.store.find("users", "phoneNumber", DEMO_PHONE).get("password"));
	}

	@Test
	public void theOnePageSignUpStartedDirectly() {
		// Built and started directly with Robolectric, not reached through the login screen.
		Activity_Register reg = Robolectric.buildActivity(Activity_Register.class).setup().get();
		type(reg, R.id.et_register_phone, NEW_PHONE);
		click(reg, R.id.tv_register_code);
		waitToast("验证码发送成功");
		type(reg, R.id.et_register_code, server.store.lastSms(NEW_PHONE, "0"));
		type(reg, R.id.et_register_realName, "张三");
		type(reg, R.id.et_register_pwd, "abc123");
		// The repeat password differs by one character, so the first submit fails on the mismatch
		// and the second on the unticked agreement box.
		type(reg, R.id.et_register_rePwd, "abc124");
		type(reg, R.id.et_register_invitationCode, DEMO_PHONE);
		click(reg, R.id.tv_titlebar_right);
		assertToast(app().getString(R.string.register_different));
		type(reg, R.id.et_register_rePwd, "abc123");
		click(reg, R.id.tv_titlebar_right);
		assertToast("您必须接受示例用户协议才能注册");
		click(reg, R.id.cb_register_agree);
		click(reg, R.id.tv_titlebar_right);
		next(MainActivity.class);
		Map<String, Object> u = server.store.find("users", "phoneNumber", NEW_PHONE);
		assertEquals(Arrays.asList("张三", "abc123", DEMO_PHONE), Arrays.asList(u.get("userName"), u.get("password"), u.get("invite_code")));
	}

	/**
	 * Opens the first sign-up step from the login screen's register link.
	 */
	private static Activity_Re_One signUp() {
		click(toLogin(), "注册");
		return next(Activity_Re_One.class);
	}

	/** Starts the launcher again and waits for the version dialog; returns its texts. */
	private static List<String> updateDialog() {
		// The current dialog is remembered so the wait below accepts only a new one; a dialog
		// still showing from before would otherwise pass at once.
		Dialog before = latestDialog();
		launch();
		waitUntil("update dialog", () -> latestDialog() != before && latestDialog().isShowing());
		return texts(latestDialog().getWindow().getDecorView());
	}

	/** An SMS arrives as the system delivers it: a GSM SMS-DELIVER PDU (UCS-2 text) in SMS_RECEIVED. */
	private static void receiveSms(String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		String from = "10690000";
		pdu.write(0); // no service centre
		pdu.write(0x04); // SMS-DELIVER
		// The address length counts digits, not bytes: 8 for this sender.
		pdu.write(from.length());
		// The type-of-address octet for the sender number.
		pdu.write(0x81);
		// Digits are packed two per byte with the second digit in the high nibble: "10" becomes
		// 0x01 and "69" becomes 0x96. The digit count must be even, or charAt(i + 1) runs past the
		// end.
		for (int i = 0; i < from.length(); i += 2) {
			pdu.write((from.charAt(i + 1) - '0') << 4 | (from.charAt(i) - '0'));
		}
		pdu.write(0); // protocol
		pdu.write(0x08); // UCS-2
		pdu.writeBytes(new byte[] { 0x52, 0x10, 0x10, 0, 0, 0, 0 }); // 2025-01-01 00:00:00
		// UTF-16BE matches the UCS-2 scheme declared above, at two bytes per character. The length
		// is written as a single byte, so the body must stay at 127 characters or fewer.
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(text.length);
		pdu.writeBytes(text);
		// Sent the way the system does it: an array of PDUs plus the 3gpp format extra.
		app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new byte[][] { pdu.toByteArray() }).putExtra("format", "3gpp"));
		waitUntil("SMS delivered", () -> true);
	}

	/** Asks for the recovery code and enters the one the server issued. */
	private Activity_Reset toReset(Activity_ForgetPassword forget) {
		click(forget, R.id.tv_forget_code);
		waitToast("验证码发送成功");
		// Type "1" picks the recovery code issued for the demo phone, not a sign-up code.
		type(forget, R.id.et_forget_code, server.store.lastSms(DEMO_PHONE, "1"));
		click(forget, R.id.tv_xia);
		return next(Activity_Reset.class);
	}
}
