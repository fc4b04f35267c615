// Replacement server: the shop's home page and the tailoring catalogue — tailor-made styles (成衣), fabrics (面料) with
// their 版式, filters, details, fits, parts, embroidery fonts and gift boxes (see Server). Tables (seed/shop.json):
//   tailors, fabrics: commodityId, commodityName, price, giveIntegral, giveCoin, yarnCount, liningId, productId, style_*,
//     commodityImageUrl/detailsUrl (lists), colorId, materialId (= texture), occasionId, requestId, flowerTypeId,
//     recommend ("1" on the home page); tailors: parts (one part id of each kind); fabrics: styles (fabricStyles ids);
//   fabricStyles: stylesId, stylesName, stylesImageUrl, styleshowImage (list), parts (sleeve, sleeveType, collar, topfly),
//     free (the label, collar support, pocket and button parts getStyles offers), defaults (the preselected ones);
//   parts: id, kind, type_id, name, url, restrict, favourable (discount);  fitnesses; fonts; packs (ids 19, 20, type 1);
//   embroideryPositions: positionId (the app's fixed 6, 32, 10, 8, 11, 9), name, type_id "3";
//   colors, liningRequesteds, occasions, flowerTypes, materials, priceRanges (name, min, max): the filter vocabularies;
//   banners; clothesCategories (the first four: 西服, 外套, 休闲裤, 牛仔裤).
// recommend_clothes reads Cart's ready-made garments table "clothes" (clothesId, clothesName, … cat_id).
// Cart prices and names a tailored cart line with price(store, params).
package com.veldabex.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.veldabex.server.Store.row;

class Shop {

	static final String[] KINDS = {"sleeve", "sleeveType", "collar", "topfly", "leadStandard", "collarSupport", "placket", "button"};

