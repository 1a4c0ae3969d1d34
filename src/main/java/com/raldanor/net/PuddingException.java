package com.raldanor.net;

/**
 * Request or response failure of HttpToolkit.
 */
public class PuddingException extends Exception {
    public PuddingException(String message) {
        super(message);
    }
}
