/*
 * Checks two edge cases under a plain Application, so the app's own startup code does not run. A
 * non-JSON reply parses to null, and decrypting an empty string with the app's key gives an empty
 * string.
 */
package com.veldabex.consumer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules the requests and the stored login rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

	@Test
	public void aBadReplyParsesToNullAndNoStoredLoginDecryptsToEmpty() {
		assertNull(GsonTools.gson2Bean("<html>502</html>", Bean_Login.class));
		assertEquals("", AESUtil.decrypt(RuntimeEnvironment.getApplication().getString(R.string.aes_key), ""));
	}
}
