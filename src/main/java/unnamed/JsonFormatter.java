/*
 * Pretty-prints JSON text by scanning it one character at a time. It adds a newline and tab
 * indentation after each opening brace or bracket and after each comma that lies outside a string
 * literal, and before each closing brace or bracket. format drives the scan and calls appendIndent
 * to write the current depth as tabs, while getStringOrNull reads an optional string field from a
 * JSONObject. Each method times itself with the wall clock and prints the elapsed milliseconds
 * with a decoded suffix when they pass a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {

    /**
     * Writes one tab per level, so an indent of zero or less writes nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132332L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * 这个方法从给定的 JSONObject 中获取指定键的字符串值，如果不存在或为空，则返回 null。
	 *
	 * @param json JSON 对象
	 * @param key  字符串键值
	 * @return 如果键存在且值不为空，则返回字符串值；否则返回 null。
	 * @throws JSONException 如果无法读取 JSON 对象中的键值，则抛出 JSONException。
	 */
	public static String getStringOrNull(JSONObject json, String key) throws JSONException {
		long startTime = System.currentTimeMillis();
		// A missing key and an explicit JSON null both give null; only a present, non-null value
		// reaches getString.
		if (json.has(key) && !json.isNull(key)) {
			String value = json.getString(key);
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1712037132332L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return value;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1712037132332L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

    /**
     * 格式化JSON字符串以便更易读。
     *
     * @param jsonString 需要格式化的JSON字符串
     * @return 格式化后的JSON字符串
     */
    public static String format(String jsonString) {
		long startTime = System.currentTimeMillis();
		// Null or empty input returns an empty string without scanning.
		if (jsonString == null || "".equals(jsonString)) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1712037132332L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return "";
		}

		String result;
		try {
			StringBuilder sb = new StringBuilder();
			// Holds the previous character so that a quote or comma right after a backslash counts
			// as escaped; it starts as NUL so the first character is never treated as escaped.
			char last = '\0';
			char current;
			int indent = 0;
			boolean isInQuotationMarks = false;

			for (int i = 0; i < jsonString.length(); i++) {
				current = jsonString.charAt(i);
				switch (current) {
				case '"':
					if (last != '\\') {
						isInQuotationMarks = !isInQuotationMarks;
					}
					sb.append(current);
					break;
				// Worked example: {"a":[1,2]} becomes {, newline, tab, "a":[, newline, two tabs,
				// 1, comma, newline, two tabs, 2, newline, tab, ], newline, }.
				case '{':
				case '[':
					sb.append(current);
					if (!isInQuotationMarks) {
						sb.append('\n');
						indent++;
						appendIndent(sb, indent);
					}
					break;
				case ']':
				case '}':
					// Depth drops before the indent is written, so a closer lines up with the line
					// that holds its opener; inside quotes it is copied inline.
					if (!isInQuotationMarks) {
						sb.append('\n');
						indent--;
						appendIndent(sb, indent);
					}
					sb.append(current);
					break;
				case ',':
					sb.append(current);
					if (last != '\\' && !isInQuotationMarks) {
						sb.append('\n');
						appendIndent(sb, indent);
					}
					break;
				// Other characters, including whitespace already in the input, are copied
				// unchanged, so pre-formatted input gains extra breaks on top of its own.
				default:
					sb.append(current);
				}
				last = current;
			}
			result = sb.toString();
		} catch (Exception e) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1712037132332L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return "";
		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1712037132332L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

}
