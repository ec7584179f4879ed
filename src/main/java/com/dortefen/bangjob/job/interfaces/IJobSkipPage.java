/*
 * Single-method contract for running a skip action given a tradeline and systemiId.
 */
package com.dortefen.bangjob.job.interfaces;

public interface IJobSkipPage {
    void doSkipAction(String tradeline, String systemiId);
}
