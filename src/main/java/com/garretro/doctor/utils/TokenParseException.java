/*
 * Checked exception raised when a token cannot be verified or its payload cannot be read.
 * UserCenterTokenParseUtil wraps library and JSON failures in it as the cause.
 */
package com.garretro.doctor.utils;

public class TokenParseException extends Exception {

    private static final long serialVersionUID = 3687593070118985812L;

    public TokenParseException() {
        super();
    }

    public TokenParseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public TokenParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public TokenParseException(String message) {
        super(message);
    }

    public TokenParseException(Throwable cause) {
        super(cause);
    }

}
