package com.dortefen.bangjob.job.fragment;

/**
 * A fragment that reloads its data each time its host selects it.
 */
public interface IJobRefreshAble {
    void refresh();
}
