/*
 * Holds the components an update flow uses: strategy, parser, dialogs, installer, download
 * service, task, executor and callbacks. Most getters create a default on first access and keep
 * it. A later setter replaces that value, and setting null lets the next get rebuild the default.
 * Setters return this so calls can be chained. getInstance gives a shared instance, while
 * showDialog gives an independent one. show and getUpdateParser throw instead of defaulting, and
 * getInstallListener and stop may return null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig {


    private static UpdateConfig instance;//实例对象
    private AdLoadTask3 updateStrategy;//这里保存的是：全局更新策略接口
    private Class<? extends DownloadTask> serviceClass;
    private AdContainer installer;
    private RequestBuilder2 checkEntity;//这里保存的是:CheckEntity对象
    private DialogController2 downloader;
    private DialogController3 parser;
    private BaseAdLoader promptFactory;//这里保存的是:提示弹窗自定义工厂
    private Class<? extends AdLoadTask> installerClass;
    private DownloadCallback installListener;
    private AbstractRule loader;
    private NetworkCallback callback;

    private Processor progressHandler;
    private FileTask task;
    private ResourceLoader updateParser;//这里保存的是：更新的解析器
    private ExecutorService executorService;//这里保存的是：工作线程池

    /**
     * This writes the static PluginLogger.enabled, so it affects logging for every instance, not
     * just one.
     */
    public static void setDebug(boolean enabled) {
        PluginLogger.enabled = enabled;
    }

    /**
     * 获取全局实例
     */
    public static UpdateConfig getInstance() {
        // The shared instance is created on the first call and reused afterwards. Instances from
        // showDialog are separate and never become this one.
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    /**
     * 创建新的实例，用于链式调用
     *
     * @return UpdateConfig
     */
    public static UpdateConfig showDialog() {
        // Each call returns a fresh instance with no fields set, so its getters build their own
        // defaults apart from the shared instance.
        return new UpdateConfig();
    }


    /**
     * 设置显示弹窗工厂
     * 如果不需要自定义弹窗可以不设置
     *
     * @param factory 弹窗工厂
     */
    public UpdateConfig setPromptFactory(BaseAdLoader factory) {
        this.promptFactory = factory;
        return this;
    }

    public Class<? extends AdLoadTask> getInstallerClass() {
        // Defaults to HttpUrlFetcher the first time. A value passed to setInstallerClass is
        // returned instead.
        if (installerClass == null) {
            installerClass = HttpUrlFetcher.class;
        }
        return installerClass;
    }


    /**
     * 设置下载器
     * 不设置时使用默认实现
     *
     * @param factory
     */
    public UpdateConfig setDownloader(DialogController2 factory) {
        this.downloader = factory;
        return this;
    }


    /**
     * 获取下载器监听接口
     */
    public DownloadCallback getInstallListener() {
        // There is no default, so this stays null until setInstallListener is called.
        return installListener;
    }

    /**
     * 设置安装器
     */
    public UpdateConfig setInstaller(AdContainer installer) {
        this.installer = installer;
        return this;
    }

    public AdContainer getInstaller() {
        // A DefaultAdContainer is created once when no installer was set.
        if (installer == null) {
            installer = new DefaultAdContainer();
        }
        return installer;
    }

    /**
     * 设置全局的更新策略接口
     *
     * @param updateStrategy 更新策略接口
     */
    public UpdateConfig setUpdateStrategy(AdLoadTask3 updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }


    /**
     * Only returns the callback given to setCallback, or null if none was set. It has no side
     * effects.
     */
    public NetworkCallback stop() {
        return callback;
    }


    /**
     * 设置更新的解析器
     */
    public UpdateConfig setUpdateParser(ResourceLoader updateParser) {
        this.updateParser = updateParser;
        return this;
    }


    /**
     * 设置回调任务
     */
    public UpdateConfig setTask(FileTask task) {
        this.task = task;
        return this;
    }


    /**
     * 设置请求的检查实体
     */
    public UpdateConfig setCheckEntity(RequestBuilder2 checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    /**
     * 获取全局的更新策略接口
     * 如果没有设置，默认的实现类
     *
     * @return 更新策略接口
     */

    public AdLoadTask3 getUpdateStrategy() {
        // An ApkDownloadHandler is created once when no strategy was set.
        if (updateStrategy == null) {
            updateStrategy = new ApkDownloadHandler();
        }
        return updateStrategy;
    }

    /**
     * 设置安装器 class
     */
    public UpdateConfig setInstallerClass(Class<? extends AdLoadTask> installerClass) {
        this.installerClass = installerClass;
        return this;
    }

    /**
     * 获取异步线程 通讯接口
     */
    public Processor getProgressHandler() {
        // A VersionChecker is created once when no handler was set.
        if (progressHandler == null) {
            progressHandler = new VersionChecker();
        }
        return progressHandler;
    }

    /**
     * 设置弹窗更新接口
     *
     * @param controller
     */
    public UpdateConfig setParser(DialogController3 controller) {
        this.parser = controller;
        return this;
    }

    /**
     * 获取检查实体，未设置url时抛出异常
     */
    public RequestBuilder2 show() {
        // TextUtils.isEmpty treats both null and "" as empty. For example, setCheckUrl("")
        // followed by show() throws here.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        } else {
            return checkEntity;
        }
    }


    /**
     * 获取新版本检测等待通知
     */
    public AbstractRule getLoader() {
        // A WifiStateChecker is created once when no loader was set.
        if (loader == null) {
            loader = new WifiStateChecker();
        }
        return loader;
    }

    /**
     * 设置版本检测的回调
     */
    public UpdateConfig setCallback(NetworkCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * 设置    异步线程和ui通讯接口
     */
    public UpdateConfig setProgressHandler(Processor progressHandler) {
        this.progressHandler = progressHandler;
        return this;
    }


    /**
     * 设置更新检测的url（替换原有的检查实体）
     *
     * @param url
     */
    public UpdateConfig setCheckUrl(String url) {
        // This replaces the whole entity, so anything configured on an entity passed earlier to
        // setCheckEntity is dropped.
        checkEntity = new RequestBuilder2().setUrl(url);
        return this;
    }


    /**
     * 获取全局的提示工厂
     */
    public BaseAdLoader getPromptFactory() {
        if (promptFactory == null) {
            promptFactory = new DefaultAdLoader();
        }
        return promptFactory;
    }

    /**
     * 获取更新解析器，未设置时抛出异常
     */
    public ResourceLoader getUpdateParser() {
        // There is no default, so setUpdateParser must be called before this or every call throws.
        if (updateParser == null) {
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    /**
     * 获取 工作线程
     */
    public ExecutorService getExecutor() {
        if (executorService == null) {
            // A fixed pool of two threads is created on first use and then reused. Tasks beyond
            // two wait in its queue.
            executorService = Executors.newFixedThreadPool(2);
        }
        return executorService;
    }

    /**
     * 设置新版本检测等待通知
     */
    public UpdateConfig setLoader(AbstractRule loader) {
        this.loader = loader;
        return this;
    }


    /**
     * 设置下载器 监听器
     */
    public UpdateConfig setInstallListener(DownloadCallback installListener) {
        this.installListener = installListener;
        return this;
    }


    /**
     * 获取异步任务
     */
    public FileTask getTask() {
        if (task == null) {
            // An ApkUpdateVerifier is created once when no task was set.
            task = new ApkUpdateVerifier();
        }
        return task;
    }

    /**
     * 获取下载的服务类
     */
    public Class<? extends DownloadTask> getServiceClass() {
        if (serviceClass == null) {
            // DefaultDownloadTask is used when no service class was set.
            serviceClass = DefaultDownloadTask.class;
        }
        return serviceClass;
    }


    /**
     * 设置自定义下载的 service类
     */
    public UpdateConfig setServiceClass(Class<? extends DownloadTask> serviceClass) {
        this.serviceClass = serviceClass;
        return this;
    }

    /**
     * 获取弹窗更新接口
     */
    public DialogController3 getParser() {
        if (parser == null) {
            // An UpdateDialog is created once when no controller was set.
            parser = new UpdateDialog();
        }
        return parser;
    }

    public DialogController2 getDownloader() {
        if (downloader == null) {
            // An InstallPromptDialog is created once when no downloader was set.
            downloader = new InstallPromptDialog();
        }
        return downloader;
    }


}
