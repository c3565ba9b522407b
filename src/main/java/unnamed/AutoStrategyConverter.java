/*
 * Converts an ad auto-strategy protobuf response into a Catalog, and renders a Catalog back into a
 * text summary. parseResponse turns each flash config into a Section whose items come from
 * convertGroups, which fills each Item's measures through convertDetails. Each address entry
 * becomes a Section through convertAddress. describeStrategies reads the sections and archive
 * lists back, appending their counts and each section's name. Every method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    /**
     * The text has three parts: the combined count, then the sections count with its names, then
     * the archive count with its names; for example, 2 sections and 3 archive entries put 5 first,
     * then 2, then 3.
     */
    public static String describeStrategies(Catalog catalog) {
        long start = System.currentTimeMillis();
        List<Catalog.Section> sections = catalog.getSections();
        List<Catalog.Section> archive = catalog.getArchive();
        StringBuilder sb = new StringBuilder();
        // A null list counts as zero, so a Catalog with neither list set still produces all count
        // fields, all zero.
        int count;
        if (sections != null) {
            count = sections.size();
        } else {
            count = 0;
        }
        if (archive != null) {
            count += archive.size();
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(count)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sections != null ? sections.size() : 0).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The name block is written only for a non-empty list, so a null list and an empty list
        // both yield just their count.
        if (sections != null && sections.size() > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section section : sections) {
                sb.append(section.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(archive != null ? archive.size() : 0)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The archive names follow the same rule as the sections above.
        if (archive != null && archive.size() > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section section : archive) {
                sb.append(section.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = sb.toString();
        long cost = System.currentTimeMillis() - start;
        // report the call's duration when it exceeds the threshold
        if (cost > 1712037131835L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Address entries carry no tables, so items is set to null; the address URL goes into title,
     * which sections built from flash configs never set.
     */
    private static Catalog.Section convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        long start = System.currentTimeMillis();
        Catalog.Section section = new Catalog.Section();
        section.setName(address.getAutoStrategyId());
        section.setIndex(address.getAdPositionType());
        section.setItems(null);
        section.setTitle(address.getUrl());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131835L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return section;
    }

    /**
     * Flash configs become sections and address entries become archive sections, both in response
     * order; a null list means setSections or setArchive is never called.
     */
    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<Catalog.Section> list = new ArrayList<>();
            // The list is attached to the catalog before it is filled, so the catalog and the loop
            // share one list.
            catalog.setSections(list);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : flashList) {
                Catalog.Section section = new Catalog.Section();
                list.add(section);
                section.setName(config.getAutoStrategyId());
                section.setIndex(config.getAdPositionType());
                // items may be null when a config has no tables, because convertGroups returns
                // null for an empty list.
                section.setItems(convertGroups(config.getAdAutoStrategyTablesList()));
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<Catalog.Section> archive = new ArrayList<>();
            // The archive list is attached before filling, like the sections list.
            catalog.setArchive(archive);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addrList) {
                archive.add(convertAddress(address));
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131835L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * Returns null, not an empty list, when details is null or empty, so a group with no details
     * gets null measures.
     */
    private static ArrayList<Catalog.Measure> convertDetails(List<AdAutoStrategyFileProto.AdAutoStrategyItem> details) {
        long start = System.currentTimeMillis();
        ArrayList<Catalog.Measure> measures = null;
        if (details != null && details.size() > 0) {
            measures = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : details) {
                Catalog.Measure measure = new Catalog.Measure();
                measures.add(measure);
                // The (int) casts truncate the source values; a fractional 12.7 would become 12.
                measure.setWidth((int) item.getEcpmGapHigh());
                measure.setHeight((int) item.getEcpmGapLow());
                measure.setDepth(item.getOrdinate());
                measure.setRatio(item.getProbability());
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131835L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return measures;
    }

    /**
     * Returns null for null or empty input; otherwise each group becomes one Item, in order, with
     * nested measures from convertDetails.
     */
    private static ArrayList<Catalog.Item> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long start = System.currentTimeMillis();
        ArrayList<Catalog.Item> items = null;
        if (groups != null && groups.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Catalog.Item item = new Catalog.Item();
                items.add(item);
                item.setLevel(group.getAbscissa());
                // The bid prices are truncated by the (int) casts in the same way as the gap
                // values in convertDetails.
                item.setWeight((int) group.getBidPriceHigh());
                item.setCount((int) group.getBidPriceLow());
                item.setMeasures(convertDetails(group.getAutoStrategyDetailsList()));
                item.setTags(group.getAdPlatformsList());
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131835L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }
}
