/*
 * Receives text progress updates, then completion with an optional error message.
 */
package unnamed;

public interface ProgressCallback {

    public void setProgressData(String text);

    public void complete();

    public void complete(String errMsg);

}
