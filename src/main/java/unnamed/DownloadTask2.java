/*
 * Declares the contract of a download task: setters declared to return DownloadTask2 so calls can
 * be chained, queries on progress, status and errors, and the lifecycle calls start, pause and
 * cancel. Nested interfaces describe a snapshot provider linked to a task, a raw id holder, a
 * single-method result callback and a three-event state listener.
 */
package unnamed;

public interface DownloadTask2 {
    /**
     * Interface fields are implicitly public static final, so these two constants are shared by
     * every implementer and can be read as DownloadTask2.defaultPoolSize.
     */
    int defaultPoolSize = 10;
    String speedLimitKey = "SpeedLimit";

    boolean hasCallback(TaskCallback callback);

    DownloadTask2 setCallback(TaskCallback callback);

    DownloadTask2 setTaskListener(TaskListener listener);

    DownloadTask2 setStateCallback(TaskCallback callback);

    int getId();

    boolean isStarted();

    int getPriority();

    DownloadTask2 setTag(Object tag);

    Object getTagByKey(int key);

    DownloadTask2 setTagByKey(int key, Object tag);

    DownloadTask2 setPriority(int priority);

    boolean pause();

    boolean isPaused();

    boolean isFinished();

    int start();

    IdHolder getSnapshot();

    DownloadTask2 setTargetPath(String path, boolean asDirectory);

    int getMaxAttempts();

    DownloadTask2 setPath(String path);

    DownloadTask2 setMd5(String md5);

    DownloadTask2 setRetryTimes(int times);

    DownloadTask2 setForceReDownload(boolean force);

    DownloadTask2 setProgressInterval(int interval);

    DownloadTask2 setBufferSize(int size);

    DownloadTask2 setUserAgent(String userAgent);

    int getRetryCount();

    boolean isNotifyEnabled();

    boolean isSupportsResume();

    boolean isCompleted();

    Throwable getException();

    int getErrorCode();

    Throwable getCause();

    boolean isCanceled();

    boolean isInvalidated();

    DownloadTask2 resetTask();

    boolean isWifiOnly();

    DownloadTask2 setWifiOnly(boolean wifiOnly);

    DownloadTask2 setAutoDelete(boolean autoDelete);

    boolean isUsingTempFile();

    boolean isAutoRetry();

    DownloadTask2 setAutoRetry(boolean autoRetry);

    int getAutoRetryCount();

    String getMimeType();

    long getDownloadedDuration();

    long getCreatedTime();

    int getCompletedStepCount();

    int getProgressInterval();

    DownloadTask2 addHeader(String name, String value);

    boolean cancel();

    String getFilename();

    TaskListener getListener();

    String getPath();

    /**
     * Byte counts here are int, so they can only express sizes up to Integer.MAX_VALUE.
     */
    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    int getSpeed();

    /**
     * Status is a byte code whose values are defined by the implementing class.
     */
    byte getStatus();

    Object getTag();

    String getTargetFilePath();

    int getTotalBytes();

    String getUrl();

    boolean isRunning();

    /**
     * Interfaces nested in an interface are implicitly static, so they are used as
     * DownloadTask2.TaskSnapshotProvider without any task instance.
     */
    public interface TaskSnapshotProvider {
        boolean isClosed();

        boolean isReady();

        Object getPayload();

        void flushBuffer();

        SnapshotCenter.SnapshotHandler getStreamResult();

        void setBufferCapacity(int capacity);

        int getPendingCount();

        boolean isOver();

        void closeStream();

        void free();

        void recycle();

        boolean hasFlag(int flag);

        boolean isSameListener(TaskListener listener);

        void resetState();

        /**
         * Returns the task associated with this provider, linking snapshot state back to a
         * DownloadTask2.
         */
        DownloadTask2 getTask();
    }

    public interface IdHolder {
        int getRawValue();
    }

    /**
     * Has a single abstract method, so a lambda or method reference can be passed to setCallback
     * or setStateCallback.
     */
    public interface TaskCallback {
        void onTaskResult(DownloadTask2 task);
    }

    /**
     * Has three abstract methods, so unlike TaskCallback it cannot be written as a lambda.
     */
    public interface TaskStateListener {
        void onBegin();

        void onCompleted();

        void onPaused();
    }

}
