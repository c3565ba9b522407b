/*
 * Groups shared constants: the numeric states an ad load moves through, a set of key strings and a
 * message string. Each string is produced by StringDecoder.decode when its nested interface is
 * initialized.
 */
package unnamed;

public interface AdConstants11 {
    /**
     * Values run from 0 to 2 in load order: none, then loading, then loaded.
     */
    interface LoadState {// 广告加载状态
        int STATE_NONE = 0;// 未加载状态
        int STATE_LOADING = 1;// 加载中
        int STATE_LOADED = 2;// 加载成功
    }

    /**
     * Seven key names, each computed once by StringDecoder.decode when this interface is
     * initialized.
     */
    interface PreferenceKeys {
        String primaryKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String secondaryKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String tertiaryKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String quaternaryKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String quinaryKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String senaryKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String septenaryKey = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
    }

    interface Messages {
        String MESSAGE = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

}
