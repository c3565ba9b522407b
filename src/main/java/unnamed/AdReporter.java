/*
 * Writes diagnostic log lines about ad positions, ad shows, load outcomes, SDK settings and device
 * state, but only while SdkBootstrap.isDebugEnabled() is true; every public method checks this
 * first and returns without logging when it is false. All message text comes from
 * StringCipher.decode and is joined with the caller's values. The result goes to Logger5.info or
 * Logger5.error, with the level chosen by the method's flags or by checks on the data. The only
 * shared state is the static reportedIds set, which reportAdShow fills so that a loader tag is
 * logged only once. Every method times itself with System.currentTimeMillis and prints the elapsed
 * time to standard output when it passes a fixed threshold; reportAdInfo also schedules two later
 * checks on TaskExecutor3.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 调试模式下输出广告相关的诊断日志。
 */
public class AdReporter {

    // 已输出过的广告源标识，避免重复输出
    public static HashSet<String> reportedIds;

    /**
     * Logs one line for an ad position. The line has the code id, the strategy id from the cached
     * position config when one exists, the caller's label, and a suffix picked by matching the
     * label against decoded keywords.
     */
    public static void reportPositionEvent(String codeId, String label) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        // This debug gate comes before any other work, so in release mode the method does no
        // config lookups and no string building. The same gate opens every method in this class.
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            // Elapsed time is printed only when it is above the literal threshold. The early
            // return and the normal exit each run their own copy of this check, so both paths are
            // timed.
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts the message with the code id between two decoded fragments; the later parts are
        // appended in a fixed order after it.
        StringBuilder msg = new StringBuilder(StringCipher.decode(new byte[]{}, new byte[]{}) + codeId
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        // getPositionConfig may return null for an unknown code id. In that case the strategy-id
        // part is left out, and the label and suffix still follow.
        PositionConfigBean config = AdCacheManager4.getPositionConfig(codeId);
        if (config != null) {
            msg.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(config.getStgId());
        }
        msg.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(label);
        // Keyword tests run in order and only the first branch that matches adds a suffix, so a
        // label that holds keywords from two groups gets the earlier group's suffix. A label with
        // none of them gets no suffix. label must not be null, because contains is called on it
        // directly.
        if (label.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            msg.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        } else if (label.contains(StringCipher.decode(new byte[]{}, new byte[]{}))
                || label.contains(StringCipher.decode(new byte[]{}, new byte[]{}))
                || label.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            msg.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        } else if (label.contains(StringCipher.decode(new byte[]{}, new byte[]{}))
                || label.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            msg.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        } else if (label.contains(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            msg.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        // A single info-level line is written, even when the config lookup failed.
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}), msg.toString());
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the first show seen for each loader tag. Later calls with a tag already in reportedIds
     * return without logging.
     */
    public static void reportAdShow(AbstractAdLoader loader) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created lazily and only after the debug gate. In release mode reportedIds
        // stays null unless other code assigns it, so any reader of the public field has to allow
        // for null.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        // The null loader check comes after the set is created, so a null call still leaves
        // reportedIds non-null.
        if (loader == null) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Duplicates are found by tag equality in the HashSet. This class never removes entries,
        // so a tag is reported at most once for as long as the set lives. A null tag is also
        // stored and matched like any other value.
        if (reportedIds.contains(loader.getTag())) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The tag is recorded before the lookup and the log call. A failure further down still
        // marks the tag as reported, and a later call will not retry it.
        reportedIds.add(loader.getTag());
        // When the registry has no target for this tag, the log line shows the loader's error
        // message instead of a target name.
        AdRegistry.AdTarget target = AdRegistry.loadTarget(loader.getTag());
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) +
                (target != null ? target.getTargetName() : loader.getErrorMessage()));
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad action outcome with its code, the caller's message and a decoded note for known
     * codes. Codes 5, 6, 7, 10, 10029 and 10030 each pick their own note; any other code, for
     * example 42, leaves info as the empty string, so the line has only the code and message.
     */
    public static void reportAdAction(int code, String msg, boolean err, boolean isW) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String info = "";
        // Constants are compared with == on the int, so only exact matches select a note; nearby
        // codes such as 10031 fall through to the empty note.
        if (5 == code) {
            info = StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            info = StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            info = StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            info = StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            info = StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            info = StringCipher.decode(new byte[]{}, new byte[]{});
        }
        // err outranks isW. err=true logs at error level whatever isW is. err=false with isW=true
        // logs at info level. Both false also logs at error level, so info is used only for the
        // single case (false, true).
        if (err) {
            Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + code + info
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + msg
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else if (isW) {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + code + info
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + msg
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + code + info
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + msg
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an optional free-text message and, separately, the launch config fields. Either one,
     * both or neither may be written, depending on which arguments are present.
     */
    public static void reportAdDetail(WebLaunchConfig info, String message) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so only a message with at least one
        // character is logged.
        if (!TextUtils.isEmpty(message)) {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + message);
        }
        // url, title, adType and userAgent are read straight from the fields and joined into one
        // line. A null field is written as the text "null" by string concatenation.
        if (info != null) {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + info.url
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + info.title
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + info.adType
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + info.userAgent);
        }
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one fixed decoded info line. No arguments are read, so the only condition is the
     * debug gate.
     */
    public static void reportInit() {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * flag chooses the level only: true logs value at info, false logs the same layout at error.
     */
    public static void reportStatus(String value, boolean flag) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (flag) {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + value
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + value
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success the line includes the user id read from SdkBootstrap.getCache() at call time. The
     * failure branch logs a fixed error and does not touch the cache.
     */
    public static void reportUserState(boolean flag) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (flag) {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getCache().getUserId());
        } else {
            Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a failed load for a plan. When error is null the code and label part is replaced by "",
     * so the line ends after the plan id section.
     */
    public static void reportLoadFailure(String planId, CodeLabel error) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + planId
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + (error != null ? StringCipher.decode(new byte[]{}, new byte[]{}) + error.getCode()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + error.getLabel() : ""));
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The source name is appended only when the loader and its source info are both non-null. A
     * missing loader still produces the plan-id line, without the source part.
     */
    public static void reportLoadResult(String planId, AdLoader adLoader) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder msg = new StringBuilder(StringCipher.decode(new byte[]{}, new byte[]{}) + planId
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        if (adLoader != null && adLoader.getSourceInfo() != null) {
            msg.append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceInfo().getSourceName());
        }
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}), msg.toString());
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info level is used when the device is online or the privacy manager reports an opt-out.
     * Error level is reserved for the offline case without an opt-out. PrivacyPolicyManager is
     * queried only when isOnline is false, because || short-circuits.
     */
    public static void reportOnlineState(boolean isOnline) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isOnline || PrivacyPolicyManager.getInstance().isOptedOut()) {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a special result code with the caller's cc text, plus extra detail for two codes.
     * 183002 builds its detail from the configured source type, taking one fragment when it equals
     * 1 and another otherwise; 183004 uses a fixed fragment; every other code adds nothing after
     * cc.
     */
    public static void reportSpecialCode(int code, String cc) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String info = "";
        if (code == 183002) {
            // getConfig().getSourceType() is read only on the 183002 path, so other codes do not
            // depend on the config being available.
            info = StringCipher.decode(new byte[]{}, new byte[]{})
                    + (SdkBootstrap.getConfig().getSourceType() == 1
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : StringCipher.decode(new byte[]{}, new byte[]{}))
                    + StringCipher.decode(new byte[]{}, new byte[]{});
        } else if (code == 183004) {
            info = StringCipher.decode(new byte[]{}, new byte[]{});
        }
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + code
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + cc + info);
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps msg between two decoded fragments and logs it at info level; a null msg is written as
     * "null".
     */
    public static void reportMessage(String msg) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + msg
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dumps an ad configuration snapshot. It logs a header, a source-type and enabled status line,
     * the channel and app id, the load-once setting and a device id comparison, then schedules two
     * delayed health checks. A null adInfo returns after the debug gate and before any logging or
     * scheduling.
     */
    public static void reportAdInfo(AdConfig3 adInfo) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adInfo == null) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        // The status text joins two independent choices, source type 1 versus any other value, and
        // enabled versus disabled, giving four possible texts.
        String status = StringCipher.decode(new byte[]{}, new byte[]{})
                + (adInfo.getSourceType() == 1
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{}))
                + (adInfo.isEnabled()
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{}));
        // Only sourceType 1 with isEnabled() false is logged at info. The other three combinations
        // go to error with an extra suffix; for example sourceType 1 with enabled true, or
        // sourceType 2 with enabled false, both log at error.
        if (adInfo.getSourceType() == 1 && !adInfo.isEnabled()) {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}), status);
        } else {
            Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                    status + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // The value from getSystemInfo is compared with a decoded constant. The trailing note is
        // added only when they differ; when equals holds, "" is appended instead.
        String appId = SdkBootstrap.getSystemInfo();
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + adInfo.getChannel()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + appId
                        + (StringCipher.decode(new byte[]{}, new byte[]{}).equals(appId) ? ""
                        : StringCipher.decode(new byte[]{}, new byte[]{})));
        // isLoadOnce only chooses which of two decoded fragments ends the line; the level is
        // always info.
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{})
                        + (adInfo.isLoadOnce()
                        ? StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{})));
        String userAgent = SdkBootstrap.getUserAgent(SdkBootstrap.getAppContext());
        String android = DeviceInfoUtils.getSecureSettingId(SdkBootstrap.getAppContext());
        // userAgent.equals is called on the value from getUserAgent, so that value must not be
        // null. A mismatch logs both values at error level, and a match logs just the one value at
        // info.
        if (!userAgent.equals(android)) {
            Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + userAgent
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + android
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + userAgent);
        }

        // 延迟检查广告是否允许加载
        TaskExecutor3.execute(() -> {
            //[Function execution duration tracker - Start]
            long aop_start_time1 = System.currentTimeMillis();
            // The task is handed to TaskExecutor3 with 5000L, so StandardManager is asked about
            // item 0 when the task runs, not when reportAdInfo is called. Only a negative answer
            // is logged, and nothing is logged when the item is allowed.
            if (!StandardManager.isItemAllowed(0)) {
                Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            //[Function execution duration tracker - End]
            long aop_duration1 = System.currentTimeMillis() - aop_start_time1;
            // The task has its own timer, separate from the outer method's, so its elapsed time
            // covers only the task body.
            if (aop_duration1 > 1712037132050L) {
                System.out.println(aop_duration1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // 延迟检查预加载是否已初始化
        TaskExecutor3.execute(() -> {
            //[Function execution duration tracker - Start]
            long aop_start_time1 = System.currentTimeMillis();
            // The second task is handed over with 60 * 1000L. It checks PreLoadManager's
            // initialized flag at that later point and logs an error only if preloading is still
            // not initialized.
            if (!PreLoadManager.getInstance().isInitialized()) {
                Logger5.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            //[Function execution duration tracker - End]
            long aop_duration1 = System.currentTimeMillis() - aop_start_time1;
            if (aop_duration1 > 1712037132050L) {
                System.out.println(aop_duration1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }, 60 * 1000L);
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        // The outer timing stops after the two tasks are handed to TaskExecutor3, so it does not
        // include the time they take to run.
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps logInfo between two decoded fragments and logs it at info level. It follows the same
     * layout as reportMessage but uses its own fragments.
     */
    public static void reportLog(String logInfo) {
        //[Function execution duration tracker - Start]
        long aop_start_time = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            //[Function execution duration tracker - End]
            long aop_duration = System.currentTimeMillis() - aop_start_time;
            if (aop_duration > 1712037132050L) {
                System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + logInfo
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
        //[Function execution duration tracker - End]
        long aop_duration = System.currentTimeMillis() - aop_start_time;
        if (aop_duration > 1712037132050L) {
            System.out.println(aop_duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
