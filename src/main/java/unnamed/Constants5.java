/*
 * Holds one shared string constant, produced by StringDecoder when the interface initializes.
 */
package unnamed;

public interface Constants5 {
    String prefix = StringDecoder.decode(new byte[]{114,-48,112,28,29,-110,28,-107}, new byte[]{-57,38,-64,51,-103,-56,-60,-40});

}
