// Replacement server: accessories, ready-made clothes, search, the cart, orders from the cart, gift-card purchase
// (see Server). Tables (seed/goods.json):
//   accessoryCategories: cat_id, accesoryName, accesoryImageUrl, clothesImageUrlSecond, title, subtitle;
//   accessories: commodityId, cat_id, accesoryName, texture, accesoryPrice, accesoryIntegral (the price in points),
//     giveIntegral, giveWashCoin, commodityCode, productId, sales, images, detailImages (lists);
//   clothes (ready-made, by Shop's clothesCategories): clothesId, cat_id, clothesName, clothesNameType, clothesImageUrl,
//     texture, price, giveIntegral, giveWashCoin, goodsPoint (the price in points), productId, commodityCode, sales,
//     images, detailImages;
//   products: product_id, goods_id, spec_info, name, choose_info (the specifications of accessories and clothes);
//   giftCardProducts: cardId, cardName, price, card_url, product_id;
//   cart: obj_ident, userId, goods_id, product_id, quantity, check, cartType ("7"/"9" tailored, "10" accessory,
//     "12" ready-made, "11" gift card), name, goods_image, mktprice, the five *_favorable, price (of one, after the
//     discounts), goods_point, giveIntegral, giveCoin, patId, patInfo, detail (showCartInfo's names), params.
// Orders are written here; each commodityList entry also keeps goods_id, product_id, patId and detail.
package com.veldabex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.veldabex.server.Store.row;

class Cart {

	static final int PAGE = 6;
	static final String[] FAVORABLES = { "leadstandard_favorable", "collar_favorable", "button_favorable", "placket_favorable", "gift_box_favorable" };

