// Stand-in for DSBridge (wendu.dsbridge, not served): the handle through which an asynchronous JS-bridge method
// answers the page, once (complete) or step by step (setProgressData).
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
