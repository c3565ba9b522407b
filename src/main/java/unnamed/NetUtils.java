/*
 * Static network helpers that reduce a URL to its origin, join multi-valued HTTP header lists into
 * single strings, and check whether the active network is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 网络辅助函数
 */
public class NetUtils {
	/**
	 * 根据url返回origin，即protocol://host[:port]
	 * @param url 规范的URI：如http://host/folder
	 * @return http://host[:port]。url为空返回""，格式无法解析时原样返回
	 */
	public static String toOrigin(String url) {
		if (TextUtils.isEmpty(url)) return "";

		try {
			URL formatedUrl = new URL(url);
			final int port = formatedUrl.getPort();
			url = formatedUrl.getProtocol() + "://" + formatedUrl.getHost() + (port != -1 ? ":" + port : "");
		} catch (Exception e) {
			// 无法解析时保留原url
		}
		
		// If parsing throws any exception, the original string is returned unchanged.
		return url;
	}
	
	/**
	 * HeaderFields内容合并封装
	 * @param headerFields HTTP返回头信息
	 * @return 封装后的头部
	 */
	public static Map<String, String> flattenHeaders(Map<String, List<String>> headerFields){
		StringBuilder sb = new StringBuilder();
		Map<String, String> volleyResponseHeaders = new HashMap<String, String>();
		for (Iterator<Entry<String, List<String>>> it = headerFields.entrySet().iterator(); it.hasNext();){
			Entry<String, List<String>> item = it.next();
			List<String> fieldsValue = item.getValue();
			// One builder is reused across entries, so it is emptied before each header.
			sb.delete(0, sb.length());
			if (fieldsValue != null && fieldsValue.size() > 0){
				for (Iterator<String> it1 = fieldsValue.iterator(); it1.hasNext();){
					String value = it1.next();
					sb.append(value).append(";");
				}
			}
			// Drops the trailing separator, so the values a and b become a;b, while a null or
			// empty list yields an empty string.
			if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
			// Keys pass through unchanged, including a null key, which HashMap accepts.
			volleyResponseHeaders.put(item.getKey(), sb.toString());
		}
		return volleyResponseHeaders;
	}


	/**
	 * 获取当前是否处于联网状态
	 * @param context 上下文
	 * @return true if connected
	 */
	public static boolean isNetworkConnected(Context context) {
		// get NetworkInfo
		ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// With no active network the result is false instead of a null dereference.
		return networkInfo != null ? networkInfo.isConnected() : false;
	}
}
