/*
 * Mutable holder for a single string value, null until assigned.
 */
package com.bun.miitmdid.identifier;

public class IdResult {
    public String value;
}
