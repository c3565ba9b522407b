/*
 * Holds the fields of one update entry through plain getters and setters: version code and name,
 * title, content text, URL, forced and ignore flags, and an MD5 string. No method checks or
 * changes any value, so nulls and defaults pass through as they are.
 */
package unnamed;

public class UpdateInfo {

    private int versionCode;
    private String versionName;
    private String title;
    private String updateContent;
    private String updateUrl;
    private boolean forced;
    private boolean ignore;
    /**
     * Has a getter but no setter in this class.
     */
    private String md5;

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public String toString() {
        // Leaves out title and md5; string fields are wrapped in single quotes, so a null value
        // shows as 'null'.
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }
}
