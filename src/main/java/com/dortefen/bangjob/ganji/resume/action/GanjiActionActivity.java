/*
 * Subtype of ActionActivity in this package that declares no members of its own.
 */
package com.dortefen.bangjob.ganji.resume.action;

import com.dortefen.bangjob.job.jobaction.ActionActivity;

public class GanjiActionActivity extends ActionActivity {
}
