/*
 * A response bean whose two fields fastjson fills from the result_info and error_type JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ApiResponse extends BaseBean {

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_type")
    public String errorType;

}
