/*
 * Answers yes-or-no checks by comparing the string from SdkBootstrap.getSystemInfo with config
 * values from SdkBootstrap.getConfig (getExtraParams and getFallbackId) or with a decoded
 * constant. Every method reads these values again on each call, so results follow the current
 * bootstrap state. The comparisons call equals on the system info, so a null from getSystemInfo
 * would throw NullPointerException. Verifier combines the top-level checks: checkNotMatched and
 * checkCode are ORs of two matches, and checkVersionRange adds a numeric range test.
 */
package unnamed;

/**
 * 版本验证工具类
 */
public class TimeChecker {
    /**
     * Returns true only when the system info equals the string StringDecoder.decode produces from
     * its arguments.
     */
    public static boolean checkHost() {
        long start = System.currentTimeMillis();
        if (SdkBootstrap.getSystemInfo().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037132118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true when the system info equals the config's getExtraParams. String.equals gives
     * false if that value is null.
     */
    public static boolean checkVersion() {
        long invoke = System.currentTimeMillis();
        if (SdkBootstrap.getSystemInfo().equals(SdkBootstrap.getConfig().getExtraParams())) {
            long elapsed = System.currentTimeMillis() - invoke;
            if (elapsed > 1712037132118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - invoke;
        if (elapsed > 1712037132118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true when the system info equals the config's getFallbackId. checkVersionRange
     * relies on this as its first test.
     */
    public static boolean checkMode() {
        long invoke = System.currentTimeMillis();
        if (SdkBootstrap.getSystemInfo().equals(SdkBootstrap.getConfig().getFallbackId())) {
            long elapsed = System.currentTimeMillis() - invoke;
            if (elapsed > 1712037132118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - invoke;
        if (elapsed > 1712037132118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class Verifier {
        /**
         * Returns true on every call, and its result depends on no input.
         */
        public static boolean checkTiming() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037132118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * The fallback match wins first, and only then is the number tested. For example, "65"
         * with no fallback match gives false, while "60", "73" or "abc" gives true. A value equal
         * to the fallback id gives true even when it lies in 61 to 72.
         */
        public static boolean checkVersionRange() {
            long invoke = System.currentTimeMillis();
            String systemInfo = SdkBootstrap.getSystemInfo();
            int i;
            try {
                // parseInt throws NumberFormatException for a non-numeric or null string. That
                // case is caught and treated as 0, which lies outside 61 to 72 and so leads to
                // true.
                i = Integer.parseInt(systemInfo);
            } catch (Exception e) {
                i = 0;
            }
            // checkMode reads getSystemInfo again instead of reusing systemInfo, so it compares
            // the current value.
            if (TimeChecker.checkMode()) {
                long elapsed = System.currentTimeMillis() - invoke;
                if (elapsed > 1712037132118L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (i >= 61 && i <= 72) {
                long elapsed = System.currentTimeMillis() - invoke;
                if (elapsed > 1712037132118L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                long elapsed = System.currentTimeMillis() - invoke;
                if (elapsed > 1712037132118L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        /**
         * Returns true when a single read of the system info matches either the fallback id or the
         * decoded constant, which combines checkMode and checkHost.
         */
        public static boolean checkNotMatched() {
            long invoke = System.currentTimeMillis();
            String systemInfo = SdkBootstrap.getSystemInfo();
            if (systemInfo.equals(SdkBootstrap.getConfig().getFallbackId()) ||
                    systemInfo.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - invoke;
                if (elapsed > 1712037132118L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long elapsed = System.currentTimeMillis() - invoke;
                if (elapsed > 1712037132118L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        /**
         * Fetches the config once and returns true when the system info equals either its extra
         * params or its fallback id, which combines checkVersion and checkMode.
         */
        public static boolean checkCode() {
            long invoke = System.currentTimeMillis();
            String systemInfo = SdkBootstrap.getSystemInfo();
            AdConfig3 config = SdkBootstrap.getConfig();
            if (systemInfo.equals(config.getExtraParams()) || systemInfo.equals(config.getFallbackId())) {
                long elapsed = System.currentTimeMillis() - invoke;
                if (elapsed > 1712037132118L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long elapsed = System.currentTimeMillis() - invoke;
                if (elapsed > 1712037132118L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }
}
