package com.dortefen.bangjob;

import android.app.Application;
import android.content.Context;

/**
 * Static holders for the Application and a Context, null until assigned.
 */
public class SampleApplicationContext {

	public static Application application = null;
	public static Context context = null;
}
