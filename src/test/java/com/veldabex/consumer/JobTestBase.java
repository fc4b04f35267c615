/*
 * Gives each test an in-process server and points the JVM's HTTP proxy at it, then drives the app
 * the way a user would. next() waits for the intent the app itself fired and builds that screen
 * from it. The click and row helpers act on views and then idle the main looper. waitUntil is the
 * one wait that every helper uses, and it also waits for the app's request queue to empty. After
 * each test the static queue and the server are torn down.
 */
package com.veldabex.consumer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.android.volley.RequestQueue;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.veldabex.consumer.activity.Activity_ConfirmOrder;
import com.veldabex.consumer.activity.login.Activity_Guide;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.login.Activity_Splash;
import com.veldabex.consumer.activity.mine.Activity_AllOrder;
import com.veldabex.consumer.activity.mine.Activity_MyGiftCard;
import com.veldabex.consumer.activity.mine.Activity_StoreOrderDetail;
import com.veldabex.consumer.util.AlbumHelper;
import com.veldabex.consumer.volley.RequestManager;
import com.veldabex.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against a fresh replacement server per test, reached through the proxy setting,
 * and follows the screens the app itself opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

	public static final String DEMO_PHONE = "13800000000";
	public static final String DEMO_PASSWORD = "123456";

	protected Server server;

	@Before
	public void startServer() throws Exception {
		ReflectionHelpers.setStaticField(AlbumHelper.class, "instance", null); // it keeps the first album it read
		// start(0) hands back the port in use; making it the proxy for plain HTTP sends every
		// request made through the JVM's proxy settings to this server, whatever host the app
		// names.
		server = new Server();
		int port = server.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stopServer() {
		// The queue sits in a static field, so it outlives a test unless it is emptied, stopped
		// and cleared here; stopping also ends its dispatcher threads.
		RequestQueue q = ReflectionHelpers.getStaticField(RequestManager.class, "mRequestQueue");
		if (q != null) { // no answer of this test reaches the next one, which gets its own queue
			q.cancelAll(r -> true);
			q.stop();
			ReflectionHelpers.setStaticField(RequestManager.class, "mRequestQueue", null);
		}
		server.stop();
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until every request the app sent is answered and the condition holds. */
	public static void waitUntil(String what, BooleanSupplier cond) {
		// Each wait has a 15-second deadline; fail() throws an AssertionError, and that is what
		// leaves the loop.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// The looper runs first on every round, so callbacks posted to the main thread, such
			// as delivered answers, have run before the checks.
			ShadowLooper.idleMainLooper();
			// The condition is only read once no request is pending, so it sees the screen as it
			// stands after the last answer.
			if (answered() && cond.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static boolean answered() {
		RequestQueue q = ReflectionHelpers.getStaticField(RequestManager.class, "mRequestQueue");
		// A queue not yet built means nothing was sent, and that counts as answered.
		Set<?> pending = q == null ? Set.of() : ReflectionHelpers.getField(q, "mCurrentRequests");
		// The queue's threads change this set, so it is read under the set's own lock.
		synchronized (pending) {
			return pending.isEmpty();
		}
	}

	/** Waits for the app to start the given screen, and starts it with the app's intent. */
	public static <T extends Activity> T next(Class<T> screen) {
		// A one-slot array, because the lambda cannot assign a local variable.
		final Intent[] found = new Intent[1];
		waitUntil(screen.getSimpleName(), () -> {
			Intent i;
			// Intents for other screens are taken off the list and dropped, so a screen started
			// before the wanted one can no longer be got by a later next().
			while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
				if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		// The app's startActivity only records the intent; the screen exists once it is built
		// here, and setup() runs it through create, start and resume.
		return Robolectric.buildActivity(screen, found[0]).setup().get();
	}

	/** The launcher, as the system starts it. */
	protected static Activity_Splash launch() {
		return Robolectric.buildActivity(Activity_Splash.class,
				new Intent(Intent.ACTION_MAIN).setClassName(app(), Activity_Splash.class.getName())).setup().get();
	}

	/** First start from the launcher: the guide, then the login screen. */
	protected static Activity_Login toLogin() {
		launch();
		Activity_Guide guide = next(Activity_Guide.class);
		((ViewPager) guide.findViewById(R.id.viewpage)).setCurrentItem(3);
		click(guide, R.id.bt_guide_start);
		return next(Activity_Login.class);
	}

	/** Logs in as the seed's demo user through the login screen and returns the main screen. */
	protected static MainActivity logIn() {
		Activity_Login login = toLogin();
		type(login, R.id.et_login_account, DEMO_PHONE);
		type(login, R.id.et_login_pwd, DEMO_PASSWORD);
		click(login, R.id.tv_login_login);
		return next(MainActivity.class);
	}

	/** A guest's way in: the login screen's 随便逛逛. */
	protected static MainActivity guest() {
		click(toLogin(), "随便逛逛");
		return next(MainActivity.class);
	}

	/** Logs in and opens the seed's shipped order from 我的 → 全部订单. */
	protected static Activity_StoreOrderDetail shippedOrder() {
		MainActivity main = logIn();
		click(main, R.id.rb_4);
		tapRow(main.findViewById(R.id.mlv_fragment4), 3);
		AbsListView orders = list(next(Activity_AllOrder.class), R.id.lv_myorder);
		// Waits for at least three rows with the third one marked 已发货, then clicks that row's own
		// view (id 0).
		waitUntil("the shipped order", () -> rows(orders) > 2 && rowText(orders, 2).contains("已发货"));
		click(row(orders, 2), 0);
		Activity_StoreOrderDetail d = next(Activity_StoreOrderDetail.class);
		waitUntil("detail", () -> texts(d).contains("银袖扣"));
		return d;
	}

	/** Taps the gift-card line of the order's first item and waits for the cards. */
	protected static Activity_MyGiftCard orderGiftCards(Activity_ConfirmOrder order, int cards) {
		click(row(list(order, R.id.listview_submitorder_goods), 0), R.id.lin_submitorder_item_gift);
		Activity_MyGiftCard list = next(Activity_MyGiftCard.class);
		waitRows(list, R.id.lv_mygiftcard, cards);
		return list;
	}

	/** Two photos in the phone's album. */
	protected static void album() throws Exception {
		ContentResolver resolver = app().getContentResolver();
		// Registers the fake media provider under the media authority, so the inserts and queries
		// below are answered.
		Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
		for (String name : new String[] { "a.png", "b.png" }) {
			ContentValues v = new ContentValues();
			v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
			v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
			try (Cursor c = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v), null, null, null, null)) {
				c.moveToFirst();
				// The path comes from the inserted row's DATA column; its directories are made and
				// the server's placeholder is copied there, so the image file exists. Files.copy
				// throws if the file is already there.
				Path file = Paths.get(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)));
				Files.createDirectories(file.getParent());
				Files.copy(Paths.get(Server.DIR + "placeholder.png"), file);
			}
		}
	}

	/** Every visible text of a view tree, in order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	public static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	private static void collect(View v, List<String> out) {
		// A view that is not VISIBLE hides its whole subtree, even children that are themselves
		// VISIBLE.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out, and texts come in depth-first order, parent before children.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Clicks the visible view showing exactly this text. */
	public static void click(View root, String text) {
		View v = find(root, text);
		assertNotNull("no view shows " + text, v);
		v.performClick();
		// Idling after the click runs what the click posted to the main thread before the test
		// goes on.
		ShadowLooper.idleMainLooper();
	}

	public static void click(Activity a, String text) {
		click(a.getWindow().getDecorView(), text);
	}

	/** Clicks the view with this id in the tree (0: the tree's root). */
	public static void click(View root, int id) {
		View v = id == 0 ? root : root.findViewById(id);
		assertNotNull(v);
		v.performClick();
		ShadowLooper.idleMainLooper();
	}

	public static void click(Activity a, int id) {
		click(a.getWindow().getDecorView(), id);
	}

	public static void clickDialog(int id) {
		click(latestDialog().getWindow().getDecorView(), id);
	}

	public static void clickDialog(String text) {
		click(latestDialog().getWindow().getDecorView(), text);
	}

	private static View find(View v, String text) {
		// Searches depth-first and returns the first exact match; invisible subtrees are never
		// searched.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The list or grid with this id (of a pull-to-refresh one, the list inside). */
	public static AbsListView list(Activity a, int id) {
		View v = a.findViewById(id);
		return (AbsListView) (v instanceof PullToRefreshAdapterViewBase ? ((PullToRefreshAdapterViewBase<?>) v).getRefreshableView() : v);
	}

	private static int headers(AdapterView<?> v) {
		// Only a ListView has headers; a GridView counts as having none.
		return v instanceof ListView ? ((ListView) v).getHeaderViewsCount() : 0;
	}

	/** The rows a list or grid has, without a list's header and footer. */
	public static int rows(AdapterView<?> v) {
		// A list's adapter count includes its headers and footers: 1 header, 5 data rows and 1
		// footer give 7, and 7 less 2 is 5. No adapter means 0 rows.
		return v.getAdapter() == null ? 0 : v.getAdapter().getCount() - headers(v) - (v instanceof ListView ? ((ListView) v).getFooterViewsCount() : 0);
	}

	public static AbsListView waitRows(Activity a, int id, int n) {
		AbsListView v = list(a, id);
		waitUntil(n + " rows", () -> rows(v) == n);
		return v;
	}

	/** Row i (counted after a list's header): the one the list shows, else as the adapter builds it. */
	public static View row(AdapterView<?> v, int i) {
		// The child index is the position less the first visible one: with 1 header, row 2 and
		// first visible 0, this is child 3. getChildAt gives null when the index is out of range.
		View shown = v.getChildAt(i + headers(v) - v.getFirstVisiblePosition());
		// A row not on screen is built anew and is not attached to the list, so clicks on it reach
		// only the listeners the adapter set on it.
		return shown != null ? shown : v.getAdapter().getView(i + headers(v), null, v);
	}

	public static String rowText(AdapterView<?> v, int i) {
		return texts(row(v, i)).toString();
	}

	public static void tapRow(AdapterView<?> v, int i) {
		v.performItemClick(row(v, i), i + headers(v), i + headers(v));
		ShadowLooper.idleMainLooper();
	}

	/** Pulls a pull-to-refresh list or grid up for its next page. */
	public static void pullUp(Activity a, int id) {
		// No gesture is simulated: the screen's registered OnRefreshListener2 is read by field
		// name and called directly, so the screen must have set one.
		PullToRefreshBase<?> v = a.findViewById(id);
		((PullToRefreshBase.OnRefreshListener2) ReflectionHelpers.getField(v, "mOnRefreshListener2")).onPullUpToRefresh(v);
	}

	/** The screen comes back to the front, as when the screen it started closes. */
	public static void resume(Activity a) {
		// Only pause and then resume are called; no stop and no onActivityResult are delivered.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
		ShadowLooper.idleMainLooper();
	}

	/** Waits for a toast with exactly this text. */
	public static void waitToast(String text) {
		// Any toast shown since the test began counts, not just the latest one.
		waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
	}

	public static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	public static void assertToast(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
