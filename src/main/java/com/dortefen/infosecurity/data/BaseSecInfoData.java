package com.dortefen.infosecurity.data;

/**
 * t holds the creation time of the object in epoch milliseconds, as decimal text.
 */
public abstract class BaseSecInfoData {

    public String t = System.currentTimeMillis() + "";
}
