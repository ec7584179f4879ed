/*
 * Contract for turning a map of log fields into one log string.
 */
package com.dortefen.bangjob.common.logger.formaters;

import java.util.Map;

public interface ILogFormater {

	public String format(Map<String, String> map);
}
