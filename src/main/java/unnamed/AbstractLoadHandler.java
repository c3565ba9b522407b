/*
 * Defines the base for handlers that decide whether to accept a task.
 */
package unnamed;

/**
 * 判断是否接受某个任务的抽象类
 */
public abstract class AbstractLoadHandler {
    public abstract boolean accept(BaseTask task);
}
