/*
 * Constant name lists for the SERVEY, QUESTIONS and SERVEY_CHOSE field sets;
 * QUESTIONS_ALL_FIELDS_UPDATE keeps only ORDERS from QUESTIONS_ALL_FIELDS.
 */
package com.syvoria;

public interface IFields {

	public static final String[] SERVEY_ALL_FIELDS = new String[] {
			"CODE", "ORDERS", "ACTIVE", "TODATE" };
	public static final String[] QUESTIONS_ALL_FIELDS = new String[] {
			"SERVEY_ID", "ORDERS", "COUNT" };
	public static final String[] QUESTIONS_ALL_FIELDS_UPDATE = new String[] {
			"ORDERS" };
	public static final String[] SERVEY_CHOSE_ALL_FIELDS = new String[] {
			"QUESTION_ID", "USER_ID" };
}
