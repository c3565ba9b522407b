package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkManager {

    private static final AdSdkManager INSTANCE = InstanceHolder.getInstance();

    private AdConfig3 config;


    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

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
        if (this.config == null) {
            this.config = AdConfig3.newBuilder().setDebug(config.debug)
                    .setAnonymousLevel(DeviceInfoBuilder2.isAnonymousStatus() ? 0 : DeviceInfoBuilder2.isAnonymousMode() ? 2 : 1)
                    .setConfigValue12(AppConfig2.configValue12)
                    .setConfigValue17(AppConfig2.configValue17)
                    .setConfigValue18(AppConfig2.configValue18)
                    .setAltConfigValue18(AppConfig2.configValue18)
                    .setPresetText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setDefaultTitle(AppConfig2.defaultTitle)
                    .setChannel(ChannelReader2.getChannel(AppUtils4.getApplication()))
                    .setAppName(AppConfig2.configValue56)
                    .setPriority(AppConfig2.configValue03)
                    .setMaxCount(AppConfig2.configValue01)
                    .setTagValue(AppUtils4.getApplication().getResources().getString(R.string.app_name))
                    .setAdType(() -> {
                        return ComponentManager.Companion.getInstance().getProvider().getAdType();
                    })
                    .setPrimaryValue(AppConfig2.primaryValue)
                    .setPackageName(AppConfig2.configValue38)
                    .setLabelText(AppConfig2.configValue39)
                    .setUserId(AppConfig2.configValue40)
                    .setSplashUrlText(AppConfig2.configValue45)
                    .setTitle(AppConfig2.configValue46)
                    .setSecondaryTitle(AppConfig2.secondaryTitle)
                    .setDescription(AppConfig2.description)
                    .setCacheKey(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setDownloadUrl(AppConfig2.downloadUrl)
                    .setSourceKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setExtraConfig(config.extraConfig)
                    .setPrimaryFlag(DebugConfig.isPrimary())
                    .setEnabled(true)
                    .setMainTargetClass(EventReporter4.class)
                    .setMainEnabled(AdChannelUtils.isNotInList())
                    .setSpecialChannel(AdChannelUtils.isSpecialChannel() ? 1 : 0)
                    .setRetryTimes(0)
                    .setWhiteList(AdChannelUtils.getWhiteList())
                    .setDeviceIdProvider(new DeviceIdProvider())
                    .setStrictMode(config.strictMode)
                    .setTimeoutTag(EnvironmentChecker.getBrandLabel(AppUtils4.getApplication()))
                    .setBrandAlias(EnvironmentChecker.getBrandAlias())
                    .setLogConfigs(buildLogConfigs(config.logFlags))
                    .build();
        }
        return this.config;
    }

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

            return logConfigList.toArray(new LogConfigE[0]);
        }
    }
}
