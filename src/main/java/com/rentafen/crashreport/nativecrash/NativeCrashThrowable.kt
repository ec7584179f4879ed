/*
 * Carries a native crash's name, signal and trace strings as a Throwable.
 */
package com.rentafen.crashreport.nativecrash

internal class NativeCrashThrowable(val nativeName: String, val nativeSignal: String, val nativeTrace: String) : Throwable()
