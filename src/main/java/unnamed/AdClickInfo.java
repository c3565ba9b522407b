/*
 * Holds one ad click record: the advertised app's package name, the click time and a click source.
 * Gson maps the first two fields to the JSON keys "adAppPackageName" and "clickTime". Instances
 * are filled through the setters or by Gson through the no-argument constructor. isExpired then
 * compares the stored click time with the current System.currentTimeMillis() clock, so clickTime
 * is expected in epoch milliseconds.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    @SerializedName("adAppPackageName")
    private String packageName;

    @SerializedName("clickTime")
    private long clickTime;
    private String clickSource;

    /**
     * Fields start as null and 0 until set, so a fresh instance reports isExpired true, because
     * now minus 0 is far past three days.
     */
    public AdClickInfo() {
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * Stored without checks, and isExpired reads this value directly, so changing it changes
     * expiry at once.
     */
    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setClickSource(String clickSource) {
        long startTime = System.currentTimeMillis();
        this.clickSource = clickSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getClickSource() {
        long startTime = System.currentTimeMillis();
        String clickSource = this.clickSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickSource;
    }

    // A click counts as expired after three days
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        // 259200000 is 3 × 24 × 60 × 60 × 1000 milliseconds. Because the test is >=, a click
        // exactly three days old is expired, while a clickTime in the future gives a negative
        // difference and is not expired.
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickTime;
    }

    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();
        this.packageName = packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Joins decoded text with packageName and clickTime, so a null packageName prints as
        // "null"; clickSource is not part of this text.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.packageName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.clickTime + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
