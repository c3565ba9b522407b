/*
 * Holds mutable display state for one layout item: several boolean flags, a label and title, a
 * JSON payload, a ViewFactory callback, a size array, a position and a container ViewGroup. Every
 * accessor follows the same steps: read the clock, read or write one field, then compare the
 * elapsed milliseconds with a fixed threshold and print only when it is exceeded. mergePayload and
 * markComplete also change the payload's contents, and both create the payload on first use. None
 * of the methods synchronize, so concurrent callers can interleave.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each accessor times itself and prints the elapsed time only past a threshold
 * that is never reached in practice.
 */
public class LayoutState {

    /**
     * False until setActive(true) is called.
     */
    private boolean active = false;
    private String label;
    private String title;
    /**
     * Null until mergePayload or markComplete runs; clearPayload sets it back to null.
     */
    private JSONObject payload;
    private boolean enabled;
    private ViewFactory callback;
    /**
     * Stored by reference; setSizes does not copy the array, so later changes the caller makes
     * show through getSizes.
     */
    private int[] sizes;
    /**
     * Defaults to 0 until setPosition is called.
     */
    private int position;
    /**
     * Defaults to false; only setVisible changes it.
     */
    private boolean visible = false;
    private ViewGroup container;
    private boolean skipped;
    private boolean flag = false;
    /**
     * Has no initializer, so it starts false like the other flags.
     */
    private boolean loading;

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed is a wall-clock difference in whole milliseconds from currentTimeMillis, usually
        // 0 for a single field access, and it can be negative if the clock moves back; the print
        // runs only when it is strictly greater than the constant.
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    /**
     * Returns the live payload, not a copy, so callers that change it change this state; it is
     * null until a payload is set.
     */
    public JSONObject getPayload() {
        long startTime = System.currentTimeMillis();
        JSONObject payload = this.payload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return payload;
    }

    /**
     * Accepts null, in which case getTitle later returns null.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isSkipped() {
        long startTime = System.currentTimeMillis();
        boolean skipped = this.skipped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return skipped;
    }

    /**
     * The same flag can also be read back through isFlag; nothing else reads it.
     */
    public void setFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        this.flag = flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    public boolean isFlag() {
        long startTime = System.currentTimeMillis();
        boolean flag = this.flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flag;
    }

    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null until setCallback is called.
     */
    public ViewFactory getCallback() {
        long startTime = System.currentTimeMillis();
        ViewFactory callback = this.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public void setLoading(boolean loading) {
        long startTime = System.currentTimeMillis();
        this.loading = loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null array is accepted and getSizes then returns null.
     */
    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    /**
     * With no payload yet, the source object itself becomes the payload, so later merges write
     * into the caller's object. Otherwise each top-level key of source overwrites the same key in
     * the payload, and nested objects are shared, not merged. For example, {a:1,b:2} merged with
     * {b:3,c:4} gives {a:1,b:3,c:4}. A null source with an existing payload throws inside the try
     * and is swallowed, which leaves the payload unchanged; with no payload, null is stored.
     */
    public void mergePayload(JSONObject source) {
        long startTime = System.currentTimeMillis();
        if (this.payload == null) {
            this.payload = source;
        } else {
            try {
                // If a put fails partway, keys already copied stay in the payload, because the
                // catch only ends the loop.
                for (java.util.Iterator<String> it = source.keys(); it.hasNext(); ) {
                    String key = it.next();
                    this.payload.put(key, source.get(key));
                }
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPosition(int position) {
        long startTime = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the same array object given to setSizes, so changes through it affect this state.
     */
    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] sizes = this.sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sizes;
    }

    /**
     * Null until setContainer is called.
     */
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    public void setCallback(ViewFactory callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSkipped(boolean skipped) {
        long startTime = System.currentTimeMillis();
        this.skipped = skipped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Afterwards the next mergePayload adopts its argument as the payload, and the next
     * markComplete starts from an empty object.
     */
    public void clearPayload() {
        long startTime = System.currentTimeMillis();
        this.payload = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holds the ViewGroup reference only; nothing here adds to it or removes views from it.
     */
    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return active;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false unless setLoading(true) has run.
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean loading = this.loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loading;
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean visible = this.visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return visible;
    }

    /**
     * Returns 0 when setPosition was never called.
     */
    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int position = this.position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return position;
    }

    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Creates an empty payload if needed so the put always has a target, then stores true under a
     * decoded key, replacing any earlier value for that key.
     */
    public void markComplete() {
        long startTime = System.currentTimeMillis();
        if (this.payload == null) this.payload = new JSONObject();
        try {
            this.payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132018L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
