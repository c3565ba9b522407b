/*
 * Classifies an ad loader into an AdSourceType with a two-level lookup. The loader's ad unit id
 * selects one of twelve inner tables, and its ad style number selects the type within that table.
 * The tables are filled once in the static initializer and then read by getAdSourceType. A miss at
 * either level yields OTHER, so callers never receive null. Style numbers mean different things in
 * different tables: style 6 is REWARD_VIDEO in the first table but INTERACTION in the second.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMapping {


    /**
     * The outer key is an ad unit id string and the inner key is an ad style number. The map is
     * public, mutable and unsynchronized, so any code that writes to it changes all later lookups.
     */
    public static final Map<String, Map<Integer, AdSourceType>> ADS_SOURCE_MAP = new HashMap<>();

    static {
        // Each inner map is put into the outer map before it is filled. This works because the
        // outer map holds the reference, so entries added afterwards are visible to lookups.
        Map<Integer, AdSourceType> firstTypeMap = new HashMap<>();
        // The keys come from StringDecoder. If two keys decode to the same string, the later put
        // replaces the earlier table.
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), firstTypeMap);
        // Styles 3, 5 and 7 all map to FEED here. Style 4 is absent, so a loader with style 4
        // under this unit gets OTHER.
        firstTypeMap.put(3, AdSourceType.FEED);
        firstTypeMap.put(5, AdSourceType.FEED);
        firstTypeMap.put(6, AdSourceType.REWARD_VIDEO);
        firstTypeMap.put(7, AdSourceType.FEED);
        firstTypeMap.put(8, AdSourceType.SPLASH);
        firstTypeMap.put(9, AdSourceType.INTERACTION);
        firstTypeMap.put(10, AdSourceType.BANNER);
        firstTypeMap.put(11, AdSourceType.INTERACTION);
        firstTypeMap.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> secondTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), secondTypeMap);
        // Unlisted styles such as 3, 9 or 22 fall back to OTHER at lookup time.
        secondTypeMap.put(1, AdSourceType.INTERACTION);
        secondTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        secondTypeMap.put(4, AdSourceType.FEED);
        secondTypeMap.put(5, AdSourceType.FULL_VIDEO);
        secondTypeMap.put(6, AdSourceType.INTERACTION);
        secondTypeMap.put(7, AdSourceType.SPLASH);
        secondTypeMap.put(8, AdSourceType.FEED);
        secondTypeMap.put(12, AdSourceType.INTERACTION);
        secondTypeMap.put(15, AdSourceType.INTERACTION);
        secondTypeMap.put(16, AdSourceType.FEED);
        secondTypeMap.put(17, AdSourceType.FEED);
        secondTypeMap.put(20, AdSourceType.BANNER);
        secondTypeMap.put(21, AdSourceType.BANNER);
        secondTypeMap.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), thirdTypeMap);
        // Keys are not inserted in numeric order (9 comes before 4), which makes no difference to
        // HashMap lookups.
        thirdTypeMap.put(2, AdSourceType.SPLASH);
        thirdTypeMap.put(3, AdSourceType.FEED);
        thirdTypeMap.put(9, AdSourceType.FEED);
        thirdTypeMap.put(4, AdSourceType.FEED);
        thirdTypeMap.put(5, AdSourceType.FEED);
        thirdTypeMap.put(6, AdSourceType.REWARD_VIDEO);
        thirdTypeMap.put(7, AdSourceType.BANNER);
        thirdTypeMap.put(8, AdSourceType.INTERACTION);
        thirdTypeMap.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), fourthTypeMap);
        fourthTypeMap.put(1, AdSourceType.REWARD_VIDEO);
        fourthTypeMap.put(2, AdSourceType.FEED);
        fourthTypeMap.put(3, AdSourceType.INTERACTION);
        fourthTypeMap.put(4, AdSourceType.BANNER);
        fourthTypeMap.put(5, AdSourceType.FULL_VIDEO);
        fourthTypeMap.put(6, AdSourceType.SPLASH);
        fourthTypeMap.put(7, AdSourceType.INTERACTION);


        Map<Integer, AdSourceType> fifthTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), fifthTypeMap);
        // Single-entry table: only style 1 resolves, to FEED, and every other style gives OTHER.
        fifthTypeMap.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), sixthTypeMap);
        sixthTypeMap.put(1, AdSourceType.FEED);
        sixthTypeMap.put(2, AdSourceType.INTERACTION);
        sixthTypeMap.put(3, AdSourceType.FEED);
        sixthTypeMap.put(4, AdSourceType.SPLASH);
        sixthTypeMap.put(5, AdSourceType.REWARD_VIDEO);
        sixthTypeMap.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), seventhTypeMap);
        seventhTypeMap.put(1, AdSourceType.REWARD_VIDEO);
        seventhTypeMap.put(2, AdSourceType.FULL_VIDEO);
        seventhTypeMap.put(3, AdSourceType.FEED);
        seventhTypeMap.put(4, AdSourceType.FEED);
        seventhTypeMap.put(5, AdSourceType.FEED);
        // OTHER is stored explicitly for style 6, which gives the same result as having no entry.
        seventhTypeMap.put(6, AdSourceType.OTHER);
        seventhTypeMap.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighthTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), eighthTypeMap);
        eighthTypeMap.put(1, AdSourceType.REWARD_VIDEO);
        eighthTypeMap.put(2, AdSourceType.INTERACTION);
        eighthTypeMap.put(3, AdSourceType.FEED);
        eighthTypeMap.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), ninthTypeMap);
        ninthTypeMap.put(1, AdSourceType.SPLASH);
        ninthTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        ninthTypeMap.put(3, AdSourceType.FULL_VIDEO);
        ninthTypeMap.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), tenthTypeMap);
        tenthTypeMap.put(1, AdSourceType.SPLASH);
        tenthTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        tenthTypeMap.put(3, AdSourceType.FULL_VIDEO);
        tenthTypeMap.put(4, AdSourceType.INTERACTION);
        tenthTypeMap.put(5, AdSourceType.BANNER);
        tenthTypeMap.put(6, AdSourceType.FEED);
        tenthTypeMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), eleventhTypeMap);
        eleventhTypeMap.put(1, AdSourceType.SPLASH);
        eleventhTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        eleventhTypeMap.put(4, AdSourceType.INTERACTION);
        eleventhTypeMap.put(5, AdSourceType.BANNER);
        eleventhTypeMap.put(8, AdSourceType.FEED);

        // Left empty, so every style under this unit resolves to OTHER. Registering the key still
        // makes the outer lookup return a non-null map.
        HashMap<Integer, AdSourceType> twelfthTypeMap = new HashMap<>();
        ADS_SOURCE_MAP.put(StringDecoder
                .decode(new byte[]{}, new byte[]{}), twelfthTypeMap);

    }
    /**
     * adLoader must be non-null, because its getAdSource is called first without a check.
     */
    public static AdSourceType getAdSourceType(AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        AdSourceType adSourceType = null;
        // A missing ad source or a NoOpInitializer source skips the lookup entirely, so the result
        // becomes OTHER.
        if (adLoader.getAdSource() != null
                && !(adLoader.getAdSource() instanceof NoOpInitializer)
        ) {
            // Example: a source whose unit id equals the first table's key, with a style of 8,
            // yields SPLASH. The same style under the second table's key yields FEED.
            Map<Integer, AdSourceType> adSourceTypeMap = ADS_SOURCE_MAP.get(adLoader.getAdSource().getAdUnitId());
            if (adSourceTypeMap != null) {
                adSourceType = adSourceTypeMap.get(adLoader.getAdStyle());
            }
        }

        // Collapses both kinds of miss, an unknown unit id or an unknown style, into OTHER.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - currentTime;
        if (costTime > 1712037131968L) {
            System.out.println(costTime + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

}
