/*
 * Contract for supplying the host app's information as a ZPHostApp.
 */
package com.dortefen.zpb.platform.api.host;

/**
 * 宿主信息
 */
public interface IZPHostAppProvider {
    ZPHostApp getHostApp();
}
