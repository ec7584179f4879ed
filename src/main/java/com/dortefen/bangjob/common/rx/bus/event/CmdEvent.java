/*
 * Builds a bus event whose action string joins command parts with underscores. `cmd` and `subcmd`
 * are always joined, and `type` and `otherMarks` are added only when not null or empty. It also
 * carries an optional untyped object.
 */
package com.dortefen.bangjob.common.rx.bus.event;

import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.StringUtils;

@Deprecated
public class CmdEvent implements Event {

	private String cmd = "";
	private String subcmd = "";
	private String type = "";
	private String otherMarks = "";
	
	private Object object;

	public CmdEvent(String cmd, String subcmd) {
		this.cmd = cmd;
		this.subcmd = subcmd;
	}
	
	public CmdEvent(String cmd, String subcmd, String type) {
		this.cmd = cmd;
		this.subcmd = subcmd;
		this.type = type;
	}
	
	public CmdEvent(String cmd, String subcmd, String type, String otherMarks) {
		this.cmd = cmd;
		this.subcmd = subcmd;
		this.type = type;
		this.otherMarks = otherMarks;
	}

	@Override
	public String action() {
		return createFlag();
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	/**
	 * Examples: `("job","list")` gives `job_list`, `("job","list","","x")` gives `job_list_x`, and
	 * `("job","list","a","x")` gives `job_list_a_x`. A skipped empty part adds no separator.
	 */
	private String createFlag() {
		StringBuilder sb = new StringBuilder(cmd + "_" + subcmd);
		if (!StringUtils.isNullOrEmpty(type)) {
			sb.append("_").append(type);
		}
		if (!StringUtils.isNullOrEmpty(otherMarks)) {
			sb.append("_").append(otherMarks);
		}
		return sb.toString();
	}
}
