/*
 * Singleton that reduces the configuration's uiMode to a 0 or 1 flag.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Reads the device's display configuration for the request parameters: 1 in night mode, else 0.
 */
public class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }

    public int resolve(Resources resources) {
        // Masking keeps only the night bits, so the UI mode type does not matter; NIGHT_NO and
        // NIGHT_UNDEFINED both give 0.
        int nightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }
}
