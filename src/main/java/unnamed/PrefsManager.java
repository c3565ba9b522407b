/*
 * Keeps a process-wide singleton over three stores: an MMKV instance fetched from MmkvProvider
 * under mmkvId, a preferences store reached through PrefsHelper with the context from
 * AppContextHolder, and an in-memory HashMap that lives only as long as the singleton. Each
 * accessor looks up its store and decodes its key afresh on every call; only mmkvId, intKey,
 * countKey, boolKey and flagKey are decoded once. Most PrefsHelper writes call commit2 right after
 * the put, but putSpString calls neither commit2 nor applyEdits, and saveStringNoCommit uses
 * applyEdits. isSwitchEnabled lets the remote config provider override a stored flag, and
 * setFlagAndNotify posts a SwitchChangedEvent on EventBus after writing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

public class PrefsManager {

    /**
     * Shared MMKV id used by every MMKV accessor, static and instance alike; it is decoded once,
     * when the class loads.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key read and written only by incrementCount and getCount.
     */
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile is needed for the double-checked locking in getInstance, so that a thread reading a
     * non-null value also sees a fully constructed object.
     */
    private static volatile PrefsManager instance;

    /**
     * Whether the last character of the device id has an even character code.
     */
    public static boolean isDeviceIdEven(Context context) {
        String deviceId = DeviceUtils.getDeviceId(context);
        // The empty check short-circuits, so a null or empty id gives false before charAt runs.
        // The test uses the character code, not the digit value: a last char '4' (code 52) gives
        // true, while '3' (51) and 'a' (97) give false.
        return !TextUtils.isEmpty(deviceId) && Integer.valueOf(deviceId.charAt(deviceId.length() - 1)).intValue() % 2 == 0;
    }

    public static void incrementCount() {
        // Both count methods check for a null MMKV; if there is none, the increment is silently
        // dropped.
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // getCount fetches the MMKV again and defaults to 0, so the first call on a fresh
            // store writes 1.
            long count = getCount() + 1L;
            mmkv.encode(countKey, count);
        }
    }

    public static long getCount() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(countKey, 0L);
        }
        // A missing MMKV reads the same as a missing key: 0.
        return 0L;
    }

    public static PrefsManager getInstance() {
        // The unlocked first check avoids taking the lock once the instance exists; the second
        // check inside the lock stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    public String getNullableSpString() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // Passing null as the default lets callers tell an absent key apart from a stored empty
        // string.
        return sharedPreferencesUtil.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public boolean isKeySetAndSwitchOff() {
        // Goes through getInstance rather than this. True only when hasKey finds its key present
        // and isSwitchEnabled resolves to false.
        return getInstance().hasKey() && !getInstance().isSwitchEnabled();
    }

    public void saveMmkvValue(String value) {
        // Unlike the static count methods, this and the other instance MMKV accessors call the
        // result directly, so they expect the provider to return a non-null MMKV.
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getMmkvValue() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveBoolFlag(boolean value) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public boolean getMmkvBoolean() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        // An absent key reads as false.
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setMemoryFlag(boolean value) {
        // Lives only in memoryCache, so the value is not persisted and is lost when the process
        // ends.
        memoryCache.put(flagKey, value);
    }

    public boolean getMemoryFlag() {
        // Unset reads as true here, while getMemoryBool defaults to false; callers rely on these
        // differing defaults.
        if (memoryCache.containsKey(flagKey)) {
            return (boolean) memoryCache.get(flagKey);
        }
        return true;
    }

    public boolean getMemoryBool() {
        // Reads boolKey from the same in-memory map; absent gives false.
        if (memoryCache.containsKey(boolKey)) {
            return (boolean) memoryCache.get(boolKey);
        }
        return false;
    }

    public void setMemoryInt(int value) {
        memoryCache.put(intKey, value);
    }

    public int getMemoryInt() {
        // -1 covers three cases: key absent, a stored null, or a stored value that is not an
        // Integer (the cast's ClassCastException is caught). For example, setMemoryInt(5) followed
        // by this call returns 5.
        if (memoryCache.containsKey(intKey)) {
            Object object = memoryCache.get(intKey);
            if(object != null){
                try {
                    int result = (int) object;
                    return result;
                }catch (Exception e){
                    return -1;
                }
            }
        }
        return -1;
    }


    /**
     * 开关总控制
     */
    public boolean isSwitchEnabled() {
        // A non-null value from the config provider always wins; null means the provider has no
        // value, and the stored preferences decide.
        Boolean configSwitch = ComponentManager.Companion.getInstance().getConfigProvider().getSwitchEnabled();
        if (configSwitch != null) {
            return configSwitch;
        } else {
            // The stored switch is consulted only when isSpFlagSet is true, and it defaults to
            // true if its own key is absent.
            if (isSpFlagSet()) {
                boolean spFlag = PrefsHelper.getInstance(AppContextHolder.getContext())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String ab = StringDecoder.decode(new byte[]{}, new byte[]{}) + spFlag;
                return spFlag;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // Reached only when the provider gives null and isSpFlagSet is false, so the switch is off
        // by default.
        return false;
    }

    public void saveLongValue(long value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPreferencesUtil.commit2();
    }

    public void saveMmkvString(String value) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getMmkvString() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getMmkvText() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMmkvString(String value) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setFlagTrue() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        sharedPreferencesUtil.commit2();
    }

    public void setFlagAndNotify(boolean value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPreferencesUtil.commit2();
        // isSpFlagSet is read after the commit, and the event carries the value just written.
        if (isSpFlagSet()) {
            EventBus.getInstance().post(new SwitchChangedEvent(value));
        }
    }

    public void setSpFlag(boolean value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPreferencesUtil.commit2();
    }

    public void setOptionFlag(boolean value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPreferencesUtil.commit2();
    }

    public void setExtraFlag(boolean value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPreferencesUtil.commit2();
    }

    public boolean isSpFlagSet() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        return sharedPreferencesUtil.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isFlagActive() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        return sharedPreferencesUtil.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isOptionEnabled() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        return sharedPreferencesUtil.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isExtraEnabled() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        return sharedPreferencesUtil.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void saveSpString(String value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPreferencesUtil.commit2();
    }

    public void putSpString(String value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // Unlike saveSpString, this makes no commit2 or applyEdits call after the put.
        sharedPreferencesUtil.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getSpString() {
        // With "" as the default, an absent key returns an empty string, not null.
        String value = "";
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        value = sharedPreferencesUtil.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return value;
    }

    public String getSpText() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        return sharedPreferencesUtil.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Returns false when the stored value equals the decoded marker, true otherwise.
     */
    public boolean isStoredValueNotMatched() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        String value = sharedPreferencesUtil.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Calling equals on the decoded constant means a stored value is compared as-is, and the
        // "" default for an absent key falls into the true branch unless the constant matches it.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public int getConfigInt(){
        String value = ConfigManager.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // parseInt throws NumberFormatException on a non-numeric string, including the default. A
        // value of "12" returns 12, while "0" is replaced by DefaultConfig.CONFIG_INT.
        int tt = Integer.parseInt(value);
        //兜底策略，如果服务端没有下发，就用客户端配置
        if (tt == 0) {
            tt = DefaultConfig.CONFIG_INT;
        }
        return tt;
    }

    public void saveConfigInt(int data){
        // Stored as a string, so getConfigInt parses it back with parseInt.
        ConfigManager.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),

                String.valueOf(data));
    }

    /**
     * Writes a value when the stored one is empty, and replaces it when it equals a given old value.
     */
    public void initDefaults() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        String value = sharedPreferencesUtil.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The "" default makes an absent key take this branch as well as a stored empty string.
        if (TextUtils.isEmpty(value)) {
            sharedPreferencesUtil.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferencesUtil.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            sharedPreferencesUtil.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedPreferencesUtil.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void saveStringNoCommit(String value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Finishes with applyEdits instead of the commit2 used by the neighbouring setters.
        sharedPreferencesUtil.applyEdits();
    }

    public long getStoredLong() {
        long value = 0;
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // An absent key reads as 0.
        value = sharedPreferencesUtil.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return value;
    }

    public int getStoredInt() {
        int value = 0;
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // An absent key reads as 0.
        value = sharedPreferencesUtil.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return value;
    }

    public void saveStoredInt(int value) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        sharedPreferencesUtil.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sharedPreferencesUtil.commit2();
    }

    /**
     * Mixed-type, boxed values keyed by intKey, flagKey and boolKey. The map belongs to the
     * singleton, so it is shared by every caller in the process.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();
    /**
     * Instance field initializers run during construction, even though they are declared after the
     * methods that use them.
     */
    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void setBoolFlag(boolean value) {
        PrefsHelper prefs = PrefsHelper.getInstance(AppContextHolder.getContext());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();
    }

    /**
     * 检查按日期计算的过期标记
     */
    public boolean isExpiredByDate() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        String lastTime = sharedPreferencesUtil.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String now = DateUtil.formatDate(new Date());
        // A missing stored date, or an empty formatted current date, counts as expired.
        if (TextUtils.isEmpty(lastTime) || TextUtils.isEmpty(now)) {
            return true;
        }
        int diffDays = DateUtil.daysBetween(now, lastTime);
        // Strictly greater than 55, so a difference of 55 is not expired and 56 is.
        return diffDays > 55;
    }

    public boolean isAlwaysFalse() {
        // Constant false, independent of any stored state.
        return false;
    }

    public boolean isFlagEnabled() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // Absent key reads as true, unlike the false default of isFlagActive and its siblings.
        return sharedPreferencesUtil.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isEnabledByDefault() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // Absent key reads as true.
        return sharedPreferencesUtil.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean hasKey() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // Checks presence only, so a stored false or empty value still counts as set.
        return sharedPreferencesUtil.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Remembers the date the main page was last opened. */
    public void saveOpenDate(String date) {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // The date string is stored exactly as given, with no formatting here; isExpiredByDate
        // separately formats its own current date through DateUtil.
        sharedPreferencesUtil.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), date);
        sharedPreferencesUtil.commit2();
    }

    public boolean isFeatureEnabled() {
        PrefsHelper sharedPreferencesUtil = PrefsHelper.getInstance(AppContextHolder.getContext());
        // Absent key reads as false.
        return sharedPreferencesUtil.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
}
