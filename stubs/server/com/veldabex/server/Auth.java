// Replacement server: sign-in, sign-up and password endpoints (see Server).
package com.veldabex.server;

import java.util.Map;
import java.util.Random;

import static com.veldabex.server.Store.row;

class Auth {

	/** The service hotline new users get. */
	static final String HOTLINE = "4000000000";
	/** Seconds before a phone may be sent another code for the same purpose. */
	static final long RESEND_SECONDS = 120;
	static final String REGISTERED = "该手机号已被注册，请更换一个";

	private static final Random RANDOM = new Random();

	static void register(Server s) {
		Store st = s.store;
		s.on("login", r -> {
			Map<String, Object> u = st.find("users", "phoneNumber", r.p("phoneNumber"));
			if (u == null || !u.get("password").equals(r.p("password"))) {
				throw new Server.Fail("1", "账号或密码错误");
			}
			return profile(st, u);
		});
		// type "0": sign-up, only for a new phone; type "1": password recovery, only for a known one
		s.on("getCode", r -> {
			String phone = phone(r), type = r.need("type");
			if (!type.matches("[01]")) {
				throw new Server.Fail("1", "验证码类型有误");
			}
			boolean known = st.find("users", "phoneNumber", phone) != null;
			if (type.equals("0") && known) {
				throw new Server.Fail("1", REGISTERED);
			}
			if (type.equals("1") && !known) {
				throw new Server.Fail("1", "该手机号未注册");
			}
			long now = System.currentTimeMillis();
			Map<String, Object> sent = st.find("smsCodes", "to", phone + "/" + type);
			if (sent != null && now - Long.parseLong((String) sent.get("sentAt")) < RESEND_SECONDS * 1000) {
				throw new Server.Fail("2", "验证码已发送，请120秒后再试");
			}
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			if (sent == null) {
				sent = st.insert("smsCodes", row("to", phone + "/" + type));
			}
			sent.put("vcode", code);
			sent.put("sentAt", String.valueOf(now));
			System.out.println("SMS to " + phone + ": 您的验证码是" + code);
			return null;
		});
		s.on("register", r -> {
			String phone = phone(r);
			if (st.find("users", "phoneNumber", phone) != null) {
				throw new Server.Fail("1", REGISTERED);
			}
			checkCode(st, phone, "0", r.need("vCode"));
			Map<String, Object> u = st.insert("users", row("userId", st.nextId("users", "userId"), "phoneNumber", phone,
					"password", r.need("password"), "userName", r.p("userName"), "customerPhoneNumber", HOTLINE, "pushState", "0",
					"memberDiscount", "1", "points", "0", "userSex", "", "userBirthDay", "",
					"userEmail", "", "userAddress", "", "userArea", "", "userTelephone", phone, "invite_code", r.p("invitationCode")));
			return row("phoneNumber", phone, "userName", u.get("userName"), "userId", u.get("userId"));
		});
		s.on("verifyLostVcode", r -> {
			checkCode(st, phone(r), "1", r.need("vcode"));
			return null;
		});
		// sets the password of the phone's user without a code: sign-up step 3 sets the first real password with it
		s.on("forgetPassword", r -> {
			Map<String, Object> u = st.find("users", "phoneNumber", phone(r));
			if (u == null) {
				throw new Server.Fail("1", "该手机号未注册");
			}
			u.put("password", r.need("newPassword"));
			return row("userId", u.get("userId"));
		});
		// the profile form (sign-up step 4 and the profile screen); the invite code is kept once given
		s.on("updateMyInfomation", r -> {
			Map<String, Object> u = Mine.user(st, r);
			for (String f : new String[] { "userName", "userSex", "userBirthDay", "userEmail", "userAddress", "userArea", "userTelephone" }) {
				u.put(f, r.p(f).trim());
			}
			if (String.valueOf(u.get("invite_code")).isEmpty()) {
				u.put("invite_code", r.p("userInviteCode").trim());
			}
			return null;
		});
	}

	private static String phone(Server.Req r) throws Server.Fail {
		String phone = r.need("phoneNumber");
		if (!phone.matches("1[3-9]\\d{9}")) {
			throw new Server.Fail("1", "手机号格式有误");
		}
		return phone;
	}

	/** The code must be the last one sent to the phone for that purpose. */
	private static void checkCode(Store st, String phone, String type, String code) throws Server.Fail {
		if (!code.equals(st.lastSms(phone, type))) {
			throw new Server.Fail("1", "验证码错误");
		}
	}

	/** The user as login answers it. */
	static Map<String, Object> profile(Store st, Map<String, Object> u) {
		return row("userId", u.get("userId"), "userName", u.get("userName"), "phoneNumber", u.get("phoneNumber"),
				"customerPhoneNumber", u.get("customerPhoneNumber"), "point", u.get("points"),
				"coin", Mine.coins(st, (String) u.get("userId")), "qrCodeUrl", "http://api.example/uploadFiles/qrcode/" + u.get("userId") + ".png",
				"pushState", u.get("pushState"), "memberLevel", Mine.GRADES[Mine.grade(Mine.spent(st, (String) u.get("userId")))],
				"memberDiscount", u.get("memberDiscount"));
	}
}
