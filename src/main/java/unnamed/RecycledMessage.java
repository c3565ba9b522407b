/*
 * Pools RecycledMessage objects so callers reuse them instead of allocating one per message.
 * obtain takes the most recently recycled message or allocates a new one. recycle clears a message
 * and returns it to the shared pool, and both hold the pool lock while touching the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecycledMessage {
    public Object obj;
    public TargetRecord target;
    public RecycledMessage next;

    // Message Pool
    private static final int MAX_POOL_SIZE = 10_000;
    /**
     * Used as a stack: removal and addition happen at the end, so neither shifts elements.
     */
    private static final List<RecycledMessage> pool = new ArrayList<>();

    /**
     * Private, so every instance comes from obtain.
     */
    private RecycledMessage(Object obj, TargetRecord target) {
        this.obj = obj;
        this.target = target;
    }

    public static RecycledMessage obtain(TargetRecord target, Object obj) {
        synchronized(pool) {
            // 检查消息池是否为空
            int size = pool.size();
            if (size > 0) {
                // 获取最后一个消息
                final RecycledMessage message = pool.remove(size - 1);
                message.obj = obj;
                message.target = target;
                message.next = null;
                return message;
            }
        }
        return new RecycledMessage(obj, target);
    }

    /**
     * Fields are cleared before pooling so a pooled message keeps no payload or target alive. Once
     * the pool holds MAX_POOL_SIZE messages, further ones are dropped for garbage collection. A
     * null message throws NullPointerException.
     */
    public static void recycle(RecycledMessage message) {
        // 重置消息状态
        message.obj = null;
        message.target = null;
        message.next = null;
        
        synchronized(pool) {
            // 检查消息池是否已满
            if (pool.size() < MAX_POOL_SIZE) {
                // 将消息添加到消息池中
                pool.add(message);
            }
        }
    }
}
