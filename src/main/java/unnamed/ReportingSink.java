/*
 * Merges AdResultListener and ResultCallback6 into one type for implementers.
 */
package unnamed;

public interface ReportingSink extends AdResultListener, ResultCallback6 {
}
