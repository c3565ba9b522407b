/*
 * Wraps one bottom ad pool config item in a holder whose reference is fixed by the constructor;
 * getItem returns that same reference, which is null if null was passed in.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdConfigWrapper {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdConfigWrapper(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = item;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037132025L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
