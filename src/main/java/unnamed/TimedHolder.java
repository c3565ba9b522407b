/*
 * Mutable pair of a generic value and an int index, with public fields plus accessors. Each
 * accessor times itself and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

/**
 * 持有一个对象及其索引
 */
public class TimedHolder<T> {
    /** 持有的对象 */
    public T value;
    /** 索引 */
    public int index;

    /**
     * Leaves index at 0 and value null.
     */
    public TimedHolder() {
        super();
    }

    /**
     * Sets only the index and leaves value null until setValue is called.
     */
    public TimedHolder(int paramInt) {
        this(paramInt, null);
    }

    public TimedHolder(int paramInt, T paramT) {
        this.index = paramInt;
        this.value = paramT;
    }

    /**
     * Returns the field as is, so direct writes to the public field are visible here too.
     */
    public T getValue() {
        long l = System.currentTimeMillis();
        T t = this.value;
        l = System.currentTimeMillis() - l;
        if (l > 1712037132302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public void setValue(T paramT) {
        long l = System.currentTimeMillis();
        this.value = paramT;
        l = System.currentTimeMillis() - l;
        if (l > 1712037132302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int paramInt) {
        long l = System.currentTimeMillis();
        this.index = paramInt;
        l = System.currentTimeMillis() - l;
        if (l > 1712037132302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long l = System.currentTimeMillis();
        int i = this.index;
        l = System.currentTimeMillis() - l;
        if (l > 1712037132302L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
