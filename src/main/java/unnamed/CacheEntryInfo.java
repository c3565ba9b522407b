/*
 * Plain mutable holder of a name, type code, label and two Class references, with no behavior.
 */
package unnamed;

public class CacheEntryInfo {
    public String name;
    public int type;
    public String label;
    public Class<?> valueClass;
    public Class<?> targetClass;
}