	static void register(Server s) {
		Store st = s.store;
		s.on("accessories", r -> row("accesory", new ArrayList<>(st.table("accessoryCategories"))));
		s.on("accesoryList", r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> a : sorted(st.where("accessories", "cat_id", r.p("accesoryType")), "accesoryPrice", r)) {
				list.add(row("commodityId", a.get("commodityId"), "accesoryName", a.get("accesoryName"), "accesoryImageUrl", first(a),
						"accesoryPrice", a.get("accesoryPrice"), "accesoryIntegral", a.get("accesoryIntegral")));
			}
			return row("commodities", page(list, r, "2", "暂无此类商品"));
		});
		s.on("clothes_list", r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> c : sorted(st.where("clothes", "cat_id", r.p("accesoryType")), "price", r)) {
				list.add(row("clothesId", c.get("clothesId"), "clothesName", c.get("clothesName"), "clothesNameType", c.get("clothesNameType"),
						"clothesImageUrl", c.get("clothesImageUrl"), "texture", c.get("texture"), "price", c.get("price"),
						"giveIntegral", c.get("giveIntegral"), "giveWashCoin", c.get("giveWashCoin"), "productId", c.get("productId")));
			}
			return row("clothes", page(list, r, "3", "该分类暂无商品"));
		});
		s.on("accesoryDetail", r -> {
			String id = r.p("commodityId");
			Map<String, Object> g = Server.found(goods(st, id), "商品不存在");
			boolean a = g.containsKey("accesoryName");
			List<Object> list = new ArrayList<>();
			list.add(row("commodityId", id, "commodityCode", g.get("commodityCode"), "productId", g.get("productId"),
					"accesoryName", g.get(a ? "accesoryName" : "clothesName"), "accesoryPrice", g.get(a ? "accesoryPrice" : "price"),
					"accesoryIntegral", g.get(a ? "accesoryIntegral" : "giveIntegral"), "clothesGiveCoin", g.get("giveWashCoin"),
					"accesoryImageUrl", g.get("images"), "accesoryDetailImage", g.get("detailImages"), "fabricId", ""));
			return row("dataList", list);
		});
		s.on("get_goods_products", r -> {
			if (goods(st, r.p("goods_id")) == null) {
				throw new Server.Fail("1", "商品不存在");
			}
			List<Map<String, Object>> specs = st.where("products", "goods_id", r.p("goods_id"));
			if (specs.size() == 1) {
				throw new Server.Fail("2", "该商品只有一种规格", row("dataList", specs));
			}
			return row("dataList", specs);
		});
		s.on("search", r -> {
			String q = r.p("searchString").trim().toLowerCase();
			List<Map<String, Object>> hits = new ArrayList<>();
			for (String[] t : new String[][] { { "tailors", "成衣" }, { "fabrics", "面料" } }) {
				for (Map<String, Object> c : st.table(t[0])) {
					Map<String, Object> m = st.find("materials", "id", c.get("materialId"));
					hits.add(row("commodityType", t[1], "commodityId", c.get("commodityId"), "commodityName", c.get("commodityName"),
							"commodityMaterial", m == null ? "" : m.get("name"), "commodityPrice", c.get("price"), "giveIntegral", c.get("giveIntegral"),
							"giveWashCoin", c.get("giveCoin"), "commodityImageUrl", first(c.get("commodityImageUrl"))));
				}
			}
			for (Map<String, Object> a : st.table("accessories")) {
				hits.add(row("commodityType", "配饰", "commodityId", a.get("commodityId"), "commodityName", a.get("accesoryName"),
						"commodityMaterial", a.get("texture"), "commodityPrice", a.get("accesoryPrice"), "giveIntegral", a.get("giveIntegral"),
						"giveWashCoin", a.get("giveWashCoin"), "commodityImageUrl", first(a)));
			}
			hits.removeIf(h -> !((String) h.get("commodityName")).toLowerCase().contains(q));
			return row("searchDatas", page(hits, r, "2", "暂无此类商品"));
		});
		s.on("getCard", r -> row("dataList", new ArrayList<>(st.table("giftCardProducts"))));
		// the cart
		s.on("commitShoppingcar", r -> {
			String userId = (String) Mine.user(st, r.p("member_id")).get("userId");
			int quantity = quantity(r.p("quantity"));
			Map<String, Object> line;
			if (!r.p("easy_ids").isEmpty() || !r.p("style_id").isEmpty()) {
				line = Shop.price(st, r.params);
				if (line == null) {
					throw new Server.Fail("1", "商品不存在");
				}
				Map<String, Object> detail = new LinkedHashMap<>();
				for (String k : new String[] { "goods_name", "goods_image", "goods_bn", "goods_type", "sleeve", "easy", "collartype", "entrance",
						"sleeves", "leadstandard", "collar", "placket", "button", "embroidery_location", "embroidery_content", "font", "gift" }) {
					detail.put(k, k.equals("goods_image") ? line.get("goods_image") : line.remove(k));
				}
				line.put("detail", detail);
				line.put("goods_point", "0");
				line.put("params", new LinkedHashMap<>(r.params));
			} else {
				line = stock(st, r.p("goods_id"), r.p("product_id"));
				for (Map<String, Object> old : st.where("cart", "userId", userId)) {
					if (old.get("goods_id").equals(r.p("goods_id")) && old.get("product_id").equals(r.p("product_id"))) {
						old.put("quantity", String.valueOf(quantity((String) old.get("quantity")) + quantity));
						old.put("check", "1");
						return null;
					}
				}
			}
			Map<String, Object> row = row("obj_ident", st.nextId("cart", "obj_ident"), "userId", userId, "goods_id", r.p("goods_id"),
					"product_id", r.p("product_id"), "quantity", String.valueOf(quantity), "check", r.p("check").equals("0") ? "0" : "1",
					"patId", r.p("patId"), "patInfo", r.p("patInfo").isEmpty() ? "请选择" : r.p("patInfo"));
			row.putAll(line);
			st.insert("cart", row);
			return null;
		});
		s.on("getCommitShoppingcar", r -> {
			List<Object> carts = new ArrayList<>();
			for (Map<String, Object> c : st.where("cart", "userId", Mine.user(st, r).get("userId"))) {
				Map<String, Object> m = row("obj_ident", c.get("obj_ident"), "name", c.get("name"), "goods_image", c.get("goods_image"),
						"mktprice", whole(c.get("mktprice")), "goods_point", c.get("goods_point"), "quantity", c.get("quantity"),
						"check", c.get("check"), "product_id", c.get("product_id"), "cartType", c.get("cartType"), "patId", c.get("patId"),
						"patInfo", c.get("patInfo"));
				for (String f : FAVORABLES) {
					m.put(f, whole(c.get(f)));
				}
				carts.add(0, m);
			}
			return row("carts", carts);
		});
		s.on("editCartInfo", r -> {
			if (!r.p("check").matches("[01]")) {
				throw new Server.Fail("1", "参数错误");
			}
			line(st, r.p("member_id"), r.p("obj_ident")).put("check", r.p("check"));
			return null;
		});
		s.on("editCartNum", r -> {
			List<Map<String, Object>> lines = new ArrayList<>();
			List<String> counts = new ArrayList<>();
			try {
				for (Object o : JsonParser.parseString(r.need("goods_json")).getAsJsonArray()) {
					JsonArray pair = (JsonArray) o;
					lines.add(line(st, r.p("member_id"), pair.get(0).getAsString()));
					counts.add(String.valueOf(quantity(pair.get(1).getAsString())));
				}
			} catch (RuntimeException e) {
				throw new Server.Fail("1", "数量格式错误");
			}
			for (int i = 0; i < lines.size(); i++) {
				lines.get(i).put("quantity", counts.get(i));
			}
			return null;
		});
		s.on("deleteShoppingCarData", r -> {
			List<Map<String, Object>> gone = new ArrayList<>();
			for (String id : r.need("obj_ident").split(",")) {
				gone.add(line(st, r.p("member_id"), id.trim()));
			}
			st.table("cart").removeAll(gone);
			return null;
		});
		s.on("commitPat", r -> {
			Map<String, Object> line = line(st, r.p("userId"), r.p("obj_ident"));
			Map<String, Object> m = st.find("measurements", "measureId", r.need("patId"));
			if (m == null || !r.p("userId").equals(m.get("userId"))) {
				throw new Server.Fail("1", "量体数据不存在");
			}
			if (!tailored(line)) {
				throw new Server.Fail("1", "该商品无需量体数据");
			}
			line.put("patId", r.p("patId"));
			line.put("patInfo", r.need("patInfo"));
			return null;
		});
		s.on("showCartInfo", r -> row("dataList", detail(line(st, r.p("member_id"), r.p("obj_ident")))));
		s.on("OrderStoreDetail", r -> {
			Map<String, Object> o = Orders.order(st, r.p("userId"), r.p("orderNumber"));
			for (Object i : (List<?>) o.get("commodityList")) {
				if (((Map<?, ?>) i).get("item_id").equals(r.p("itemId"))) {
					return row("dataList", detail((Map<String, Object>) i));
				}
			}
			throw new Server.Fail("1", "商品不存在");
		});
		// orders
		s.on("getOrderMessage", r -> {
			Map<String, Object> u = Mine.user(st, r.p("member_id")), m = Mine.firstAddress(st, u.get("userId"));
			m.putAll(row("freight", "0", "point", u.get("points"), "vipDiscount", vip(u).toPlainString(), "orderGetPoint", "0",
					"orderSurplusPoint", u.get("points"), "oderGetCoin", "0", "oderSurplusCoin", Mine.coins(st, (String) u.get("userId")),
					"shareUrl", "", "orderId", ""));
			return m;
		});
		s.on("affirmOrder", r -> {
			Map<String, Object> u = Mine.user(st, r.p("member_id"));
			String userId = (String) u.get("userId");
			List<Map<String, Object>> lines = new ArrayList<>();
			for (Map<String, Object> c : st.where("cart", "userId", userId)) {
				if ("1".equals(c.get("check"))) {
					lines.add(c);
				}
			}
			if (lines.isEmpty()) {
				throw new Server.Fail("1", "请至少选择一种商品");
			}
			Map<String, String> gifts = pairs(r.p("changeGift")), points = pairs(r.p("changePoint"));
			List<Map<String, Object>> items = new ArrayList<>();
			BigDecimal covered = BigDecimal.ZERO;
			int used = 0;
			for (Map<String, Object> c : lines) {
				BigDecimal sum = money(c.get("price")).multiply(new BigDecimal((String) c.get("quantity")));
				Map<String, Object> item = item(st, c, sum);
				String card = gifts.remove(c.get("obj_ident")), pts = points.remove(c.get("obj_ident"));
				if (card != null) {
					Map<String, Object> g = st.find("giftCards", "cardName", card);
					if (g == null || !userId.equals(g.get("userId")) || !"未使用".equals(Mine.cardState(g)) || !tailored(c)
							|| !"1".equals(c.get("quantity")) || money(g.get("cardMoney")).compareTo(sum) < 0) {
						throw new Server.Fail("1", "礼品卡" + card + "不可用于此商品");
					}
					covered = covered.add(sum);
					item.putAll(row("useGiftCard", card, "giftCardValue", g.get("cardMoney")));
				}
				if (pts != null) {
					int need = count((String) c.get("goods_point")) * count((String) c.get("quantity"));
					if (tailored(c) || "11".equals(c.get("cartType")) || !pts.equals(String.valueOf(need)) || card != null) {
						throw new Server.Fail("1", "积分兑换有误");
					}
					covered = covered.add(sum);
					used += need;
					item.putAll(row("usePoints", "1", "usepointsNum", pts));
				}
				items.add(item);
			}
			if (!gifts.isEmpty() || !points.isEmpty()) {
				throw new Server.Fail("1", "购物车已变化，请重新结算");
			}
			if (used > count((String) u.get("points"))) {
				throw new Server.Fail("1", "你的可用积分不够");
			}
			if (used != count(r.p("score_u"))) {
				throw new Server.Fail("1", "积分兑换有误");
			}
			Map<String, Object> order = order(st, r, u, items, covered);
			for (String card : pairs(r.p("changeGift")).values()) {
				st.find("giftCards", "cardName", card).putAll(row("useState", "已使用", "is_lock", "0"));
			}
			if (used > 0) {
				points(st, u, -used, "积分兑换");
			}
			st.table("cart").removeAll(lines);
			return answer(st, order);
		});
		s.on("paynow", r -> {
			Map<String, Object> u = Mine.user(st, r.p("member_id"));
			List<Map<String, Object>> items = new ArrayList<>();
			for (Map.Entry<String, String> e : pairs(r.need("cardstring")).entrySet()) {
				Map<String, Object> p = st.find("giftCardProducts", "product_id", e.getKey());
				if (p == null) {
					throw new Server.Fail("1", "礼品卡不存在");
				}
				Map<String, Object> c = stock(st, (String) p.get("cardId"), e.getKey());
				c.putAll(row("obj_ident", "", "quantity", String.valueOf(quantity(e.getValue())), "goods_id", p.get("cardId"), "product_id", e.getKey(),
						"patId", ""));
				items.add(item(st, c, money(c.get("price")).multiply(new BigDecimal((String) c.get("quantity")))));
			}
			return answer(st, order(st, r, u, items, BigDecimal.ZERO));
		});
		// the billing services' notices of a payment; out_trade_no: "<orderNumber>_1" or "<userId>_<coinNum>_2"
		s.on("alipay_notify", r -> notified(st, r, r.need("trade_no"), money(r.need("total_fee")),
				r.p("trade_status").matches("TRADE_SUCCESS|TRADE_FINISHED")));
		s.on("wxpay_notify", r -> notified(st, r, r.need("transaction_id"), money(r.need("total_fee")).movePointLeft(2),
				r.p("result_code").equals("SUCCESS")));
	}

	/** A paid notice settles its unpaid order of that amount or credits its coin recharge; a repeated one changes nothing. */
	private static Object notified(Store st, Server.Req r, String tradeNo, BigDecimal amount, boolean success) throws Server.Fail {
		String[] t = r.need("out_trade_no").split("_");
		if (!success) {
			return null;
		}
		if (t.length == 2 && t[1].equals("1")) {
			Map<String, Object> o = st.find("orders", "orderNumber", t[0]);
			if (o == null || !sameMoney(amount, String.valueOf(o.get("realPayMoney")).replace(",", ""))) {
				throw new Server.Fail("1", "订单不存在或金额不符");
			}
			if ("待支付".equals(o.get("payState"))) {
				paid(st, o);
			}
		} else if (t.length == 3 && t[2].equals("2")) {
			Mine.recharge(st, t[0], t[1], tradeNo);
		} else {
			throw new Server.Fail("1", "交易号有误");
		}
		return null;
	}

	/** An accessory, a ready-made garment or a gift card for sale, as a cart line. */
	private static Map<String, Object> stock(Store st, String goodsId, String productId) throws Server.Fail {
		Map<String, Object> card = st.find("giftCardProducts", "cardId", goodsId);
		if (card != null && card.get("product_id").equals(productId)) {
			return row("cartType", "11", "name", card.get("cardName"), "goods_image", card.get("card_url"), "mktprice", card.get("price"),
					"price", card.get("price"), "goods_point", "0", "giveIntegral", "0", "giveCoin", "0", "patInfo", "0");
		}
		Map<String, Object> g = goods(st, goodsId), p = st.find("products", "product_id", productId);
		if (g == null || p == null || !goodsId.equals(p.get("goods_id"))) {
			throw new Server.Fail("1", "商品不存在");
		}
		boolean a = g.containsKey("accesoryName");
		String name = (a ? g.get("accesoryName") : g.get("clothesName")) + "（" + p.get("spec_info") + "）";
		Object price = a ? g.get("accesoryPrice") : g.get("price");
		return row("cartType", a ? "10" : "12", "name", name, "goods_image", first(g), "mktprice", price, "price", price,
				"goods_point", a ? g.get("accesoryIntegral") : g.get("goodsPoint"), "giveIntegral", g.get("giveIntegral"), "giveCoin", g.get("giveWashCoin"),
				"detail", row("goods_name", name, "goods_image", first(g), "goods_bn", g.get("commodityCode"), "goods_type", a ? "配饰" : "成衣"));
	}

	/** Writes the order: priced from its items, less what gift cards and points cover, times the member's discount. */
	private static Map<String, Object> order(Store st, Server.Req r, Map<String, Object> u, List<Map<String, Object>> items, BigDecimal covered)
			throws Server.Fail {
		if (r.p("ship_mobile").isEmpty()) {
			throw new Server.Fail("1", "请填写收货人信息");
		}
		BigDecimal total = BigDecimal.ZERO, vip = vip(u);
		int getPoint = 0, getCoin = 0;
		List<Object> images = new ArrayList<>();
		boolean clothes = false;
		for (Map<String, Object> i : items) {
			total = total.add(money(i.get("commodityPrice")).multiply(new BigDecimal((String) i.get("commodityNum"))));
			int n = count((String) i.get("commodityNum")), give = count((String) i.remove("giveIntegral_")), coin = count((String) i.remove("giveCoin_"));
			if (!"1".equals(i.get("usePoints"))) {
				getPoint += give * n;
				getCoin += coin * n;
			}
			images.add(i.get("commodityUrl"));
			clothes |= String.valueOf(i.get("type")).matches("7|9");
		}
		BigDecimal rest = total.subtract(covered), pay = rest.multiply(vip).setScale(2, RoundingMode.HALF_UP);
		if (!String.valueOf(items.size()).equals(r.p("itemnum")) || !sameMoney(pay, r.p("payed"))) {
			throw new Server.Fail("1", "订单金额有误，请重新结算");
		}
		String payWay = r.p("payment").equals("alipay") ? "支付宝" : r.p("payment").equals("offline") ? "货到付款" : "微信";
		String number = "S" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", st.table("orders").size() + 1);
		int gifts = 0;
		for (Map<String, Object> i : items) {
			gifts += i.get("useGiftCard").equals("") ? 0 : 1;
		}
		Map<String, Object> o = row("orderNumber", number, "userId", u.get("userId"), "orderTime", Mine.now(), "payState", "待支付",
				"payWay", payWay, "payType", payWay, "price", pay.toPlainString(), "totalPrice", total.setScale(2).toPlainString(),
				"realPayMoney", pay.toPlainString(), "freight", "0", "is_clothes", clothes ? "1" : "0", "isCancleOrder", "0",
				"isSendToFactory", "false", "shareUrl", "http://www.shop.example/share/" + number + ".html",
				"orderGetPoint", String.valueOf(getPoint), "orderSurplusPoint", "0", "oderGetCoin", String.valueOf(getCoin), "oderSurplusCoin", "0",
				"userName", r.p("ship_name"), "userPhone", r.p("ship_mobile"), "userArea", r.p("ship_area"), "userAddress", r.p("ship_addr"),
				"user_email", r.p("ship_email"), "useGiftCardNum", String.valueOf(gifts), "usePointsNum", r.p("score_u").isEmpty() ? "0" : r.p("score_u"),
				"orderDescription", r.p("memo"), "billType", r.p("is_tax").equals("true") ? r.p("tax_content") : "",
				"billHead", r.p("is_tax").equals("true") ? r.p("tax_company") : "", "expressType", "快递", "vipDiscount", vip.toPlainString(),
				"discount", rest.subtract(pay).toPlainString(), "commodityImageUrl", images, "commodityList", items);
		st.insert("orders", o);
		return o;
	}

	/** A paid order waits for shipping; its buyer earns its points and coins, and bought gift cards are issued. */
	static void paid(Store st, Map<String, Object> o) {
		o.put("payState", "待发货");
		Map<String, Object> u = st.find("users", "userId", o.get("userId"));
		if (count((String) o.get("orderGetPoint")) > 0) {
			points(st, u, count((String) o.get("orderGetPoint")), "购物获得");
		}
		if (count((String) o.get("oderGetCoin")) > 0) {
			Mine.batch(st, u.get("userId"), "购物赠送", o.get("oderGetCoin"));
		}
		for (Object i : (List<?>) o.get("commodityList")) {
			Map<?, ?> item = (Map<?, ?>) i;
			for (int n = 0; "11".equals(item.get("type")) && n < count((String) item.get("commodityNum")); n++) {
				String id = st.nextId("giftCards", "cardId");
				st.insert("giftCards", row("cardId", id, "cardName", "GC" + (10000 + Integer.parseInt(id)), "password",
						String.valueOf(1000000000000000L + (long) (Math.random() * 8e15)), "cardMoney", whole(item.get("commodityPrice")),
						"useState", "未使用", "endTime", LocalDate.now().plusYears(1).toString(), "is_lock", "0", "userId", u.get("userId")));
			}
		}
	}

	/**
	 * Settles an order nothing is left to pay for, and answers what the pay result screens show; the balances stay on
	 * the order too, as the order list hands them to those screens when it pays.
	 */
	private static Map<String, Object> answer(Store st, Map<String, Object> o) {
		if (money(o.get("realPayMoney")).signum() == 0) {
			paid(st, o);
		}
		Map<String, Object> u = st.find("users", "userId", o.get("userId"));
		o.put("orderSurplusPoint", u.get("points"));
		o.put("oderSurplusCoin", Mine.coins(st, (String) u.get("userId")));
		return row("orderId", o.get("orderNumber"), "orderGetPoint", o.get("orderGetPoint"), "orderSurplusPoint", o.get("orderSurplusPoint"),
				"oderGetCoin", o.get("oderGetCoin"), "oderSurplusCoin", o.get("oderSurplusCoin"), "shareUrl", o.get("shareUrl"));
	}

	/** An order's entry for a cart line (sum: the line's price). */
	private static Map<String, Object> item(Store st, Map<String, Object> c, BigDecimal sum) {
		Map<String, Object> detail = c.get("detail") == null ? row() : new LinkedHashMap<>((Map<String, Object>) c.get("detail"));
		return row("commodityName", c.get("name"), "commodityNum", c.get("quantity"), "commodityPrice", money(c.get("price")).setScale(2).toPlainString(),
				"commodityUrl", c.get("goods_image"), "item_id", "".equals(c.get("obj_ident")) ? c.get("product_id") : c.get("obj_ident"),
				"type", c.get("cartType"), "measureInfo", tailored(c) && !"请选择".equals(c.get("patInfo")) ? c.get("patInfo") : "",
				"giftCardValue", "", "usepointsNum", "0", "useGiftCard", "", "usePoints", "0",
				"ismeasureInfo", tailored(c) && !"".equals(c.get("patId")), "mstate", false, "goods_id", c.get("goods_id"),
				"product_id", c.get("product_id"), "patId", c.get("patId"), "detail", detail,
				"giveIntegral_", c.get("giveIntegral"), "giveCoin_", c.get("giveCoin"));
	}

	/** showCartInfo's names of a cart line or order entry. */
	private static List<Object> detail(Map<String, Object> line) {
		Map<String, Object> d = row();
		for (String k : new String[] { "goods_name", "goods_image", "goods_bn", "goods_type", "sleeve", "easy", "collartype", "entrance",
				"sleeves", "leadstandard", "collar", "placket", "button", "embroidery_location", "embroidery_content", "font", "gift" }) {
			Object v = line.get("detail") == null ? null : ((Map<?, ?>) line.get("detail")).get(k);
			d.put(k, v == null ? "" : v);
		}
		List<Object> list = new ArrayList<>();
		list.add(d);
		return list;
	}

	static void points(Store st, Map<String, Object> u, int change, String why) {
		String left = String.valueOf(count((String) u.get("points")) + change);
		u.put("points", left);
		st.insert("pointsLog", row("userId", u.get("userId"), "pointsType", why, "dealNum", (change > 0 ? "+" : "") + change,
				"dealTime", Mine.now(), "leftPoints", left));
	}

	private static Map<String, Object> goods(Store st, String id) {
		Map<String, Object> a = st.find("accessories", "commodityId", id);
		return a != null ? a : st.find("clothes", "clothesId", id);
	}

	private static Map<String, Object> line(Store st, String userId, String objIdent) throws Server.Fail {
		return Server.found(st.owned("cart", "obj_ident", objIdent, userId), "购物车中没有该商品");
	}

	private static boolean tailored(Map<String, Object> line) {
		return String.valueOf(line.get("cartType")).matches("7|9");
	}

	/** The member's discount multiplier ("1" none). */
	private static BigDecimal vip(Map<String, Object> u) {
		return u.get("memberDiscount") == null || "".equals(u.get("memberDiscount")) ? BigDecimal.ONE : new BigDecimal((String) u.get("memberDiscount"));
	}

	/** By price (classify "0") or sales, highest first when descending is "1". */
	private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, String priceField, Server.Req r) {
		String f = r.p("classify").equals("1") ? "sales" : priceField;
		Comparator<Map<String, Object>> by = Comparator.comparing(m -> money(m.get(f)));
		rows.sort(r.p("descending").equals("0") ? by : by.reversed());
		return rows;
	}

	/** A page of a list; an empty first page answers emptyCode, an empty later one "2". */
	private static List<Map<String, Object>> page(List<Map<String, Object>> list, Server.Req r, String emptyCode, String emptyMessage) throws Server.Fail {
		List<Map<String, Object>> page = Store.page(list, r.p("page"), PAGE);
		if (page.isEmpty()) {
			boolean first = list.isEmpty();
			throw new Server.Fail(first ? emptyCode : "2", first ? emptyMessage : "没有更多商品");
		}
		return page;
	}

	/** "key u value" pairs joined by "a". */
	private static Map<String, String> pairs(String s) {
		Map<String, String> m = new LinkedHashMap<>();
		for (String p : s.split("a")) {
			if (p.contains("u")) {
				m.put(p.substring(0, p.indexOf('u')), p.substring(p.indexOf('u') + 1));
			}
		}
		return m;
	}

	private static Object first(Map<String, Object> g) {
		return first(g.get("images"));
	}

	static Object first(Object images) {
		return images instanceof List && !((List<?>) images).isEmpty() ? ((List<?>) images).get(0) : "";
	}

	private static int count(String s) {
		return s == null || s.isEmpty() ? 0 : new BigDecimal(s).intValue();
	}

	/** A quantity of one or more. */
	private static int quantity(String s) throws Server.Fail {
		try {
			int n = Integer.parseInt(s.trim());
			if (n >= 1) {
				return n;
			}
		} catch (RuntimeException ignored) {
		}
		throw new Server.Fail("1", "数量有误");
	}

	private static BigDecimal money(Object o) {
		return o == null || "".equals(o) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(o));
	}

	private static boolean sameMoney(BigDecimal a, String b) {
		try {
			return a.subtract(new BigDecimal(b)).abs().compareTo(new BigDecimal("0.01")) < 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Whole-number money as the cart screen parses it. */
	private static String whole(Object o) {
		return money(o).setScale(0, RoundingMode.DOWN).toPlainString();
	}
}
