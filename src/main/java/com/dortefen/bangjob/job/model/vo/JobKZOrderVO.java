/*
 * Serializable pair of display text and a number, filled through public fields.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobKZOrderVO implements Serializable {
	public String displayContent;
	public int number;
}
