// Stand-in for the anti-bot (captcha) SDK's generated build constants
// (com.dortefen.wsplatformsdk.BuildConfig): a release build.
package com.dortefen.wsplatformsdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
