/*
 * Lets a type render itself as an org.json JSONObject through toJson.
 */
package unnamed;

import org.json.JSONObject;

//转换成json对象
public interface JsonConvertible {
  public JSONObject toJson();
}
