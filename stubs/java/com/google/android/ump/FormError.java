// Stand-in for Google User Messaging Platform (UMP) consent: consent is never required and no form is ever available.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
