/*
 * Publish-subscribe dispatcher. register finds a subscriber's @Subscribe methods, from generated
 * index info or by reflection, inserts one record per method into priority-sorted lists keyed by
 * event type, and remembers those types for unregister. post queues events per thread and drains
 * them in order, delivering each to the records of its class, or of every superclass and interface
 * when eventInheritance is on. Each record's thread mode decides whether the method runs on the
 * posting thread or goes to the main, background or async poster, which later calls deliver.
 * Sticky events are kept per class and replayed to sticky subscribers as they register.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

/**
 * 事件总线：订阅者按事件类型登记，发送的事件按优先级交给订阅方法，在其线程模式指定的线程上执行
 */
public class EventBus {

    public static final String TAG = "EventBus";

    /**
     * Volatile so the double-checked locking in getDefault publishes a fully built instance.
     */
    static volatile EventBus defaultInstance;

    /**
     * Per subscriber class, filled once by findSubscriberMethods; a concurrent map because
     * register reads it outside the bus lock.
     */
    private final Map<Class<?>, List<SubscriberMethod>> methodCache = new ConcurrentHashMap<>();
    /**
     * Static, so it is shared by all buses; guarded by synchronizing on the map itself.
     */
    private static final Map<Class<?>, List<Class<?>>> EVENT_TYPES_CACHE = new HashMap<>();

    /**
     * Each list is kept in descending priority order; copy-on-write lets posting iterate a
     * snapshot while unregister removes entries. The map itself is read and written only under the
     * bus lock.
     */
    private final Map<Class<?>, CopyOnWriteArrayList<TargetRecord>> subscriptionsByEventType = new HashMap<>();
    /**
     * Reverse index used by unregister; holds one entry per subscribed method, so an event type
     * can repeat.
     */
    private final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    /**
     * Holds the last event posted sticky for each exact class.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    private final ThreadLocal<List<Object>> postingQueue = new ThreadLocal<List<Object>>() {
        @Override
        protected List<Object> initialValue() {
            return new ArrayList<>();
        }
    };
    /**
     * Null on a thread's first post, which counts as not posting.
     */
    private final ThreadLocal<Boolean> posting = new ThreadLocal<>();

    private final PosterFactory mainThreadSupport;
    private final AdEventListener2 mainThreadPoster;
    private final EventQueueRunner backgroundPoster;
    private final EventPoster asyncPoster;
    private final List<ComponentFactory> indexes;
    private final ExecutorService executorService;
    private final Logger4 logger;

    private final boolean throwSubscriberException;
    private final boolean logSubscriberExceptions;
    private final boolean logNoSubscriberMessages;
    private final boolean sendNoSubscriberEvent;
    private final boolean eventInheritance;
    private final boolean ignoreGeneratedIndex;
    private final boolean strictMethodVerification;
    private final List<Class<?>> skipMethodVerificationForClasses;

    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    // Only the first caller creates the instance; later callers return it without
                    // locking.
                    instance = defaultInstance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static EventBus getInstance() {
        return getDefault();
    }

    public EventBus() {
        this(new BusBuilder());
    }

    EventBus(BusBuilder builder) {
        logger = builder.getLogger();
        mainThreadSupport = builder.getMainThreadSupport();
        // Without main-thread support there is no main poster, and isMainThread then treats every
        // thread as main.
        mainThreadPoster = mainThreadSupport != null ? mainThreadSupport.post(this) : null;
        backgroundPoster = new EventQueueRunner(this);
        asyncPoster = new EventPoster(this);
        indexes = builder.listeners != null ? new ArrayList<>(builder.listeners) : Collections.<ComponentFactory>emptyList();
        executorService = builder.executorService;
        throwSubscriberException = builder.throwSubscriberException;
        logSubscriberExceptions = builder.logSubscriberExceptions;
        logNoSubscriberMessages = builder.logNoSubscriberMessages;
        sendNoSubscriberEvent = builder.sendNoSubscriberEvent;
        eventInheritance = builder.eventInheritance;
        ignoreGeneratedIndex = builder.ignoreGeneratedIndex;
        strictMethodVerification = builder.strictMethodVerification;
        skipMethodVerificationForClasses = builder.skipMethodVerificationForClasses;
    }

    /**
     * Method lookup runs outside the lock and throws if the class has no subscriber methods, so
     * nothing is half-registered in that case.
     */
    public void register(Object subscriber) {
        List<SubscriberMethod> methods = findSubscriberMethods(subscriber.getClass());
        synchronized (this) {
            for (SubscriberMethod method : methods) {
                subscribe(subscriber, method);
            }
        }
    }

