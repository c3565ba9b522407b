/*
 * Binds a LifecycleObserver to an Activity's lifecycle and removes it again. attach chooses a
 * binder by activity type. A FragmentActivity already exposes an androidx Lifecycle, so the
 * observer is added to it directly. Any other Activity gets a headless LifecycleFragment added
 * through the platform FragmentManager, and the observer joins that fragment's lifecycle instead.
 * The binder returned by attach is what detach needs later, so callers keep it; detach accepts
 * null.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinding {

    public static LifecycleBinder attach(Activity activity, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        LifecycleBinder binder;
        // A FragmentActivity is itself a LifecycleOwner, so no helper fragment is needed; only
        // plain activities take the fragment path.
        if (activity instanceof FragmentActivity) {
            binder = new FragmentLifecycleBinder((FragmentActivity) activity);
        } else {
            binder = new ActivityLifecycleBinder(activity);
        }
        binder.register(observer);
        // 耗时统计：阈值远大于实际耗时，输出不会触发
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binder;
    }

    /**
     * A null binder is ignored, so callers can detach even when attach never ran.
     */
    public static void detach(LifecycleBinder binder, LifecycleObserver observer) {
        long startTime = System.currentTimeMillis();
        if (binder != null) {
            binder.unregister(observer);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface LifecycleBinder {

        void register(LifecycleObserver observer);

        void unregister(LifecycleObserver observer);
    }

    public static final class FragmentLifecycleBinder implements LifecycleBinder {

        private final FragmentActivity activity;

        public FragmentLifecycleBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void register(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131938L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unregister(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131938L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityLifecycleBinder implements LifecycleBinder {

        /**
         * register and unregister look up the helper fragment under this same tag, so both reach
         * the fragment that register added.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityLifecycleBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void register(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            // The transaction is begun before the lookup but committed only when a new fragment is
            // added; otherwise it is left unused.
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            String fragmentTag = FRAGMENT_TAG;
            Fragment fragmentFindFragmentByTag = fragmentManager.findFragmentByTag(fragmentTag);
            // A fragment already present under the tag is reused rather than adding a second one.
            if (fragmentFindFragmentByTag == null) {
                fragmentFindFragmentByTag = new LifecycleFragment();
                fragmentTransaction.add(fragmentFindFragmentByTag, fragmentTag);
                // commitAllowingStateLoss lets the add proceed even after the activity saved its
                // state. The commit is scheduled, not immediate, yet the fragment's Lifecycle
                // object is used right away below.
                fragmentTransaction.commitAllowingStateLoss();
            }
            Lifecycle lifecycle = ((LifecycleOwner) fragmentFindFragmentByTag).getLifecycle();
            // Such an observer is given the lifecycle before addObserver, so it already holds it
            // when the registry dispatches the catch-up events.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131938L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unregister(LifecycleObserver observer) {
            long startTime = System.currentTimeMillis();
            Fragment fragmentFindFragmentByTag = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // With no fragment under the tag there is nothing to remove from, and the call does
            // nothing.
            if (fragmentFindFragmentByTag != null) {
                ((LifecycleOwner) fragmentFindFragmentByTag).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131938L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
