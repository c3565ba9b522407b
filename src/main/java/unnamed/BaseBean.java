/*
 * Empty abstract base type; JsonFieldFilter accepts only its subclasses as target classes.
 */
package unnamed;

public abstract class BaseBean {
}
