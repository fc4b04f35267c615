package com.veldabex.consumer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.veldabex.consumer.R;
import com.veldabex.consumer.domain.Bean_Login;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules the requests and the stored login rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

	private static String serverDecrypt(String value) throws Exception {
		String pem = new String(Files.readAllBytes(Paths.get("stubs/server/server_private_key.txt"))).trim();
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		byte[] in = Base64.getDecoder().decode(value);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < in.length; i += 256) {
			out.write(cipher.doFinal(in, i, 256));
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void rsaValueDecryptsWithServerKey() throws Exception {
		String publicKey = RuntimeEnvironment.getApplication().getString(R.string.interface_rsa_public_key);
		StringBuilder longValue = new StringBuilder();
		for (int i = 0; i < 200; i++) {
			longValue.append("面料").append(i);
		}
		for (String value : new String[] { "13800000000", longValue.toString() }) {
			assertEquals(value, serverDecrypt(RSAUtils.encrypt(value, publicKey)));
		}
		assertNull(RSAUtils.encrypt(null, publicKey));
	}

	@Test
	public void tokenDigestIsMd5OfUtf8() {
		assertEquals("a42849b2df779edec31a3945a7dae74b", StringUtil.digest("13800000000成衣define"));
	}

	@Test
	public void gson2BeanNullOnBadReplyAndFillsInnerClass() {
		assertNull(GsonTools.gson2Bean("<html>502</html>", Bean_Login.class));
		Bean_Login bean = GsonTools.gson2Bean(
				"{\"code\":\"0\",\"message\":\"登录成功\",\"data\":{\"userId\":\"7\",\"pushState\":\"0\"}}", Bean_Login.class);
		assertEquals("0", bean.code);
		assertEquals("7", bean.data.userId);
	}

	@Test
	public void aesRoundTripAndEmptyText() {
		String key = RuntimeEnvironment.getApplication().getString(R.string.aes_key);
		String cipher = AESUtil.encrypt(key, "pass123");
		assertNotEquals("pass123", cipher);
		assertEquals("pass123", AESUtil.decrypt(key, cipher));
		assertEquals("", AESUtil.decrypt(key, ""));
	}
}
