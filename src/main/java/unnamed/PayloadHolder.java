/*
 * Carries a named payload between components: a fixed name, a mutable ratio starting at 0, an
 * AbstractAdLoadManager config, and four string key constants decoded when the class loads.
 */
package unnamed;

/**
 * 数据传递类
 */
public class PayloadHolder {
    public final String name;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public double ratio = 0d;
    public AbstractAdLoadManager config;

    public PayloadHolder(String name) {
        this.name = name;
    }

}
