// Replacement server: shop orders, laundry orders, measuring and laundry bookings, measuring cities and time slots,
// clothes types, return requests and body measurements (see Server).
package com.veldabex.server;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.veldabex.server.Store.row;

class Orders {

	private static final int PAGE = 10;
	private static final List<String> PAY_WAYS = Arrays.asList("微信", "支付宝", "上门量体时支付");
	private static final String[] MEASURES = {"neckSurround", "armSurround", "chestSurround", "longsleeve", "wristSurround",
			"bustSurround", "bodyLength", "waistSurround", "hip", "afterlong", "shoulderwidth", "shortsleeve", "shortcuffwai",
			"backwidth", "chestwidth", "addr_id"};

	static void register(Server s) {
		Store st = s.store;

		// Shop orders
		s.on("commodityOrder", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> o : Store.page(newest(st.where("orders", "userId", r.need("userId")), "orderTime"), r.p("page"), PAGE)) {
				Map<String, Object> m = pick(o, "orderNumber", "payState", "payWay", "price", "is_clothes", "isCancleOrder",
						"isSendToFactory", "shareUrl", "orderGetPoint", "orderSurplusPoint", "oderGetCoin", "oderSurplusCoin", "userId");
				m.put("commodityImageUrl", o.containsKey("commodityImageUrl") ? o.get("commodityImageUrl") : new ArrayList<>());
				m.put("goodsId", "");
				m.put("state", "");
				list.add(m);
			}
			return row("commodityOrderList", list);
		});
		s.on("orderDetail", r -> {
			Map<String, Object> o = order(st, r.need("userId"), r.need("orderNumber"));
			Map<String, Object> m = pick(o, "orderNumber", "orderTime", "freight", "userName", "userPhone", "userArea", "userAddress",
					"user_email", "useGiftCardNum", "usePointsNum", "totalPrice", "realPayMoney", "orderDescription", "payType",
					"billType", "billHead", "expressType", "vipDiscount");
			m.put("orderId", o.get("orderNumber"));
			m.put("commodityList", o.containsKey("commodityList") ? o.get("commodityList") : new ArrayList<>());
			return m;
		});
		s.on("cancelStoreOrder", r -> {
			Map<String, Object> o = order(st, r.need("userId"), r.need("orderNumber"));
			boolean custom = "1".equals(o.get("is_clothes")) && "0".equals(o.get("isCancleOrder")) && "false".equals(o.get("isSendToFactory"));
			if (!"待支付".equals(o.get("payState")) && !("待发货".equals(o.get("payState")) && custom)) {
				throw new Server.Fail("1", "该订单不能在此取消，请致电客服400-000-0000");
			}
			o.put("payState", "已失效");
			int points = (int) Double.parseDouble(str(o, "usePointsNum", "0").replace(",", ""));
			if (points > 0) {
				Map<String, Object> u = st.find("users", "userId", o.get("userId"));
				String left = String.valueOf(Integer.parseInt((String) u.get("points")) + points);
				u.put("points", left);
				st.insert("pointsLog", row("userId", u.get("userId"), "pointsType", "取消订单退还", "dealNum", "+" + points,
						"dealTime", Mine.now(), "leftPoints", left));
			}
			for (Map<String, Object> item : items(o)) {
				Map<String, Object> card = st.find("giftCards", "cardName", str(item, "useGiftCard", ""));
				if (card != null && !str(item, "useGiftCard", "").isEmpty()) {
					card.put("useState", "未使用");
					card.put("is_lock", "0");
				}
			}
			return null;
		});
		s.on("deletecommodityOrder", r -> {
			Map<String, Object> o = order(st, r.need("userId"), r.need("orderNumber"));
			if (!"已完成".equals(o.get("payState")) && !"已失效".equals(o.get("payState"))) {
				throw new Server.Fail("1", "只能删除已完成或已失效的订单");
			}
			st.table("orders").remove(o);
			return null;
		});
		s.on("edit_payment", r -> {
			Map<String, Object> o = st.find("orders", "orderNumber", r.need("orderId"));
			if (o == null || !"待支付".equals(o.get("payState")) || !PAY_WAYS.contains(r.p("payWay"))) {
				throw new Server.Fail("1", "支付方式修改失败");
			}
			o.put("payWay", r.p("payWay"));
			o.put("payType", r.p("payWay"));
			return null;
		});
		s.on("confirmOrder", r -> {
			Map<String, Object> o = st.find("orders", "orderNumber", r.need("orderNumber"));
			if (o == null || !"已发货".equals(o.get("payState"))) {
				throw new Server.Fail("1", "订单尚未发货，不能确认收货");
			}
			int score = Integer.parseInt(r.need("score"));
			if (score < 0 || score > 5) {
				throw new Server.Fail("1", "评分有误");
			}
			o.put("payState", "已完成");
			o.put("score", String.valueOf(score));
			o.put("comment", r.p("description"));
			return null;
		});
		s.on("returnOrderPost", r -> {
			Map<String, Object> o = order(st, r.need("userId"), r.need("orderId"));
			if (!"已发货".equals(o.get("payState")) && !"已完成".equals(o.get("payState"))) {
				throw new Server.Fail("1", "该订单不能申请退换货");
			}
			if (!r.p("type").equals("1") && !r.p("type").equals("2")) {
				throw new Server.Fail("1", "请选择换货或退货");
			}
			Map<String, String> wanted;
			try {
				wanted = Server.GSON.fromJson(r.need("subOrderDetail"), new TypeToken<Map<String, String>>() {}.getType());
			} catch (RuntimeException e) {
				throw new Server.Fail("1", "退换货商品有误");
			}
			if (wanted == null || wanted.isEmpty()) {
				throw new Server.Fail("1", "请选择退换货商品");
			}
			for (Map.Entry<String, String> e : wanted.entrySet()) {
				Map<String, Object> item = null;
				for (Map<String, Object> i : items(o)) {
					item = e.getKey().equals(i.get("item_id")) ? i : item;
				}
				int n = e.getValue().matches("\\d+") ? Integer.parseInt(e.getValue()) : 0;
				if (item == null || n < 1 || n > Integer.parseInt(str(item, "commodityNum", "0"))) {
					throw new Server.Fail("1", "退换货商品有误");
				}
			}
			st.insert("returns", row("returnId", st.nextId("returns", "returnId"), "userId", o.get("userId"),
					"orderNumber", o.get("orderNumber"), "type", r.p("type"), "title", r.p("title"), "others", r.p("others"),
					"items", wanted, "image", r.p("images").equals("null") ? "" : r.p("images"), "time", Mine.now(), "state", "待审核"));
			return null;
		});

		// Laundry orders
		s.on("washingOrder", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> o : Store.page(newest(st.where("washOrders", "userId", r.need("userId")), "orderTime"), r.p("page"), PAGE)) {
				list.add(pick(o, "orderNumber", "payState", "laundressName", "payMoney", "payCoinCount", "washDetail"));
			}
			return row("washingOrderList", list);
		});
		s.on("washOrderDetail", r -> {
			Map<String, Object> o = washOrder(st, r.need("userId"), r.need("orderNumber"));
			Map<String, Object> m = pick(o, "orderNumber", "orderTime", "laundryName", "laundryTime", "laundryAddress", "laundryPhone",
					"expressType", "washDetail");
			m.put("orderState", o.get("payState"));
			m.put("washCoinNum", o.get("payMoney"));
			m.put("washDetailList", new ArrayList<>());
			return m;
		});
		s.on("cancelWashOrder", r -> {
			Map<String, Object> o = washOrder(st, r.need("userId"), r.need("orderNumber"));
			if (!"待支付".equals(o.get("payState"))) {
				throw new Server.Fail("1", "只能取消待支付的订单");
			}
			o.put("payState", "已失效");
			return null;
		});
		s.on("deletelWashOrder", r -> {
			Map<String, Object> o = washOrder(st, r.need("userId"), r.need("orderNumber"));
			if (!"已完成".equals(o.get("payState")) && !"已失效".equals(o.get("payState"))) {
				throw new Server.Fail("1", "只能删除已完成或已失效的订单");
			}
			st.table("washOrders").remove(o);
			return null;
		});
		s.on("payWashOrder", r -> {
			String userId = r.need("userId");
			Map<String, Object> o = washOrder(st, userId, r.need("orderNumber"));
			if (!"待支付".equals(o.get("payState"))) {
				throw new Server.Fail("1", "该订单不是待支付状态");
			}
			int due = Integer.parseInt((String) o.get("payMoney"));
			if (!r.p("coinNum").equals(o.get("payMoney"))) {
				throw new Server.Fail("1", "支付的洗衣币数与订单不符");
			}
			if (Integer.parseInt(Mine.coins(st, userId)) < due) {
				throw new Server.Fail("1", "洗衣币不足，请先充值");
			}
			List<Map<String, Object>> batches = st.where("coinBatches", "userId", userId);
			batches.sort((a, b) -> str(a, "expireTime", "").compareTo(str(b, "expireTime", "")));
			for (Map<String, Object> b : batches) {
				int left = Integer.parseInt((String) b.get("leftCoinNum"));
				int take = Math.min(left, due);
				if (Mine.expired(b) || take == 0) {
					continue;
				}
				b.put("leftCoinNum", String.valueOf(left - take));
				due -= take;
				st.insert("coinUses", row("coinId", b.get("id"), "userId", userId, "coinTitle", "洗衣订单" + o.get("orderNumber"),
						"coinIncrement", "-" + take, "expireTime", Mine.now()));
			}
			o.put("payState", "待发货");
			return null;
		});

		// Measuring bookings
		s.on("getMyBespoke", r -> bookings(st, "bespokes", r));
		s.on("getBespokeDetail", r -> {
			Map<String, Object> b = owned(st, "bespokes", "bespokeId", r);
			return row("bespokeId", b.get("bespokeId"), "bespokeName", b.get("name"), "bespokeAddress", b.get("bespokeAddress"),
					"bespokeCity", b.get("city"), "bespokeMethodbespokeMethod", b.get("method"), "bespokeTime", b.get("time"),
					"bespokePersonNum", b.get("personNum"), "contactNumber", b.get("contactNumber"), "state", b.get("statu"));
		});
		s.on("get_reservation_goods_type_detail", r -> {
			Map<String, Object> b = owned(st, "bespokes", "bespokeId", r);
			return row("goods_type_name", b.get("goods_type_name"), "extra", b.get("extra"));
		});
		s.on("bespokeBodyMeasureCity", r -> row("dataArray", st.table("measureCities")));
		s.on("getbespoketime", r -> {
			String city = city(st, r.p("bespokeCity"));
			List<Object> dates = new ArrayList<>();
			for (LocalDate d : Laundry.dates()) {
				dates.add(row("date", d.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), "nexus", Laundry.WEEKDAYS[d.getDayOfWeek().getValue() - 1]));
			}
			String day = r.p("toTime").isEmpty() ? Laundry.dates().get(0).toString() : r.p("toTime");
			List<Object> times = new ArrayList<>();
			for (Map<String, Object> slot : st.where("measureSlots", "cityId", city)) {
				times.add(row("time", slot.get("time"), "state", full(st, city, day + " " + slot.get("time")) ? "已约满" : "可预约"));
			}
			return row("datelist", dates, "timelist", times);
		});
		s.on("addBespokePerson", r -> {
			String userId = r.need("userId");
			String city = city(st, r.p("city"));
			String name = r.need("bespokeName");
			if (!r.p("personNum").matches("[1-3]人")) {
				throw new Server.Fail("1", "请选择量体人数");
			}
			String time = slot(st, city, r.need("measureMenttime"));
			Map<String, Object> a = st.find("addresses", "addressId", r.p("addressId"));
			String address = a != null && userId.equals(a.get("userId")) ? a.get("area") + " " + a.get("address") : "";
			String id = st.nextId("bespokes", "bespokeId");
			String serial = "YT" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id;
			st.insert("bespokes", row("bespokeId", id, "userId", userId, "serial_number", serial, "name", name,
					"bespokeAddress", address, "addressId", r.p("addressId"), "city", city, "personNum", r.p("personNum"),
					"time", time, "statu", "未完成", "method", "量体师",
					"contactNumber", st.find("users", "userId", userId).get("customerPhoneNumber")));
			return serial;
		});
		s.on("reservation_goods_type", r -> row("dataList", st.table("clothesTypes")));
		s.on("add_reservation_goods_type", r -> {
			Map<String, Object> b = st.find("bespokes", "serial_number", r.need("serial_number"));
			if (b == null) {
				throw new Server.Fail("1", "预约不存在");
			}
			List<String> names = new ArrayList<>();
			if (!r.p("clotheTypeSelected").equals("selectOptionisNull") && !r.p("clotheTypeSelected").isEmpty()) {
				for (String typeId : r.p("clotheTypeSelected").split("plus")) {
					Map<String, Object> t = st.find("clothesTypes", "goods_type_id", typeId);
					if (t == null) {
						throw new Server.Fail("1", "服饰款式有误");
					}
					names.add((String) t.get("goods_type_name"));
				}
				b.put("goods_type_name", String.join(" ", names));
			}
			if (!r.p("extraRequire").isEmpty()) {
				b.put("extra", r.p("extraRequire"));
			}
			return null;
		});
		s.on("updateBespokeTime", r -> {
			Map<String, Object> b = owned(st, "bespokes", "bespokeId", r);
			if ("已完成".equals(b.get("statu"))) {
				throw new Server.Fail("1", "预约已完成，不能修改时间");
			}
			if (!r.need("time").equals(b.get("time"))) {
				b.put("time", slot(st, (String) b.get("city"), r.p("time")));
			}
			return null;
		});

		// Laundry pick-up bookings (created by the laundry screens)
		s.on("getMyWashBespoke", r -> bookings(st, "washBespokes", r));
		s.on("getWashBespokeDetail", r -> pick(owned(st, "washBespokes", "bespokeId", r), "bespokeId", "state",
				"bespokeMethod", "bespokeName", "bespokeAddress", "bespokeTime", "bespokeEmail", "bespokeText", "bespokeNumber"));

		// Body measurements (written by the measuring staff)
		s.on("bodyMeasureMent", r -> {
			List<Object> list = new ArrayList<>();
			for (Map<String, Object> m : newest(st.where("measurements", "userId", r.need("userId")), "measuretime")) {
				list.add(pick(m, "measureId", "measureUserName", "measuretime"));
			}
			return row("dataList", list);
		});
		s.on("bodyMeasureMentDetail", r -> row("dataList", pick(owned(st, "measurements", "measureId", r), MEASURES)));
	}

	/** The user's shop order with this number. */
	static Map<String, Object> order(Store st, String userId, String number) throws Server.Fail {
		return Server.found(st.owned("orders", "orderNumber", number, userId), "订单不存在");
	}

	private static Map<String, Object> washOrder(Store st, String userId, String number) throws Server.Fail {
		return Server.found(st.owned("washOrders", "orderNumber", number, userId), "订单不存在");
	}

	/** The user's row of a table by the id field that the request names (bespokeId, measureId). */
	private static Map<String, Object> owned(Store st, String table, String idField, Server.Req r) throws Server.Fail {
		return Server.found(st.owned(table, idField, r.need(idField), r.need("userId")), "记录不存在");
	}

	/** A page of the user's bookings, newest first, as the booking lists show them. */
	private static Object bookings(Store st, String table, Server.Req r) throws Server.Fail {
		List<Map<String, Object>> mine = st.where(table, "userId", r.need("userId"));
		mine.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("bespokeId")), Long.parseLong((String) a.get("bespokeId"))));
		List<Object> list = new ArrayList<>();
		for (Map<String, Object> b : Store.page(mine, r.p("page"), PAGE)) {
			list.add(pick(b, "bespokeId", "name", "time", "statu"));
		}
		return row("dataList", list);
	}

	private static String city(Store st, String cityId) throws Server.Fail {
		if (st.find("measureCities", "cityId", cityId) == null) {
			throw new Server.Fail("1", "请选择量体城市");
		}
		return cityId;
	}

	/** Whether the slot ("yyyy-MM-dd HH:mm-HH:mm") of the city has as many open bookings as it takes. */
	private static boolean full(Store st, String city, String time) {
		int taken = 0;
		for (Map<String, Object> b : st.where("bespokes", "time", time)) {
			taken += city.equals(b.get("city")) && !"已完成".equals(b.get("statu")) ? 1 : 0;
		}
		for (Map<String, Object> slot : st.where("measureSlots", "cityId", city)) {
			if (time.endsWith(" " + slot.get("time"))) {
				return taken >= Integer.parseInt((String) slot.get("capacity"));
			}
		}
		return true;
	}

	/** Checks that a wanted time is a bookable, free slot of the city and returns it. */
	private static String slot(Store st, String city, String time) throws Server.Fail {
		String[] parts = time.split(" ", 2);
		boolean day = false;
		boolean known = false;
		for (LocalDate d : Laundry.dates()) {
			day |= d.toString().equals(parts[0]);
		}
		for (Map<String, Object> s : st.where("measureSlots", "cityId", city)) {
			known |= parts.length == 2 && parts[1].equals(s.get("time"));
		}
		if (!day || !known) {
			throw new Server.Fail("1", "请选择可预约的时间");
		}
		if (full(st, city, time)) {
			throw new Server.Fail("1", "该时段已约满，请选择其他时间");
		}
		return time;
	}

	private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String field) {
		rows.sort((a, b) -> str(b, field, "").compareTo(str(a, field, "")));
		return rows;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> items(Map<String, Object> order) {
		Object list = order.get("commodityList");
		return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
	}

	/** A new row with these fields of the given one; a missing field is "". */
	static Map<String, Object> pick(Map<String, Object> from, String... fields) {
		Map<String, Object> m = row();
		for (String f : fields) {
			m.put(f, from.containsKey(f) ? from.get(f) : "");
		}
		return m;
	}

	private static String str(Map<String, Object> row, String field, String dflt) {
		Object v = row.get(field);
		return v == null || v.toString().isEmpty() ? dflt : v.toString();
	}
}
