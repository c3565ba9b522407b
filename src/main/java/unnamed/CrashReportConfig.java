/*
 * Reads an on/off flag from the app's default SharedPreferences and starts or stops the
 * CrashReporter singleton to match. init must run first: it stores the context, loads the
 * preferences, registers this object as a listener, and starts reporting when the flag is true or
 * absent. Later changes to that one key arrive in onSharedPreferenceChanged, which starts or stops
 * the reporter again. startReporting configures the reporter from the overridable hooks
 * getReportUrl, getReportMode and createExtras before calling init and start.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_DISABLE_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_EVENT_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_EVENT_STOP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_URL_BASE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_URL_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only in init; startReporting and the logging in init dereference it, so neither may run
     * before init.
     */
    private Context appContext = null;
    public SharedPreferences prefs = null;

    private void startReporting() {
        DebugLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReporter reporter = CrashReporter.getInstance();
        // The URI, mode and extras are set before reporter.init and start, so the reporter starts
        // with them in place.
        reporter.setReportUri(getReportUrl());
        reporter.setInteractionMode(getReportMode());
        reporter.setExtras(createExtras());
        reporter.init(this.appContext.getApplicationContext());
        reporter.start();
    }

    public Bundle createExtras() {
        return new Bundle();
    }

    public void init(Context context) {
        this.appContext = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.appContext.getApplicationContext());
        // Registering before the flag is read means any change made after this point reaches
        // onSharedPreferenceChanged.
        this.prefs.registerOnSharedPreferenceChangeListener(this);
        // A missing key reads as true, so reporting starts by default; if getBoolean throws, for
        // example because the key holds a non-boolean, z stays false and reporting is not started.
        boolean z = false;
        try {
            String str = PREF_KEY_ENABLED;
            z = this.prefs.getBoolean(str, true);
        } catch (Exception unused) {
        }
        if (z) {
            startReporting();
            return;
        }
        DebugLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Uri getReportUrl() {
        // The URI is a decoded prefix, then getReportPath, then a decoded suffix, so a subclass
        // can change only the path by overriding getReportPath.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ReportingInteractionMode getReportMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public String getReportPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (PREF_KEY_ENABLED.equals(key)) {
            // Starts at FALSE so a failed read stops the reporter, while a missing key still reads
            // as true.
            Boolean enabled = Boolean.FALSE;
            try {
                enabled = Boolean.valueOf(this.prefs.getBoolean(PREF_KEY_ENABLED, true));
            } catch (Exception unused) {
            }
            // Every change to true calls startReporting again, which reconfigures and restarts the
            // singleton even if it is already running.
            if (enabled.booleanValue()) {
                startReporting();
            } else {
                CrashReporter.getInstance().stop();
            }
        }
    }
}
