/*
 * Builds the URL strings and router navigations the app uses to reach its pages. Most builders
 * join a prefix from StringCipher.decode with a path and pass that path through URLEncoder, so it
 * travels as one encoded piece after the raw prefix. The path is made of the value
 * DeviceInfoBuilder2.getChannelId returns for DebugConfig.isDebug(), one of the PATH_ constants
 * and any parameters. Some builders add a second, separately encoded copy of the full URL, two
 * branch on DeviceInfoBuilder2.isAnonymousStatus(), and the remaining methods hand a path to
 * ARouter or WebPageLauncher instead of returning it. No state is kept between calls apart from
 * the constants fixed when the class is initialized, and the channel value is requested again on
 * every call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlFactory {
    /**
     * Each path constant is decoded once, when the class is first initialized, so touching any
     * member of UrlFactory runs every decode call in this field list; the public ones are visible
     * to other classes, while decode calls inside methods run again on each call.
     */
    public static final String PATH_INDEX = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_DEVICE_INFO = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_CHECK = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_FLAG_PAGE = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_DEVICE = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_DOMAIN = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_START_COMMON = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_PAYLOAD = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_RECOMMEND = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_APP_START = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_BANNER = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_DEVICE_PREFIX = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_QUERY = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_VERSION = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ARTICLE = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_REGISTER = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_CHECK_VALUE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_NOTIFY = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_USER_INFO = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_FAVORITE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SEARCH = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_CATEGORY = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ORDER = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_CART_PAGE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_PROFILE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_FEED = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_HOME = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_FLAGGED = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SETTINGS = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ALBUM = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ARTICLE_ID = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_COMMENT = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_LIKE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SHARE_PAGE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_ORDER_SIGNED = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_HISTORY = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_SHARE = StringCipher.decode(new byte[]{}, new byte[]{});
    public static final String PATH_PROFILE_SIGNED = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_GUIDE = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_CART = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_COMMON = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_ITEM = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final String PATH_TIMESTAMPED = StringCipher.decode(new byte[]{}, new byte[]{});

    /**
     * Picks one of two decoded names by comparing the current channel value with a decoded
     * reference text through equals, so only an exact, case-sensitive match selects the first name
     * and any other channel value yields the second.
     */
    public static String resolveEnvironmentName() {
        return DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()).equals(StringCipher.decode(new byte[]{}, new byte[]{})) ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Navigates through ARouter to a decoded route, putting firstId and secondId as int extras
     * under two decoded keys; nothing is returned, and navigation starts when navigation() is
     * called.
     */
    public static void openPageWithIds(int firstId, int secondId) {
        ARouter.getInstance().build(StringCipher.decode(new byte[]{}, new byte[]{})).withInt(StringCipher.decode(new byte[]{}, new byte[]{}), firstId).withInt(StringCipher.decode(new byte[]{}, new byte[]{}), secondId).navigation();
    }

    /**
     * The flag enters the path as 1 or 0, not as true or false; for example id 7 with flag true
     * adds a separator, 7, another separator and 1 before the whole path is encoded.
     */
    public static String buildFlaggedUrl(int id, boolean flag) {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_FLAGGED + StringCipher.decode(new byte[]{}, new byte[]{}) + id + StringCipher.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    /**
     * Only the channel value plus path is encoded, using the platform default charset, while the
     * prefix stays raw; a path such as a b/c would become a+b%2Fc.
     */
    public static String buildCommonUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_COMMON);
    }

    public static String buildQueryUrl() {
        String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        String encoded;
        try {
            // Unlike the one-argument encode calls elsewhere in this class, this one names its
            // charset through decoded text, which is why the checked exception has to be handled.
            encoded = URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_QUERY, StringCipher.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = null;
        }
        return prefix + encoded;
    }

    public static String buildSettingsUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_SETTINGS);
    }

    public static String buildFavoriteUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_FAVORITE);
    }

    public static String buildBannerUrl(int id) {
        // The id follows a decoded separator inside the encoded part, so the separator's
        // characters are percent-encoded along with the rest.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_BANNER + StringCipher.decode(new byte[]{}, new byte[]{}) + id);
    }

    /**
     * Returns the path unencoded and without a prefix, so the caller must add both; the argument
     * is appended as is, and a null path becomes the text null.
     */
    public static String buildItemPath(String path) {
        return DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_ITEM + path;
    }

    public static String buildAlbumUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_ALBUM);
    }

    public static String buildRecommendUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_RECOMMEND);
    }

    public static String buildUserInfoUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_USER_INFO);
    }

    public static String buildRegisterUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_REGISTER);
    }

    /**
     * The arguments land in the reverse of their declared order: firstParam follows the first
     * separator and lastParam comes last. Because both are strings, swapping them at a call site
     * changes the URL without any compile error.
     */
    public static String buildCartUrl(String lastParam, String firstParam) {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_CART + StringCipher.decode(new byte[]{}, new byte[]{}) + firstParam + StringCipher.decode(new byte[]{}, new byte[]{}) + lastParam);
    }

    public static String buildProfileUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_PROFILE);
    }

    /**
     * Reuses buildDevicePrefix, so the encoded piece is exactly that method's raw result.
     */
    public static String buildDevicePathUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildDevicePrefix());
    }

    /**
     * StringBuffer.append writes the ints in decimal and the boolean as true or false; for example
     * id x with 3, 4 and false puts x, 3, 4 and false after the path, each after its own decoded
     * separator, and encodes them all together.
     */
    public static String buildArticleUrl(String id, int firstValue, int secondValue, boolean enabled) {
        return new StringBuffer(StringCipher.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug())).append(PATH_ARTICLE).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(id).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(firstValue).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(secondValue).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(enabled).toString())).toString();
    }

    public static String buildNotifyUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_NOTIFY);
    }

    public static String buildShareUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_SHARE);
    }

    /**
     * Uri.encode writes a space as %20 rather than + and leaves characters such as ! ~ ' ( )
     * unencoded, so this result is not comparable character for character with the URLEncoder
     * builders. Where the channel value, path, first, second and the boxed timestamp appear
     * depends on the placeholders in the decoded format string.
     */
    public static String formatTimestampedUrl(String first, String second, long timestamp) {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringCipher.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()), PATH_TIMESTAMPED, first, second, Long.valueOf(timestamp)));
    }

    /**
     * Chooses between two decoded paths on isAnonymousStatus(); neither branch includes the
     * channel value, unlike most builders.
     */
    public static String buildConditionalUrl() {
        String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        if (DeviceInfoBuilder2.isAnonymousStatus()) {
            return prefix + URLEncoder.encode(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return prefix + URLEncoder.encode(StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildHomeUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_HOME);
    }

    public static String buildDeviceKeyUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_DEVICE);
    }

    /**
     * Opens the channel value plus a decoded suffix through WebPageLauncher without encoding it,
     * passing null as the second argument; trackDeviceEventDefault and trackDeviceEventAlt follow
     * the same pattern with their own suffixes.
     */
    public static void trackDeviceEvent() {
        WebPageLauncher.open(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + StringCipher.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Passes null, which TextUtils.isEmpty treats as empty, so buildOrderSignedUrl takes its
     * branch without a parameter.
     */
    public static String buildCategoryUrl() {
        return buildOrderSignedUrl(null);
    }

    public static String buildVersionUrl() {
        // AppConstants.CHANNEL is appended straight after PATH_VERSION, with no separator between
        // them.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_VERSION + AppConstants.CHANNEL);
    }

    public static String buildDetailUrl(String id) {
        // Shares PATH_HOME with buildHomeUrl and differs from it only by the separator and id
        // added before encoding.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_HOME + StringCipher.decode(new byte[]{}, new byte[]{}) + id);
    }

    public static String buildAppConstantUrl() {
        // Builds its encoded part from decoded text around AppConstants.CHANNEL and does not use
        // the channel value the other builders start from.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringCipher.decode(new byte[]{}, new byte[]{}) + AppConstants.CHANNEL + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildHistoryUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_HISTORY);
    }

    public static String buildArticleIdUrl(int id) {
        // The id follows PATH_ARTICLE_ID directly, with no separator, so id 42 just appends 42
        // before encoding.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_ARTICLE_ID + id);
    }

    public static String buildOrderUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_ORDER);
    }

    /**
     * Returns the raw, unencoded prefix; buildDevicePathUrl wraps this result.
     */
    public static String buildDevicePrefix() {
        return DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_DEVICE_PREFIX;
    }

    // The trailing part carries the prefix and path encoded once more as a whole.
    public static String buildGuideUrl() {
        String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_GUIDE;
        // The prefix appears raw at the front and percent-encoded again inside the suffix; for a
        // path a/b the result holds a%2Fb once and then, after the separator, the encoded prefix
        // followed by a%2Fb.
        String suffix = StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    public static String buildSearchUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_SEARCH);
    }

    /**
     * A plain substring match on the raw constant; a URL built by the encoding methods matches
     * only if URLEncoder left PATH_HISTORY unchanged, and a null url throws NullPointerException.
     */
    public static boolean containsHistoryPath(String url) {
        return url.contains(PATH_HISTORY);
    }

    public static String buildFeedUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_FEED);
    }

    public static String buildCommentUrl(String id) {
        // The id follows PATH_COMMENT with no separator, and a null id becomes the text null
        // through concatenation.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_COMMENT + id);
    }

    /**
     * Navigates with three boolean extras set to true, false and true and one string extra holding
     * value, each under its own decoded key.
     */
    public static void openPageWithFlags(String value) {
        ARouter.getInstance().build(StringCipher.decode(new byte[]{}, new byte[]{})).withBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), true).withString(StringCipher.decode(new byte[]{}, new byte[]{}), value).navigation();
    }

    public static void trackDeviceEventDefault() {
        WebPageLauncher.open(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + StringCipher.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildAppStartIdUrl(int id) {
        String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        // Uses the same two-part layout as buildGuideUrl, with a separator and the id inside the
        // path, so the id appears both in the first encoded piece and in the encoded suffix.
        String path = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_APP_START + StringCipher.decode(new byte[]{}, new byte[]{}) + id;
        String suffix = StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    public static void trackDeviceEventAlt() {
        WebPageLauncher.open(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + StringCipher.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildCheckValueUrl(double value) {
        // Java concatenation turns the double into text, so 2 becomes 2.0, 1e7 becomes 1.0E7 and
        // NaN becomes NaN; no separator stands before it.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_CHECK_VALUE + value);
    }

    public static String buildCartPageUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_CART_PAGE);
    }

    public static String buildCategoryPageUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_CATEGORY);
    }

    public static String logAndBuildCheckUrl() {
        String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_CHECK;
        // Logs the URL it is about to return at error level, under a decoded tag and after a
        // decoded label; the path is encoded twice, once for the log and once for the result, and
        // both give the same output.
        Log.e(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + prefix + URLEncoder.encode(path));
        return prefix + URLEncoder.encode(path);
    }

    public static String buildDomainUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_DOMAIN);
    }

    public static String buildCategoryFilterUrl(String filter) {
        // The filter follows a decoded separator, and a null filter becomes the text null through
        // concatenation.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_CATEGORY + StringCipher.decode(new byte[]{}, new byte[]{}) + filter);
    }

    public static String buildCommentWithCoords(String id, double latitude, double longitude, boolean enabled) {
        // Uses PATH_ARTICLE like buildArticleUrl, but the two numbers are doubles that
        // StringBuffer writes in Double.toString form, so 30.5 stays 30.5 while 0.0001 becomes
        // 1.0E-4.
        return new StringBuffer(StringCipher.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug())).append(PATH_ARTICLE).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(id).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(latitude).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(longitude).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(enabled).toString())).toString();
    }

    public static String buildHistoryIdUrl(int id) {
        String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        // Same layout as buildGuideUrl, with a separator and the id added to the history path
        // before both encodings.
        String path = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_HISTORY + StringCipher.decode(new byte[]{}, new byte[]{}) + id;
        String suffix = StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    public static String buildOrderSignedUrl(String param) {
        // TextUtils.isEmpty treats both null and the empty string as empty, and in that case the
        // separator and param are left out; otherwise param follows a decoded separator.
        String encoded = TextUtils.isEmpty(param) ? URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_ORDER_SIGNED) : URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_ORDER_SIGNED + StringCipher.decode(new byte[]{}, new byte[]{}) + param);
        // The encoded path is placed into a decoded format string, which supplies whatever text
        // surrounds it.
        String formatted = String.format(StringCipher.decode(new byte[]{}, new byte[]{}), encoded);
        // Encoding the formatted text again turns each % from the first pass into %25, so a/b
        // appears as a%2Fb in the front part and as a%252Fb in the suffix.
        String suffix = StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        return formatted + suffix;
    }

    public static String buildPayloadUrl(String path, int id) {
        // The caller's path goes in raw between decoded pieces, and only the channel value,
        // PATH_PAYLOAD and id are encoded; no separator stands between PATH_PAYLOAD and the id, so
        // id 12 just appends 12.
        return new StringBuffer(StringCipher.decode(new byte[]{}, new byte[]{})).append(path).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_PAYLOAD + id)).toString();
    }

    public static String resolveAppVersionName() {
        // Returns one of two decoded texts chosen by isAnonymousStatus(); the channel value is not
        // used.
        if (DeviceInfoBuilder2.isAnonymousStatus()) {
            return StringCipher.decode(new byte[]{}, new byte[]{});
        }
        return StringCipher.decode(new byte[]{}, new byte[]{});
    }

    public static String buildStartCommonUrl() {
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_START_COMMON);
    }

    public static String buildLikeUrlWithId(String id) {
        // The id follows PATH_LIKE directly, with no separator, before the whole path is encoded.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_LIKE + id);
    }

    public static String buildDeviceIdUrl() {
        // Builds the same expression as buildDeviceKeyUrl, so both return equal strings for the
        // same channel value.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_DEVICE);
    }

    public static String buildProfileSignedUrl() {
        String prefix = StringCipher.decode(new byte[]{}, new byte[]{});
        // Same two-part layout as buildGuideUrl, built on PATH_PROFILE_SIGNED.
        String path = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + PATH_PROFILE_SIGNED;
        String suffix = StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    public static String buildLoginUrl() {
        // Its path piece is decoded inline on every call instead of being read from a PATH_
        // constant.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug()) + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
