/*
 * A dialog in a prioritized sequence that continues or halts through its Chain.
 */
package com.dortefen.bangjob.common.roll.inter;

public interface IRollDialog {
    boolean showDialog();
    int priority();
    void preload();
    void reset();
    void setChain(Chain chain);
    interface Chain {
        void next();
        void stop();
    }
}
