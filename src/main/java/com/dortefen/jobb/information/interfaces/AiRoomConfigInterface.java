/*
 * Getters supplying user, app, device and IM token strings for an AI room.
 */
package com.dortefen.jobb.information.interfaces;

public interface AiRoomConfigInterface {
    String getUserId();
    String getSource();
    String getCateId();
    String getClientType();
    String getAppId();
    String getDeviceId();
    String getImToken();
}
