/*
 * Walks from screen to screen: each round prints the current screen, acts on it if it is the
 * guide, login or main screen, then builds whatever screen the app starts next. It stops at the
 * main screen, after ten screens, or when nothing more is started.
 */
package com.veldabex.consumer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.veldabex.consumer.activity.login.Activity_Guide;
import com.veldabex.consumer.activity.login.Activity_Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (`mvn test -Dtest=StartApp`): the replacement server in-process, the proxy set to it, the
 * launcher started in Robolectric; follows the screens the app opens itself and prints each one's texts. On the
 * guide it pages to the end and starts; on the login screen it logs in the demo user; on the main screen it shows
 * each tab.
 */
public class StartApp extends JobTestBase {

	@Test
	public void start() {
		System.out.println("server on 127.0.0.1:" + System.getProperty("http.proxyPort"));
		Activity screen = launch();
		// At most ten screens, so a loop of screens cannot keep the walk running.
		for (int i = 0; i < 10 && screen != null; i++) {
			show(screen, "");
			if (screen instanceof Activity_Guide) {
				System.out.println("  (paging to the last guide page, starting)");
				((ViewPager) screen.findViewById(R.id.viewpage)).setCurrentItem(3);
				click(screen, R.id.bt_guide_start);
			} else if (screen instanceof Activity_Login) {
				type(screen, R.id.et_login_account, DEMO_PHONE);
				type(screen, R.id.et_login_pwd, DEMO_PASSWORD);
				System.out.println("  (logging in as " + DEMO_PHONE + ")");
				click(screen, R.id.tv_login_login);
			} else if (screen instanceof MainActivity) {
				for (int tab : new int[] { R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_1 }) {
					click(screen, tab);
					show(screen, " tab " + texts(screen.findViewById(tab)));
				}
				return;
			}
			screen = following();
		}
	}

	/** Prints the screen after its answers have had time to arrive. */
	private static void show(Activity screen, String part) {
		// A fixed 1.5 s of looper idling, not waitUntil, so screens whose requests never finish
		// still print; the loop spins without sleeping.
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
		}
		System.out.println("== " + screen.getClass().getName() + part);
		System.out.println("   " + texts(screen));
		// A dialog is printed only while it is still showing.
		if (latestDialog() != null && latestDialog().isShowing()) {
			System.out.println("   dialog: " + texts(latestDialog().getWindow().getDecorView()));
		}
	}

	/** The next screen the app starts, started with its own intent (null when it starts none). */
	private static Activity following() {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Intent i = shadowOf(app()).getNextStartedActivity();
			// Unlike next(), any started screen is taken; intents with no component are taken off
			// the list and skipped.
			if (i != null && i.getComponent() != null) {
				try {
					// The class is loaded by the intent's class name and built with that same
					// intent.
					return (Activity) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		System.out.println("(no further screen)");
		return null;
	}
}
