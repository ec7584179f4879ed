/*
 * Serializable pair of display flags, one general and one for the bottom position.
 */
package com.dortefen.client.module.number.publish.bean.flatform;

import java.io.Serializable;

public class PublishPlatform implements Serializable {
    public boolean isDisplay;
    public boolean isBottomShow;
}
