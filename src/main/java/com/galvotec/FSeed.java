package com.galvotec;

import com.lib.AppConfigs;
import com.talsara.OnlineUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: FSeed</p>
 * <p>Description: Lop cha cua cac form bean: nguoi dung dang nhap (me), tham so cua request hien tai, xu ly ngay thang</p>
 */
public class FSeed extends ActionForm {

	public OnlineUser me = new OnlineUser();

	private transient ActionMapping mapping;
	private transient HttpServletRequest request;

	// Struts calls it on each request before it fills the form
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		this.mapping = mapping;
		this.request = request;
	}

	// a parameter of the current request, null when absent
	public String getValue(String name) {
		return request == null ? null : request.getParameter(name);
	}

	public String getValue(String name, String defaultValue) {
		String value = getValue(name);
		return value == null ? defaultValue : value;
	}

	// name of the form in struts-config.xml
	public String getFormName() {
		return mapping == null ? null : mapping.getName();
	}

	public int getPageIndex() {
		try {
			return Integer.parseInt(getValue("pageIndex", "1"));
		} catch (NumberFormatException ex) {
			return 1;
		}
	}

	public String dateToString(Date date) {
		return dateToString(date, AppConfigs.APP_DATE);
	}

	public String dateToString(Date date, String format) {
		return date == null ? "" : new SimpleDateFormat(format).format(date);
	}

	// null when the text is not a date
	public Date stringToDate(String date) {
		try {
			return new SimpleDateFormat(AppConfigs.APP_DATE).parse(date);
		} catch (ParseException ex) {
			return null;
		} catch (NullPointerException ex) {
			return null;
		}
	}

	public java.sql.Date stringToSqlDate(String date) {
		Date value = stringToDate(date);
		return value == null ? null : new java.sql.Date(value.getTime());
	}

	public java.sql.Date getCurrentSqlDate() {
		return new java.sql.Date(System.currentTimeMillis());
	}

	public Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, days);
		return calendar.getTime();
	}
}
