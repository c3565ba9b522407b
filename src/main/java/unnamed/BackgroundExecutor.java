package unnamed;

/**
 * 后台单线程执行器，同 TaskExecutor2
 */
public class BackgroundExecutor extends TaskExecutor2 {
}
