/*
 * Keeps one process-wide session object whose login flag, tourist-stop flag and listeners other
 * code sets and reads through plain getters and setters. Nothing is synchronized and nothing is
 * reset, so each value lives until it is overwritten, and null listeners are stored as given.
 */
package unnamed;

/** The anti-addiction session: login state and the host's listeners. */
public class SessionHolder {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final SessionHolder INSTANCE = new SessionHolder();

    /**
     * Both flags start false until a setter changes them.
     */
    private boolean loggedIn;
    private boolean stopped;
    private Listener2 callback;
    private Listener2 listener;
    private ConfirmListener confirmListener;

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** True when tourist play is stopped, so no tourist button shows. */
    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public Listener2 getCallback() {
        return callback;
    }

    public void setCallback(Listener2 callback) {
        this.callback = callback;
    }

    public Listener2 getListener() {
        return listener;
    }

    public void setListener(Listener2 listener) {
        this.listener = listener;
    }

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
