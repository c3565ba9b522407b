/*
 * Static accessors onto AdSdkManager: each method fetches the manager for the given context and
 * forwards the call. When no manager is available, it returns null, or false for the boolean
 * checks. Most methods use getInstance, but getAltId and getAltRegion use getAltInstance. No state
 * is kept here, so every call looks the manager up again.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class AdManagerHelper {

    /**
     * Readiness needs both a non-null instance and the static AdSdkManager.isReady(). Beyond the
     * null check, the instance itself is not consulted.
     */
    public static boolean isManagerReady(Context ctx) {
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return false;
        }
        return AdSdkManager.isReady();
    }

    public static String getPrimaryId(Context ctx) {
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getPrimaryId();
    }

    public static String getSecondaryId(Context ctx) {
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getSecondaryId();
    }

    public static String getTertiaryId(Context ctx) {
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getTertiaryId();
    }

    /**
     * This reads from the alternate instance, so a null result says nothing about the main
     * instance.
     */
    public static String getAltId(Context ctx) {
        AdSdkManager manager = AdSdkManager.getAltInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getAltId();
    }

    public static String getRegionCode(Context ctx){
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getRegionCode();
    }

    public static String getDeviceId(Context ctx){
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getDeviceId();
    }

    /**
     * Returns the raw List from filterList; null can also mean the manager was missing.
     */
    public static List getFilteredList(Context ctx,List<String> unitIds){
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.filterList(unitIds);
    }

    /**
     * False is returned both when the manager is missing and when it reports the ids as not all
     * allowed, so callers cannot tell the two cases apart.
     */
    public static boolean hasAllAllowed(Context ctx,List<String> unitIds){
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return false;
        }
        return manager.isAllAllowed(unitIds);
    }

    public static String getUserId(Context ctx){
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getUserId();
    }
    
    /**
     * Like getAltId, this reads from the alternate instance.
     */
    public static String getAltRegion(Context ctx) {
        AdSdkManager manager = AdSdkManager.getAltInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getAltRegion();
    }

    public static String getChannelId(Context ctx) {
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getChannelId();
    }

    public static String getConfigName(Context ctx) {
        AdSdkManager manager = AdSdkManager.getInstance(ctx);
        if (manager == null) {
            return null;
        }
        return manager.getConfigName();
    }
}
