/*
 * Encrypts and decrypts strings with the RC4 stream cipher and stores the ciphertext as lowercase
 * hex. encryptWithKey runs the source through rc4Bytes and then stringToHex, and decryptWithKey
 * reverses this with hexToBytes and rc4Process. RC4 XORs the data with a keystream that depends
 * only on the key, so one routine both encrypts and decrypts.
 */
package com.beltemex.cache;

import android.text.TextUtils;

public class StringCipher {
	public static final String defaultKey = StringDecoder2.decodeString(
			new byte[]{},
			new byte[]{});

	/**
	 * Builds the RC4 permutation: S starts as the identity, then 256 swaps each pick j from j,
	 * S[i] and the next key byte, cycling through the key.
	 */
	public static byte[] rc4KeySchedule(String key) {
		byte[] bKey, S;
		int i;
		bKey = key.getBytes();
		S = new byte[256];
		for (i = 0; i < 256; ++i)
			S[i] = (byte) i;
		if (bKey == null || bKey.length == 0)
			return null;
		int j = 0;
		int keyIndex = 0;
		for (i = 0; i < 256; ++i) {
			// The 0xff masks read signed bytes as 0–255, so byte -1 counts as 255, and keep j a
			// valid index.
			j = ((bKey[keyIndex] & 0xff) + (S[i] & 0xff) + j) & 0xff;
			byte temp = S[i];
			S[i] = S[j];
			S[j] = temp;
			keyIndex = (keyIndex + 1) % bKey.length;
		}
		return S;
	}

	public static byte[] rc4Process(byte[] data, String key) {
		byte[] S = rc4KeySchedule(key);
		byte[] cipher = new byte[data.length];
		try {
			int i = 0;
			int j = 0;

			// Each output byte moves i and j, swaps S[i] with S[j], and XORs the data byte with
			// S[(S[i]+S[j]) mod 256].
			for (int n = 0; n < data.length; ++n) {
				i = (i + 1) & 0xff;
				j = (j + (S[i] & 0xff)) & 0xff;
				byte temp = S[i];
				S[i] = S[j];
				S[j] = temp;
				int t = ((S[i] & 0xff) + (S[j] & 0xff)) & 0xff;
				cipher[n] = (byte) (S[t] ^ data[n]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cipher;
	}

	public static byte[] rc4Bytes(String src, String key) {
		if (src == null || key == null) {
			return null;
		}
		return rc4Process(src.getBytes(), key);
	}

	public static byte[] hexToBytes(String src) {
		int i = src.length();
		byte[] ret = new byte[i / 2];
		byte[] tmp = src.getBytes();
		try {
			for (i = 0; i < ret.length; ++i) {
				// Two hex characters make one byte, so a 5-character input gives 2 bytes and the
				// last character is dropped.
				ret[i] = combineNibbles(tmp[i * 2], tmp[i * 2 + 1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static byte combineNibbles(byte b1, byte b2) {
		byte ret = 0;
		try {
			ret = (byte) ((Byte.decode(StringDecoder2.decodeString(
					new byte[]{},
					new byte[]{})
							+new String(new byte[]{b1})).byteValue() << 4) ^
					Byte.decode(StringDecoder2.decodeString(
							new byte[]{},
							new byte[]{})
									+new String(new byte[]{b2})).byteValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String stringToHex(String src) {
		StringBuffer sb = new StringBuffer();
		String tmp;

		for (int i = 0; i < src.length(); i++) {
			// Only the low 8 bits of each char are kept and padded to two digits, so char 10
			// becomes "0a".
			tmp = Integer.toHexString(src.charAt(i) & 0xFF);

			if (tmp.length() == 1)
				tmp = "0" + tmp;

			sb.append(tmp);
		}

		return sb.toString();
	}

	public static String bytesToString(byte[] data) {
		StringBuffer strBuffer = new StringBuffer(data.length);
		for (int i = 0; i < data.length; ++i) {
			// The byte-to-char cast sign-extends, so byte -1 becomes char 0xFFFF, and stringToHex
			// masks it back to "ff".
			strBuffer.append((char) data[i]);
		}
		return strBuffer.toString();
	}

	public static String encryptWithKey(String src, String key) {
		try {
			if (src == null || key == null || TextUtils.isEmpty(src)) {
				return null;
			}

			return stringToHex(bytesToString(rc4Bytes(ByteUtils.bytesToString(src.getBytes()), key)));
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log(e.toString());
			return null;
		}
	}

	public static String decryptWithKey(String src, String key) {
		if (src == null || key == null) {
			return null;
		}
		try {

			return new String(ByteUtils.stringToBytes(new String(rc4Process(hexToBytes(src), key))));
		} catch (Exception e) {
			return null;
		}
	}

	public static String encrypt(String src) {
		return encryptWithKey(src, defaultKey);
	}

	public static String decrypt(String src) {
		return decryptWithKey(src, defaultKey);
	}
}
