/*
 * Holder class with a private constructor, so it cannot be instantiated.
 */
package unnamed;

/**
 * 常量
 */
public final class Constants {

    private Constants() { }
}
