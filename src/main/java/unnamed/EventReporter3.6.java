package unnamed;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 */
public class EventReporter3
{
	public static String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * 同步的事件上报
	 *
	 * @param adPositionConfig
	 *            广告位配置
	 * @param eventType
	 *            事件类型
	 * @param msg
	 *            事件信息
	 */
	public static void reportEventSync(AdPositionConfig adPositionConfig, int eventType, String msg)
	{
		long startTime = System.currentTimeMillis();
		if (null == adPositionConfig)
		{
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1712037132001L)
			{
				System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		if (!adPositionConfig.isReportEnabled())
		{
			if (SdkBootstrap.isDebugMode())
			{
				try
				{
					JSONObject otherData = new JSONObject();
					fillReportJson(adPositionConfig, otherData);
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventType);
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), msg);
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportKey());
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportName());
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportType());
					if (adPositionConfig.getFirstTimestamp() > 0)
					{
						otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getFirstTimestamp());
					}
					if (adPositionConfig.getSecondTimestamp() > 0)
					{
						otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getSecondTimestamp());
					}
					JSONObject requestJson = new JSONObject();
					requestJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
					requestJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), otherData);
					Logger5.debugChunked(logTag, JsonUtils.formatJson(requestJson.toString()));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			long startTime8 = System.currentTimeMillis();
			long duration = startTime8 - startTime;
			if (duration > 1712037132001L)
			{
				System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}

			return;
		}
		if (adPositionConfig.getCategory().equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || adPositionConfig.getCategory().equals(StringDecoder.decode(new byte[] {}, new byte[] {})))
		{
			if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(adPositionConfig.getFilterValue()))
			{
				Logger5.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			else
			{
				if (!matchesStoredValue(eventType, msg))
				{
					if (SdkBootstrap.isDebugMode())
					{
						try
						{
							JSONObject otherData = new JSONObject();
							fillReportJson(adPositionConfig, otherData);
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventType);
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), msg);
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportKey());
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportName());
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportType());
							if (adPositionConfig.getFirstTimestamp() > 0)
							{
								otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getFirstTimestamp());
							}
							if (adPositionConfig.getSecondTimestamp() > 0)
							{
								otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getSecondTimestamp());
							}
							JSONObject requestJson = new JSONObject();
							requestJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
							requestJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), otherData);
							Logger5.debugChunked(logTag, JsonUtils.formatJson(requestJson.toString()));
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
					long startTime9 = System.currentTimeMillis();
					long duration = startTime9 - startTime;
					if (duration > 1712037132001L)
					{
						System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
					return;
				}
			}
		}
		JSONObject otherData = new JSONObject();
		try
		{
			fillReportJson(adPositionConfig, otherData);
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventType);
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), msg);
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportKey());
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportName());
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportType());
			if (adPositionConfig.getFirstTimestamp() > 0)
			{
				otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getFirstTimestamp());
			}
			if (adPositionConfig.getSecondTimestamp() > 0)
			{
				otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getSecondTimestamp());
			}
			if (adPositionConfig.getExtraData() != null)
			{
				otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getExtraData());
			}
			if (!TextUtils.isEmpty(adPositionConfig.getExtraText()))
			{
				otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getExtraText());
			}
			fillExtraJson(otherData, adPositionConfig, false);
			addExtraInfo(otherData, adPositionConfig);
			EventReporter3.getReporter().dispatch(StringDecoder.decode(new byte[] {}, new byte[] {}), otherData);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		long startTime10 = System.currentTimeMillis();
		long duration = startTime10 - startTime;
		if (duration > 1712037132001L)
		{
			System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	/**
	 * 异步的事件上报
	 */
	public static void reportEventAsync(AdPositionConfig adPositionConfig, int eventType, String msg)
	{
		long startTime11 = System.currentTimeMillis();

		TaskExecutor3.execute(() -> {
			long startTime16 = System.currentTimeMillis();
			EventReporter3.reportEventSync(adPositionConfig, eventType, msg);
			long startTime17 = System.currentTimeMillis();
			long duration = startTime17 - startTime16;
			if (duration > 1712037132002L)
			{
				System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		});
		long startTime18 = System.currentTimeMillis();
		long duration = startTime18 - startTime11;
		if (duration > 1712037132001L)
		{
			System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

}
