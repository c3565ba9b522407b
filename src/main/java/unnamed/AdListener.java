/*
 * Callback interface notified on show and on hide, each call receiving a BooleanCallback.
 */
package unnamed;

public interface AdListener {

    void onShow(BooleanCallback booleanCallback);

    void onHide(BooleanCallback booleanCallback);

}
