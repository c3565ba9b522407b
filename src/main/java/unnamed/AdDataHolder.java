/*
 * Keeps one AdConfig2 given at construction and decides from it whether ads are enabled; the field
 * is final, so getAdData always returns that same object.
 */
package unnamed;

public class AdDataHolder {

    private final AdConfig2 adData;

    public AdDataHolder(AdConfig2 appConfig2) {
        this.adData = appConfig2;
    }

    public AdConfig2 getAdData() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 appConfig2 = this.adData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132029L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return appConfig2;
    }

    public boolean hasValidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The null checks run first and short-circuit, so a null config or adReqFreqConfig yields
        // false instead of a NullPointerException when userMustang is read.
        boolean enableAd = getAdData() != null && getAdData().adReqFreqConfig != null && getAdData().userMustang;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if(elapsed > 1712037132029L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return enableAd;
    }
}
