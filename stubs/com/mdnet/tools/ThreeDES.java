/*
 * Stand-in for com.mdnet.tools.ThreeDES, the 3DES helper of the supplier's mdnet tools, which no
 * registry serves. Real DESede (javax.crypto), keyed by the key file's bytes (cut or padded to 24),
 * with Base64 text; "" when a string can't be encrypted or decrypted.
 */
package com.mdnet.tools;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDES {
	private byte[] key;

	public void ReadKey(String keyFile) {
		try {
			key = Arrays.copyOf(Files.readAllBytes(Paths.get(keyFile)), 24);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getEncString(String s) {
		try {
			return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(s.getBytes("UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public String getDesString(String s) {
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(s)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private Cipher cipher(int mode) throws Exception {
		Cipher c = Cipher.getInstance("DESede");
		c.init(mode, new SecretKeySpec(key, "DESede"));
		return c;
	}
}
