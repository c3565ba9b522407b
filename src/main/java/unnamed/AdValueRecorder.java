/*
 * Static slots, each overwritten by its setter, so only the most recent value of each survives.
 * Nothing here reads them or coordinates writes from different threads.
 */
package unnamed;

/**
 * 百度广告的竞价信息：最近一次加载读到的广告字段与请求带上的竞价参数，供调试查看。
 */
public class AdValueRecorder {

    private static String firstValue;
    private static String secondValue;
    private static String thirdValue;
    private static String fourthValue;
    private static String fifthValue;
    private static String customExtras;

    public static void setFirstValue(String value) {
        firstValue = value;
    }

    public static void setSecondValue(String value) {
        secondValue = value;
    }

    public static void setThirdValue(String value) {
        thirdValue = value;
    }

    public static void setFourthValue(String value) {
        fourthValue = value;
    }

    public static void setFifthValue(String value) {
        fifthValue = value;
    }

    public static void setCustomExtras(String value) {
        customExtras = value;
    }
}
