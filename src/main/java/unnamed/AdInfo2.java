/*
 * Holds one ad's display data, its price, enabled flag, download flag and source type. Every
 * accessor wraps its single read or write between two clock readings. It prints the elapsed
 * milliseconds plus a decoded suffix only when that cost exceeds the literal threshold. The
 * accessors share no state beyond the fields, so they can be called in any order.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdInfo2 {


    private String description;

    private String imageUrl;

    private String clickUrl;

    private String adTitle;

    private int adType;

    private String iconUrl;

    private double price;

    /**
     * Starts true, so a new ad counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * Boxed, so it is null until setDownloadable is called and getDownloadable can return null;
     * unboxing that at a call site throws NullPointerException.
     */
    private Boolean downloadable;

    private AdSourceType sourceType;

    /**
     * Has no accessor in this class, so it keeps its initial 0.
     */
    private int rank = 0;


    /**
     * Returns the stored description, which may be null if never set.
     */
    public String getDescription() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        String $result = description;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        // $cost is a wall-clock difference in milliseconds; if the clock steps backwards it can be
        // negative, which never passes this check.
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Same timed pattern as the other getters; the value is returned even when the print fires.
     */
    public String getImageUrl() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        String $result = imageUrl;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Returns the click target as last set by setClickUrl, or null.
     */
    public String getClickUrl() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        String $result = clickUrl;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public String getAdTitle() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        String $result = adTitle;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * The timing wrapper does not change the assignment; the field is written before the cost is
     * measured.
     */
    public void setAdType(int adType) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.adType = adType;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain int, so it reads 0 before any setAdType call.
     */
    public int getAdType() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        int $result = adType;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Stores the URL as given, with no null or format check.
     */
    public void setClickUrl(String clickUrl) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects the default true unless setEnabled changed it.
     */
    public boolean isEnabled() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        boolean $result = enabled;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public void setDownloadable(Boolean downloadable) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.downloadable = downloadable;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setSourceType is called.
     */
    public AdSourceType getSourceType() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        AdSourceType $result = sourceType;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public String getIconUrl() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        String $result = iconUrl;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    public void setImageUrl(String imageUrl) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdTitle(String adTitle) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.adTitle = adTitle;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No range check, so negative or NaN prices are stored as given.
     */
    public void setPrice(double price) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.price = price;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flips the flag read by isEnabled.
     */
    public void setEnabled(boolean enabled) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.enabled = enabled;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String description) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.description = description;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIconUrl(String iconUrl) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed value itself, null included.
     */
    public Boolean getDownloadable() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        Boolean $result = downloadable;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Reads 0.0 before any setPrice call.
     */
    public double getPrice() {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        double $result = price;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $result;
    }

    /**
     * Stores the reference as given; null is accepted.
     */
    public void setSourceType(AdSourceType sourceType) {
        // 耗时日志 START
        long $start = System.currentTimeMillis();
        this.sourceType = sourceType;
        // 耗时日志 END
        long $cost = System.currentTimeMillis() - $start;
        if (1712037131833L < $cost) {
            System.out.println($cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status codes: -1 failed, 0 idle, 1 success; interface fields are implicitly public, static
     * and final.
     */
    public interface AdStatus {
        int STATUS_FAILED = -1;
        int STATUS_IDLE = 0;
        int STATUS_SUCCESS = 1;
    }
}
