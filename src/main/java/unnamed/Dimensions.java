/*
 * Immutable width and height pair. scale and divide return new instances, and the three-argument
 * constructor orients a size for a rotation angle.
 */
package unnamed;

public class Dimensions {
    private static final int CAPACITY = 9;
    private static final String SEPARATOR = "";
    private final int height;
    private final int width;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * The float product is truncated toward zero by the cast, so a width of 101 scaled by 0.5
     * gives 50.
     */
    public Dimensions scale(float x) {
        return new Dimensions((int) (((float) this.width) * x), (int) (((float) this.height) * x));
    }

    /**
     * Uses integer division, which truncates (7 / 2 gives 3); an x of zero throws
     * ArithmeticException.
     */
    public Dimensions divide(int x) {
        return new Dimensions(this.width / x, this.height / x);
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        // CAPACITY only sets the builder's starting size; the text grows beyond it if needed.
        return new StringBuilder(CAPACITY).append(this.width).append(SEPARATOR).append(this.height).toString();
    }

    // Swaps width and height when the rotation is not a multiple of 180 degrees
    public Dimensions(int width, int height, int angle) {
        // For example, 90, 270 and -90 all leave a nonzero remainder and swap the two sides, while
        // 0, 180 and -180 keep them.
        if (angle % 180 == 0) {
            this.width = width;
            this.height = height;
            return;
        }
        this.width = height;
        this.height = width;
    }
}
