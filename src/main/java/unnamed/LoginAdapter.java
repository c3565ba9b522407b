/*
 * Gives empty bodies for onLoaded, onCancel and onError, so results passed to a method that is not
 * overridden are discarded.
 */
package unnamed;

/** An AdCallback4 that does nothing; a login overrides what it needs. */
public class LoginAdapter implements AdCallback4 {

    @Override
    public void onLoaded(AdResult result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String code) {
    }
}
