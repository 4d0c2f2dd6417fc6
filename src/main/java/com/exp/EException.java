package com.exp;

/**
 * <p>Title: EException</p>
 * <p>Description: Loi cua ung dung: noi xay ra (LOCATION) va nguyen nhan</p>
 */
public class EException extends Exception {

	public EException(String location, Throwable cause) {
		super(location, cause);
	}
}
