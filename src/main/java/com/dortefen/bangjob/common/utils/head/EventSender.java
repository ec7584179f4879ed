/*
 * Signal hook that EventEngine creates in start and fires on each doRequest.
 */
package com.dortefen.bangjob.common.utils.head;

interface EventSender {
    void send(int event);
}
