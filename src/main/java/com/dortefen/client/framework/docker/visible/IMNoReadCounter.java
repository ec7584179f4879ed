/*
 * Exposes three int counts: no-read, boss-community no-read and sessions.
 */
package com.dortefen.client.framework.docker.visible;

public interface IMNoReadCounter {
    int getNoReadCount();

    int getBossCommunityNoReadCount();

    int getSessionCount();
}
