/*
 * Parses a line-based report table from a stream into a map, and closes the stream before
 * returning. Each line is split on '|'. Lines with three or four fields become a ReportDataVO
 * keyed by the first field plus the fourth field, or "" when there is no fourth field; the second
 * field is ignored. Returns null for a null stream, for one whose available() reports nothing, or
 * when no line is valid.
 */
package com.dortefen.bangjob.common.dynamicreport;

import com.dortefen.bangjob.common.dynamicreport.vo.ReportDataVO;
import com.dortefen.client.hotfix.Hack;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ReportDataUtils {
	
	public ReportDataUtils() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public Map<String, ReportDataVO> parseReportData(InputStream inputStream) {
		if (inputStream != null) {
			try {
				if (inputStream.available() <= 0) {
					inputStream.close();
					return null;
				}
			} catch (Exception e) {
				try {
					inputStream.close();
				} catch (Exception e2) {
				}
				return null;
			}
			InputStreamReader reader = null;
			BufferedReader bfReader = null;
			Map<String, ReportDataVO> resultMap = null;
			try {
				reader = new InputStreamReader(inputStream);
				bfReader = new BufferedReader(reader);
				String line = null;
				while (true) {
					line = bfReader.readLine();
					if (line != null) {
						// String.split drops trailing empty fields, so "a|b|c|" gives three parts
						// and is stored with no view id.
						String[] reportDataArr = line.split("\\|");// 以|作为分割符进行解析
						if (reportDataArr.length == 3 || reportDataArr.length == 4) {// 数据正确
							if (resultMap == null) {
								resultMap = new HashMap<String, ReportDataVO>();
							}
							ReportDataVO reportData = new ReportDataVO();
							reportData.methodKey = reportDataArr[0];
							reportData.reportKey = reportDataArr[2];
							if (reportDataArr.length == 4) {
								reportData.viewid = reportDataArr[3];
							} else {
								reportData.viewid = "";
							}
							// Example: "onClick|x|btn_click|submit_btn" is stored under
							// "onClicksubmit_btn". A later line with the same key replaces the
							// earlier one.
							resultMap.put(reportData.methodKey + reportData.viewid, reportData);
						}
					} else {
						break;
					}
				}
				reader.close();
				inputStream.close();
				return resultMap;
			} catch (Exception e2) {
				e2.printStackTrace();
				try {
					inputStream.close();
				} catch (Exception e) {
					e2.printStackTrace();
				}
			}
			// Reached only after a read error; it returns whatever lines were parsed before the
			// error.
			return resultMap;
		}
		return null;
	}
}
