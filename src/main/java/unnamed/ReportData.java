/*
 * Three public strings, key, value and type, on top of what BaseBean adds.
 */
package unnamed;

/**
 * A key/value record of the extra params that the web page hands to the app (SdkBridgeImpl.putExtraParams),
 * reported through EventReporter3.
 */
public class ReportData extends BaseBean {
    public String key;
    public String value;
    public String type;
}
