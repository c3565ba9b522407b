/*
 * Plain mutable holder with public fields; toString joins them with slashes, so placement p1, type
 * 2, count 3 and source s1 print as p1/2/3/s1, and unset strings print as null.
 */
package unnamed;

/**
 * One ad request that is sent to the server once: the placement, ad type and count, and the source it came from.
 */
public class AdRequest {
    public String placementId;
    public int adType;
    public int adCount;
    public String sourceId;

    @Override
    public String toString() {
        return placementId + "/" + adType + "/" + adCount + "/" + sourceId;
    }
}
