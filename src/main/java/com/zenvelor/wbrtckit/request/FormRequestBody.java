/*
 * Request body that turns its string parameters into a JSON object of URL-encoded keys and values,
 * caches the bytes, and parses response text into the target class with Gson. toBytes builds the
 * cache, and contentLength and writeTo both go through it. parseBody works separately, using the
 * type given at construction.
 */
package com.zenvelor.wbrtckit.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvelor.wbrtckit.http.RequestBody;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FormRequestBody extends RequestBody {

	/**
	 * Class that parseBody asks Gson to build from the response text.
	 */
	protected Class<?> targetType;

	public FormRequestBody(Class<?> type, String url) {
		this.targetType = type;
		this.url = url;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		if (out != null) {
			byte[] bytes = toBytes();
			if (bytes != null && bytes.length > 0) {
				out.write(bytes);
			}
		}
	}

	// Serializes the URL-encoded parameters as a JSON object, cached after the first call
	@Override
	public byte[] toBytes() {
		// The body is built once and cached, so params added after the first call never appear in
		// it. A null or empty params map leaves body null, and the next call tries again.
		if (body == null) {
			Map<String, String> posts = this.params;
			if (posts != null && posts.size() > 0) {
				JSONObject j = new JSONObject();
				Set<Entry<String, String>> set = posts.entrySet();
				Iterator<Entry<String, String>> iterator = set.iterator();
				while (iterator.hasNext()) {
					Entry<String, String> entry = iterator.next();
					try {
						// Entries with a null key or value are skipped rather than written as JSON
						// null.
						if (entry.getKey() != null && entry.getValue() != null) {
							// Single-argument URLEncoder.encode uses the platform default charset;
							// for example, key "a b" becomes "a+b" and value "x&y" becomes
							// "x%26y".
							j.put(URLEncoder.encode(entry.getKey()), URLEncoder.encode(entry.getValue()));
						}
					} catch (JSONException ex) {
						ex.printStackTrace();
					}
				}
				// getBytes without a charset also uses the platform default encoding.
				body = j.toString().getBytes();
			}
		}
		return body;
	}

	@Override
	public int contentLength() {
		int len = body == null ? 0 : body.length;
		// A zero length triggers toBytes, so asking for the length also builds the body; with no
		// params it stays 0.
		if (len == 0) {
			toBytes();
		}
		len = body == null ? 0 : body.length;
		return len;
	}

	@Override
	public Object parseBody(String v) {
		try {
			// Empty or null text returns null without calling Gson. Malformed JSON is caught below
			// and also yields null, so callers cannot tell the two cases apart.
			if (!TextUtils.isEmpty(v)) {
				Gson gson = new Gson();
				return gson.fromJson(v, targetType);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}
}
