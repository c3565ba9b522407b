/*
 * Pairs a string key with an optional Boolean flag; matchesKey rejects null or empty ids before
 * comparing, and isFlag reads an unset flag as false, which only hasFlag tells apart.
 */
package unnamed;

import android.text.TextUtils;

public class KeyFlagHolder {

    public String key;
    public Boolean flag;

    public void setKey(String key) {
        this.key = key;
    }

    public boolean matchesKey(String adId) {
        if (TextUtils.isEmpty(adId)) return false;
        return TextUtils.equals(key, adId);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean hasFlag() {
        return this.flag != null;
    }

    public boolean isFlag() {
        return this.flag == null ? false : this.flag;
    }
}
