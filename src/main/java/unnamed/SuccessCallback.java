package unnamed;

public interface SuccessCallback<T> {
    void onSuccess(T data);
}
