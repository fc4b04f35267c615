// Replacement server: the "mine" tab's endpoints — profile, settings, addresses, regions, invoice, gift cards,
// laundry coins, points, messages (see Server).
package com.veldabex.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.veldabex.server.Store.row;

class Mine {

	/** Member grades and the money spent on paid orders from which each starts. */
	static final String[] GRADES = { "VIP1", "VIP2", "VIP3", "VIP4" };
	static final int[] GRADE_FROM = { 0, 1000, 5000, 20000 };
	static final int PAGE = 10;

	static void register(Server s) {
		Store st = s.store;
		// profile and settings
		s.on("myInfo", r -> {
			Map<String, Object> u = user(st, r);
			int spent = spent(st, (String) u.get("userId")), g = grade(spent);
			int next = Math.min(g + 1, GRADES.length - 1);
			return row("dataList", row("userName", u.get("userName"), "vipGrade", GRADES[g],
					"priceDifference", String.valueOf(Math.max(0, GRADE_FROM[next] - spent)), "nextDifference", GRADES[next],
					"washMoney", coins(st, (String) u.get("userId")), "integral", u.get("points")));
		});
		s.on("myInfomation", r -> {
			Map<String, Object> u = user(st, r);
			Map<String, Object> m = row("userSex", "1".equals(u.get("userSex")) ? "男" : "0".equals(u.get("userSex")) ? "女" : str(u.get("userSex")));
			for (String f : new String[] { "userName", "userTelephone", "userEmail", "userBirthDay", "userAddress", "userArea", "invite_code" }) {
				m.put(f, str(u.get(f)));
			}
			return m;
		});
		s.on("updatePassWord", r -> {
			Map<String, Object> u = user(st, r);
			if (!u.get("password").equals(r.p("oldPassWord"))) {
				throw new Server.Fail("1", "旧密码错误");
			}
			u.put("password", r.need("newPassWord"));
			return null;
		});
		s.on("feekBackContent", r -> {
			st.insert("feedback", row("userId", user(st, r).get("userId"), "content", r.need("content"), "addtime", now()));
			return null;
		});
		s.on("updatePushstate", r -> {
			Map<String, Object> u = user(st, r);
			if (!r.p("state").matches("[01]")) {
				throw new Server.Fail("1", "推送状态有误");
			}
			u.put("pushState", r.p("state"));
			return null;
		});
		// addresses and regions
		s.on("getMyEeceiptaddress", r -> row("dataList", st.where("addresses", "userId", user(st, r).get("userId"))));
		s.on("addMyEeceiptaddress", r -> {
			String userId = (String) user(st, r).get("userId");
			st.insert("addresses", row("addressId", st.nextId("addresses", "addressId"), "userId", userId,
					"eeceiptaName", r.need("name"), "phoneNumber", r.need("phoneNumber"), "telephoneNumber", r.p("telephoneNumber"),
					"area", r.need("area"), "address", r.need("address"), "email", r.p("email")));
			return null;
		});
		s.on("updateMyEeceiptaddress", r -> {
			Map<String, Object> a = address(st, r, r.p("addressId"));
			a.put("eeceiptaName", r.need("eeceiptaName"));
			a.put("phoneNumber", r.need("phoneNumber"));
			a.put("telephoneNumber", r.p("telephoneNumber"));
			a.put("area", r.need("area"));
			a.put("address", r.need("address"));
			a.put("email", r.p("email"));
			return true;
		});
		s.on("removeMyEeceiptaddress", r -> {
			List<Map<String, Object>> gone = new ArrayList<>();
			for (String id : r.need("data").split(",")) {
				gone.add(address(st, r, id.trim()));
			}
			st.table("addresses").removeAll(gone);
			return null;
		});
		s.on("getProvince", r -> regions(st, "0", "province_id", "province_name"));
		s.on("getCity", r -> regions(st, r.need("province_id"), "city_id", "city_name"));
		s.on("getArea", r -> regions(st, r.need("city_id"), "area_id", "area_name"));
		s.on("tax_content", r -> {
			List<Object> names = new ArrayList<>();
			for (Map<String, Object> c : st.table("invoiceContents")) {
				names.add(c.get("name"));
			}
			return names;
		});
		// gift cards
		s.on("myCard", r -> {
			List<Map<String, Object>> cards = new ArrayList<>();
			for (Map<String, Object> c : st.where("giftCards", "userId", user(st, r).get("userId"))) {
				cards.add(row("cardId", c.get("cardId"), "cardName", c.get("cardName"), "cardMoney", c.get("cardMoney"),
						"useState", cardState(c), "endTime", c.get("endTime"), "is_lock", c.get("is_lock")));
			}
			return row("pointsList", Store.page(cards, r.p("page"), PAGE));
		});
		s.on("giftLock", r -> {
			if (!r.p("gcard_unlock").isEmpty()) {
				card(st, r.p("gcard_unlock")).put("is_lock", "0");
			}
			if (!r.p("gcard_lock").isEmpty()) {
				Map<String, Object> c = card(st, r.p("gcard_lock"));
				if ("1".equals(c.get("is_lock")) || !"未使用".equals(cardState(c))) {
					throw new Server.Fail("2", "该礼品卡已被锁定");
				}
				c.put("is_lock", "1");
			}
			return null;
		});
		s.on("addCard", r -> {
			String userId = (String) user(st, r).get("userId");
			Map<String, Object> c = st.find("giftCards", "cardName", r.need("cardNum"));
			if (c == null || !c.get("password").equals(r.p("cardPassword"))) {
				throw new Server.Fail("1", "卡号或密码错误");
			}
			if (!"".equals(c.get("userId")) || !"未使用".equals(c.get("useState"))) {
				throw new Server.Fail("6", "该礼品卡已被使用");
			}
			if (!"未使用".equals(cardState(c))) {
				throw new Server.Fail("5", "该礼品卡已过期");
			}
			c.put("userId", userId);
			return null;
		});
		// laundry coins
		s.on("use_laundry_coin_card", r -> {
			String userId = (String) user(st, r).get("userId");
			String password = r.need("lcard_password_a") + r.need("lcard_password_b") + r.need("lcard_password_c") + r.need("lcard_password_d");
			Map<String, Object> card = st.find("laundryCards", "password", password);
			if (card == null) {
				throw new Server.Fail("3", "洗衣卡密码错误");
			}
			if (!"".equals(card.get("userId"))) {
				throw new Server.Fail("4", "该洗衣卡已被使用");
			}
			if (((String) card.get("endTime")).compareTo(today()) < 0) {
				throw new Server.Fail("5", "该洗衣卡已过期");
			}
			card.put("userId", userId);
			batch(st, userId, "洗衣卡充值", card.get("coinNum"));
			return null;
		});
		s.on("myCoin", r -> {
			List<Map<String, Object>> batches = new ArrayList<>();
			for (Map<String, Object> b : st.where("coinBatches", "userId", user(st, r).get("userId"))) {
				batches.add(new LinkedHashMap<>(b));
				batches.get(batches.size() - 1).put("timeOut", expired(b) ? "1" : "0");
			}
			batches.sort(Comparator.comparing((Map<String, Object> b) -> (String) b.get("timeOut"))
					.thenComparing(b -> (String) b.get("expireTime")));
			return Store.page(batches, r.p("page"), PAGE);
		});
		s.on("costDetail", r -> {
			List<Map<String, Object>> uses = new ArrayList<>();
			for (Map<String, Object> u : st.where("coinUses", "coinId", coinBatch(st, r).get("id"))) {
				uses.add(0, u);
			}
			if (uses.isEmpty()) {
				throw new Server.Fail("2", "暂无使用记录");
			}
			return row("coinIncrement", uses);
		});
		s.on("expire_coin", r -> {
			Map<String, Object> b = coinBatch(st, r);
			List<Map<String, Object>> expired = new ArrayList<>();
			if (expired(b) && Integer.parseInt((String) b.get("leftCoinNum")) > 0) {
				expired.add(row("coinId", b.get("id"), "coinTitle", b.get("coinTitle"), "expireTime", b.get("expireTime"),
						"leftCoinNum", b.get("leftCoinNum")));
			}
			return row("expire", expired);
		});
		// points and messages
		s.on("myPointsDetail", r -> {
			List<Map<String, Object>> log = new ArrayList<>();
			for (Map<String, Object> p : st.where("pointsLog", "userId", user(st, r).get("userId"))) {
				Map<String, Object> m = row("pointsType", p.get("pointsType"), "dealNum", ((String) p.get("dealNum")).replaceFirst("^\\+", ""),
						"dealTime", p.get("dealTime"), "leftPoints", p.get("leftPoints"));
				log.add(0, m);
			}
			return row("pointsList", Store.page(log, r.p("page"), PAGE));
		});
		s.on("information", r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> m : st.where("messages", "userId", user(st, r).get("userId"))) {
				if (!"y".equals(m.get("del_type"))) {
					list.add(m);
				}
			}
			list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("addtime")).reversed());
			return Store.page(list, r.p("page"), PAGE);
		});
		s.on("removeMessage", r -> {
			for (Map<String, Object> m : st.where("messages", "userId", user(st, r).get("userId"))) {
				m.put("del_type", "y");
			}
			return null;
		});
	}

	/** A paid coin recharge (Cart's payment notices): a batch of coinNum coins for a year, once per trade. */
	static void recharge(Store st, String userId, String coinNum, String tradeNo) throws Server.Fail {
		if (st.find("users", "userId", userId) == null || !coinNum.matches("[1-9][0-9]*")) {
			throw new Server.Fail("1", "充值信息有误");
		}
		if (st.find("coinBatches", "tradeNo", tradeNo) == null) {
			batch(st, userId, "充值", coinNum).put("tradeNo", tradeNo);
		}
	}

	/** A new batch of the user's coins that runs for a year. */
	static Map<String, Object> batch(Store st, Object userId, String title, Object coins) {
		return st.insert("coinBatches", row("id", st.nextId("coinBatches", "id"), "userId", userId, "coinTitle", title,
				"leftCoinNum", coins, "expireTime", LocalDate.now().plusYears(1).toString()));
	}

	/** The user's laundry coins: what is left of the batches that have not run out of time. */
	static String coins(Store st, String userId) {
		int sum = 0;
		for (Map<String, Object> b : st.where("coinBatches", "userId", userId)) {
			sum += expired(b) ? 0 : Integer.parseInt((String) b.get("leftCoinNum"));
		}
		return String.valueOf(sum);
	}

	/** Whether a batch's expiry date has passed. */
	static boolean expired(Map<String, Object> batch) {
		return ((String) batch.get("expireTime")).compareTo(today()) < 0;
	}

	/** The member grade (index into GRADES) that the money spent reaches. */
	static int grade(int spent) {
		int g = 0;
		while (g + 1 < GRADES.length && spent >= GRADE_FROM[g + 1]) {
			g++;
		}
		return g;
	}

	/** What the user paid for orders that were paid. */
	static int spent(Store st, String userId) {
		double sum = 0;
		for (Map<String, Object> o : st.where("orders", "userId", userId)) {
			String paid = String.valueOf(o.get("realPayMoney")).replaceAll("[^0-9.]", "");
			if (String.valueOf(o.get("payState")).matches("待发货|已发货|已完成") && !paid.isEmpty()) {
				sum += Double.parseDouble(paid);
			}
		}
		return (int) sum;
	}

	static Map<String, Object> user(Store st, Server.Req r) throws Server.Fail {
		return user(st, r.need("userId"));
	}

	static Map<String, Object> user(Store st, String userId) throws Server.Fail {
		return Server.found(st.find("users", "userId", userId), "用户不存在");
	}

	private static Map<String, Object> address(Store st, Server.Req r, String addressId) throws Server.Fail {
		return Server.found(st.owned("addresses", "addressId", addressId, user(st, r).get("userId")), "地址不存在");
	}

	private static Map<String, Object> coinBatch(Store st, Server.Req r) throws Server.Fail {
		return Server.found(st.owned("coinBatches", "id", r.need("coinId"), user(st, r).get("userId")), "洗衣币记录不存在");
	}

	/** The user's first address as the order and pick-up forms take it ("" where there is none). */
	static Map<String, Object> firstAddress(Store st, Object userId) {
		List<Map<String, Object>> mine = st.where("addresses", "userId", userId);
		return Orders.pick(mine.isEmpty() ? row() : mine.get(0), "addressId", "eeceiptaName", "phoneNumber", "area", "address", "email");
	}

	private static Map<String, Object> card(Store st, String cardName) throws Server.Fail {
		Map<String, Object> c = st.find("giftCards", "cardName", cardName);
		if (c == null) {
			throw new Server.Fail("1", "礼品卡不存在");
		}
		return c;
	}

	/** 未使用 turns 已过期 once its end date has passed. */
	static String cardState(Map<String, Object> c) {
		return "未使用".equals(c.get("useState")) && ((String) c.get("endTime")).compareTo(today()) < 0 ? "已过期" : (String) c.get("useState");
	}

	/** The regions under a parent ("0": the provinces), under the given id and name keys. */
	private static Map<String, Object> regions(Store st, String parentId, String idKey, String nameKey) throws Server.Fail {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> g : st.where("regions", "parentId", parentId)) {
			list.add(row(idKey, g.get("id"), nameKey, g.get("name")));
		}
		if (list.isEmpty()) {
			throw new Server.Fail("2", "暂无地区数据");
		}
		return row("dataList", list);
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	private static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}
}
