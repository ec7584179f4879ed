/*
 * Callbacks fired when a key's roll ends or the handler changes.
 */
package com.dortefen.bangjob.common.roll.inter;

public interface OnDialogRollListener {

    void onTouchEnd(String key);

    void onHandlerChange(String current, String next);

}
