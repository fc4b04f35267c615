// Scheme: RSA/ECB/PKCS1Padding; key = Base64 X.509 (SubjectPublicKeyInfo); the value's UTF-8 bytes are split into chunks of (key bytes - 11), each chunk encrypted alone, the cipher blocks concatenated and Base64-encoded (standard alphabet, no line breaks); "" gives "".
package com.veldabex.consumer.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

	/**
	 * 用接口公钥加密一个请求参数值；失败（含 data 为 null）时返回 null，调用方随后发送原值。
	 */
	public static String encrypt(String data, String publicKey) {
		if (data == null || publicKey == null) {
			return null;
		}
		try {
			// The key text is read as standard Base64. A malformed key or a non-RSA key ends in
			// the catch.
			RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			// PKCS#1 v1.5 padding is random, so the same value encrypts to different text on each
			// call.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// The modulus length in bytes is rounded up, then the 11 padding bytes are taken off:
			// a 2048-bit key gives 256 - 11 = 245 bytes per chunk.
			int block = (key.getModulus().bitLength() + 7) / 8 - 11;
			byte[] in = data.getBytes("UTF-8");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int i = 0; i < in.length; i += block) {
				// For example, 300 input bytes with that key go out as chunks of 245 and 55,
				// giving 512 cipher bytes before Base64.
				out.write(cipher.doFinal(in, i, Math.min(block, in.length - i)));
			}
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			return null;
		}
	}
}
