/*
 * Holds the one table name string used for cabin type data.
 */
package com.syvoria.admin.cabin;

public interface ITablesCabinType {
	public static final String TABLE_CABINTYPE = "CABINTYPE";
}
