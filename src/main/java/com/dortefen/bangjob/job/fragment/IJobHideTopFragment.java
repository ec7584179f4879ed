package com.dortefen.bangjob.job.fragment;

/**
 * A list fragment whose top area (header, tips) its host can hide when it shows the list inside
 * its own page.
 */
public interface IJobHideTopFragment {
    void apply(boolean hideTop);
}
