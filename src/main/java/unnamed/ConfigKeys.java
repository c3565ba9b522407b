/*
 * Holds fifteen shared configuration string constants, each produced by StringDecoder.decode from
 * a pair of byte arrays when the interface is first initialized; code elsewhere reads them as
 * ordinary public static final values.
 */
package unnamed;

/**
 * 公用配置常量
 *
 */
public interface ConfigKeys {

    /**
     * Each value comes from a method call, so none is a compile-time constant: the values are not
     * inlined into callers and are computed once, on first access to the interface.
     */
    String CONFIG_KEY_01 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_02 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_03 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_04 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_05 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_06 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_07 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_08 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_09 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_10 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_11 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_12 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_13 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_14 = StringDecoder.decode(new byte[]{},new byte[]{});
    String CONFIG_KEY_15 = StringDecoder.decode(new byte[]{},new byte[]{});
}
