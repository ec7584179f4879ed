/*
 * Singleton factory that builds Connection and Session objects from the same five arguments,
 * passing them straight to each constructor. The nested holder class creates the single instance
 * on the first call to getInstance, and the JVM runs that class initialization only once, even
 * under concurrent calls.
 */
package com.zenvelor.wbrtckit.factory;

import android.content.Context;

public class ConnectionFactory {

	private static class Holder {
		private final static ConnectionFactory instance = new ConnectionFactory();
	}

	/**
	 * Returns a new Connection on every call; any exception its constructor throws passes through
	 * unchanged.
	 */
	public com.zenvelor.wbrtckit.connection.Connection newConnection(Context context, String schame, int port, String host, boolean ssl) throws Exception {
		return new com.zenvelor.wbrtckit.connection.Connection(context, schame, port, host, ssl);
	}

	public com.zenvelor.wbrtckit.session.Session createSession(Context context, String schame, int port, String host, boolean ssl) throws Exception {
		return new com.zenvelor.wbrtckit.session.Session(context, schame, port, host, ssl);
	}

	public static ConnectionFactory getInstance() {
		return Holder.instance;
	}

	/**
	 * Private, so getInstance is the only way to obtain the factory.
	 */
	private ConnectionFactory() {
	}
}
