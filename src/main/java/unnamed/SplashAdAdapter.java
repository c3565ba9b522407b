/*
 * Reacts to each start, error, download, cancel, success and failure event from DaemonUpdater by
 * calling scheduleRestart, so every outcome leads to the same follow-up.
 */
package unnamed;

import java.io.File;

public class SplashAdAdapter extends DaemonUpdater {
   @Override
   public void onStart2() {
      scheduleRestart();
   }

   @Override
   public void onError(Throwable error) {
      scheduleRestart();
   }

   @Override
   public void onDownloaded(File file) {
      scheduleRestart();
   }

   @Override
   public void onCancel() {
      scheduleRestart();
   }

   @Override
   public void onSuccess(UpdateInfo info) {
      scheduleRestart();
   }

   @Override
   public void onFailure(Throwable error) {
      scheduleRestart();
   }
}
