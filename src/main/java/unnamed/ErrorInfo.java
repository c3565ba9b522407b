/*
 * Carries one error record; fastjson maps three fields to snake_case keys and leaves adposId under
 * its field name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 错误信息的数据结构
 */
public class ErrorInfo extends BaseBean {
	@JSONField(name = "error_type")
	public String errorType;
	@JSONField(name = "error_src")
	public String errorSrc;
	@JSONField(name = "result_info")
	public String resultInfo;
	public String adposId;

}
