package com.rentafen.crashreport.collector;

/**
 * Where an error was raised.
 */
public enum ErrorType {
    ANDROID, C
}