	static void register(Server s) {
		Store st = s.store;
		s.on("recommend", r -> {
			List<Object> commodities = new ArrayList<>(), fabrices = new ArrayList<>(), banners = new ArrayList<>();
			for (Map<String, Object> c : st.where("tailors", "recommend", "1")) {
				Map<String, Object> m = card(st, c);
				m.put("productId", c.get("productId"));
				commodities.add(m);
			}
			for (Map<String, Object> c : st.where("fabrics", "recommend", "1")) {
				fabrices.add(row("fabricId", c.get("commodityId"), "fabricName", c.get("commodityName"), "texture", texture(st, c),
						"price", c.get("price"), "giveIntegral", c.get("giveIntegral"), "giveWashCoin", c.get("giveCoin"),
						"fabricImageUrl", Cart.first(c.get("commodityImageUrl")), "fabricNameType", "面料"));
			}
			for (Map<String, Object> b : st.table("banners")) {
				banners.add(row("topImageUrl", b.get("topImageUrl"), "imageIntent", b.get("imageIntent")));
			}
			return row("commodities", commodities, "fabrices", fabrices, "imageUrl", banners);
		});
		s.on("recommend_clothes", r -> {
			// the first garments of the first four categories, named after the home page's sections
			String[] sections = {"suit", "coat", "pants", "jeans"};
			Map<String, Object> d = new LinkedHashMap<>();
			List<Map<String, Object>> cats = st.table("clothesCategories");
			for (int i = 0; i < sections.length; i++) {
				List<Object> list = new ArrayList<>();
				String n = sections[i];
				for (Map<String, Object> c : i < cats.size() ? st.where("clothes", "cat_id", cats.get(i).get("cat_id")) : new ArrayList<Map<String, Object>>()) {
					if (list.size() < 4) {
						list.add(row(n + "Id", c.get("clothesId"), n + "Name", c.get("clothesName"), n + "ImageUrl", c.get("clothesImageUrl"),
								n + "NameType", c.get("clothesNameType"), "texture", c.get("texture") == null ? "" : c.get("texture"),
								"price", c.get("price"), "giveIntegral", c.get("giveIntegral"), "giveWashCoin", c.get("giveWashCoin"),
								"productId", c.get("productId")));
					}
				}
				d.put(n, list);
			}
			return d;
		});
		s.on("clothes_category", r -> row("clothes_category", copy(st.table("clothesCategories"))));
		s.on("selectClothes", r -> {
			List<Map<String, Object>> hits = new ArrayList<>();
			for (Map<String, Object> c : items(st, r.p("commodityType"))) {
				if (matches(st, c, r)) {
					hits.add(card(st, c));
				}
			}
			List<Map<String, Object>> page = Store.page(hits, r.p("page"), 6);
			if (page.isEmpty()) {
				throw new Server.Fail("2", "没有更多商品");
			}
			return row("commodities", page);
		});
		s.on("screening", r -> {
			List<Map<String, Object>> items = items(st, r.p("commodityType"));
			List<Object> prices = new ArrayList<>();
			for (Map<String, Object> p : st.table("priceRanges")) {
				prices.add(row("id", p.get("id"), "name", p.get("name")));
			}
			return row("color", used(st, "colors", "colorId", items), "liningRequesteds", used(st, "liningRequesteds", "requestId", items),
					"occasions", used(st, "occasions", "occasionId", items), "price", prices,
					"flowerType", used(st, "flowerTypes", "flowerTypeId", items), "material", used(st, "materials", "materialId", items));
		});
		s.on("commodityDetails", r -> row("dataList", detail(st, commodity(st, "tailors", r.p("commodityId")), "成衣")));
		s.on("linlingDetails", r -> {
			Map<String, Object> c = commodity(st, "fabrics", r.p("commodityId"));
			Map<String, Object> d = detail(st, c, "面料");
			List<Object> styles = new ArrayList<>();
			for (Object id : list(c.get("styles"))) {
				Map<String, Object> y = st.find("fabricStyles", "stylesId", id);
				Map<String, Object> m = row("stylesId", y.get("stylesId"), "stylesName", y.get("stylesName"),
						"stylesImageUrl", y.get("stylesImageUrl"), "styleshowImage", y.get("styleshowImage"));
				parts(st, y.get("parts"), m);
				styles.add(m);
			}
			d.put("styles", styles);
			return row("dataList", d);
		});
		s.on("fitness", r -> row("fitnesses", copy(st.table("fitnesses"))));
		s.on("getStyles", r -> {
			Map<String, Object> y = style(st, commodity(st, "fabrics", r.p("goods_id")), r.p("style_id"));
			Map<String, Object> d = new LinkedHashMap<>();
			for (String k : new String[] {"leadStandard", "collarSupport", "placket", "button"}) {
				List<Object> options = new ArrayList<>();
				for (Object id : list(y.get("free"))) {
					Map<String, Object> p = st.find("parts", "id", id);
					if (k.equals(p.get("kind"))) {
						options.add(row(k + "Name", p.get("name"), k + "Url", p.get("url"), k + "_id", p.get("id"), k + "_restrict", p.get("restrict"),
								"type_id", p.get("type_id"), "is_default", list(y.get("defaults")).contains(id) ? "1" : "0", "favourable", p.get("favourable")));
					}
				}
				d.put(k + "s", options);
			}
			return d;
		});
		s.on("getTypeface", r -> row("fonts", copy(st.table("fonts"))));
		s.on("getPack", r -> row("packs", copy(st.table("packs"))));
	}

