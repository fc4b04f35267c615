package com.veldabex.consumer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.veldabex.consumer.activity.login.Activity_Guide;
import com.veldabex.consumer.activity.login.Activity_Login;
import com.veldabex.consumer.activity.login.Activity_Splash;
import com.veldabex.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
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
		server = new Server();
		int port = server.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds (network answers arrive on other threads). */
	public static void waitUntil(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (cond.getAsBoolean()) {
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

	/** Waits for the app to start the given screen, and starts it with the app's intent. */
	public static <T extends Activity> T next(Class<T> screen) {
		final Intent[] found = new Intent[1];
		waitUntil(screen.getSimpleName(), () -> {
			Intent i;
			while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
				if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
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
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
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
		ShadowLooper.idleMainLooper();
	}

	public static void click(Activity a, String text) {
		click(a.getWindow().getDecorView(), text);
	}

	public static void click(Activity a, int id) {
		View v = a.findViewById(id);
		assertNotNull(v);
		v.performClick();
		ShadowLooper.idleMainLooper();
	}

	private static View find(View v, String text) {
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

	/** Waits for a toast with exactly this text. */
	public static void waitToast(String text) {
		waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
	}

	public static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	public static void assertToast(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
