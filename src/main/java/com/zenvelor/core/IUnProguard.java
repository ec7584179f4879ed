package com.zenvelor.core;

/**
 * Marks types whose names must survive obfuscation (looked up by name or read by reflection).
 */
public interface IUnProguard {
}
