/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.dortefen.zpb.resume.common.rx;

public class OutsideScopeException extends RuntimeException {
    public OutsideScopeException(String message) {
        super(message);
    }
}
