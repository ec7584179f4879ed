/*
 * Task key for the publish flow, held as a single string constant.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface IZpTaskKey {
    String ZP_B_PUBLISH = "ZP_B_PUBLISH";
}
