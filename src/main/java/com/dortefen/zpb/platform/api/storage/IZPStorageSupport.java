/*
 * Returns an IZPStorage chosen by the userStorage flag; ZPStorager asks for both kinds.
 */
package com.dortefen.zpb.platform.api.storage;

public interface IZPStorageSupport {
    IZPStorage getZPStorage(boolean userStorage);
}
