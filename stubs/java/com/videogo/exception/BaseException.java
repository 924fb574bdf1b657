// Stand-in for the Ezviz open SDK checked exception (not served).
package com.videogo.exception;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
