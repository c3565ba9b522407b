/*
 * Predicate that decides whether a key and its JSONObject value are accepted.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonFilter {
	
	boolean accept(String k, JSONObject v);
}
