/*
 * Keeps the shown ad's details in static volatile fields that any thread may set. Volatile makes
 * each write visible to other threads at once, and each setter overwrites the previous value, so
 * the last writer wins across all ad sources.
 */
package unnamed;

/**
 * 当前展示广告的信息（应用名、开发者、包名、描述、附加信息），由各广告源在展示前写入
 */
public class AdInfoDisplay {

    private static volatile String appName;
    private static volatile String corporationName;
    private static volatile String packageName;
    private static volatile String description;
    private static volatile String extraInfo;

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setCorporationName(String name) {
        corporationName = name;
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setDescription(String desc) {
        description = desc;
    }

    public static void setExtraInfo(String info) {
        extraInfo = info;
    }
}
