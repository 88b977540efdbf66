package com.belvelia.global_phone_call.free2022.appData.model.http.exception;

/**
 * An error the server reported. Its text is what the user is shown.
 */
public class ApiException extends Exception {

    public ApiException(String msg) {
        super(msg);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
