/*
 * Result of ReportVerUtils.parseRemoteVerInfo: the remote version, the report data URL, and
 * enable, with 1 for on and 0 for off.
 */
package com.dortefen.bangjob.common.dynamicreport.vo;

import com.dortefen.client.hotfix.Hack;

public class ReportVerVO
{
	public float ver;
	public String reprotDataUrl;
	public int   enable = 1;

	public ReportVerVO() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
}
