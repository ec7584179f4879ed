/*
 * Serializable wrapper that carries a whole map of log configs as one intent extra.
 */
package com.dortefen.bangjob.common.logger.configs;

import java.io.Serializable;
import java.util.Map;

public class ConfigMap implements Serializable{
	private Map<String,ILogConfig> map;
	public Map<String, ILogConfig> getMap() {
		return map;
	}
	public void setMap(Map<String, ILogConfig> map) {
		this.map = map;
	}
	
}
