package com.dortefen.bangjob.common.utils.load;

/**
 * Type codes carried by LoadEntity and dispatched on by FileLoader's worker.
 */
public class FileType {
	//文件类型
	public final static int IMG = 1;
	public final static int AUDIO = 2;
}
