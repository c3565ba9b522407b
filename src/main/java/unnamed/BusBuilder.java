/*
 * Collects EventBus settings in public fields and chainable setters, each of which returns the
 * same builder. build() passes the builder itself to the EventBus constructor, which reads the
 * settings from it. The listener list and the list of classes exempt from method verification
 * start null and are created on first add. getLogger and getMainThreadSupport fall back to
 * defaults when nothing was set, and installDefaultEventBus stores a built bus as the process-wide
 * default once only.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;

public class BusBuilder {
    /**
     * One cached thread pool, created when the class loads, is shared by every builder whose
     * executor is not replaced with setExecutorService.
     */
    private final static ExecutorService DEFAULT_EXECUTOR_SERVICE = Executors.newCachedThreadPool();

    public boolean logSubscriberExceptions;
    public boolean logNoSubscriberMessages;
    /**
     * These four flags and ignoreGeneratedIndex start true, while the booleans above start false,
     * so a builder that only calls build() gets this mix.
     */
    public boolean sendSubscriberExceptionEvent = true;
    public boolean sendNoSubscriberEvent = true;
    public boolean throwSubscriberException = true;
    public boolean eventInheritance;
    public boolean ignoreGeneratedIndex = true;
    public boolean strictMethodVerification = true;
    public List<Class<?>> skipMethodVerificationForClasses;
    public List<ComponentFactory> listeners;
    public Logger4 logger;
    public PosterFactory mainThreadSupport;
    public ExecutorService executorService = DEFAULT_EXECUTOR_SERVICE;

    public BusBuilder() {
    }

    /**
     * The list is created lazily, so listeners stays null until the first call; adding the same
     * listener twice keeps two entries.
     */
    public BusBuilder addListener(ComponentFactory listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    public Logger4 getLogger() {
        if (logger != null) {
            return logger;
        } else {
            // Without an explicit logger, the default from Logger4.Default is fetched on each call
            // and never written back into the field.
            return Logger4.Default.get();
        }
    }

    public BusBuilder setEventInheritance(boolean eventInheritance) {
        this.eventInheritance = eventInheritance;
        return this;
    }

    public PosterFactory getMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        } else if (AndroidLogger2.isAndroidLogAvailable()) {
            Object looperOrNull = getAndroidMainLooperOrNull();
            return looperOrNull == null ? null :
                    new PosterFactory.LooperPosterFactory((Looper) looperOrNull);
        } else {
            return null;
        }
    }

    /**
     * A RuntimeException from getMainLooper is caught and turned into null, so callers only need a
     * null check.
     */
    public static Object getAndroidMainLooperOrNull() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            // No usable main looper
            return null;
        }
    }

    public BusBuilder setThrowSubscriberException(boolean throwSubscriberException) {
        this.throwSubscriberException = throwSubscriberException;
        return this;
    }

    public BusBuilder setStrictMethodVerification(boolean strictMethodVerification) {
        this.strictMethodVerification = strictMethodVerification;
        return this;
    }

    public EventBus installDefaultEventBus() {
        // Locking on EventBus.class makes the existence check and the assignment one step; any
        // call after a default exists throws EventBusException.
        synchronized (EventBus.class) {
            if (EventBus.defaultInstance != null) {
                throw new EventBusException("Default instance already exists." +
                        " It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            EventBus.defaultInstance = build();
            return EventBus.defaultInstance;
        }
    }

    public BusBuilder setLogSubscriberExceptions(boolean logSubscriberExceptions) {
        this.logSubscriberExceptions = logSubscriberExceptions;
        return this;
    }

    public BusBuilder setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
        return this;
    }

    /**
     * Builds an EventBus based on the current configuration.
     */
    public EventBus build() {
        return new EventBus(this);
    }

    public BusBuilder addIgnoredClass(Class<?> clazz) {
        if (skipMethodVerificationForClasses == null) {
            skipMethodVerificationForClasses = new ArrayList<>();
        }
        skipMethodVerificationForClasses.add(clazz);
        return this;
    }

    public BusBuilder setLogNoSubscriber(boolean logNoSubscriberMessages) {
        this.logNoSubscriberMessages = logNoSubscriberMessages;
        return this;
    }

    public BusBuilder setSendNoSubscriberEvent(boolean sendNoSubscriberEvent) {
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        return this;
    }

    public BusBuilder setLogger(Logger4 logger) {
        this.logger = logger;
        return this;
    }

    public BusBuilder setSendSubscriberExceptionEvent(boolean sendSubscriberExceptionEvent) {
        this.sendSubscriberExceptionEvent = sendSubscriberExceptionEvent;
        return this;
    }

    public BusBuilder setIgnoreGeneratedIndex(boolean ignoreGeneratedIndex) {
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
        return this;
    }
}
