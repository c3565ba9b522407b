/*
 * Bid request body mapped for fastjson, where each @JSONField gives the JSON key that a Java field
 * is written to and read from. The top level holds the request id, the currencies, and nested app,
 * device, extension and impression objects. Each impression can carry video size and duration
 * limits, and the device carries geo data and an ext object of device ids. @Nullable marks fields
 * that can be left unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    /**
     * Serialized as "id". App and Impression also use "id", each inside its own nested object.
     */
    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "ext")
    public RequestExt extension;

    /**
     * Each impression names its ad slot through tagId and its floor-price currency through
     * bidFloorCurrency.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    public static class App {

        @JSONField(name = "id")
        public String appId; // AppId

        @JSONField(name = "bundle")
        public String bundle; // 包名

        @JSONField(name = "name")
        @Nullable
        public String name; // 应用名称

    }

    public static class Impression {

        @JSONField(name = "id")
        public String impressionId; // 曝光id

        @JSONField(name = "tagid")
        public String tagId; // 广告位id

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency; // 底价-货币种类

        /**
         * Optional. When present, it gives the ad's width and height and optional duration bounds.
         */
        @JSONField(name = "video")
        @Nullable
        public Video video;

        public static class Video {

            @JSONField(name = "w")
            public int width; // 广告宽

            @JSONField(name = "h")
            public int height; // 广告高

            /**
             * Uses Integer so the value can be left null, while width and height are primitive
             * ints that default to 0.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration; // 最小播放时长

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration; // 最大播放时长

        }

    }

    public static class Device {

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ua")
        public String userAgent; // UA

        @JSONField(name = "ip")
        public String ip; // ipv4

        @JSONField(name = "ipv6")
        public String ipv6; // ipv6

        @JSONField(name = "geo")
        @Nullable
        public BidRequest.Device.Geo geo; // 地理位置

        /**
         * Unlike the other fields, which start as null or 0, os has an initial value produced by
         * StringDecoder.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{}); // 操作系统

        @JSONField(name = "ifa")
        public String advertisingId; // 广告Id

        /**
         * A primitive int, so it is 0 unless it is set.
         */
        @JSONField(name = "connectiontype")
        public int connectionType; // 网络连接类型

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType; // 设备类型

        @JSONField(name = "osv")
        @Nullable
        public String osVersion; // 系统版本

        @JSONField(name = "w")
        public int width; // 屏幕宽

        @JSONField(name = "h")
        public int height; // 屏幕高

        @JSONField(name = "make")
        @Nullable
        public String make; // 厂商

        @JSONField(name = "model")
        @Nullable
        public String model; // 机型

        @JSONField(name = "language")
        @Nullable
        public String language; // 语言

        @JSONField(name = "ext")
        public BidRequest.Device.DeviceExt ext;

        public static class Geo {

            /**
             * Latitude and longitude are Strings, so they are written as JSON strings rather than
             * numbers.
             */
            @JSONField(name = "lat")
            public String latitude; // 纬度

            /**
             * The key "long" is a Java keyword and cannot name a field, so the field is called
             * longitude and mapped to that key.
             */
            @JSONField(name = "long")
            public String longitude; // 经度

            @JSONField(name = "country")
            public String country; // 国家

        }

        public static class DeviceExt {

            @JSONField(name = "oaid")
            public String oaid; // oaid

            @JSONField(name = "android_id")
            public String androidId; // androidId

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone; // 设备时区

        }

    }

    public static class RequestExt {

        @JSONField(name = "buyer_id")
        public String buyerId; // 买方ID

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion; // SDK版本

        /**
         * These flags use Boolean so that an unset value stays null and is kept apart from false.
         */
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled; // 是否安装微信

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportsH265; // 是否支持H265

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportsSplashZoomout; // 是否支持开屏缩放
    }
}
