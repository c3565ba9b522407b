/*
 * Callback contract through which a button click is reported by its integer id.
 */
package unnamed;

public interface ButtonClickListener {
    void onButtonClick(int buttonId);
}
