/*
 * Adapts a ResultCallback10 to MainActivity by casting the result to String and passing it to
 * handleResult. invoke always returns null, and a non-String argument throws ClassCastException.
 */
package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityCallback implements ResultCallback10 {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.handleResult((String) obj);
        return null;
    }
}
