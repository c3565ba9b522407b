/*
 * Decides whether the app's ad channel belongs to one of several fixed, decoded channel sets.
 * getWhiteList builds a fresh list of four decoded names on each call. isNotInList looks up the
 * channel held in AppConfig2.channel. isSpecialChannel first asks the component provider's config
 * for a flag and only falls back to comparing the installed channel against five decoded names.
 * All methods are static and share no state.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述: 广告渠道工具类
 */

public class AdChannelUtils {

    // 白名单渠道列表
    public static List<String> getWhiteList() {
        // A new list is built on every call, so a caller that edits it does not change what later
        // callers receive.
        List<String> whiteList = new ArrayList<>();
        whiteList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whiteList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whiteList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whiteList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return whiteList;
    }

    // 当前渠道不在名单中时返回true
    public static boolean isNotInList() {
        String channel = AppConfig2.channel;
        String[] whiteList = new String[]{};
        for (String item : Arrays.asList(whiteList)) {
            // Matching is exact and case-sensitive, and the first match returns false at once.
            if (channel.equals(item)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    //灰名单
    public static boolean isSpecialChannel() {
        // Any non-null flag from the config provider decides the result by itself; only a null
        // flag falls through to the channel comparisons.
        Boolean isOpen = ComponentManager.Companion.getInstance().getConfigProvider().isSpecialChannelOpen();
        if (isOpen != null) {
            return isOpen;
        }

        // This channel is read from the application through ChannelReader2, not taken from
        // AppConfig2.channel as in isNotInList.
        String channel = ChannelReader2.getChannel(AppUtils4.getApplication());
        // The decoded name is the receiver of equals, so a null channel cannot throw here and
        // simply ends in false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }
}
