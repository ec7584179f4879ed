/*
 * Read access to a message's type and refer, with settable subtype and time.
 */
package com.dortefen.bangjob.job.interfaces;

public interface IJobMessageVO {
    int getType();
    int getSubType();
    void setSubType(int subType);
    long getTime();
    void setTime(long time);
    String getRefer();
}
