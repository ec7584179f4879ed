/*
 * Plain display model for a job card, built by IMPostCardConverter and read field by field by
 * IMPostCardGen, which hides any section whose value is empty.
 */
package com.dortefen.bangjob.common.im.msg.positioncard;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

import java.util.List;

public class IMPostCardMessage extends AbstractMessage {
	public String title;
	public String salary;
	public String bizID;
	public List<IMPostCardTagVo> tags;
	public String company;
	public String desc;
	public String subTitle;
	public String infoId;

	/**
	 * Stores the given references as they are; tags may be null.
	 */
	public IMPostCardMessage(String title, String salary, String bizID, List<IMPostCardTagVo> tags, String company, String desc, String subTitle, String infoId) {
		this.title = title;
		this.salary = salary;
		this.bizID = bizID;
		this.tags = tags;
		this.company = company;
		this.desc = desc;
		this.subTitle = subTitle;
		this.infoId = infoId;
	}

}
