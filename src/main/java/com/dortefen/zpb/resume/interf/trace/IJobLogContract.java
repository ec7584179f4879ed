/*
 * Declares one method through which an implementation reports its page type as a string.
 */
package com.dortefen.zpb.resume.interf.trace;

public interface IJobLogContract {
    String getPageType();
}