	/**
	 * A tailor-made (cartType "7") or fabric (cartType "9") line as commitShoppingcar sends it, checked against the
	 * catalogue, priced and named: mktprice (the commodity's price), the discounts leadstandard_favorable,
	 * collar_favorable (collar support), placket_favorable, button_favorable, gift_box_favorable (the pack's price),
	 * price (mktprice less those), giveIntegral, giveCoin, name, goods_image, and showCartInfo's display names
	 * (goods_name, goods_bn, goods_type, sleeve, easy, collartype, entrance, sleeves, leadstandard, collar, placket,
	 * button, embroidery_location, embroidery_content, font, gift). Null when goods_id is no tailoring commodity.
	 */
	static Map<String, Object> price(Store st, Map<String, String> p) throws Server.Fail {
		String id = p.get("goods_id");
		Map<String, Object> c = st.find("tailors", "commodityId", id);
		boolean fabric = c == null;
		if (fabric && (c = st.find("fabrics", "commodityId", id)) == null) {
			return null;
		}
		// the chosen parts: sleeve, then "type u id" pairs joined by "a"
		Map<String, Map<String, Object>> chosen = new LinkedHashMap<>();
		List<String> ids = new ArrayList<>();
		ids.add(p.get("sleeve_ids"));
		for (String pair : (nz(p.get("collocation_ids")) + "a" + nz(p.get("position_ids"))).split("a")) {
			ids.add(pair.substring(pair.indexOf('u') + 1));
		}
		for (String part : ids) {
			Map<String, Object> x = st.find("parts", "id", part);
			if (x == null) {
				throw new Server.Fail("1", "请选择完整的部件");
			}
			chosen.put((String) x.get("kind"), x);
		}
		// a tailor-made style has its own parts; a fabric those of one of its 版式 and the free parts that offers
		List<List<Object>> offers = new ArrayList<>();
		offers.add(list(c.get("parts")));
		for (Object y : list(c.get("styles"))) {
			Map<String, Object> style = st.find("fabricStyles", "stylesId", y);
			List<Object> offered = new ArrayList<>(list(style.get("parts")));
			offered.addAll(list(style.get("free")));
			offers.add(offered);
		}
		boolean offered = false;
		for (List<Object> o : offers) {
			boolean all = true;
			for (String k : KINDS) {
				all &= chosen.get(k) != null && o.contains(chosen.get(k).get("id"));
			}
			offered |= all;
		}
		if (!offered) {
			throw new Server.Fail("1", "请选择完整的部件");
		}
		Map<String, Object> fit = st.find("fitnesses", "fitness_id", p.get("easy_ids"));
		Map<String, Object> pack = st.find("packs", "packId", nz(p.get("gift_box_ids")).substring(nz(p.get("gift_box_ids")).indexOf('u') + 1));
		if (fit == null || pack == null) {
			throw new Server.Fail("1", "请选择宽松度和礼盒");
		}
		// embroidery: "positionType@positionId&fontType@fontId&text", or "" when skipped
		String where = "", text = "", font = "";
		if (!nz(p.get("embroidery_ids")).isEmpty()) {
			String[] e = p.get("embroidery_ids").split("&", 3);
			Map<String, Object> pos = e.length < 3 ? null : st.find("embroideryPositions", "positionId", e[0].substring(e[0].indexOf('@') + 1));
			Map<String, Object> f = e.length < 3 ? null : st.find("fonts", "font_id", e[1].substring(e[1].indexOf('@') + 1));
			if (pos == null || f == null || e[2].isEmpty()) {
				throw new Server.Fail("1", "请选择完整的绣字信息");
			}
			where = (String) pos.get("name");
			font = (String) f.get("font");
			text = e[2];
		}
		BigDecimal net = new BigDecimal((String) c.get("price")).subtract(new BigDecimal((String) pack.get("packPrice")));
		for (String k : new String[] {"leadStandard", "collarSupport", "placket", "button"}) {
			net = net.subtract(new BigDecimal((String) chosen.get(k).get("favourable")));
		}
		String type = fabric ? "面料" : "成衣";
		return row("cartType", fabric ? "9" : "7", "name", c.get("commodityName"), "goods_image", Cart.first(c.get("commodityImageUrl")),
				"mktprice", c.get("price"), "leadstandard_favorable", chosen.get("leadStandard").get("favourable"),
				"collar_favorable", chosen.get("collarSupport").get("favourable"), "placket_favorable", chosen.get("placket").get("favourable"),
				"button_favorable", chosen.get("button").get("favourable"), "gift_box_favorable", pack.get("packPrice"),
				"price", net.setScale(2).toPlainString(), "giveIntegral", c.get("giveIntegral"), "giveCoin", c.get("giveCoin"),
				"goods_name", c.get("commodityName"), "goods_bn", c.get("liningId"), "goods_type", type,
				"sleeve", chosen.get("sleeve").get("name"), "easy", fit.get("fitnessName"), "collartype", chosen.get("collar").get("name"),
				"entrance", chosen.get("topfly").get("name"), "sleeves", chosen.get("sleeveType").get("name"),
				"leadstandard", chosen.get("leadStandard").get("name"), "collar", chosen.get("collarSupport").get("name"),
				"placket", chosen.get("placket").get("name"), "button", chosen.get("button").get("name"),
				"embroidery_location", where, "embroidery_content", text, "font", font, "gift", pack.get("packName"));
	}

	private static List<Map<String, Object>> items(Store st, String commodityType) throws Server.Fail {
		if (!commodityType.equals("0") && !commodityType.equals("1")) {
			throw new Server.Fail("1", "商品类型错误");
		}
		return st.table(commodityType.equals("0") ? "tailors" : "fabrics");
	}

