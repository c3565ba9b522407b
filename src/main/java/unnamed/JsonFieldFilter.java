/*
 * fastjson pre-filter deciding per property whether it is serialized, based on the @JSONField
 * names declared on one BaseBean subclass.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Class<?> targetClass;
    private final Set<String> includedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends BaseBean> targetClass) {
        this.targetClass = targetClass;
        // getDeclaredFields omits inherited fields, so annotations on superclass fields are not
        // collected.
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                includedNames.add(jsonField.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public Set<String> getIncludedNames() {
        return includedNames;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        if (source == null) {
            return true;
        }
        // Objects of other classes are never filtered, so they serialize fully.
        if (targetClass != null && !targetClass.isInstance(source)) {
            return true;
        }
        if (excludedNames.contains(name)) {
            return false;
        }
        // An empty include set keeps every non-excluded name; e.g. with includes {id}, name title
        // is dropped and id is kept.
        return (includedNames.size() == 0) || includedNames.contains(name);
    }

    /**
     * Returns the live set, so callers add exclusions here; an excluded name is dropped even if it
     * is also included.
     */
    public Set<String> getExcludedNames() {
        return excludedNames;
    }
}
