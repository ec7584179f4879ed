/*
 * Holds a page of JobInterviewCandiJobVo rows together with a flag, set from a request type, that
 * says whether the list should be cleared.
 */
package com.dortefen.bangjob.job.model.vo;

import java.util.ArrayList;
import java.util.List;

public class JobInterviewCandiVo {

	// type=1 添加，type=2 刷新 list内容有则为添加，无则为刷新
	private boolean isClearMArr;
	private List<JobInterviewCandiJobVo> arr;

	public JobInterviewCandiVo() {
		arr = new ArrayList<JobInterviewCandiJobVo>();
	}

	public boolean isClearMArr() {
		return isClearMArr;
	}

	/**
	 * Only type 2 sets the flag; type 1 or any other value clears it.
	 */
	public void setClearMArr(int type) {
		if (2 == type) {
			this.isClearMArr = true;
		} else {
			this.isClearMArr = false;
		}
	}

	public List<JobInterviewCandiJobVo> getArr() {
		return arr;
	}

	public void setArr(List<JobInterviewCandiJobVo> arr) {
		this.arr = arr;
	}

}