	private static Map<String, Object> commodity(Store st, String table, String id) throws Server.Fail {
		Map<String, Object> c = st.find(table, "commodityId", id);
		if (c == null) {
			throw new Server.Fail("1", "商品不存在");
		}
		return c;
	}

	private static Map<String, Object> style(Store st, Map<String, Object> fabric, String id) throws Server.Fail {
		if (!list(fabric.get("styles")).contains(id)) {
			throw new Server.Fail("1", "该面料没有此版式");
		}
		return st.find("fabricStyles", "stylesId", id);
	}

	/** Whether a commodity passes selectClothes's filters ("" = any); price is a range's name. */
	private static boolean matches(Store st, Map<String, Object> c, Server.Req r) {
		String[][] filters = {{"color", "colorId"}, {"flowerType", "flowerTypeId"}, {"material", "materialId"},
				{"occasion", "occasionId"}, {"request", "requestId"}};
		for (String[] f : filters) {
			if (!r.p(f[0]).isEmpty() && !r.p(f[0]).equals(c.get(f[1]))) {
				return false;
			}
		}
		if (r.p("price").isEmpty()) {
			return true;
		}
		Map<String, Object> range = st.find("priceRanges", "name", r.p("price"));
		double price = Double.parseDouble((String) c.get("price"));
		return range != null && price >= Double.parseDouble((String) range.get("min")) && price < Double.parseDouble((String) range.get("max"));
	}

	/** The entries of a vocabulary that some of the commodities use. */
	private static List<Map<String, Object>> used(Store st, String table, String field, List<Map<String, Object>> items) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> v : st.table(table)) {
			Object id = v.containsKey("colorId") ? v.get("colorId") : v.get("id");
			for (Map<String, Object> c : items) {
				if (id.equals(c.get(field))) {
					out.add(new LinkedHashMap<>(v));
					break;
				}
			}
		}
		return out;
	}

	/** A commodity as the grids show it. */
	private static Map<String, Object> card(Store st, Map<String, Object> c) {
		return row("commodityId", c.get("commodityId"), "commodityName", c.get("commodityName"), "texture", texture(st, c),
				"price", c.get("price"), "giveIntegral", c.get("giveIntegral"), "giveWashCoin", c.get("giveCoin"),
				"commodityImageUrl", Cart.first(c.get("commodityImageUrl")));
	}

	private static Map<String, Object> detail(Store st, Map<String, Object> c, String type) {
		Map<String, Object> d = row("commodityId", c.get("commodityId"), "commodityType", type, "commodityName", c.get("commodityName"),
				"commodityImageUrl", c.get("commodityImageUrl"), "detailsUrl", c.get("detailsUrl"),
				"colorUrl", st.find("colors", "colorId", c.get("colorId")).get("colorUrl"), "liningId", c.get("liningId"),
				"texture", texture(st, c), "yarnCount", c.get("yarnCount"), "price", c.get("price"),
				"occasion", st.find("occasions", "id", c.get("occasionId")).get("name"), "giveIntegral", c.get("giveIntegral"),
				"giveCoin", c.get("giveCoin"), "liningRequested", st.find("liningRequesteds", "id", c.get("requestId")).get("name"),
				"productId", c.get("productId"), "style_id", c.get("style_id"), "style_name", c.get("style_name"), "style_type", c.get("style_type"));
		parts(st, c.get("parts"), d);
		return d;
	}

	/** Puts each part as kind, kind_id, kind_type_id, kind_restrict. */
	private static void parts(Store st, Object ids, Map<String, Object> into) {
		for (Object id : list(ids)) {
			Map<String, Object> p = st.find("parts", "id", id);
			String k = (String) p.get("kind");
			into.put(k, p.get("name"));
			into.put(k + "_id", p.get("id"));
			into.put(k + "_type_id", p.get("type_id"));
			into.put(k + "_restrict", p.get("restrict"));
		}
	}

	private static Object texture(Store st, Map<String, Object> c) {
		return st.find("materials", "id", c.get("materialId")).get("name");
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Object o) {
		return o == null ? new ArrayList<>() : (List<Object>) o;
	}

	private static List<Map<String, Object>> copy(List<Map<String, Object>> rows) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> m : rows) {
			out.add(new LinkedHashMap<>(m));
		}
		return out;
	}

	private static String nz(String s) {
		return s == null ? "" : s;
	}
}
