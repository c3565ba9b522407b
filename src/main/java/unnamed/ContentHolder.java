/*
 * Immutable holder for a single string. The content is set once in the constructor and exposed
 * through two getters that return the same field.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ContentHolder {

    private final String content;

    public ContentHolder(String content) {
        this.content = content;
    }

    public String getContent() {

        long startTime = System.currentTimeMillis();
        String result = content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getValue returns exactly what getContent returns, so callers can use either one.
     */
    public String getValue() {

        long startTime = System.currentTimeMillis();
        String result = content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {

        long startTime = System.currentTimeMillis();
        // The result ends with Object's default toString, which is the class name plus a hash
        // code. Two holders with equal content therefore still print differently.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + content + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
