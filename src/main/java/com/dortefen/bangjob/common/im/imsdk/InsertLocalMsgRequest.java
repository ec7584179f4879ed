/*
 * Declares an empty class in the IM SDK package, holding no state.
 */
package com.dortefen.bangjob.common.im.imsdk;

public class InsertLocalMsgRequest {
}
