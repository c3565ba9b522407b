/*
 * A marker interface that adds no members to BaseMarker and serves as a type tag.
 */
package unnamed;

public interface LoadableMarker extends BaseMarker {

}
