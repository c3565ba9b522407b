package unnamed;

public final class AppConstants {

    public static final boolean debugEnabled = false;

    public static final int requestCode = 30042;

    public static final String textFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textThird = StringDecoder.decode(new byte[]{}, new byte[]{});
}
