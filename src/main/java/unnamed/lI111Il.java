package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class lI111Il {

    private lI111Il() {
    }

    public static String II1i(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
