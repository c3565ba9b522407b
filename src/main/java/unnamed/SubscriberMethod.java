/*
 * Describes one event handler: the reflected method, its event type, thread mode, priority and
 * sticky flag. Equality compares a lazily built key made of the declaring class, method name and
 * event type, while hashCode uses the Method's own hash.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
   public final Method method;
   public final ThreadMode threadMode;
   public final Class<?> eventType;
   public final int priority;
   public final boolean sticky;
   public String cachedKey;

   public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
      this.method = method;
      this.threadMode = threadMode;
      this.eventType = eventType;
      this.priority = priority;
      this.sticky = sticky;
   }

   /**
    * The method is synchronized so that concurrent equals calls build the key only once per
    * instance, and once set the key is never rebuilt.
    */
   private synchronized void buildKey() {
      if (this.cachedKey == null) {
         StringBuilder builder = new StringBuilder(64);
         builder.append(this.method.getDeclaringClass().getName());
         builder.append('#').append(this.method.getName());
         // The key has no closing parenthesis, for example "a.Foo#onEvent(a.Bar".
         builder.append('(').append(this.eventType.getName());
         this.cachedKey = builder.toString();
      }

   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof SubscriberMethod) {
         this.buildKey();
         SubscriberMethod otherSubscriberMethod = (SubscriberMethod)other;
         otherSubscriberMethod.buildKey();
         // Handlers that match on class, name and event type are equal even if their priority,
         // thread mode or sticky flag differ.
         return this.cachedKey.equals(otherSubscriberMethod.cachedKey);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Method.hashCode combines the declaring class name and method name, so objects that are
      // equal by key also hash alike.
      return this.method.hashCode();
   }
}
