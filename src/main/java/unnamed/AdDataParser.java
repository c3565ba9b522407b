/*
 * Reads ad fields out of a string map once, in the constructor. Three keys fill the click, extra
 * and report fields directly. The extra value is then split on a separator into entries, and each
 * entry's prefix picks whether it fills the image, video, download or landing URL. The getters
 * only return what the constructor stored, so any field whose key or prefix never appears stays
 * null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class AdDataParser {
    /**
     * Filled only by the constructor and never changed afterwards.
     */
    private String clickUrl;
    private String extraData;
    private String reportUrl;
    private String imageUrl;
    private String videoUrl;
    private String downloadUrl;
    private String landingUrl;


    /**
     * A null map returns at once and leaves every field null. clearExtraOptional is not stored; it
     * is only passed to cleanValue for each extra entry.
     */
    public AdDataParser(Map<String, String> headers, boolean clearExtraOptional) {
        if (headers == null)
            return;
        Set<String> keys = headers.keySet();
        // Each key is tested against the three names in order in an if/else chain. A key matching
        // the first name never reaches the later tests, and keys matching none are ignored.
        for (String key : keys) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                clickUrl = headers.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extraData = headers.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reportUrl = headers.get(key);
            }
        }
        // Without extra data there is nothing to split, and calling split on null would throw, so
        // the four URL fields stay null.
        if (extraData == null)
            return;

        // The extra data holds several prefixed entries; each known prefix fills one field
        String[] split = extraData.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));
        // Each entry is checked against the prefixes in this order, and only the first match is
        // used. If one prefix begins with another, the earlier branch takes the entry. A later
        // entry with the same prefix overwrites the earlier value, and entries with no known
        // prefix are dropped.
        for (String item : split) {
            if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                imageUrl = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), clearExtraOptional);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                videoUrl = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), clearExtraOptional);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                downloadUrl = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), clearExtraOptional);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                landingUrl = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), clearExtraOptional);
            }
        }
    }

    /**
     * Returns source with its first prefix.length() characters cut off, the same as
     * substring(prefix.length()). The constructor calls it only after startsWith with the same
     * prefix, so the cut removes exactly that prefix. For example, a 4-character prefix on a
     * 10-character entry leaves the last 6 characters.
     */
    private String removePrefix(String prefix, String source) {
        long l = System.currentTimeMillis();
        String str = source.substring(prefix.length(), source.length());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Changes the value only when clearOptional is true and the value is non-empty; otherwise it
     * returns the value as given, including null.
     */
    private String cleanValue(String value, boolean clearOptional) {
        long l = System.currentTimeMillis();
        if (clearOptional && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst treats its first argument as a regular expression and removes the
                // first match of it.
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Drops exactly one trailing character, whatever the length of the suffix tested.
                // A 12-character value that ends with the suffix comes back with 11 characters.
                value = value.substring(0,
                        value.length() - 1);
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Holds the text after the image prefix, cleaned only if the constructor was asked to clean
     * it; null if no entry had that prefix.
     */
    public String getImageUrl() {
        long l = System.currentTimeMillis();
        String str = imageUrl;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getClickUrl() {
        long l = System.currentTimeMillis();
        String str = clickUrl;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getVideoUrl() {
        long l = System.currentTimeMillis();
        String str = videoUrl;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getReportUrl() {
        long l = System.currentTimeMillis();
        String str = reportUrl;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the raw extra value as read from the map, with its separators, not split and not
     * cleaned.
     */
    public String getExtraData() {
        long l = System.currentTimeMillis();
        String str = extraData;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getDownloadUrl() {
        long l = System.currentTimeMillis();
        String str = downloadUrl;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getLandingUrl() {
        long l = System.currentTimeMillis();
        String str = landingUrl;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        // Includes only the download, click, report and extra values; the image, video and landing
        // URLs are left out.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraData + StringDecoder.decode(new byte[]{}, new byte[]{});
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037131621L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
