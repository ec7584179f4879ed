/*
 * Callback with a single method that hands an authentication check's yes-or-no result to its
 * caller.
 */
package com.dortefen.bangjob.ganji.authentication;

public interface IIsAuthListener {
    void isAuth(boolean isAuth);
}
