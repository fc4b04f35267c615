// Replacement server: sign-in, sign-up and password endpoints (see Server).
package com.veldabex.server;

import java.util.Map;

import static com.veldabex.server.Store.row;

class Auth {

	static void register(Server s) {
		s.on("login", r -> {
			Map<String, Object> u = s.store.find("users", "phoneNumber", r.p("phoneNumber"));
			if (u == null || !u.get("password").equals(r.p("password"))) {
				throw new Server.Fail("1", "账号或密码错误");
			}
			return profile(s.store, u);
		});
	}

	/** The user as login answers it. */
	static Map<String, Object> profile(Store st, Map<String, Object> u) {
		return row("userId", u.get("userId"), "userName", u.get("userName"), "phoneNumber", u.get("phoneNumber"),
				"customerPhoneNumber", u.get("customerPhoneNumber"), "point", u.get("points"),
				"coin", Mine.coins(st, (String) u.get("userId")), "qrCodeUrl", "http://api.example/uploadFiles/qrcode/" + u.get("userId") + ".png",
				"pushState", u.get("pushState"), "memberLevel", u.get("memberLevel"), "memberDiscount", u.get("memberDiscount"));
	}
}
