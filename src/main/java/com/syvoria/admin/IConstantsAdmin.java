/*
 * Shares a pipe separator string and five LOG_RESULT codes, zero to four.
 */
package com.syvoria.admin;

public interface IConstantsAdmin {

    public static final String APP_SEPARATE_ = "|";
    public static final int LOG_RESULT[] = {0, 1, 2, 3, 4};
}
