/*
 * Collects the collaborators for one load request and hands the builder itself to TaskLauncher to
 * run it. Each setter stores a value and returns the builder for chaining. The collaborator
 * getters fall back to an UpdateConfig accessor when nothing was set, and all but getAdStyle store
 * that fallback in the field, so later calls return the same object. An AdOptions instance, seeded
 * in the constructor with the factory's network and download callbacks, carries the callback
 * choices and, for delayed runs, the delay listener. Call schedule or scheduleDelayed after the
 * setters, since the launcher is given this builder rather than a copy of its values.
 */
package unnamed;

public class AdLoadBuilder {
    /**
     * Source of every collaborator default; assigned only in the constructor.
     */
    private UpdateConfig factory;

    private ResourceLoader loader;
    private RequestBuilder2 adInfo;
    private BaseAdLoader adPool;
    private Processor adSize;
    private FileTask adStyle;
    private AdContainer adContainer;
    private AbstractRule adTracker;
    private Class<? extends DownloadTask> viewClass;
    private Class<? extends AdLoadTask> templateClass;
    private AdLoadTask3 displayConfig;
    private DialogController3 loaderConfig;
    private DialogController2 adSource;
    private AdOptions options;
    private DaemonUpdater delayTask;
    /**
     * Set to true only by scheduleDelayed, and nothing here clears it, so cancelDelayed still
     * calls stop after an earlier cancel.
     */
    private boolean scheduled;

    private AdLoadBuilder(UpdateConfig adFactory) {
        factory = adFactory;
        // Options start with the factory's defaults, so a builder that never calls
        // setAdClassOrDefault or setDefaultViewClass still has both callbacks.
        options = new AdOptions();
        options.setNetworkCallback(factory.stop());
        options.setDownloadCallback(factory.getInstallListener());
    }

    /**
     * Uses the shared UpdateConfig instance; call of() to supply a different factory.
     */
    public static AdLoadBuilder create() {
        return of(UpdateConfig.getInstance());
    }

    public static AdLoadBuilder of(UpdateConfig adFactory) {
        return new AdLoadBuilder(adFactory);
    }

    public AdLoadBuilder setLoader(ResourceLoader adLoader) {
        this.loader = adLoader;
        return this;
    }

    public AdLoadBuilder setCheckTask(FileTask adStyle) {
        this.adStyle = adStyle;
        return this;
    }

    public AdLoadBuilder setAdContainer(AdContainer adContainer) {
        this.adContainer = adContainer;
        return this;
    }

    public AdLoadBuilder setAdSize(Processor adSize) {
        this.adSize = adSize;
        return this;
    }

    public AdLoadBuilder setAdPool(BaseAdLoader adPool) {
        this.adPool = adPool;
        return this;
    }

    public AdLoadBuilder setAdTracker(AbstractRule adTracker) {
        this.adTracker = adTracker;
        return this;
    }

