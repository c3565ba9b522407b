/*
 * Three shared log tag constants, each produced by StringDecoder when the interface is first
 * initialized.
 */
package unnamed;

public interface LogTags {

    String primaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    String tertiaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});
}
