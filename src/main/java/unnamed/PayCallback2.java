package unnamed;

/** Result of a payment. */
public interface PayCallback2 {
    void onSuccess();

    void onFailed(int code, String message);
}
