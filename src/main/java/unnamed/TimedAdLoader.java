/*
 * Extends AdLoader with helpers for pricing and reporting. parseRatio turns a percent string into
 * the shared ratio field, which describeRatio then maps to a label. buildRequestParameters copies
 * the BidRecordCache report into request extras. reportReflectedFields reads string fields from
 * the object that loadReflectTarget supplies and hands them to AdValueRecorder. buildLoaderInfo
 * and buildExtraInfo pack another loader's price and source type, or the user and position, into a
 * map or JSON text. Most methods time themselves and print the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TimedAdLoader extends AdLoader {
  /**
   * Stored when Double.parseDouble rejects the text; describeRatio has no branch for it, so it
   * gets the same label as any parsed value.
   */
  private static final double PARSE_ERROR_RATIO = -2;
  /**
   * Stored when parseRatio gets null or empty text.
   */
  private static final double INVALID_RATIO = -1;

  /**
   * 最小的正数
   */
  private static final double MIN_POSITIVE_RATIO = Double.MIN_VALUE;

  /**
   * Starts equal to MIN_POSITIVE_RATIO, so until parseRatio runs, describeRatio takes the branch
   * that depends on isBidding.
   */
  private double ratio = Double.MIN_VALUE;

  /** 加载到的原生广告，展示时放进 layoutState 的容器 */
  public BaseAdView<?> adWrapper;

  /**
   * Passes every argument to AdLoader unchanged.
   */
  public TimedAdLoader(Context context, AbstractAdLoader callback,
          PositionConfigBean.PositionConfigItem positionConfig,
          AdCallback2 loadListener, LayoutState stateListener,
          String tag) {
    super(context, callback, positionConfig, loadListener, stateListener, tag);
  }

  /**
   * Picks one of four labels by comparing ratio exactly with the sentinels: INVALID_RATIO gets one
   * label, the untouched initial value gets a label chosen by isBidding, and anything else gets
   * the last one.
   */
  public final String describeRatio() {
    long timeMillis = System.currentTimeMillis();
    double current = ratio;
    String ret_val = current == INVALID_RATIO ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : current == MIN_POSITIVE_RATIO
            ? isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{});
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret_val;
  }

  /**
   * If the listener is a LoadingCallback, the code and message are wrapped in a CodeLabel and
   * passed to onSizeReady. Any other listener only gets onAdReward, without them, and a null
   * listener gets nothing.
   */
  public void reportError(int code, String message) {
    long timeMillis = System.currentTimeMillis();
    if (adListener != null) {
      if (adListener instanceof LoadingCallback) {
        ((LoadingCallback)adListener).onSizeReady(new CodeLabel(code, message));
      } else {
        adListener.onAdReward();
      }
    }
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 遍历所有的成员变量，转换成String
   */
  public String dumpFields(Object item) {
    // item must be non-null, since getClass is called on it. Only the fields declared by its
    // runtime class are listed, not inherited ones, one per line with the system line separator.
    long timeMillis = System.currentTimeMillis();
    Class<?> aClass = item.getClass();
    StringBuilder fields = new StringBuilder();
    String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
    fields.append(aClass.getName());
    fields.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    fields.append(separator);
    Field[] declaredFields = aClass.getDeclaredFields();
    for (Field declaredField : declaredFields) {
      // Lets private fields be read; if get still throws IllegalAccessException, o stays null and
      // "null" is appended.
      declaredField.setAccessible(true);
      fields.append("  ");
      fields.append(declaredField.getName());
      fields.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object o = null;
      try {
        o = declaredField.get(item);
      } catch (IllegalAccessException ignored) {
      }
      fields.append(o);
      fields.append(separator);
    }
    fields.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    String ret_val = fields.toString();

    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret_val;
  }

  @Override
  public boolean isBidding() {
    long timeMillis = System.currentTimeMillis();
    // A bid type of 5 is the only value that counts as bidding.
    boolean ret_val = getBidType() == 5;
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret_val;
  }

  /**
   * Reads six fields by name from the reflection target, logs all of them, and records the first
   * five in AdValueRecorder.
   */
  public void reportReflectedFields() {
    long timeMillis = System.currentTimeMillis();
    String firstText = null;
    String secondText = null;
    String thirdText = null;
    String fourthText = null;
    String fifthText = null;
    Object sixthField = null;
    Object target;
    // Any failure inside loadReflectTarget is logged and treated the same as having no target.
    try {
      target = loadReflectTarget();
    } catch (Throwable throwable) {
      Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      target = null;
    }
    if (target != null) {
      ReflectUtils $ = ReflectUtils.reflect(target);
      Object firstField = $.field(StringDecoder.decode(new byte[]{}, new byte[]{
       })).get();
      Object secondField = $.field(StringDecoder.decode(new byte[]{}, new byte[]{
       })).get();
      Object thirdField = $.field(StringDecoder.decode(new byte[]{}, new byte[]{
       })).get();
      Object fourthField = $.field(StringDecoder.decode(new byte[]{}, new byte[]{
       })).get();
      Object fifthField = $.field(StringDecoder.decode(new byte[]{}, new byte[]{
       })).get();
      sixthField = $.field(StringDecoder.decode(new byte[]{}, new byte[]{
       })).get();
      // Fields that are not String become null; the sixth field is only logged and never recorded.
      firstText = firstField instanceof String ? (String)firstField : null;
      secondText = secondField instanceof String ? (String)secondField : null;
      thirdText = thirdField instanceof String ? (String)thirdField : null;
      fourthText = fourthField instanceof String ? (String)fourthField : null;
      fifthText = fifthField instanceof String ? (String)fifthField : null;
      Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{},
              new byte[]{}) + firstText + StringDecoder.decode(new byte[]{},
              new byte[]{}) + secondText + StringDecoder.decode(new byte[]{},
              new byte[]{}) + thirdText + StringDecoder.decode(new byte[]{},
              new byte[]{}) + fourthText + StringDecoder.decode(new byte[]{},
              new byte[]{}) + fifthText + StringDecoder.decode(new byte[]{},
              new byte[]{}) + sixthField);
    }
    // Runs even without a target, so every recorded value is overwritten with null in that case.
    AdValueRecorder.setThirdValue(thirdText);
    AdValueRecorder.setFifthValue(fifthText);
    AdValueRecorder.setFourthValue(fourthText);
    AdValueRecorder.setSecondValue(secondText);
    AdValueRecorder.setFirstValue(firstText);
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Looks up the bid report for this position type and bidding state; with no report, the builder
   * is returned without extras.
   */
  public RequestParameters.Builder buildRequestParameters() {
    long timeMillis = System.currentTimeMillis();
    RequestParameters.Builder b = new RequestParameters.Builder();
    ArrayMap<String, String> bidValues = BidRecordCache.getInstance()
            .buildReport(getPositionType(), isBidding());
    Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
            codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
            isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidValues != null ?
            bidValues.toString() :
            ""));
    if (bidValues != null) {
      String value = bidValues.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Copies four entries from the report into custom extras, one key at a time, chaining on the
      // builder that each addCustExt returns.
      RequestParameters.Builder next = b.addCustExt(StringDecoder.decode(new byte[]{},
              new byte[]{}), value);
      value = bidValues.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
      next = next.addCustExt(StringDecoder.decode(new byte[]{},
              new byte[]{}), value);
      value = bidValues.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
      next = next.addCustExt(StringDecoder.decode(new byte[]{},
              new byte[]{}), value);
      value = bidValues.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
      next.addCustExt(StringDecoder.decode(new byte[]{},
              new byte[]{}), value);
      // Records the whole report as text alongside the request.
      AdValueRecorder.setCustomExtras(bidValues.toString());
    }
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return b;
  }

  /**
   * Treats the text as a percent, stores the result in ratio and returns it: "150" gives 1.5, ""
   * gives -1, and "abc" gives -2. A text of "-100" also gives -1.0 and "-200" gives -2.0, so those
   * match the sentinels.
   */
  public final double parseRatio(@Nullable String param) {
    long timeMillis = System.currentTimeMillis();
    if (param == null || param.isEmpty()) {
      ratio = INVALID_RATIO;
      double ret_val = INVALID_RATIO;
      long tot_actv = System.currentTimeMillis() - timeMillis;
      if (tot_actv > 1712037131525L) {
        System.out.println(
                tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return ret_val;
    }

    try {
      ratio = Double.parseDouble(param);
      // Runs only after a successful parse; on failure the catch replaces ratio.
      ratio = ratio / 100;
    } catch (Exception e) {
      ratio = PARSE_ERROR_RATIO;
    }
    double ret_val = ratio;
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret_val;
  }

  /**
   * Returns an empty map for a null item. Otherwise the map holds the item's eCPM times 100, cut
   * to an int (1.234 gives 123), and a code for its source type.
   */
  public HashMap<String, Object> buildLoaderInfo(AdLoader item) {
    long timeMillis = System.currentTimeMillis();
    HashMap<String, Object> map = new HashMap<>();
    if (item != null) {
      Integer ratioPercent = (int)(item.getEcpm() * 100);
      map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
              ratioPercent);

      // Source type names are checked in order and mapped to codes 1 to 5 or 9; any other type,
      // including null, gets 10.
      int typeCode;
      String type = item.getAdSource().getSourceType();
      if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
        typeCode = 1;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                typeCode);
      } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
        typeCode = 2;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                typeCode);
      } else if (StringDecoder.decode(new byte[]{},
              new byte[]{}).equals(type)) {
        typeCode = 3;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                typeCode);
      } else if (StringDecoder.decode(new byte[]{},
              new byte[]{}).equals(type)) {
        typeCode = 4;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                typeCode);
      } else if (StringDecoder.decode(new byte[]{},
              new byte[]{}).equals(type)) {
        typeCode = 5;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                typeCode);
      } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
        typeCode = 9;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                typeCode);
      } else {
        typeCode = 10;
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                typeCode);
      }
    }
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return map;
  }

  @Override
  public boolean isValid() {
    long timeMillis = System.currentTimeMillis();
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * The default has no target, so reportReflectedFields records nulls unless a subclass overrides
   * this.
   */
  public Object loadReflectTarget() throws Throwable {
    long timeMillis = System.currentTimeMillis();
    long tot_actv = System.currentTimeMillis() - timeMillis;
    if (tot_actv > 1712037131525L) {
      System.out.println(
              tot_actv + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public BaseAdView<?> getNativeAdData() {
    return adWrapper;
  }

  /** 激励校验的透传信息：用户与广告位 */
  public String buildExtraInfo(boolean withPosition) {
    // Holds the user id and, when asked, positionId. A JSONException is ignored, so whatever was
    // added before it is still returned.
    JSONObject extra = new JSONObject();
    try {
      extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
      if (withPosition) {
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
      }
    } catch (JSONException ignored) {
    }
    return extra.toString();
  }
}
