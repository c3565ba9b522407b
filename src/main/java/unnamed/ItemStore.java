/*
 * Keeps notifications in a SparseArray keyed by each one's notification id, one per id, and
 * forwards progress and cancel calls to the stored entry. Calls for an unknown id do nothing or
 * return null.
 */
package unnamed;

import android.util.SparseArray;

public class ItemStore<T extends BaseNotification> {
   private final SparseArray<T> items = new SparseArray();

   public void put(T item) {
      this.items.remove(item.getNotificationId());
      this.items.put(item.getNotificationId(), item);
   }

   public T take(int Id) {
      BaseNotification notification = this.get(Id);
      if (notification != null) {
         this.items.remove(Id);
         return (T) notification;
      } else {
         return null;
      }
   }

   public void updateItemDetails(int status, int taskId, int taskType) {
      BaseNotification notification = this.get(status);
      if (notification != null) {
         // The first argument is the lookup key, and progress is forced to state 3 before taskId
         // and taskType are passed on.
         notification.setCurrentProgress(3);
         notification.updateProgress(taskId, taskType);
      }
   }

   public void setItemStatus(int type, int state) {
      BaseNotification notification = this.get(type);
      if (notification != null) {
         notification.setCurrentProgress(state);
         notification.refreshNotification(false);
      }
   }

   public void clearAll() {
      // The store is copied and emptied before any cancel runs, so it is already empty during
      // cancellation and changes made to it by a cancelNotification call cannot disturb this loop.
      SparseArray<T> items = this.items.clone();
      this.items.clear();

      for (int i = 0; i < items.size(); ++i) {
         ((BaseNotification) items.get(items.keyAt(i))).cancelNotification();
      }

   }

   public boolean contains(int index) {
      return this.get(index) != null;
   }

   public void removeAndRelease(int MaxDimensionLength) {
      // Removal comes before cancelling, so the id is free again even if cancelNotification
      // throws.
      BaseNotification notification = this.take(MaxDimensionLength);
      if (notification != null) {
         notification.cancelNotification();
      }

   }

   public T get(int key) {
      return this.items.get(key);
   }
}
