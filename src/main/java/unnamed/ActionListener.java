/*
 * Single-method callback that a caller implements to be told an action has finished.
 */
package unnamed;

public interface ActionListener {

    void onFinished();
}