    private void subscribe(Object subscriber, SubscriberMethod method) {
        Class<?> eventType = method.eventType;
        TargetRecord record = new TargetRecord(subscriber, method);
        CopyOnWriteArrayList<TargetRecord> records = subscriptionsByEventType.get(eventType);
        if (records == null) {
            records = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, records);
        } else if (records.contains(record)) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
        }
        int i = 0;
        // The new record goes after every record with equal or higher priority. Example:
        // priorities [5, 3, 3, 0] with a new 3 stop at index 3, giving [5, 3, 3, new 3, 0], so
        // equal priorities keep registration order.
        while (i < records.size() && records.get(i).key.priority >= method.priority) {
            i++;
        }
        records.add(i, record);

        List<Class<?>> types = typesBySubscriber.get(subscriber);
        if (types == null) {
            types = new ArrayList<>();
            typesBySubscriber.put(subscriber, types);
        }
        types.add(eventType);

        // Replays stored sticky events at once on the registering thread's mode; with inheritance,
        // a subscriber to a supertype receives every stored event of a subtype.
        if (method.sticky) {
            for (Map.Entry<Class<?>, Object> entry : stickyEvents.entrySet()) {
                if (eventInheritance ? eventType.isAssignableFrom(entry.getKey()) : eventType == entry.getKey()) {
                    postToSubscription(record, entry.getValue(), isMainThread());
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        List<Class<?>> types = typesBySubscriber.remove(subscriber);
        if (types == null) {
            logger.log(Level.WARNING, "Subscriber to unregister was not registered before: " + subscriber.getClass());
            return;
        }
        for (Class<?> eventType : types) {
            List<TargetRecord> records = subscriptionsByEventType.get(eventType);
            if (records != null) {
                for (TargetRecord record : records) {
                    if (record.target == subscriber) {
                        // Marking the record inactive makes deliver skip events already queued on
                        // a poster for it.
                        record.active = false;
                        // Removing while iterating is allowed because the copy-on-write iterator
                        // walks a snapshot; records match the subscriber by identity.
                        records.remove(record);
                    }
                }
            }
        }
    }

    public void post(Object event) {
        List<Object> queue = postingQueue.get();
        queue.add(event);
        // A post made from inside a subscriber on the same thread only appends to the queue; the
        // outer loop delivers it after the current event, so nested events keep FIFO order.
        if (Boolean.TRUE.equals(posting.get())) {
            return;
        }
        posting.set(Boolean.TRUE);
        // Computed once per drain and reused for every queued event.
        boolean mainThread = isMainThread();
        try {
            while (!queue.isEmpty()) {
                postSingleEvent(queue.remove(0), mainThread);
            }
        } finally {
            // The flag is reset even if a subscriber throws; events still queued then stay on this
            // thread's list and go out with its next post.
            posting.set(Boolean.FALSE);
        }
    }

    public void postSticky(Object event) {
        // Stored before posting, replacing any earlier sticky event of the same exact class.
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    private void postSingleEvent(Object event, boolean mainThread) {
        Class<?> eventClass = event.getClass();
        boolean found = false;
        if (eventInheritance) {
            for (Class<?> type : lookupAllEventTypes(eventClass)) {
                // Each type is tried, and the event counts as handled if any type had subscribers.
                found |= postForEventType(event, mainThread, type);
            }
        } else {
            found = postForEventType(event, mainThread, eventClass);
        }
        if (!found) {
            if (logNoSubscriberMessages) {
                logger.log(Level.FINE, "No subscribers registered for event " + eventClass);
            }
            // Reposts a Pair2 wrapping the bus and the event; excluding Pair2 itself stops an
            // unhandled Pair2 from reposting forever.
            if (sendNoSubscriberEvent && eventClass != Pair2.class) {
                post(new Pair2(this, event));
            }
        }
    }

    private boolean postForEventType(Object event, boolean mainThread, Class<?> eventType) {
        CopyOnWriteArrayList<TargetRecord> records;
        synchronized (this) {
            // Only the map read needs the lock; the list is iterated outside it as a snapshot.
            records = subscriptionsByEventType.get(eventType);
        }
        if (records == null || records.isEmpty()) {
            return false;
        }
        for (TargetRecord record : records) {
            postToSubscription(record, event, mainThread);
        }
        return true;
    }

    private void postToSubscription(TargetRecord record, Object event, boolean mainThread) {
        // MAIN runs directly on the main thread (or with no poster) and is queued otherwise;
        // MAIN_ORDERED is always queued when a poster exists, even from main. BACKGROUND is queued
        // only when posted from main, ASYNC always goes to the async poster, and any other mode
        // runs on the posting thread.
        switch (record.key.threadMode) {
            case MAIN:
                if (mainThread || mainThreadPoster == null) {
                    invokeSubscriber(record, event);
                } else {
                    mainThreadPoster.onEvent(record, event);
                }
                break;
            case MAIN_ORDERED:
                if (mainThreadPoster != null) {
                    mainThreadPoster.onEvent(record, event);
                } else {
                    invokeSubscriber(record, event);
                }
                break;
            case BACKGROUND:
                if (mainThread) {
                    backgroundPoster.onEvent(record, event);
                } else {
                    invokeSubscriber(record, event);
                }
                break;
            case ASYNC:
                asyncPoster.onEvent(record, event);
                break;
            default:
                invokeSubscriber(record, event);
                break;
        }
    }

    /**
     * 投递排队的事件（由各发送线程调用）
     */
    public void deliver(RecycledMessage message) {
        Object event = message.obj;
        TargetRecord record = message.target;
        // The message is recycled right after its fields are read, so nothing may touch it after
        // this line.
        RecycledMessage.recycle(message);
        if (record.active) {
            invokeSubscriber(record, event);
        }
    }

    private void invokeSubscriber(TargetRecord record, Object event) {
        try {
            record.key.method.invoke(record.target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unwraps the subscriber's own exception; unless configured to rethrow, it is at most
            // logged and delivery continues with the next record.
            if (throwSubscriberException) {
                throw new EventBusException("Invoking subscriber failed", cause);
            }
            if (logSubscriberExceptions) {
                logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                        + record.target.getClass(), cause);
            }
        } catch (IllegalAccessException e) {
            // Reflection-found methods are all public, so an access failure means something
            // unexpected happened and is raised as an unchecked error.
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private boolean isMainThread() {
        // No main-thread support means every thread counts as main, so MAIN subscribers always run
        // directly.
        return mainThreadSupport == null || mainThreadSupport.isCurrentThread();
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public Logger4 getLogger() {
        return logger;
    }

    private List<SubscriberMethod> findSubscriberMethods(Class<?> subscriberClass) {
        List<SubscriberMethod> cached = methodCache.get(subscriberClass);
        if (cached != null) {
            return cached;
        }
        List<SubscriberMethod> methods = new ArrayList<>();
        Set<String> signatures = new HashSet<>();
        AdConfigProvider info = null;
        // Walks the class and then its superclasses, stopping at java., javax., android. and
        // androidx. classes, which are never scanned.
        for (Class<?> clazz = subscriberClass; clazz != null && !isSystemClass(clazz); clazz = clazz.getSuperclass()) {
            // Each step may reuse the previous class's index info through its fallback; when
            // ignoreGeneratedIndex is set, reflection is always used.
            info = ignoreGeneratedIndex ? null : findInfo(clazz, info);
            if (info != null) {
                for (SubscriberMethod method : info.getItems()) {
                    addMethod(methods, signatures, method);
                }
            } else {
                for (Method method : clazz.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null) {
                        continue;
                    }
                    int modifiers = method.getModifiers();
                    Class<?>[] params = method.getParameterTypes();
                    // Only public, non-static, single-parameter methods qualify; others throw in
                    // strict mode unless the class is in the skip list, and are silently ignored
                    // otherwise.
                    if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & Modifier.STATIC) == 0 && params.length == 1) {
                        addMethod(methods, signatures, new SubscriberMethod(method, params[0], subscribe.threadMode(),
                                subscribe.priority(), subscribe.sticky()));
                    } else if (strictMethodVerification && (skipMethodVerificationForClasses == null
                            || !skipMethodVerificationForClasses.contains(clazz))) {
                        throw new EventBusException("@Subscribe method " + clazz.getName() + "." + method.getName()
                                + " must be public, non-static and have exactly one parameter");
                    }
                }
            }
        }
        // A subscriber with no qualifying methods is rejected; an empty result is never cached.
        if (methods.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriberClass
                    + " and its super classes have no public methods with the @Subscribe annotation");
        }
        methodCache.put(subscriberClass, methods);
        return methods;
    }

    private AdConfigProvider findInfo(Class<?> clazz, AdConfigProvider previous) {
        if (previous != null) {
            // Reuses the previous class's fallback info when it targets exactly this class;
            // otherwise each index is asked in order and the first non-null answer wins.
            AdConfigProvider superInfo = previous.getFallback();
            if (superInfo != null && superInfo.getTargetType() == clazz) {
                return superInfo;
            }
        }
        for (ComponentFactory index : indexes) {
            AdConfigProvider info = index.create(clazz);
            if (info != null) {
                return info;
            }
        }
        return null;
    }

    private static void addMethod(List<SubscriberMethod> methods, Set<String> signatures, SubscriberMethod method) {
        // The key is method name, '>' and event type name, e.g. onEvent>com.x.Foo; subclasses are
        // scanned first, so an override hides the superclass method with the same key.
        if (signatures.add(method.method.getName() + '>' + method.eventType.getName())) {
            methods.add(method);
        }
    }

    private static boolean isSystemClass(Class<?> clazz) {
        String name = clazz.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static List<Class<?>> lookupAllEventTypes(Class<?> eventClass) {
        synchronized (EVENT_TYPES_CACHE) {
            List<Class<?>> types = EVENT_TYPES_CACHE.get(eventClass);
            if (types == null) {
                types = new ArrayList<>();
                for (Class<?> clazz = eventClass; clazz != null; clazz = clazz.getSuperclass()) {
                    addWithInterfaces(types, clazz);
                }
                EVENT_TYPES_CACHE.put(eventClass, types);
            }
            return types;
        }
    }

    private static void addWithInterfaces(List<Class<?>> types, Class<?> clazz) {
        // The contains check skips types already present, so an interface shared along the
        // hierarchy is added and walked only once.
        if (!types.contains(clazz)) {
            types.add(clazz);
            for (Class<?> iface : clazz.getInterfaces()) {
                addWithInterfaces(types, iface);
            }
        }
    }
}
