/*
 * encrypt and decrypt are inverses on the stored format. Any exception, such as a key of the wrong
 * length or damaged input, becomes an empty string.
 */
package com.veldabex.consumer.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地保存账号密码用：AES/CBC/PKCS5Padding，密钥为 16 个字符的 aes_key（UTF-8），
 * 随机 IV 放在密文前，整体 Base64。失败时返回 ""。
 */
public class AESUtil {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	public static String encrypt(String key, String plain) {
		if (plain == null) {
			return "";
		}
		try {
			byte[] iv = new byte[16];
			// A fresh IV on every call means the same text encrypts differently each time.
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv));
			byte[] enc = cipher.doFinal(plain.getBytes("UTF-8"));
			// For "abc" the cipher gives one 16-byte block, so out is 32 bytes and the Base64 text
			// is 44 characters.
			byte[] out = new byte[iv.length + enc.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(enc, 0, out, iv.length, enc.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			return "";
		}
	}

	public static String decrypt(String key, String cipherText) {
		if (cipherText == null || cipherText.length() == 0) {
			return "";
		}
		try {
			byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// The first 16 bytes are the IV and the rest is the ciphertext, mirroring encrypt.
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(data, 0, 16));
			return new String(cipher.doFinal(data, 16, data.length - 16), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
