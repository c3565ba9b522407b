package unnamed;

/**
 * 一串依次给出的值的来源
 */
public interface ValueFlow<T> {
}
