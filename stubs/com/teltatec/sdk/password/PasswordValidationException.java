// Stand-in for the identity server's SDK.
package com.teltatec.sdk.password;

public class PasswordValidationException extends Exception {
    public PasswordValidationException(String message) {
        super(message);
    }
}
