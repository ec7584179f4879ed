package com.dortefen.client.core.utils.Base64;

import java.io.IOException;

/**
 * Signals that decoded input has an invalid format.
 * 
 */
public class CEFormatException extends IOException {

	/**
	 * A fixed id keeps the serialized form compatible between builds.
	 */
	static final long serialVersionUID = -7139121221067081482L;

	public CEFormatException(String s) {
		super(s);
	}
}
