/*
 * Root handler that reaches child handlers by key and reports roll events.
 */
package com.dortefen.bangjob.common.roll.inter;

public interface IRollRootHandler extends IRollHandler {

    RollTransaction beginChildTransaction(String key);

    void setOnRollListener(OnDialogRollListener listener);

    void clearHandler(String key);

    void trigger(String key);

}
