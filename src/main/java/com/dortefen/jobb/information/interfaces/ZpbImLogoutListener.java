/*
 * Single-method callback that getLogoutListener in ZpBAiVideoProxy registers for IM logout.
 */
package com.dortefen.jobb.information.interfaces;

public interface ZpbImLogoutListener {

    void imLogout();
}
