package com.dortefen.client.core.utils.Base64;

import java.io.IOException;

/** Signals that the input stream is exhausted. */
public class CEStreamExhausted extends IOException {

	/**
	 * A fixed id keeps the serialized form compatible between builds.
	 */
	static final long serialVersionUID = -5889118049525891904L;
}
