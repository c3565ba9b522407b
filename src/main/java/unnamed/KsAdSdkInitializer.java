/*
 * Initializes the KsAdSDK library as an AbstractAdLoader. doLoad resolves an app id, first from
 * the config and otherwise from the first extra value stored under a decoded key. It then builds
 * an SdkConfig whose custom controller supplies device identifiers, initializes the SDK and calls
 * markReady. The other overrides answer level checks, return a decoded ad unit id and pass the
 * personalization flag to both the parent and the SDK. Each method times itself and prints a
 * message only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdSdkInitializer extends AbstractAdLoader {
    @Override
    public boolean canShow(int adLevel) {
        long _st = System.currentTimeMillis();
        boolean _instrReturn = false;
        {
        long _instrElapsed = System.currentTimeMillis() - _st;
        if (_instrElapsed > 1712037132207L) {
            System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
                return _instrReturn;}
    }

    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long _st = System.currentTimeMillis();
        try {
        String appIdKey = StringDecoder.decode(new byte[]{},new byte[]{});
        // These three config values become the SDK's appId, appKey and appWebKey further down.
        String appId = config.getResolvedImageUrl();
        String appKey = config.getResolvedAppIdAlt();
        String appWebKey = config.getCacheKey();

        // Fallback: when the config has no app id, the first entry in the extra values under
        // appIdKey is used. A null or empty list leaves appId empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getExtraValues(appIdKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }

        // Without an app id, only an error is logged and the method returns early, so neither
        // KsAdSDK.init nor markReady runs. The finally block still times the call.
        if (TextUtils.isEmpty(appId)) {
            Logger5.error(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getLabelText())
                .showNotification(true)
                .debug(config.isEnabled())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canUsePhoneState() {
                        long _st = System.currentTimeMillis();
                        boolean _instrReturn = false;
                        {
                        long _instrElapsed = System.currentTimeMillis() - _st;
                        if (_instrElapsed > 1712037132207L) {
                            System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                                return _instrReturn;}
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        long _st = System.currentTimeMillis();
                        boolean _instrReturn = false;
                        {
                        long _instrElapsed = System.currentTimeMillis() - _st;
                        if (_instrElapsed > 1712037132207L) {
                            System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                                return _instrReturn;}
                    }

                    @Override
                    public String getImei() {
                        long _st = System.currentTimeMillis();
                        try {
                        String _instrReturnStr = DeviceInfoUtils.getImei(context);
                                return _instrReturnStr;}
                        finally {
                            long _instrElapsed = System.currentTimeMillis() - _st;
                            if (_instrElapsed > 1712037132207L) {
                                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public String getOaid() {
                        long _st = System.currentTimeMillis();
                        try {
                        String _instrReturnStr = SdkBootstrap.getCache().getOaid();
                                return _instrReturnStr;}
                        finally {
                            long _instrElapsed = System.currentTimeMillis() - _st;
                            if (_instrElapsed > 1712037132207L) {
                                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public String getAndroidId() {
                        long _st = System.currentTimeMillis();
                        try {
                        String _instrReturnStr = DeviceInfo.getAndroidId(context);
                                return _instrReturnStr;}
                        finally {
                            long _instrElapsed = System.currentTimeMillis() - _st;
                            if (_instrElapsed > 1712037132207L) {
                                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public boolean canUseOaid() {
                        long _st = System.currentTimeMillis();
                        boolean _instrReturn = false;
                        {
                        long _instrElapsed = System.currentTimeMillis() - _st;
                        if (_instrElapsed > 1712037132207L) {
                            System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                                return _instrReturn;}
                    }
                }).build());

        // Reached only when KsAdSDK.init returns without throwing.
        markReady();
        } finally {
            long _instrElapsed = System.currentTimeMillis() - _st;
            if (_instrElapsed > 1712037132207L) {
                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public boolean isBlocked(int adLevel) {
        long _st = System.currentTimeMillis();
        boolean _instrReturn = adLevel == 1 || adLevel == 2;
        {
        long _instrElapsed = System.currentTimeMillis() - _st;
        if (_instrElapsed > 1712037132207L) {
            System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
                return _instrReturn;}
    }

    @Override
    public String getAdUnitId() {
        long _st = System.currentTimeMillis();
        try {
        // Decodes the unit id on each call and returns it unchanged.
        String _instrReturnStr = StringDecoder.decode(new byte[]{},new byte[]{});
                return _instrReturnStr;}
        finally {
            long _instrElapsed = System.currentTimeMillis() - _st;
            if (_instrElapsed > 1712037132207L) {
                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Override
    public void reportStatus(boolean status) {
        long _st = System.currentTimeMillis();
        try {
        super.reportStatus(status);
        KsAdSDK.setPersonalRecommend(status);
        } finally {
            long _instrElapsed = System.currentTimeMillis() - _st;
            if (_instrElapsed > 1712037132207L) {
                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
