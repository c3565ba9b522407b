package unnamed;

/**
 * 主线程执行器，同 TaskExecutor3.execute
 */
public class ApplicationExecutor extends TaskExecutor3 {
}
