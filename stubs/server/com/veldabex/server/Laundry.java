// Replacement server: the laundry endpoints — laundries near a point, search, a laundry's detail, the pick-up dates
// with the member's default address, and pick-up bookings (see Server). Laundry orders are in Orders.
package com.veldabex.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.veldabex.server.Store.row;

class Laundry {

	/** How far a laundry may be from the member to count as nearby, in metres. */
	static final double NEARBY = 10000;
	/** How many days, from tomorrow on, a pick-up or a measuring visit (Orders) may be booked. */
	static final int DAYS = 7;
	static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

	static void register(Server s) {
		Store st = s.store;
		s.on("getLaundry", r -> {
			double lat = number(r.need("Mylatitude")), lng = number(r.need("mylongitude"));
			List<Map<String, Object>> near = new ArrayList<>();
			for (Map<String, Object> l : st.table("laundries")) {
				double d = distance(lat, lng, number(l.get("laundrylatitude")), number(l.get("laundrylongitude")));
				if (d <= NEARBY) {
					Map<String, Object> item = item(l);
					item.put("distance", String.valueOf(Math.round(d)));
					near.add(item);
				}
			}
			near.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("distance")), Long.parseLong((String) b.get("distance"))));
			return row("dataList", near);
		});
		s.on("searchLaundry", r -> {
			String text = r.p("text").trim();
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> l : st.table("laundries")) {
				if (((String) l.get("laundryName")).contains(text) || ((String) l.get("laundryAddress")).contains(text)) {
					found.add(item(l));
				}
			}
			return row("dataList", found);
		});
		s.on("getLaundryDetail", r -> {
			Map<String, Object> l = laundry(st, r.need("LaundryId"));
			Map<String, Object> detail = Orders.pick(l, "images", "label", "activity_name", "activity_starttime", "activity_endtime",
					"introduction", "sendBound", "businessTime", "laundryName", "laundryLogo");
			detail.put("address", l.get("laundryAddress"));
			detail.put("contactNumber", l.get("contactNumber"));
			return row("dataList", detail);
		});
		s.on("getbespokewashtime", r -> {
			List<Map<String, Object>> dates = new ArrayList<>();
			for (LocalDate d : dates()) {
				dates.add(row("date", d.toString(), "nexus", WEEKDAYS[d.getDayOfWeek().getValue() - 1]));
			}
			Map<String, Object> data = row("dataList", dates);
			data.putAll(Mine.firstAddress(st, Mine.user(st, r).get("userId")));
			return data;
		});
		s.on("addBespokeWashClothe", r -> {
			Object userId = Mine.user(st, r).get("userId");
			Map<String, Object> l = laundry(st, r.need("laundryId"));
			if (!"true".equals(l.get("isTheDoor"))) {
				throw new Server.Fail("1", "该洗衣店不支持上门取衣");
			}
			if (r.p("ship_mobile").trim().isEmpty()) {
				throw new Server.Fail("1", "请选择预约地址");
			}
			String time = r.p("time");
			if (!slots().contains(time)) {
				throw new Server.Fail("1", "预约时间不可用");
			}
			st.insert("washBespokes", row("bespokeId", st.nextId("washBespokes", "bespokeId"), "userId", userId,
					"name", r.p("ship_name"), "time", time, "statu", "未完成", "state", "0", "bespokeMethod", "上门取衣",
					"bespokeName", r.p("ship_name"), "bespokeAddress", (r.p("ship_area") + " " + r.p("ship_addr")).trim(),
					"bespokeTime", time, "bespokeEmail", r.p("ship_email"), "bespokeText", r.p("otherText"),
					"bespokeNumber", l.get("contactNumber"), "laundryId", l.get("laundryId"), "shipMobile", r.p("ship_mobile")));
			return null;
		});
	}

	/** A laundry as the map and the search list show it. */
	private static Map<String, Object> item(Map<String, Object> l) {
		return row("laundryId", l.get("laundryId"), "laundryName", l.get("laundryName"), "laundrylongitude", l.get("laundrylongitude"),
				"laundrylatitude", l.get("laundrylatitude"), "isTheDoor", l.get("isTheDoor"), "laundryAddress", l.get("laundryAddress"),
				"distance", "");
	}

	private static Map<String, Object> laundry(Store st, String id) throws Server.Fail {
		Map<String, Object> l = st.find("laundries", "laundryId", id);
		if (l == null) {
			throw new Server.Fail("1", "洗衣店不存在");
		}
		return l;
	}

	/** The days a pick-up may be booked on: tomorrow and the following days. */
	static List<LocalDate> dates() {
		List<LocalDate> out = new ArrayList<>();
		for (int i = 1; i <= DAYS; i++) {
			out.add(LocalDate.now().plusDays(i));
		}
		return out;
	}

	/** Every bookable pick-up time as the app sends it: "<date>  <HH:00-HH:00>", hourly from 09:00 to 21:00. */
	static List<String> slots() {
		List<String> out = new ArrayList<>();
		for (LocalDate d : dates()) {
			for (int h = 9; h < 21; h++) {
				out.add(String.format("%s  %02d:00-%02d:00", d, h, h + 1));
			}
		}
		return out;
	}

	private static double number(Object v) throws Server.Fail {
		try {
			return Double.parseDouble(String.valueOf(v));
		} catch (NumberFormatException e) {
			throw new Server.Fail("1", "坐标有误");
		}
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}
}
