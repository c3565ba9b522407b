/*
 * Checks and casts values against Kotlin's mutable collection and function types from Java. Each
 * is* test needs the Java interface and rejects objects carrying KMappedMarker unless they also
 * carry the matching mutable marker. Each as* method applies the same marker rule and throws on a
 * mismatch before delegating to a castTo* method for the plain Java cast. Every failure ends in
 * throwCce(ClassCastException), which passes the exception through sanitizeStackTrace and throws
 * it. The one-argument as* forms build the message from the object's runtime class, while the
 * forms taking canonicalName use the caller's string as the whole message.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Runtime checks and casts for mutable collection and function types.
 */
public class TypeCasts {
    /**
     * Example: an ArrayList without Kotlin markers gives true, and a collection marked only with
     * KMappedMarker gives false. Null gives false because instanceof fails on it.
     */
    public static boolean isMutableCollection(final Object obj) {
        return (obj instanceof Collection) && (!(obj instanceof kotlin.jvm.internal.markers.KMappedMarker) || (obj instanceof kotlin.jvm.internal.markers.KMutableCollection));
    }

    /**
     * Null and unmarked Java collections pass the check, and the cast then returns null as null.
     */
    public static Collection asMutableCollection(final Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableCollection)) {
            throwClassCastException(obj, "kotlin.collections.MutableCollection");
        }

        return castToCollection(obj);
    }

    /**
     * Same marker rule as asMutableIterator(Object), but on failure the exception message is
     * exactly canonicalName.
     */
    public static Iterator asMutableIterator(final Object obj, final String canonicalName) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableIterator)) {
            throwCce(canonicalName);
        }

        return castToIterator(obj);
    }

    /**
     * Needs both kotlin.Function and a getFunctionArity result equal to arity, so null and objects
     * outside kotlin.Function give false.
     */
    public static boolean isFunctionOfArity(final Object obj, final int arity) {
        return (obj instanceof kotlin.Function) && getFunctionArity(obj) == arity;
    }

    /**
     * Unlike asMutableList(Object), the thrown message is the caller's canonicalName rather than a
     * composed from/to text.
     */
    public static List asMutableList(final Object obj, final String canonicalName) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableList)) {
            throwCce(canonicalName);
        }

        return castToList(obj);
    }

    /**
     * Uses KMutableMap.Entry as the mutable marker, so a Map.Entry with no Kotlin markers counts
     * as mutable.
     */
    public static boolean isMutableMapEntry(final Object obj) {
        return (obj instanceof Map.Entry) && (!(obj instanceof kotlin.jvm.internal.markers.KMappedMarker) || (obj instanceof kotlin.jvm.internal.markers.KMutableMap.Entry));
    }

    /**
     * Never returns normally. The ClassCastException return type lets callers write throw
     * throwCce(cce), so the compiler sees the catch branch end without a return value.
     */
    public static ClassCastException throwCce(final ClassCastException cce) {
        throw sanitizeStackTrace(cce);
    }

    /**
     * Returns the parameter count of a Kotlin function object, or -1 when none of the checks
     * match, for example for a String or null.
     */
    public static int getFunctionArity(final Object obj) {
        // FunctionBase is tested first, so an object that reports its own arity uses that value
        // before any FunctionN check. An object implementing Function2 without FunctionBase yields
        // 2.
        if (obj instanceof kotlin.jvm.internal.FunctionBase) return ((kotlin.jvm.internal.FunctionBase) obj).getArity();
        if (obj instanceof kotlin.jvm.functions.Function0) return 0;
        if (obj instanceof kotlin.jvm.functions.Function1) return 1;
        if (obj instanceof kotlin.jvm.functions.Function2) return 2;
        if (obj instanceof kotlin.jvm.functions.Function3) return 3;
        if (obj instanceof kotlin.jvm.functions.Function4) return 4;
        if (obj instanceof kotlin.jvm.functions.Function5) return 5;
        if (obj instanceof kotlin.jvm.functions.Function6) return 6;
        if (obj instanceof kotlin.jvm.functions.Function7) return 7;
        if (obj instanceof kotlin.jvm.functions.Function8) return 8;
        if (obj instanceof kotlin.jvm.functions.Function9) return 9;
        if (obj instanceof kotlin.jvm.functions.Function10) return 10;
        if (obj instanceof kotlin.jvm.functions.Function11) return 11;
        if (obj instanceof kotlin.jvm.functions.Function12) return 12;
        if (obj instanceof kotlin.jvm.functions.Function13) return 13;
        if (obj instanceof kotlin.jvm.functions.Function14) return 14;
        if (obj instanceof kotlin.jvm.functions.Function15) return 15;
        if (obj instanceof kotlin.jvm.functions.Function16) return 16;
        if (obj instanceof kotlin.jvm.functions.Function17) return 17;
        if (obj instanceof kotlin.jvm.functions.Function18) return 18;
        if (obj instanceof kotlin.jvm.functions.Function19) return 19;
        if (obj instanceof kotlin.jvm.functions.Function20) return 20;
        if (obj instanceof kotlin.jvm.functions.Function21) return 21;
        if (obj instanceof kotlin.jvm.functions.Function22) return 22;
        // Arities above 22 can only come from FunctionBase.getArity; anything else that reaches
        // here, including null, gives -1.
        return -1;
    }

    /**
     * Hands the exception and this class's name to StackTraceUtils and returns what it gives back,
     * which throwCce then throws.
     */
    private static <T extends Throwable> T sanitizeStackTrace(T ae) {
        return StackTraceUtils.sanitizeStackTrace(ae, TypeCasts.class.getName());
    }

    /**
     * Example: a list carrying KMappedMarker but not KMutableList throws with the message "<its
     * class name> cannot be cast to kotlin.collections.MutableList".
     */
    public static List asMutableList(final Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableList)) {
            throwClassCastException(obj, "kotlin.collections.MutableList");
        }

        return castToList(obj);
    }

    /**
     * Entries marked with KMappedMarker must also carry KMutableMap.Entry. Otherwise the message
     * names kotlin.collections.MutableMap.MutableEntry as the target.
     */
    public static Map.Entry asMutableMapEntry(final Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableMap.Entry)) {
            throwClassCastException(obj, "kotlin.collections.MutableMap.MutableEntry");
        }

        return castToMapEntry(obj);
    }

    /**
     * A null obj casts to null without error; only a non-null object that is not a Map reaches the
     * catch.
     */
    public static Map castToMap(final Object obj) {
        try {
            return (Map) obj;
        } catch (ClassCastException cce) {
            // throwCce already throws, so this outer throw only tells the compiler that the path
            // returns nothing.
            throw throwCce(cce);
        }
    }

    /**
     * Same flow as the other one-argument as* methods, with KMutableIterable as the required
     * marker.
     */
    public static Iterable asMutableIterable(final Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableIterable)) {
            throwClassCastException(obj, "kotlin.collections.MutableIterable");
        }

        return castToIterable(obj);
    }

    public static boolean isMutableIterator(final Object obj) {
        return (obj instanceof Iterator) && (!(obj instanceof kotlin.jvm.internal.markers.KMappedMarker) || (obj instanceof kotlin.jvm.internal.markers.KMutableIterator));
    }

    /**
     * Declared void but never returns. Any cast that a caller places after it runs only when no
     * exception was due.
     */
    public static void throwCce(final String expectedTypeName) {
        throw throwCce(new ClassCastException(expectedTypeName));
    }

    /**
     * The marker check covers the map object only; its entries are tested separately by
     * isMutableMapEntry.
     */
    public static boolean isMutableMap(final Object obj) {
        return (obj instanceof Map) && (!(obj instanceof kotlin.jvm.internal.markers.KMappedMarker) || (obj instanceof kotlin.jvm.internal.markers.KMutableMap));
    }

    /**
     * Same try/catch shape as castToMap: null passes through, and any other non-Set is rethrown
     * via throwCce.
     */
    public static Set castToSet(final Object obj) {
        try {
            return (Set) obj;
        } catch (ClassCastException cce) {
            throw throwCce(cce);
        }
    }

    public static Iterable castToIterable(final Object obj) {
        try {
            return (Iterable) obj;
        } catch (ClassCastException cce) {
            throw throwCce(cce);
        }
    }

    /**
     * Marked iterators need KMutableListIterator here, and the failure message names
     * kotlin.collections.MutableListIterator.
     */
    public static ListIterator asMutableListIterator(final Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableListIterator)) {
            throwClassCastException(obj, "kotlin.collections.MutableListIterator");
        }

        return castToListIterator(obj);
    }

    public static List castToList(final Object obj) {
        try {
            return (List) obj;
        } catch (ClassCastException cce) {
            throw throwCce(cce);
        }
    }

    /**
     * The failure message is canonicalName as given; the cast itself still goes through castToSet.
     */
    public static Set asMutableSet(final Object obj, final String canonicalName) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableSet)) {
            throwCce(canonicalName);
        }

        return castToSet(obj);
    }

    public static Iterator castToIterator(final Object obj) {
        try {
            return (Iterator) obj;
        } catch (ClassCastException cce) {
            throw throwCce(cce);
        }
    }

    /**
     * Despite its name, it applies the mutable rule and requires KMutableIterable like
     * asMutableIterable. It differs only in taking the message from canonicalName.
     */
    public static Iterable asIterable(final Object obj, final String canonicalName) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableIterable)) {
            throwCce(canonicalName);
        }

        return castToIterable(obj);
    }

    public static Collection asMutableCollection(final Object obj, final String canonicalName) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableCollection)) {
            throwCce(canonicalName);
        }

        return castToCollection(obj);
    }

    /**
     * Null is returned unchanged. A non-null value must be a kotlin.Function whose arity equals
     * arity, or the exception message is canonicalName. The value comes back as Object, so the
     * caller still casts it.
     */
    public static Object checkFunctionOfArity(final Object function, final int arity, final String canonicalName) {
        if (null != function && !isFunctionOfArity(function, arity)) {
            throwCce(canonicalName);
        }

        return function;
    }

    public static Collection castToCollection(final Object obj) {
        try {
            return (Collection) obj;
        } catch (ClassCastException ce) {
            throw throwCce(ce);
        }
    }

    public static boolean isMutableIterable(final Object obj) {
        return (obj instanceof Iterable) && (!(obj instanceof kotlin.jvm.internal.markers.KMappedMarker) || (obj instanceof kotlin.jvm.internal.markers.KMutableIterable));
    }

    /**
     * Composes a message such as "java.lang.String cannot be cast to
     * kotlin.collections.MutableSet" and throws it through throwCce, so it never returns.
     */
    public static void throwClassCastException(final Object obj, final String className) {
        // A null obj is named with the literal text null instead of calling getClass on it.
        String fromName = (null == obj ? "null" : obj.getClass().getName());

        throwCce(fromName + " cannot be cast to " + className);
    }

    public static boolean isMutableListIterator(final Object obj) {
        return (obj instanceof ListIterator) && (!(obj instanceof kotlin.jvm.internal.markers.KMappedMarker) || (obj instanceof kotlin.jvm.internal.markers.KMutableListIterator));
    }

    /**
     * Same check as asMutableSet(Object, String), but with a composed message naming
     * kotlin.collections.MutableSet.
     */
    public static Set asMutableSet(final Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableSet)) {
            throwClassCastException(obj, "kotlin.collections.MutableSet");
        }

        return castToSet(obj);
    }

    /**
     * Example: a Function2 object checked with arity 3 fails, and its message ends "cannot be cast
     * to kotlin.jvm.functions.Function3". Null is returned as is.
     */
    public static Object asFunctionOfArity(final Object function, final int arity) {
        if (null != function && !isFunctionOfArity(function, arity)) {
            throwClassCastException(function, "kotlin.jvm.functions.Function" + arity);
        }

        return function;
    }

    public static Map asMutableMap(final Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableMap)) {
            throwClassCastException(obj, "kotlin.collections.MutableMap");
        }

        return castToMap(obj);
    }

    public static boolean isMutableList(final Object obj) {
        return (obj instanceof List) && (!(obj instanceof kotlin.jvm.internal.markers.KMappedMarker) || (obj instanceof kotlin.jvm.internal.markers.KMutableList));
    }

    public static boolean isMutableSet(final Object obj) {
        return (obj instanceof Set) && (!(obj instanceof kotlin.jvm.internal.markers.KMappedMarker) || (obj instanceof kotlin.jvm.internal.markers.KMutableSet));
    }

    public static ListIterator castToListIterator(final Object obj) {
        try {
            return (ListIterator) obj;
        } catch (ClassCastException cce) {
            throw throwCce(cce);
        }
    }

    public static Map asMutableMap(final Object obj, final String canonicalName) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableMap)) {
            throwCce(canonicalName);
        }

        return castToMap(obj);
    }

    public static ListIterator asMutableListIterator(final Object obj, final String canonicalName) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableListIterator)) {
            throwCce(canonicalName);
        }

        return castToListIterator(obj);
    }

    public static Iterator asMutableIterator(final Object obj) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableIterator)) {
            throwClassCastException(obj, "kotlin.collections.MutableIterator");
        }

        return castToIterator(obj);
    }
    /**
     * Null passes through as null; any non-null value that is not an entry is rethrown through
     * throwCce.
     */
    public static Map.Entry castToMapEntry(final Object obj) {
        try {
            return (Map.Entry) obj;
        } catch (ClassCastException cce) {
            throw throwCce(cce);
        }
    }
    /**
     * The marker rule matches asMutableMapEntry(Object); only the failure message differs, being
     * canonicalName alone.
     */
    public static Map.Entry asMutableMapEntry(final Object obj, final String canonicalName) {
        if (obj instanceof kotlin.jvm.internal.markers.KMappedMarker && !(obj instanceof kotlin.jvm.internal.markers.KMutableMap.Entry)) {
            throwCce(canonicalName);
        }

        return castToMapEntry(obj);
    }
}
