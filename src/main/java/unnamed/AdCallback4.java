/*
 * Receives the outcome of an ad load: a loaded result, a cancel, or an error code.
 */
package unnamed;

public interface AdCallback4 {
    String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    void onLoaded(AdResult result);

    void onCancel();

    void onError(String code);
}
