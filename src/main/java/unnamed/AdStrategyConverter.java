/*
 * Turns a protobuf auto-strategy response into a Catalog and renders a Catalog as a text summary.
 * parseResponse fills the Catalog's sections from the primary strategy list and its archive from
 * the V2 list. V2 entries go through toStrategy, primary ones repeat that mapping inline, and both
 * pass each table list to toTables, which passes each detail list to toDetails. Nested lists come
 * back null rather than empty when their source is null or empty, so readers of items or measures
 * must check for null.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {
    /**
     * Counts both non-null lists into strategyCount, fills allStrategies with the primary sections
     * when there is at least one, and fills it with the archive when text is still empty at the
     * second check. With sections null and an archive of 3, text stays empty after the first step,
     * so the archive is added, the count is 3 and all three names are appended.
     */
    public static String describeStrategies(Catalog catalogEntity) {
        long startTime = System.currentTimeMillis();
        String text;
        int strategyCount = 0;

        ArrayList<Catalog.Section> sections = catalogEntity.getSections();
        ArrayList<Catalog.Section> autoV2Strategies = catalogEntity.getArchive();
        StringBuilder result = new StringBuilder();

        List<Catalog.Section> allStrategies = new ArrayList<>();

        if (sections != null) {
            strategyCount += sections.size();
        }

        if (strategyCount > 0) {
            text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            allStrategies.addAll(sections);
        } else {
            text = "";
        }

        // The archive size is added to the count whether or not the archive's names end up in
        // allStrategies.
        if (autoV2Strategies != null) {
            strategyCount += autoV2Strategies.size();
        }

        // Always true when the first branch was skipped, since text was set to the empty string
        // there.
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (autoV2Strategies != null) {
                allStrategies.addAll(autoV2Strategies);
            }
        }

        result.append(text);
        result.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        result.append(strategyCount);
        result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Names are appended only when the combined count is positive; with both lists null or
        // empty, only the prefix and the count are written.
        if (strategyCount > 0) {
            result.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            for (Catalog.Section section : allStrategies) {
                result.append(section.getName());
                result.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            result.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        String resultString = result.toString();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037131836L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return resultString;
    }

    /**
     * Copies the id, position type and tables of one strategy into a new Section; the item list is
     * null when the strategy has no tables.
     */
    public static Catalog.Section toStrategy(AdAutoStrategyProto.AdAutoStrategy adAutoStrategy) {
        long startTime = System.currentTimeMillis();
        Catalog.Section section = new Catalog.Section();
        section.setName(adAutoStrategy.getAutoStrategyId());
        section.setIndex(adAutoStrategy.getAdPositionType());
        section.setItems(toTables(adAutoStrategy.getAdAutoStrategyTablesList()));
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037131836L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return section;
    }

    public static Catalog parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse) {
        long startTime = System.currentTimeMillis();
        Catalog catalogEntity = new Catalog();

        List<AdAutoStrategyProto.AdAutoStrategy> sections = adAutoStrategyResponse.getAutoStrategiesList();
        // A non-null primary list gives the Catalog a sections list even when it has no entries,
        // unlike toTables, which returns null for an empty input.
        if (sections != null) {
            ArrayList<Catalog.Section> drawStrategies = new ArrayList<>();
            catalogEntity.setSections(drawStrategies);
            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : sections) {
                Catalog.Section strategy = new Catalog.Section();
                strategy.setName(adAutoStrategy.getAutoStrategyId());
                strategy.setIndex(adAutoStrategy.getAdPositionType());

                ArrayList<Catalog.Item> tableEntites = toTables(adAutoStrategy.getAdAutoStrategyTablesList());
                strategy.setItems(tableEntites);

                drawStrategies.add(strategy);
            }
        }

        // The V2 list fills the archive the same way, with one toStrategy call per entry, in
        // response order.
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies = adAutoStrategyResponse.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            ArrayList<Catalog.Section> autoV2StrategyEntities = new ArrayList<>();
            catalogEntity.setArchive(autoV2StrategyEntities);

            for (AdAutoStrategyProto.AdAutoStrategy adAutoStrategy : autoV2Strategies) {
                Catalog.Section drawStrategy = toStrategy(adAutoStrategy);
                autoV2StrategyEntities.add(drawStrategy);
            }
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037131836L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return catalogEntity;
    }

    /**
     * Maps each detail to a Measure: the high gap goes to width, the low gap to height, the
     * ordinate to depth and the probability to ratio. Returns null, not an empty list, for a null
     * or empty input.
     */
    private static ArrayList<Catalog.Measure> toDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetails) {
        long startTime = System.currentTimeMillis();

        ArrayList<Catalog.Measure> drawDetails = null;
        if (autoStrategyDetails != null && autoStrategyDetails.size() > 0) {
            drawDetails = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : autoStrategyDetails) {
                Catalog.Measure measure = new Catalog.Measure();

                int gapHigh = (int) adAutoStrategyDetail.getEcpmGapHigh();
                measure.setWidth(gapHigh);

                int gapLow = (int) adAutoStrategyDetail.getEcpmGapLow();
                measure.setHeight(gapLow);

                // The float ordinate is narrowed to int by truncating toward zero, so 2.9 becomes
                // 2, -2.9 becomes -2 and NaN becomes 0.
                float heightWeight = adAutoStrategyDetail.getOrdinate();
                measure.setDepth((int) heightWeight);

                float ratio = adAutoStrategyDetail.getProbability();
                measure.setRatio(ratio);

                drawDetails.add(measure);
            }
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037131836L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return drawDetails;
    }

    /**
     * Maps each table to an Item: abscissa to level, high bid price to weight, low bid price to
     * count, the detail list to measures and the platform list to tags. Returns null for a null or
     * empty input.
     */
    private static ArrayList<Catalog.Item> toTables(List<AdAutoStrategyProto.AdAutoStrategyTable> autoStrategyTables) {
        long startTime = System.currentTimeMillis();

        ArrayList<Catalog.Item> items = null;
        if (autoStrategyTables != null && autoStrategyTables.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : autoStrategyTables) {
                Catalog.Item item = new Catalog.Item();

                // Truncated toward zero like the ordinate, so an abscissa of 3.7 gives level 3.
                float level = adAutoStrategyTable.getAbscissa();
                item.setLevel((int) level);

                int bidPriceHigh = (int) adAutoStrategyTable.getBidPriceHigh();
                item.setWeight(bidPriceHigh);

                int bidPriceLow = (int) adAutoStrategyTable.getBidPriceLow();
                item.setCount(bidPriceLow);

                List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetails = adAutoStrategyTable.getAutoStrategyDetailsList();
                item.setMeasures(toDetails(autoStrategyDetails));

                List<String> platforms = adAutoStrategyTable.getAdPlatformsList();
                item.setTags(platforms);

                items.add(item);
            }
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037131836L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return items;
    }
}
