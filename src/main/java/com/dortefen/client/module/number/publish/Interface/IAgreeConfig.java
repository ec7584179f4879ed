/*
 * Holds the agreement title and address used by the agreement link.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface IAgreeConfig {
    String KEY_AGREE_TITLE = "";
    String KEY_AGREE_URL = "https://short.example/agreement";
}
