package unnamed;

import org.json.JSONException;

/**
 * json 字段类型校验
 */
public class JsonValues {

    /**
     * Returns the input if it is finite, otherwise throws a JSONException.
     */
    public static double checkFinite(double value) throws JSONException {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        return value;
    }

    public static String asString(Object object) {
        if (object instanceof String) {
            return (String) object;
        } else if (object != null) {
            return String.valueOf(object);
        }
        return null;
    }

    /**
     * Throws a JSONException because {@code value} is not the expected type.
     */
    public static JSONException unexpectedTypeError(Object value, String name) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        }
    }

    /**
     * Throws a JSONException because the {@code value} stored under {@code key}
     * is null or not of the expected type.
     */
    public static JSONException unexpectedValueError(Object key, Object value, String typeName) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeName);
        }
    }

    /**
     * Attempts to convert {@code value} to a double. Returns the value as a
     * {@code double} if it can be converted, or null otherwise.
     */
    public static Double asDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Attempts to convert {@code value} to an int. Returns the value as an
     * {@code int} if it can be converted, or null otherwise.
     */
    public static Integer asInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                double asDouble = Double.parseDouble((String) value);
                return (int) asDouble;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Attempts to convert {@code value} to a bool. Returns the value as a
     * {@code boolean} if it can be converted, or null otherwise.
     */
    public static Boolean asBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String text = (String) value;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(text)) {
                return Boolean.TRUE;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(text)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    /**
     * Attempts to convert {@code value} to a long. Returns the value as a
     * {@code long} if it can be converted, or null otherwise.
     */
    public static Long asLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                double asDouble = Double.parseDouble((String) value);
                return (long) asDouble;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
