/*
 * Combines supplying the View to scan with supplying the follow-up monitor action.
 */
package com.dortefen.hrg.sam.interfaces;

public interface IViewScreenAnomalyMonitor extends IViewScreenAnomaly, IScreenAnomalyMonitor {
}
