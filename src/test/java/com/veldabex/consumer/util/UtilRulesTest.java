/*
 * Checks two utility rules under Robolectric with a plain Application: a malformed server reply or
 * an empty stored login gives a harmless result, and the shared progress dialog can be shown again
 * after a back-key cancel.
 */
package com.veldabex.consumer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Rules the requests and the stored login rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

	@Test
	public void aBadReplyParsesToNullAndNoStoredLoginDecryptsToEmpty() {
		assertNull(GsonTools.gson2Bean("<html>502</html>", Bean_Login.class));
		// An empty ciphertext decrypts to an empty string rather than throwing.
		assertEquals("", AESUtil.decrypt(RuntimeEnvironment.getApplication().getString(R.string.aes_key), ""));
	}

	@Test
	public void aProgressDialogCancelledWithTheBackKeyLeavesTheNextOneFreeToShow() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		CommonDialog.showProgressDialog(a);
		// The back key cancels the dialog without closeProgressDialog; idling the looper lets that
		// cancel finish before the next show.
		CommonDialog.progressDialog.onBackPressed();
		ShadowLooper.idleMainLooper();
		CommonDialog.closeProgressDialog();
		CommonDialog.showProgressDialog(a);
		assertTrue(CommonDialog.progressDialog.isShowing());
		// Closed here so that the static dialog does not carry into other tests.
		CommonDialog.closeProgressDialog();
	}
}
