/*
 * Abstract subtype of RxActionFragment that declares no members, so it cannot be instantiated
 * directly.
 */
package com.dortefen.bangjob.ganji.resume.action;

import com.dortefen.bangjob.job.jobaction.RxActionFragment;

public abstract class GanjiRxActionFragment extends RxActionFragment {
}
