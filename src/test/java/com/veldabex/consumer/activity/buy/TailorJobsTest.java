/*
 * Robolectric tests that walk the shop's browsing and tailoring screens against the test server.
 * The server's seeded rows fix every count and text that is checked. Each test starts as a guest,
 * logs in, or starts one activity directly. It then polls with waitUntil until asynchronous loads
 * land, taps through the chain of screens, and checks texts, started intents, toasts and the
 * server's stored rows. Activity_Tailor_1 reads its commodity from CommApplication's
 * customizedBundle, so the test sets that bundle before starting it. The private helpers embroider
 * and choose wrap the text-entry screen and the picker dialog that several flows share.
 */
package com.veldabex.consumer.activity.buy;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.veldabex.consumer.CommApplication;
import com.veldabex.consumer.JobTestBase;
import com.veldabex.consumer.MainActivity;
import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.Activity_AgreeMent;
import com.veldabex.consumer.activity.Activity_ShoppingCar;
import com.veldabex.consumer.activity.CustomOrder;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.fragment.Fragment_Customized;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J1–J11 of the shop: home page, tailor-made styles and fabrics, their customisation and the gift box. */
public class TailorJobsTest extends JobTestBase {

	@Test
	public void homePageShowsRecommendationsAndOpensBannerCategoryAndGroupOrderPages() throws Exception {
		MainActivity main = guest();
		AdapterView<?> cloth = main.findViewById(R.id.gv_suggestion_cloth), lining = main.findViewById(R.id.gv_suggestion_lining);
		// Both grids fill from separate server calls, so the test waits for both counts, three
		// shirts and two fabrics, before reading any row.
		waitUntil("recommend", () -> rows(cloth) == 3 && rows(lining) == 2);
		assertEquals("[商务白衬衫, 材质：纯棉, ¥599, 赠送积分：599, 赠送洗衣币：5个]", rowText(cloth, 0));
		// Only the start of the fabric row is pinned. The full row text is the failure message, so
		// a mismatch shows what was actually shown.
		assertTrue(rowText(lining, 1), rowText(lining, 1).startsWith("[细条纹府绸, 材质：纯棉, ¥499"));
		AdapterView<?> suits = main.findViewById(R.id.xi_fu_cloth);
		waitUntil("ready-made", () -> rows(suits) == 2);
		tapRow(suits, 1);
		// Tapping the second ready-made row must start the accessory detail screen, which then
		// loads the suit's name on its own.
		Activity_Accessories_Detail_One suit = next(Activity_Accessories_Detail_One.class);
		waitUntil("suit", () -> texts(suit).contains("炭灰商务西服"));
		ViewPager banner = main.findViewById(R.id.vp_fragSuggestion_viewpager);
		waitUntil("banners", () -> banner.getChildCount() == 2);
		for (int i = 0; i < 2; i++) {
			banner.getChildAt(i).performClick();
		}
		Activity_AgreeMent page = next(Activity_AgreeMent.class);
		assertTrue(texts(page).contains("推荐"));
		assertEquals("http://www.shop.example/activity/spring.html", shadowOf((WebView) page.findViewById(R.id.wv_agreement_content)).getLastLoadedUrl());
		assertNull("a banner without a link opens nothing", shadowOf(app()).getNextStartedActivity());

		// The category buttons throw IndexOutOfBoundsException until the category list has loaded.
		// The click is therefore retried inside the poll, and returns true on the first attempt
		// that does not throw.
		waitUntil("categories", () -> {
			try {
				click(main, R.id.xi_fu);
				return true;
			} catch (IndexOutOfBoundsException notYet) {
				return false;
			}
		});
		// The started intent is read directly so that its extras can be checked: the category name
		// and cat_id "1" go to Activity_Accessories_New.
		Intent category = shadowOf(app()).getNextStartedActivity();
		assertEquals(Activity_Accessories_New.class.getName(), category.getComponent().getClassName());
		assertEquals("西服", category.getStringExtra("name"));
		assertEquals("1", category.getStringExtra("cat_id"));
		// The shirt button opens a new MainActivity rather than a category screen. Its pager must
		// land on page 1.
		click(main, R.id.chen_shan);
		MainActivity shirts = next(MainActivity.class);
		assertEquals(1, ((ViewPager) shirts.findViewById(R.id.fragment1_viewpager)).getCurrentItem());

		click(main, R.id.iv_suggestion_customized);
		CustomOrder order = next(CustomOrder.class);
		click(order, R.id.lian_xi);
		// The contact button only starts a dial intent, so only the intent's data string is
		// compared.
		assertEquals("tel:4000000000", shadowOf(app()).getNextStartedActivity().getDataString());
		WebView web = order.findViewById(R.id.webview);
		// The page the WebView loaded is fetched from the test server. Its first href, resolved
		// against the page URL, is handed to the app's WebViewClient. A return of true means the
		// app took the link itself and opened style 443.
		URL url = new URL(shadowOf(web).getLastLoadedUrl());
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8));
		assertTrue("the page holds a link", link.find());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(url, link.group(1)).toString()));
		Activity_Tailor_Detail team = next(Activity_Tailor_Detail.class);
		waitUntil("style 443", () -> texts(team).contains("团体定制衬衫"));
	}

	@Test
	public void customizedTabPagesStylesAndFabricsAndShowsAStyle() throws Exception {
		MainActivity main = guest();
		// This radio button switches the main screen to the customized tab, where the style grid
		// lives.
		click(main, R.id.rb_fragment1_2);
		PullToRefreshGridView tailor = main.findViewById(R.id.gv_customized_tailor);
		AbsListView grid = list(main, R.id.gv_customized_tailor);
		// Paging: the first load gives 6 styles and one pull-up adds 2 more, making 8. A second
		// pull-up ends its refresh with no new rows, so the count stays 8.
		waitUntil("page 1", () -> rows(grid) == 6);
		pullUp(main, R.id.gv_customized_tailor);
		waitUntil("page 2", () -> rows(grid) == 8);
		pullUp(main, R.id.gv_customized_tailor);
		waitUntil("no more pages", () -> !tailor.isRefreshing());
		assertEquals(8, rows(grid));
		// The fabric tab has its own grid and loads 6 fabrics on first show.
		click(main, R.id.rb_customized_2);
		AbsListView fabric = list(main, R.id.gv_customized_fabric);
		waitUntil("fabrics", () -> rows(fabric) == 6);
		assertEquals("[英式牛津纺, 材质：纯棉, ￥399, 赠送积分：399, 赠送洗衣币：5个]", rowText(fabric, 0));

		click(main, R.id.rb_customized_1);
		// Index 6 is the seventh style, which arrived only with the second page.
		tapRow(grid, 6);
		Activity_Tailor_Detail detail = next(Activity_Tailor_Detail.class);
		waitUntil("detail", () -> texts(detail).contains("短袖商务衬衫"));
		assertTrue(texts(detail).toString(), texts(detail).containsAll(asList("￥329", "面料ID：ML447", "面料要求：免烫", "场合：商务",
				"材质：纯棉", "纱支：80支", "赠送积分：329分", "赠送洗衣币：5个")));
	}

	@Test
	public void filterReloadsTheVisibleGridWithTheChosenOptions() {
		MainActivity main = guest();
		click(main, R.id.rb_fragment1_2);
		AbsListView grid = list(main, R.id.gv_customized_tailor);
		waitUntil("page 1", () -> rows(grid) == 6);
		// The filter icon is reached through the fragment's shared instance, because it sits in
		// the fragment's own root view.
		click(Fragment_Customized.getInstance().getRootView(), R.id.iv_customized_select);
		Activity_Screening filter = next(Activity_Screening.class);
		AdapterView<?> prices = filter.findViewById(R.id.gv_select_price);
		waitUntil("options", () -> rows(prices) == 4);
		// The third price option and the second occasion option together narrow the style grid
		// from 6 rows to the 3 named ones.
		tapRow(prices, 2);
		tapRow(filter.findViewById(R.id.gv_select_occasion), 1);
		click(filter, R.id.bt_select_confirm);
		waitUntil("filtered", () -> rows(grid) == 3);
		assertEquals("[商务白衬衫, 蓝色条纹衬衫, 温莎领条纹衬衫]", names(grid));
	}

	@Test
	public void tailorMadeShirtIsFittedEmbroideredAndAddedToTheCart() {
		MainActivity main = logIn();
		AdapterView<?> cloth = main.findViewById(R.id.gv_suggestion_cloth);
		waitUntil("recommend", () -> rows(cloth) == 3);
		tapRow(cloth, 0);
		Activity_Tailor_Detail detail = next(Activity_Tailor_Detail.class);
		waitUntil("detail", () -> texts(detail).contains("商务白衬衫"));
		click(detail, R.id.bt_cloth_detail_next);
		Activity_Fitness fit = next(Activity_Fitness.class);
		AdapterView<?> fits = fit.findViewById(R.id.lv_fitness);
		waitUntil("fits", () -> rows(fits) == 3);
		// The toggle inside the second fit row raises a toast. Fit is still optional here, because
		// the next button is pressed right after.
		click(row(fits, 1), R.id.tb_item_fitness_style);
		assertToast("你选择了宽松度");
		click(fit, R.id.bt_fitness_next);
		Activity_Embroidery embroidery = next(Activity_Embroidery.class);
		// Choosing this anchor fixes the embroidery position before the text and font are set.
		click(embroidery, R.id.iv_three_middle);
		embroider(embroidery, "ABC", 1);
		click(embroidery, R.id.bt_embroidery_next);
		Activity_Collocation summary = next(Activity_Collocation.class);
		// The summary joins the style's fixed parts with the choices made on the way. The pack
		// shows the first option by default.
		assertTrue(texts(summary).toString(), texts(summary).containsAll(asList("商务白衬衫", "面料编号：ML441", "类别：成衣", "长袖", "合体",
				"标准领", "明门襟", "圆角袖口", "刺绣领标", "金属领撑", "单口袋", "贝壳扣", "左前片", "ABC", "英文花体", "1-礼盒装")));
		click(summary, R.id.bt_collocation_next);
		Activity_ShoppingCar cart = next(Activity_ShoppingCar.class);
		// The cart loads asynchronously, so the test polls until both the name and the price 599
		// appear in its texts.
		waitUntil("cart line", () -> texts(cart).toString().contains("商务白衬衫") && texts(cart).toString().contains("599"));
	}

	@Test
	public void fabricShirtTakesAStyleFreePartsAndEmbroideryAddedFromTheSummary() {
		MainActivity main = logIn();
		AdapterView<?> lining = main.findViewById(R.id.gv_suggestion_lining);
		waitUntil("recommend", () -> rows(lining) == 2);
		tapRow(lining, 1);
		Activity_Lining_Detail detail = next(Activity_Lining_Detail.class);
		AdapterView<?> styles = detail.findViewById(R.id.gv_lining_detail_goods);
		waitUntil("styles", () -> rows(styles) == 2);
		assertTrue(texts(detail).toString(), texts(detail).containsAll(asList("细条纹府绸", "￥499", "面料ID：ML502", "场合：商务", "经典商务版")));
		// This click on the first style row opens the style screen, unlike the "do" link used in
		// the next test.
		click(row(styles, 0), 0);
		Activity_Style style = next(Activity_Style.class);
		assertTrue(texts(style).contains("经典商务版"));
		click(style, R.id.iv_style_confirm);
		Activity_Fitness fit = next(Activity_Fitness.class);
		waitUntil("fits", () -> rows(fit.findViewById(R.id.lv_fitness)) == 3);
		click(fit, R.id.bt_fitness_next);
		Activity_Freedom parts = next(Activity_Freedom.class);
		waitUntil("defaults", () -> texts(parts).containsAll(asList("刺绣领标", "金属领撑", "单口袋", "贝壳扣")));
		choose(parts, R.id.three_middle, 1);
		choose(parts, R.id.fivth_middle, 1);
		assertTrue(texts(parts).containsAll(asList("树脂扣", "无口袋")));
		click(parts, R.id.bt_freedom_next);
		Activity_Embroidery embroidery = next(Activity_Embroidery.class);
		// With "no pocket" chosen, this anchor does not set a position, and the hint text stays in
		// place.
		click(embroidery, R.id.iv_two_middle);
		assertEquals("no pocket to embroider", "（请点击上图锚点选择）", text(embroidery, R.id.tv_embroidery_position));
		// The title-bar button skips embroidery, so the summary later shows the not-chosen text.
		click(embroidery, R.id.tv_titlebar_right);
		Activity_Collocation summary = next(Activity_Collocation.class);
		assertTrue(texts(summary).toString(), texts(summary).containsAll(asList("类别：面料", "长袖", "树脂扣", "无口袋", "未选择", "1-礼盒装")));

		// Summary row 9 reopens embroidery. Entered this way, the screen offers no skip button.
		tapRow(summary.findViewById(R.id.lv_collocation), 9);
		Activity_Embroidery again = next(Activity_Embroidery.class);
		assertFalse(texts(again).contains("跳过"));
		click(again, R.id.iv_fouth_left);
		embroider(again, "JOHN", 2);
		// Leaving with the title-bar back button and resuming the summary makes it show the newly
		// stored position, text and font.
		click(again, R.id.tv_titlebar_left);
		resume(summary);
		assertTrue(texts(summary).toString(), texts(summary).containsAll(asList("右袖口上", "JOHN", "英文手写体")));
		click(summary, R.id.bt_collocation_next);
		Activity_ShoppingCar cart = next(Activity_ShoppingCar.class);
		// After the part changes, the cart price is 464, not the listed 499.
		waitUntil("cart line", () -> texts(cart).toString().contains("细条纹府绸") && texts(cart).toString().contains("464"));
		// The embroidery text must reach the server's cart table, not only the screen.
		assertTrue("embroidery kept", server.store.table("cart").toString().contains("JOHN"));
	}

	@Test
	public void freedomAsksForEachPartAndAStyleWithoutShowcaseGoesStraightToFit() {
		MainActivity main = guest();
		AdapterView<?> lining = main.findViewById(R.id.gv_suggestion_lining);
		waitUntil("recommend", () -> rows(lining) == 2);
		tapRow(lining, 0);
		Activity_Lining_Detail detail = next(Activity_Lining_Detail.class);
		AdapterView<?> styles = detail.findViewById(R.id.gv_lining_detail_goods);
		waitUntil("styles", () -> rows(styles) == 2);
		// The "do" link in the second style row skips the style screen and goes straight to fit.
		click(row(styles, 1), R.id.tv_item_lining_do);
		Activity_Fitness fit = next(Activity_Fitness.class);
		click(fit, R.id.bt_fitness_next);
		Activity_Freedom parts = next(Activity_Freedom.class);
		waitUntil("defaults", () -> texts(parts).contains("无口袋"));
		click(parts, R.id.bt_freedom_next);
		// The parts screen will not go on while the label part has no choice. It goes on once the
		// first picker has one.
		assertToast("请选择领标");
		choose(parts, R.id.first_middle, 1);
		click(parts, R.id.bt_freedom_next);
		next(Activity_Embroidery.class);
	}

	@Test
	public void tailor1StartedDirectlyChecksEmbroideryAndAsksAGuestToLogIn() {
		// Activity_Tailor_1 takes its commodity id from the shared application bundle, so the id
		// is set before each start. Id 9999 has no goods.
		CommApplication.getInstance().customizedBundle.putString("commodityId", "9999");
		Activity_Tailor_1 missing = Robolectric.setupActivity(Activity_Tailor_1.class);
		waitToast("商品不存在");
		click(missing, R.id.bt_cloth_detail_next);
		// While the goods are missing, the next button starts nothing.
		assertNull("next waits for the data", shadowOf(app()).getNextStartedActivity());
		CommApplication.getInstance().customizedBundle.putString("commodityId", "443");
		Activity_Tailor_1 detail = Robolectric.setupActivity(Activity_Tailor_1.class);
		waitUntil("style 443", () -> texts(detail).contains("团体定制衬衫"));
		click(detail, R.id.bt_cloth_detail_next);
		click(next(Activity_Fitness.class), R.id.bt_fitness_next);
		Activity_Embroidery embroidery = next(Activity_Embroidery.class);
		// Embroidery checks run in a fixed order: position, then text, then font. Each press is
		// stopped by the first missing item.
		click(embroidery, R.id.bt_embroidery_next);
		assertToast("请选择绣字位置");
		click(embroidery, R.id.iv_fivth_right);
		click(embroidery, R.id.bt_embroidery_next);
		assertToast("请选择输入文字");
		click(embroidery, R.id.tv_embroidery_word);
		Activity_EmbroideryText text = next(Activity_EmbroideryText.class);
		// Nine letters break the 8-character limit, "AB1" breaks the letters-only rule, and "AB"
		// passes and closes the text screen.
		type(text, R.id.et_embroiderytext_text, "ABCDEFGHI");
		click(text, R.id.tv_titlebar_right);
		assertToast("不得超过8个字符");
		type(text, R.id.et_embroiderytext_text, "AB1");
		click(text, R.id.tv_titlebar_right);
		assertToast("填写内容必须为纯英文");
		type(text, R.id.et_embroiderytext_text, "AB");
		click(text, R.id.tv_titlebar_right);
		assertTrue(text.isFinishing());
		resume(embroidery);
		click(embroidery, R.id.bt_embroidery_next);
		assertToast("请选择绣字字体");

		click(embroidery, R.id.tv_titlebar_right);
		Activity_Collocation summary = next(Activity_Collocation.class);
		assertTrue(texts(summary).toString(), texts(summary).containsAll(asList("团体定制衬衫", "未选择", "2-环保装")));
		click(summary, R.id.bt_collocation_next);
		// A guest reaching checkout is sent to log in with isFinish set to true.
		assertTrue(next(Activity_Login.class).getIntent().getBooleanExtra("isFinish", false));
	}

	@Test
	public void giftBoxScreenStartedDirectlyChoosesThePackTheSummaryShows() {
		// The gift-box screen is started without any earlier flow. The summary it opens still
		// shows the chosen pack.
		Activity_Box box = Robolectric.setupActivity(Activity_Box.class);
		AdapterView<?> packs = box.findViewById(R.id.lv_box);
		waitUntil("packs", () -> rows(packs) == 2);
		assertEquals("[[1-礼盒装：￥0], [2-环保装：-￥10]]", List.of(rowText(packs, 0), rowText(packs, 1)).toString());
		// Clicking inside the second pack row selects the second pack, whose price difference is
		// shown as negative.
		click(row(packs, 1), 0);
		click(box, R.id.bt_box_next);
		Activity_Collocation summary = next(Activity_Collocation.class);
		assertTrue(texts(summary).toString(), texts(summary).contains("2-环保装"));
	}

	/** Types the embroidery text on its screen, comes back and picks a font. */
	private static void embroider(Activity_Embroidery screen, String words, int font) {
		click(screen, R.id.tv_embroidery_word);
		Activity_EmbroideryText text = next(Activity_EmbroideryText.class);
		type(text, R.id.et_embroiderytext_text, words);
		click(text, R.id.tv_titlebar_right);
		// The embroidery screen must be resumed so it shows the returned text before the font
		// picker opens.
		resume(screen);
		choose(screen, R.id.tv_embroidery_font, font);
	}

	/** Opens a picker dialog and picks an entry. */
	private static void choose(Activity a, int opener, int position) {
		click(a, opener);
		// The picker is the most recent dialog. Its grid loads asynchronously, so the wait needs
		// more than position rows before tapping.
		AdapterView<?> grid = latestDialog().findViewById(R.id.gv_freedom_freedom);
		waitUntil("options", () -> rows(grid) > position);
		tapRow(grid, position);
	}

	private static String names(AdapterView<?> v) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < rows(v); i++) {
			// A row's first text is taken as its name, which is the order the row texts follow in
			// this grid.
			out.add(texts(row(v, i)).get(0));
		}
		return out.toString();
	}
}
