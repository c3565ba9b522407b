/*
 * Holds the process-wide AdSdkManager and lazily turns a ComponentConfig into the AdConfig3 used
 * by the ad SDK. getConfig fills the builder from static AppConfig2 values, channel and device
 * helpers and the passed config, then caches the result. buildLogConfigs maps each flag set in the
 * config's FlagSet to one LogConfigE category.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkManager {

    /**
     * Copies the holder's instance, so getInstance and InstanceHolder.getInstance return the same
     * object.
     */
    private static final AdSdkManager INSTANCE = InstanceHolder.getInstance();

    private AdConfig3 config;


    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * The nested holder's static field is initialized when the holder class is first used, and it
     * is the object both accessors hand out.
     */
    public static class InstanceHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();

        private InstanceHolder() {
        }

        public static AdSdkManager getInstance() {
            return INSTANCE;
        }
    }

    // Builds the config once and returns the cached instance afterwards.
    public AdConfig3 getConfig(@NonNull ComponentConfig config) {
        // The null check has no synchronization. Because later calls return the cached object,
        // debug, extraConfig, strictMode and initFlags take effect only from the ComponentConfig
        // of the first call.
        if (this.config == null) {
            // The sourceType checks anonymous status before anonymous mode, so status alone or
            // both give 0, mode alone gives 2, and neither gives 1. The retryLimit is 1 only for
            // the special channel and 0 otherwise.
            this.config = AdConfig3.builder().verbose(config.debug)
                    .sourceType(DeviceInfoBuilder2.isAnonymousStatus() ? 0 : DeviceInfoBuilder2.isAnonymousMode() ? 2 : 1)
                    .firstSourceAppId(AppConfig2.configValue12)
                    .fourthSourceAppId(AppConfig2.configValue17)
                    .thirdSourceAppId(AppConfig2.configValue18)
                    .fifthSourceAppId(AppConfig2.configValue18)
                    .fifthSourceAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .defaultTitle(AppConfig2.defaultTitle)
                    .channel(ChannelReader2.getChannel(AppUtils4.getApplication()))
                    .sixthSourceAppId(AppConfig2.configValue56)
                    .priority(AppConfig2.configValue03)
                    .maxCount(AppConfig2.configValue01)
                    .sdkVersion(AppUtils4.getApplication().getResources().getString(R.string.app_name))
                    .adType(() -> {
                        // Ad type is passed as a lambda rather than a value, so the component
                        // provider is consulted whenever the config invokes it, not fixed when the
                        // config is built.
                        return ComponentManager.Companion.getInstance().getProvider().getAdType();
                    })
                    .eleventhSourceAppId(AppConfig2.primaryValue)
                    .packageName(AppConfig2.configValue38)
                    .thirteenthSourceAppId(AppConfig2.configValue39)
                    .userAgent(AppConfig2.configValue40)
                    .seventhSourceAppKey(AppConfig2.configValue45)
                    .ninthSourceAppId(AppConfig2.configValue46)
                    .secondSourceAppId(AppConfig2.secondaryTitle)
                    .eighthSourceAppKey(AppConfig2.description)
                    .eighthSourceAppId(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .seventhSourceAppId(AppConfig2.downloadUrl)
                    .ninthSourceAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .extraMap(config.extraConfig)
                    .testMode(DebugConfig.isPrimary())
                    .enabled(true)
                    .mainTargetClass(EventReporter4.class)
                    .uploadEnabled(AdChannelUtils.isNotInList())
                    .retryLimit(AdChannelUtils.isSpecialChannel() ? 1 : 0)
                    .retryTimes(0)
                    .blockedList(AdChannelUtils.getWhiteList())
                    .signer(new DeviceIdProvider())
                    .strictMode(config.strictMode)
                    .typeTag(EnvironmentChecker.getBrandLabel(AppUtils4.getApplication()))
                    .landingPageName(EnvironmentChecker.getBrandAlias())
                    .logConfigs(buildLogConfigs(config.initFlags))
                    .build();
        }
        return this.config;
    }

    /**
     * A null FlagSet gives the default pair AD_LOAD and AD_SOURCE. Otherwise, only the categories
     * whose flags are true are included, always in the order checked below, and a FlagSet with no
     * flags set gives an empty array.
     */
    private LogConfigE[] buildLogConfigs(FlagSet flagSet) {
        if (flagSet == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        } else {
            List<LogConfigE> logConfigList = new ArrayList<>();
            if (flagSet.getActive()) {
                logConfigList.add(LogConfigE.USER_TAG);
            }
            if (flagSet.getVisible()) {
                logConfigList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            }
            if (flagSet.getLocked()) {
                logConfigList.add(LogConfigE.AD_STATIST_LOG);
            }
            if (flagSet.getEnabled()) {
                logConfigList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            }
            if (flagSet.getSelected()) {
                // For example, a FlagSet where only getSelected and getDirty are true yields
                // [AD_LOAD, AD_SOURCE], which is the same result as a null FlagSet.
                logConfigList.add(LogConfigE.AD_LOAD);
            }
            if (flagSet.getExpanded()) {
                logConfigList.add(LogConfigE.HIGH_ECPM);
            }
            if (flagSet.getCollapsed()) {
                logConfigList.add(LogConfigE.NET_REQUEST);
            }
            if (flagSet.getChecked()) {
                logConfigList.add(LogConfigE.INNER_SENSORS_DATA);
            }

            if (flagSet.getFocused()) {
                logConfigList.add(LogConfigE.WIND_CONTROL);
            }

            if (flagSet.getPressed()) {
                logConfigList.add(LogConfigE.BEHAVIOR);
            }

            if (flagSet.getDirty()) {
                logConfigList.add(LogConfigE.AD_SOURCE);
            }
            if (flagSet.getReady()) {
                logConfigList.add(LogConfigE.PUSH);
            }
            if (flagSet.getArchived()) {
                logConfigList.add(LogConfigE.AD_LOADER_INTERCEPT);
            }

            // Passing a zero-length array lets toArray allocate a LogConfigE array sized to the
            // list.
            return logConfigList.toArray(new LogConfigE[0]);
        }
    }
}
