/*
 * A lazily created single instance that builds ad tasks by reflection and runs them on the
 * executor from builder.getFactory(). startAdTask creates the builder's view class as a
 * DownloadTask. startLoadTask first attaches a ForwardingListener to the builder and then creates
 * the template class as an AdLoadTask.
 */
package unnamed;

public final class TaskLauncher {

    private static TaskLauncher instance;

    private TaskLauncher() {
    }

    public static TaskLauncher getInstance() {
        // Created on the first getInstance call and reused afterwards.
        if (instance == null) {
            instance = new TaskLauncher();
        }
        return instance;
    }


    public void startAdTask(UpdateInfo info, AdLoadBuilder builder) {
        AdTaskParams params = new AdTaskParams();
        params.setBuilder(builder);
        params.setInfo(info);
        DownloadTask task;
        try {
            // Needs a no-argument constructor; a failure there, or a class that is not a
            // DownloadTask, is caught and rethrown as a RuntimeException naming the class.
            task = (DownloadTask) builder.getViewClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    builder.getViewClass().getCanonicalName()), e);
        }
        task.setInfo(info);
        task.setEngine(builder);
        task.setListener(params);
        // The task is handed to the executor only after info, builder and params are all set on
        // it.
        builder.getFactory().getExecutor().execute(task);
    }

    public void startLoadTask(AdLoadBuilder builder) {
        ForwardingListener listener = new ForwardingListener();
        listener.attach(builder);
        // onFinish runs on the caller's thread before the task is even created or executed.
        listener.onFinish();
        AdLoadTask task;
        try {
            task = (AdLoadTask) builder.getTemplateClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    builder.getTemplateClass().getCanonicalName()), e);
        }
        task.setBuilder(builder);
        task.setListener(listener);
        builder.getFactory().getExecutor().execute(task);
    }
}
