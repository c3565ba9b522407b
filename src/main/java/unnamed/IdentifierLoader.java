/*
 * Gets a device id once, caches it in a preferences store and reports the first outcome as a
 * tracking event. fetch is the entry point: a stored id is handed to the caller at once, followed
 * by a silent background refresh that runs at most once. Without a stored id, a persisted retry
 * flag allows only that silent refresh. Otherwise one non-silent request runs, guarded by
 * startRealtime. requestIds uses OpenIdManager when the config holds a tracking key and MiitHelper
 * when it does not, and results flow through reportResult and notifyLoaded into the store, the
 * SdkBootstrap cache and AdConfigManager.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentifierLoader {

    /**
     * Created lazily by getInstance with double-checked locking; volatile so another thread never
     * sees a half-built loader.
     */
    private static volatile IdentifierLoader instance;
    /**
     * Holds the persisted state; the constructor loads oaid, reported and retryable from it, so
     * all three survive a restart.
     */
    private PrefsStore store;
    /**
     * Kept in memory only, so the silent refresh in requestOnce runs at most once per loader, not
     * once per launch history.
     */
    private boolean requested = false;
    /**
     * Last known id; null or empty makes fetch fall through to the retry or request paths.
     */
    private String oaid;
    /**
     * Persisted; once true, reportResult still logs but sends no further tracking event, so only
     * the first outcome ever recorded is tracked.
     */
    private boolean reported;
    /**
     * Persisted; set only when the first report carries code 500 while the network is connected,
     * and it makes fetch skip the non-silent request.
     */
    private boolean retryable;
    /**
     * Elapsed-realtime start of a pending non-silent request, or -1 when none is pending; fetch
     * reads it as an in-flight guard and reportResult turns it into a duration and resets it.
     */
    public static long startRealtime = -1L;

    public IdentifierLoader(Context context) {
        store = new PrefsStore(context, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        oaid = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        retryable = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private void notifyLoaded(String oaid, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // The id goes into the SdkBootstrap cache before the runnable runs, so the runnable can
        // already read it.
        SdkBootstrap.putCache(oaid);
        if (runnable != null) {
            runnable.run();
        }
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        // Code 3 is sent only on this success path; the failure paths send 4 instead.
        AdConfigManager.getInstance().onNetworkChanged(3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // silent: only store the fetched id, without reporting or running the callback
    private void requestIds(Context context, boolean silent, Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A config with a non-empty tracking key selects OpenIdManager; a null config or an empty
        // key falls back to the manufacturer check and MiitHelper.
        AdConfig3 adConfig3 = SdkBootstrap.getConfig();
        if (isSkipped() || adConfig3 == null || TextUtils.isEmpty(adConfig3.getTrackingKey())) {
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer becomes a decoded default, and trimming keeps stray whitespace
            // from defeating the case-insensitive match below.
            manufacturer = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
            // Devices matching either decoded name fail with code 1008611 without any lookup; a
            // silent call just returns and leaves the stored id untouched.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)
                    ) {
                if (!silent) {
                    reportResult(context, 1008611, "");
                    AdConfigManager.getInstance().onNetworkChanged(4);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037132038L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdsListener() {
                @Override
                public void onIdsReady(@NonNull String id) {
                    long callbackStart = System.currentTimeMillis();
                    // A silent success updates the cache, the field and the store but skips
                    // reporting and AdConfigManager, so startRealtime and the reported flag stay
                    // as they were.
                    if (silent) {
                        SdkBootstrap.putCache(id);
                        setOaid(IdentifierLoader.this, id);
                        getStore(IdentifierLoader.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        // Reporting comes first and resets startRealtime to -1; notifyLoadedFrom
                        // then stores the id and runs the caller's runnable.
                        reportOn(IdentifierLoader.this, context, 200, id);
                        notifyLoadedFrom(IdentifierLoader.this, id, callback);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037132038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onIdsFailed(int errorCode) {
                    long callbackStart = System.currentTimeMillis();
                    // A silent failure is dropped entirely; on a non-silent failure the caller's
                    // runnable never runs.
                    if (!silent) {
                        reportOn(IdentifierLoader.this, context, errorCode, "");
                        AdConfigManager.getInstance().onNetworkChanged(4);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037132038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).loadIds(context);
        } else {
            // Mirrors the MiitHelper listener, with the id and error codes coming from
            // OpenIdManager instead.
            new OpenIdManager(new OpenIdManager.ResultCallback() {
                @Override
                public void onIdResult(@NonNull String id) {
                    long callbackStart = System.currentTimeMillis();
                    if (silent) {
                        SdkBootstrap.putCache(id);
                        setOaid(IdentifierLoader.this, id);
                        getStore(IdentifierLoader.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        reportOn(IdentifierLoader.this, context, 200, id);
                        notifyLoadedFrom(IdentifierLoader.this, id, callback);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037132038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onIdError(int code) {
                    long callbackStart = System.currentTimeMillis();
                    if (!silent) {
                        reportOn(IdentifierLoader.this, context, code, "");
                        AdConfigManager.getInstance().onNetworkChanged(4);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037132038L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).init(context, adConfig3.getTrackingKey());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false unconditionally, so requestIds decides its path from the config alone.
     */
    private boolean isSkipped() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void reportResult(Context context, int errorCode, String oaid) {
        long currentTimeMillis = System.currentTimeMillis();
        // Duration of the pending request; with startRealtime 10000 and a clock of 10450, time is
        // 450. If nothing is pending, the -1 start makes the value the whole elapsed realtime plus
        // one.
        long time = SystemClock.elapsedRealtime() - startRealtime;
        Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // Clearing the guard lets a later fetch without a stored id start a new request.
        startRealtime = -1L;
        // Because the flag is persisted at the end, only the first outcome across restarts reaches
        // EventReporter2.
        if (reported) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject url = new JSONObject();
        try {
            url.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            // The success flag is true only for code 200; every other code takes the label branch.
            url.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode == 200);
            if (errorCode == 200) {
                url.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            } else {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Known failure codes get their own decoded labels; any other code keeps the
                // default label set just above.
                switch (errorCode) {
                    case 1008611:
                        string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 500:
                        string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
                url.put(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
            }
        } catch (JSONException e) {
            // A JSON failure leaves the object partly filled, and it is still sent below.
            e.printStackTrace();
        }
        EventReporter2.getInstance().trackActionWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Both conditions must hold. A 500 reported while offline marks reported but not
        // retryable, so a later fetch issues a new non-silent request whose report only logs.
        if (errorCode == 500 && DeviceInfoUtils.isNetworkConnected(context)) {
            retryable = true;
            store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestOnce(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag is set before the request starts, so a second call, even one made before the
        // callback, does nothing.
        if (requested) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requested = true;
        // A silent request with no callback refreshes the stored id in the background.
        requestIds(context, true, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static IdentifierLoader getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The context is used only on the first call; later calls return the existing loader and
        // ignore their argument.
        if (instance == null) {
            synchronized (IdentifierLoader.class) {
                if (instance == null) {
                    instance = new IdentifierLoader(context);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void fetch(Context context, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a stored id, the runnable runs synchronously inside fetch, and only then does the
        // one-time silent refresh start.
        if (!TextUtils.isEmpty(oaid)) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            notifyLoaded(oaid, runnable);
            requestOnce(context);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With the retry flag and no id, the runnable is not run in this call; a successful silent
        // refresh stores an id, so the next fetch takes the first path.
        if (retryable) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdConfigManager.getInstance().onNetworkChanged(4);
            requestOnce(context);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A request is already pending, so this call returns and its runnable is dropped, not
        // queued.
        if (startRealtime != -1L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132038L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The guard is set before requestIds runs, so any fetch made before the result arrives
        // sees it.
        startRealtime = SystemClock.elapsedRealtime();
        requestIds(context, false, runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridges such as this one let the anonymous listeners in requestIds reach the loader's
     * private members.
     */
    public static void reportOn(IdentifierLoader loader, Context context, int errorCode, String oaid) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportResult(context, errorCode, oaid);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadedFrom(IdentifierLoader loader, String oaid, Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoaded(oaid, runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PrefsStore getStore(IdentifierLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        PrefsStore prefsStore = loader.store;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefsStore;
    }

    /**
     * Changes only the in-memory field; the listeners write the store separately, and the argument
     * is returned unchanged.
     */
    public static String setOaid(IdentifierLoader loader, String oaid) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.oaid = oaid;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132038L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }
}
