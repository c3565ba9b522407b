/*
 * Generic, so callers choose both the input and the output type.
 */
package unnamed;

/** A one-argument function: takes a P and gives back an R. */
public interface ResultCallback10<P, R> {
    R invoke(P p);
}
