/*
 * Holds public, directly assigned settings for opening a web page, adding app, channel, host,
 * timeout, display and caching fields to those inherited from AdPositionConfig2.
 */
package unnamed;

import java.util.List;

public class WebLaunchConfig extends AdPositionConfig2 {

    public String appId;
    public String channel;
    public List<String> hostList;
    /**
     * Boxed, so it can be null when no timeout is set.
     */
    public Long timeoutMillis;
    public String shareText;
    public boolean fullScreen;
    public boolean showToolbar;
    public boolean closeOnBack;
    public String description3;
    public String url;
    public String title;
    public String payload;
    public String userAgent;
    public boolean cacheEnabled;
    /** the ad type of the page, logged in debug (AdReporter.reportAdDetail) */
    public String adType;

}
