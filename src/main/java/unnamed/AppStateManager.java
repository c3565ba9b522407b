/*
 * Singleton holding the dialog controller and two background checks. initialize stores the
 * controller and starts the curfew check and the countdown, creating each only once; later calls
 * only replace the controller.
 */
package unnamed;

/**
 * The anti-addiction state: the dialog controller that shows the notices, and the play-time checks it
 * starts once a user is logged in.
 */
public class AppStateManager {

    private static final AppStateManager INSTANCE = new AppStateManager();

    private DialogController callback;
    private CurfewCheckTask curfewTask;
    private EventCountdown eventCountdown;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    /** Registers the controller and starts the curfew check and the play-time countdown. */
    public void initialize(DialogController callback) {
        // Overwritten on every call, unlike the two tasks below.
        this.callback = callback;
        if (curfewTask == null) {
            curfewTask = new CurfewCheckTask();
            // onCreate runs only when the task is first created, so the checks never start twice.
            curfewTask.onCreate();
        }
        if (eventCountdown == null) {
            eventCountdown = new EventCountdown();
            eventCountdown.onCreate();
        }
    }

    public DialogController getCallback() {
        return callback;
    }

    /** True during the curfew, when no minor may play. */
    public boolean isActiveNow() {
        // A static check, so it answers even before initialize has run.
        return CurfewCheckTask.isCurfewTime();
    }
}
