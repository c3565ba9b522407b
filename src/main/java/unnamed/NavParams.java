/*
 * Holds the main page's url and backup url; the empty constructor leaves both null, and the public
 * fields stay writable.
 */
package unnamed;

/** What the main page opens: its url and the backup url used while the switch is off. */
public class NavParams {
    public String url;
    public String backupUrl;

    public NavParams() {
    }

    public NavParams(String url, String backupUrl) {
        this.url = url;
        this.backupUrl = backupUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getBackupUrl() {
        return backupUrl;
    }
}
