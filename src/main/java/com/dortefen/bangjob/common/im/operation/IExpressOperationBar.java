/*
 * Contract for the quick-question bar: show, hide, update the unfit state and reload the bar's
 * visibility.
 */
package com.dortefen.bangjob.common.im.operation;

public interface IExpressOperationBar {

    public void show();

    void hide();

    /**
     * 更新不合适状态
     *
     * @param unfit 是否不合适
     */
    void updateUnfitStatus(boolean unfit);

    void notifyShowStatus();

}
