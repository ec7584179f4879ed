/*
 * Events that FlipEndListener reports for the incoming half of a flip.
 */
package com.dortefen.loginsdk.login.flip;

public interface FlipCallback {
    public void onFrontStarted();

    public void onFrontFinished();

    public void onBackStarted();

    public void onBackFinished();
}
