/*
 * View callbacks a presenter calls: show a privacy error, or close the dialog.
 */
package unnamed;

/** What a login/register dialog shows on its presenter's behalf. */
public interface BaseAdEventListener {
    void showPrivacyError();

    void dismissDialog();
}