    public AdLoadBuilder setAdInfo(RequestBuilder2 adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    /**
     * Replaces any earlier setAdInfo value with a new RequestBuilder2 on which only the URL is set
     * here.
     */
    public AdLoadBuilder setAdInfoText(String adInfoText) {
        adInfo = new RequestBuilder2()
                .setUrl(adInfoText);
        return this;
    }

    public AdLoadBuilder setTemplateClass(Class<? extends AdLoadTask> templateClass) {
        this.templateClass = templateClass;
        return this;
    }


    public AdLoadBuilder setViewClass(Class<? extends DownloadTask> viewClass) {
        this.viewClass = viewClass;
        return this;
    }


    public AdLoadBuilder setLoaderConfig(DialogController3 adLoaderConfig) {
        this.loaderConfig = adLoaderConfig;
        return this;
    }

    public AdLoadBuilder setInstallCreator(DialogController2 adSource) {
        this.adSource = adSource;
        return this;
    }


    public AdLoadBuilder setNotifier(AdLoadTask3 displayConfig) {
        this.displayConfig = displayConfig;
        return this;
    }


    /**
     * 为 null 时使用 factory 默认值
     */
    public AdLoadBuilder setAdClassOrDefault(NetworkCallback adClass) {
        // The default is fetched from factory.stop() at the time of this call, not taken from the
        // value stored by the constructor.
        if (adClass == null) {
            this.options.setNetworkCallback(factory.stop());
        } else {
            this.options.setNetworkCallback(adClass);
        }
        return this;
    }

    /**
     * 为 null 时使用 factory 默认值
     */
    public AdLoadBuilder setDefaultViewClass(DownloadCallback adClass) {
        if (adClass == null) {
            this.options.setDownloadCallback(factory.getInstallListener());
        } else {
            this.options.setDownloadCallback(adClass);
        }
        return this;
    }


    /**
     * The first call with no loader stores factory.getUpdateParser(), so later calls return that
     * same object even if the factory would now return another.
     */
    public ResourceLoader getLoader() {
        if (loader == null) {
            loader = factory.getUpdateParser();
        }
        return loader;
    }

    public FileTask getAdStyle() {
        // Unlike the other getters this one does not cache: with no style set, every call asks
        // factory.getTask() again.
        return adStyle == null ? factory.getTask() : adStyle;
    }

    public Processor getAdSize() {
        if (this.adSize == null) {
            this.adSize = factory.getProgressHandler();
        }
        return this.adSize;
    }


    public BaseAdLoader getAdPool() {
        if (this.adPool == null) {
            this.adPool = factory.getPromptFactory();
        }
        return this.adPool;
    }


    public AdContainer getAdContainer() {
        if (adContainer == null) {
            adContainer = factory.getInstaller();
        }
        return adContainer;
    }

    public AbstractRule getAdTracker() {
        if (adTracker == null)
            adTracker = factory.getLoader();
        return adTracker;
    }

    public RequestBuilder2 getAdInfo() {
        if (adInfo == null) {
            adInfo = factory.show();
        }
        return adInfo;
    }


    public AdLoadTask3 getDisplayConfig() {
        if (displayConfig == null) {
            displayConfig = factory.getUpdateStrategy();
        }
        return displayConfig;
    }


    public DialogController3 getLoaderConfig() {
        if (loaderConfig == null) {
            loaderConfig = factory.getParser();
        }
        return loaderConfig;
    }

    public DialogController2 getAdSource() {
        if (adSource == null) {
            adSource = factory.getDownloader();
        }
        return adSource;
    }


    public Class<? extends DownloadTask> getViewClass() {
        if (viewClass == null) {
            viewClass = factory.getServiceClass();
        }
        return viewClass;
    }

    public Class<? extends AdLoadTask> getTemplateClass() {
        if (templateClass == null) {
            templateClass = factory.getInstallerClass();
        }
        return templateClass;
    }

    public AdOptions getAdClassOptions() {
        return this.options;
    }

    /**
     * Returns the same AdOptions object as getAdClassOptions, typed as a NetworkCallback.
     */
    public NetworkCallback getCallback() {
        return this.options;
    }

    public DaemonUpdater getDelayTask() {
        if (delayTask == null) {
            // The default delay task is created on the first call with none set and is reused
            // afterwards.
            delayTask = new SplashAdAdapter();
        }
        return delayTask;
    }

    /**
     * For example, scheduleDelayed(3000) starts the delay task with this builder and 3000,
     * registers that task as the options' delay listener, marks the builder scheduled, and only
     * then starts the load through TaskLauncher, so the listener is already in place when the
     * launcher receives the builder.
     */
    public void scheduleDelayed(long delay) {
        DaemonUpdater task = getDelayTask();
        task.start(this, delay);
        this.options.setDelayListener(task);
        scheduled = true;
        TaskLauncher.getInstance().startLoadTask(this);
    }


    /**
     * Starts the load at once; the delay task is not started and the scheduled flag is left
     * unchanged.
     */
    public void schedule() {
        TaskLauncher.getInstance().startLoadTask(this);
    }


    public AdLoadBuilder setDelayTask(DaemonUpdater delayTask) {
        this.delayTask = delayTask;
        return this;
    }

    /**
     * Stops the task only if scheduleDelayed ran on this builder, whose call to getDelayTask made
     * delayTask non-null.
     */
    public void cancelDelayed() {
        if (scheduled) {
            this.delayTask.stop();
        }
    }


    public boolean isScheduled() {
        return this.scheduled;
    }



    public final UpdateConfig getFactory() {
        return factory;
    }
}
