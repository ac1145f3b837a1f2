// Stand-in for the User Messaging Platform's form error.
package com.google.android.ump;

public class FormError {
    final int code;
    final String message;

    FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code " + code + ": " + message;
    }
}
