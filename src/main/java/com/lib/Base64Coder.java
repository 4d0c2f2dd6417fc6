package com.lib;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * <p>Title: Base64Coder</p>
 * <p>Description: Ma hoa / giai ma Base64 chuoi UTF-8 (MAIL_ACCOUNT.PASSMAIL); null cho ket qua null</p>
 */
public class Base64Coder {

	public static String encodeString(String s) {
		return s == null ? null : Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

	public static String decodeString(String s) {
		return s == null ? null : new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
	}
}
