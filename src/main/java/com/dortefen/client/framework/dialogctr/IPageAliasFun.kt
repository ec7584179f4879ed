package com.dortefen.client.framework.dialogctr

interface IPageAliasFun {

    /**
     * Takes and returns a non-null String, so every page gets some alias.
     */
    fun pageAlias(page: String): String

}
