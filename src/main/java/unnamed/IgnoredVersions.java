/*
 * Keeps ignored version numbers as one string in private preferences. The string is written in
 * List.toString form and parsed back by stripping brackets and splitting on commas.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已忽略的版本号
 */
public class IgnoredVersions {

    private static final String PREFERENCE_NAME = "update_preference";

    /**
     * 获取已忽略的版本号
     */
    public static List<String> getIgnoredVersions() {
        String ignoreVersions = getPreferences().getString("ignoreVersions", "");
        if (TextUtils.isEmpty(ignoreVersions)) {
            return new ArrayList<>();
        } else {
            // Undoes List.toString formatting, so "[3, 5]" becomes "3, 5" and then splits into "3"
            // and "5".
            ignoreVersions = ignoreVersions.replace("[", "");
            ignoreVersions = ignoreVersions.replace("]", "");
            String[] versionArray = ignoreVersions.split(",\\s*");
            // Returns a new mutable list, so callers may add to it without touching storage.
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(versionArray));
            return list;
        }
    }

    /**
     * 添加忽略的版本号
     */
    public static void addIgnoredVersion(int version) {
        List<String> ignoredVersions = getIgnoredVersions();
        // Duplicates are skipped, so storage is rewritten only when a new version is added.
        if (!ignoredVersions.contains(String.valueOf(version))) {
            ignoredVersions.add(String.valueOf(version));
            // apply writes asynchronously; the result is stored as, for example, "[3, 5, 7]".
            getPreferences().edit().putString("ignoreVersions", ignoredVersions.toString()).apply();
        }
    }

    /**
     * 获取 Preference
     */
    private static SharedPreferences getPreferences() {
        return ActivityTracker3.getInstance().getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
