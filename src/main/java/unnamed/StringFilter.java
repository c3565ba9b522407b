/*
 * Predicate that decides whether a given ad id string is accepted.
 */
package unnamed;

public interface StringFilter {
    boolean accept(String adId);
}
