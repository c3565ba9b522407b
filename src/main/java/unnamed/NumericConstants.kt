package unnamed

public object NumericConstants {

    /** A constant holding the largest value a byte can have. */
    public const val MAX_BYTE: Byte = 127

    @SinceKotlin("1.3")
    public const val ONE: Int = 1

    /** A constant holding the smallest value a byte can have. */
    public const val MIN_BYTE: Byte = -128

    @SinceKotlin("1.3")
    public const val BYTE_BITS: Int = 8
}
