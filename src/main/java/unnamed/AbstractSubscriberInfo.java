/*
 * Builds SubscriberMethod records for one subscriber class by looking up its declared methods
 * reflectively, and exposes that class, an optional provider class created on demand and a boolean
 * flag through AdConfigProvider. The constructor fixes all three values. Both find methods
 * delegate to createSubscriberMethod with priority 0 and sticky false, differing only in whether
 * the caller picks the thread mode.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractSubscriberInfo implements AdConfigProvider {
   private final Class subscriberClass;
   private final Class<? extends AdConfigProvider> subscriberInfoClass;
   private final boolean eventInheritance;

   public AbstractSubscriberInfo(Class subscriberClass, Class<? extends AdConfigProvider> subscriberInfoClass, boolean eventInheritance) {
      this.subscriberClass = subscriberClass;
      this.subscriberInfoClass = subscriberInfoClass;
      this.eventInheritance = eventInheritance;
   }

   public SubscriberMethod findSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
      return this.createSubscriberMethod(methodName, eventType, threadMode, 0, false);
   }

   public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
      try {
         // getDeclaredMethod sees only methods declared on subscriberClass itself, not inherited
         // ones, and the method must take exactly one parameter of eventType.
         Method m = this.subscriberClass.getDeclaredMethod(methodName, new Class[]{eventType});
         return new SubscriberMethod(m, eventType, threadMode, priority, sticky);
      } catch (NoSuchMethodException e) {
         // The checked NoSuchMethodException is wrapped in the unchecked EventBusException, so a
         // missing method fails at lookup time.
         throw new EventBusException("Could not find subscriber method in " + this.subscriberClass + ". Maybe a missing ProGuard rule?", e);
      }
   }

   @Override
   public AdConfigProvider getFallback() {
      // A null provider class means there is no fallback.
      if (this.subscriberInfoClass == null) {
         return null;
      } else {
         try {
            // Each call creates a new instance through the no-argument constructor, and
            // construction failures are rethrown unchecked.
            return (AdConfigProvider)this.subscriberInfoClass.newInstance();
         } catch (InstantiationException e) {
            throw new RuntimeException(e);
         } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
         }
      }
   }

   @Override
   public boolean isEnabled() {
      return this.eventInheritance;
   }

   @Override
   public Class getTargetType() {
      return this.subscriberClass;
   }

   /**
    * Fixes the thread mode to POSTING.
    */
   public SubscriberMethod findPostingSubscriberMethod(String methodName, Class<?> eventType) {
      return this.createSubscriberMethod(methodName, eventType, ThreadMode.POSTING, 0, false);
   }
}
