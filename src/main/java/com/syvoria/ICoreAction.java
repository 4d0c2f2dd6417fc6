package com.syvoria;

public interface ICoreAction {

	// request parameter naming what the action does: _CREATE, _EDIT, _DELETE, _SELECT ...
	public static final String APP_ANCHOR = "anchor";
}
