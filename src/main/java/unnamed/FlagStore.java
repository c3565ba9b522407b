/*
 * Keeps one on/off feature flag as a boolean in the application's cache preferences, reached
 * through a single shared instance.
 */
package unnamed;

/**
 * 功能开关服务
 */
public class FlagStore implements FlagSource {

    public static FlagStore getInstance() {
        return Holder.getInstance();
    }

    @Override
    public boolean setEnabled(boolean enable) {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppUtils4.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enable);
        // Returns whether commit2 reported the write as saved.
        return prefs.commit2();
    }

    @Override
    public boolean isEnabled() {
        PrefsHelper prefs = PrefsHelper.getCachePrefs(AppUtils4.getApplication());
        // Reports false until a value has been stored.
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * The JVM creates INSTANCE when Holder is first used, which happens on the first getInstance
     * call.
     */
    public static class Holder {
        private static final FlagStore INSTANCE = new FlagStore();

        private Holder() {
        }

        public static FlagStore getInstance() {
            return INSTANCE;
        }
    }
}
