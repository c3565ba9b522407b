/*
 * Holds one nullable string and gives it value semantics: equals, hashCode and toString all read
 * it through getValue. equals follows the canEqual pattern, so two wrappers match only when the
 * other side's canEqual accepts this one and the values are equal or both null. hashCode is built
 * from the same value, keeping equal objects hash-equal.
 */
package unnamed;

public class TokenWrapper {
    private String value;

    /**
     * equals calls this on the other object, so a subclass that overrides it to narrow the
     * accepted type can refuse equality with a plain TokenWrapper.
     */
    public boolean canEqual(Object other) {
        long decodeLong = System.currentTimeMillis();
        boolean instance = other instanceof TokenWrapper;
        long elapsed = System.currentTimeMillis() - decodeLong;
        if (elapsed > 1712037132299L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * No validation: null is stored as-is, and equals later treats two null values as equal.
     */
    public void setValue(String value) {
        long token = System.currentTimeMillis();
        this.value = value;
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1712037132299L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        long value = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - value;
            if (elapsed > 1712037132299L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof TokenWrapper)) {
            long elapsed = System.currentTimeMillis() - value;
            if (elapsed > 1712037132299L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final TokenWrapper other = (TokenWrapper) o;
        // Checks from the other side: a subclass that narrows canEqual rejects this object even
        // though the instanceof test above passed, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - value;
            if (elapsed > 1712037132299L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$value = this.getValue();
        final Object other$value = other.getValue();
        // Null-safe comparison: two nulls count as equal, while null against a non-null value is
        // unequal.
        if (this$value == null ? other$value != null : !this$value.equals(other$value)) {
            long elapsed = System.currentTimeMillis() - value;
            if (elapsed > 1712037132299L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - value;
        if (elapsed > 1712037132299L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long publicKey = System.currentTimeMillis();
        // Worked example: a null value gives 1*59+43 = 102; a value whose hashCode is 5 gives
        // 1*59+5 = 64.
        final int PRIME = 59;
        int result = 1;
        final Object $value = this.getValue();
        result = result * PRIME + ($value == null ? 43 : $value.hashCode());
        long elapsed = System.currentTimeMillis() - publicKey;
        if (elapsed > 1712037132299L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getValue() {
        long decodeResult = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - decodeResult;
        if (elapsed > 1712037132299L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String toString() {
        long mode = System.currentTimeMillis();
        // The value is placed between two decoded strings; a null value is appended as the text
        // null by string concatenation.
        String tokenWrapper = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + this.getValue() + StringDecoder.decode(
                new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - mode;
        if (elapsed > 1712037132299L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return tokenWrapper;
    }
}
