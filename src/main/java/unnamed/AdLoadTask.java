/*
 * Runs one update check as a Runnable. The subclass's execute fetches a response body for
 * builder.getAdInfo(), builder.getLoader() parses it into UpdateInfo, and builder.getAdSize()
 * decides whether it counts as an update. Every outcome, error included, is posted to listener on
 * the main handler. setBuilder and setListener must both be called before run, because run
 * dereferences both fields.
 */
package unnamed;

/**
 * 检查更新的任务：请求检查地址，解析出更新信息，再交给检查回调
 */
public abstract class AdLoadTask implements Runnable {

    public AdLoadBuilder builder;
    public NetworkCallback listener;

    public final void setBuilder(AdLoadBuilder builder) {
        this.builder = builder;
    }

    public final void setListener(NetworkCallback listener) {
        this.listener = listener;
    }

    public abstract boolean isLargeFile();

    /**
     * 请求检查地址，返回应答正文
     */
    public abstract String execute(RequestBuilder2 request) throws Exception;

    @Override
    public final void run() {
        try {
            String response = execute(builder.getAdInfo());
            final UpdateInfo info = builder.getLoader().load(response);
            // A null parse result is turned into an exception, so it reaches onError through the
            // same catch as a failed request.
            if (info == null) {
                throw new IllegalArgumentException("Could not parse update info from " + response);
            }
            final boolean hasUpdate = builder.getAdSize().process(info);
            MainThreadHelper.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (hasUpdate) {
                        listener.onResult(info);
                    } else {
                        listener.onStart2();
                    }
                }
            });
        } catch (final Throwable t) {
            // Throwable is caught, not just Exception, so errors are also reported on the main
            // thread instead of ending the worker silently.
            MainThreadHelper.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(t);
                }
            });
        }
    }
}
