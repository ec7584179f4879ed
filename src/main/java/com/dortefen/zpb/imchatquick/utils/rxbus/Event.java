/*
 * Bus event contract; RxBus matches subscribers by comparing action() strings exactly.
 */
package com.dortefen.zpb.imchatquick.utils.rxbus;

public interface Event {
    String action();
}
