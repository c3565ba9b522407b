/*
 * View-side actions for a login dialog: three kinds of error display and closing.
 */
package unnamed;

/** What the login presenter tells a login dialog. */
public interface LoginDialogContract {
    void showPrivacyError();

    void showPasswordError();

    void showError(String message);

    void close();
}
