/*
 * Keeps one process-wide list of DebugModel entries and shows them in a debug panel. getInstance
 * creates the single instance with double-checked locking on a volatile field. The add, append and
 * clear methods return that instance for chaining. start must come after the models are added,
 * because it copies the current list into a DebugPanelBuilder and shows it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    private static volatile DebugModelManager instance;

    public static DebugModelManager getInstance(Context ctx) {
        long startTime = System.currentTimeMillis();
        // Only the first call's ctx is kept; later contexts are ignored once instance is set.
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                try {
                    if (instance == null) {
                        instance = new DebugModelManager(ctx);
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1712037132741L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // If the constructor throws, instance stays null and the error is rethrown, so
                    // a later call tries again.
                    throw e;
                }
            }
        }
        DebugModelManager debugModelManager = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelManager;
    }

    private List<DebugModel> models = new ArrayList<>();

    private final Context context;

    private DebugModelManager(Context ctx) {
        this.context = ctx;
    }

    /**
     * There is no null or duplicate check, so the same model added twice is passed to the panel
     * builder twice.
     */
    public DebugModelManager addModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        models.add(model);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes affect what start shows.
     */
    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        List<DebugModel> debugModels = this.models;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModels;
    }

    /**
     * Always returns null; id is not looked up.
     */
    public DebugModel getModel(long id) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Behaves exactly like addModel.
     */
    public DebugModelManager appendModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        models.add(model);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModelManager clear() {
        long startTime = System.currentTimeMillis();
        models.clear();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Does nothing beyond the timing check.
     */
    public void refresh() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 打开调试面板，列出已加入的模块 */
    public void start() {
        // Models are added in insertion order; with an empty list, builder.show still runs.
        DebugPanelBuilder builder = DebugPanel.with(context);
        for (DebugModel model : models) {
            builder.addDebugModel(model);
        }
        builder.show();
    }
}
