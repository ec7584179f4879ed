/*
 * Handler in a linked chain that holds roll dialogs, which are added or removed through a
 * transaction.
 */
package com.dortefen.bangjob.common.roll.inter;

public interface IRollHandler {

    String TAG = "IRollHandler";

    boolean nextHandler(IRollHandler handler);

    IRollHandler getNextHandler();

    void start();

    String getKey();

    void preload();

    void reset();

    void stop();

    RollTransaction beginTransaction();

    /**
     * The add and remove calls each return the transaction, so they can be chained before commit.
     */
    interface RollTransaction {
        RollTransaction add(IRollDialog obj);
        RollTransaction remove(IRollDialog obj);
        RollTransaction commit();
    }

}
