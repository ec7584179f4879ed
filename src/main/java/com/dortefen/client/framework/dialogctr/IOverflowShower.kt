package com.dortefen.client.framework.dialogctr

interface IOverflowShower {

    fun isReady(): Boolean

    fun show(event: OverflowEvent)

    /**
     * The return type is non-null, so a listener must be set before this is read.
     */
    fun getOverflowStatusListener(): IOverflowStatusCallback

    fun setOverflowStatusListener(listener: IOverflowStatusCallback)
}
