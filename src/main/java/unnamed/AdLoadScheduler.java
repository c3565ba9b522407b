/*
 * Schedules ad loads across an ordered list of candidate loaders grouped by level (retryCount),
 * and picks a bidding candidate once no unresolved candidate sits at an earlier level. requestLoad
 * lets only one doLoad run at a time on TaskExecutor3. doLoad asks computeLoadRange for a level
 * range, and loadRange starts each eligible candidate in it and posts a timeout message for that
 * candidate. Results reach dispatchLoad from the loader via onLoaded or from that timeout, are
 * deduplicated through requestedIds, and return to the main-thread handler, which either requests
 * the next load or, once stopped, asks the strategy whether bidding is complete. canShow chooses
 * the winner, sets the stopped flag and detaches every unfinished loader in the strategy's chain;
 * setCandidates must supply the list before any load runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The AdCallback3 overrides are the entry points: loader results and state changes come in through
 * onLoaded, onAdStateChanged and onError, and setup and teardown come through setCandidates,
 * setTag, reportEvent, release, clearCache and destroy.
 */
public class AdLoadScheduler implements AdCallback3 {
   /**
    * Message code for a candidate's load timeout. Its obj is the AdLoader itself, so
    * cancelDelayedLoad can remove exactly the timeout belonging to one loader.
    */
   private static final int MSG_DELAYED_LOAD = 4;
   private static final int MSG_LOAD = 2;
   private static final int MSG_LOAD_FAILED = 3;
   /**
    * Value of arg1 in a result message. The handler tests only for ARG_SUCCESS, so any other value
    * counts as failure.
    */
   private static final int ARG_SUCCESS = 2;
   private static final int ARG_FAILED = 1;
   private static final int NO_INDEX = -1;
   /**
    * Owner of the loader chain, the timeout, the ad key and the destroyed flag; it also receives
    * the replace and bid-complete calls.
    */
   private final AbstractAdLoadManager strategy;
   /**
    * Maps each loader to the AdChannel that decides whether it may load and records when its load
    * finishes.
    */
   private final AdSourceResolver channelRegistry;
   /**
    * Bound to the main looper, so every result, request and timeout message runs on the main
    * thread, while doLoad runs on TaskExecutor3.
    */
   public final Handler handler;
   /**
    * The log fields are set by reportEvent and stay null until then; this affects only the log
    * text.
    */
   private String logPrefix;
   private String adTag;
   private String logTag;
   /**
    * Set by setTag and used only in the winner log line.
    */
   private String placementId;
   /**
    * True while a doLoad is queued or running. requestLoad sets it with compareAndSet, and doLoad
    * clears it on every exit, including when an error is thrown.
    */
   private final AtomicBoolean loading;
   /**
    * Set when requestLoad finds a pass already running. doLoad consumes it after a pass that
    * started something and posts a single follow-up request.
    */
   public final AtomicBoolean loadPending = new AtomicBoolean(false);
   /**
    * Once true, no new loads start and results are only logged. canShow sets it when it picks a
    * winner, and initialize sets it directly.
    */
   private final AtomicBoolean stopped;
   /**
    * Loader ids whose result has already been dispatched. The first report for an id wins, and
    * later ones, such as a timeout after a real result, are dropped.
    */
   public final Set<String> requestedIds;
   /**
    * Candidates in list order, each carrying its level in retryCount and its own started flag.
    * setCandidates replaces the list and destroy sets it to null.
    */
   public List<AdRequestState> loaders;

   public AdLoadScheduler(AbstractAdLoadManager strategy) {
      this.strategy = strategy;
      this.loading = new AtomicBoolean(false);
      this.stopped = new AtomicBoolean(false);
      this.requestedIds = new HashSet<>();
      // what: 2 = load result, 3 = request the next load, 4 = delayed loader start
      this.handler = new Handler(Looper.getMainLooper()) {
         @Override
         public void handleMessage(@NonNull Message message) {
            // Each method times itself and prints the elapsed milliseconds only above the fixed
            // threshold it compares against; this never changes a result.
            long start = System.currentTimeMillis();
            int what = message.what;
            if (what == 2) {
               // arg1 carries the outcome. On failure the forwarded priority becomes -1, so a
               // failed loader of priority 5 still triggers a request, but one with priority -1.
               boolean success = message.arg1 == ARG_SUCCESS;
               int priority = success ? message.arg2 : -1;
               String adId = (String) message.obj;
               // Once a winner has been chosen, a result is only logged and passed to
               // notifyStrategy to check for bid completion; no further load is requested.
               if (AdLoadScheduler.getStoppedFlag(AdLoadScheduler.this).get()) {
                  String head = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
                  byte[] resultBytes;
                  if (success) {
                     resultBytes = new byte[]{-44, -103, -101, -41, -75, -68, -45, -79, -90, -44, -69, -89};
                  } else {
                     resultBytes = new byte[]{-44, -103, -101, -41, -75, -68, -48, -99, -121, -39, -123, -99};
                  }

                  String text = head + StringDecoder.decode(resultBytes, new byte[0]);
                  Logger5.info(AdLoadScheduler.getAdTag(AdLoadScheduler.this), AdLoadScheduler.getLogPrefix(AdLoadScheduler.this) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  AdLoadScheduler.this.notifyStrategy();
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1712037131973L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return;
               }

               // Otherwise the result becomes a load request, posted back to this handler as what
               // 3 with the priority in arg1 and the id in obj.
               this.obtainMessage(3, priority, 0, adId).sendToTarget();
            } else if (what == 3) {
               Object obj = message.obj;
               String adId = obj == null ? null : (String) obj;
               int priority = message.arg1;
               // Requests are ignored once the strategy is destroyed, so late results cannot
               // restart loading.
               if (!strategy.destroyed) {
                  AdLoadScheduler.this.requestLoad(adId, priority);
               }
            } else if (what == MSG_DELAYED_LOAD) {
               // Fires for a candidate that has not reported within strategy.timeoutMs, and
               // handles it as a forced finish.
               AdLoader loader = (AdLoader) message.obj;
               AdLoadScheduler.dispatchLoaded(AdLoadScheduler.this, loader);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131973L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      };
      this.channelRegistry = new AdSourceResolver();
   }

   /**
    * Runs when a candidate's timeout fires. It calls load on the loader and reports it as failed
    * through dispatchLoad, which is ignored if a real result already arrived. It then re-runs the
    * winner check and lets the strategy try to replace the loader.
    */
   private void handleLoaded(AdLoader loader) {
      long start = System.currentTimeMillis();
      Logger5.warn(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      loader.load();
      this.dispatchLoad(loader, false);
      this.canShow(loader);
      Logger5.debugChunked(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.strategy.tryReplaceLoader(loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Posts the timeout for a candidate that has just started, delayed by strategy.timeoutMs.
    * cancelDelayedLoad removes it if the loader reports a state change first.
    */
   private void scheduleDelayedLoad(AdLoader loader) {
      long start = System.currentTimeMillis();
      Handler handler = this.getHandler();
      handler.sendMessageDelayed(handler.obtainMessage(MSG_DELAYED_LOAD, loader), this.strategy.timeoutMs);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Worker-thread body of requestLoad. adId and priority appear only in log text; which
    * candidates start is decided entirely by computeLoadRange.
    */
   private void doLoad(String adId, int priority) {
      long start = System.currentTimeMillis();
      boolean loaded;
      try {
         // When the scheduler is stopped, nothing starts and the pass counts as not loaded.
         if (this.stopped.get()) {
            if (Logger5.isEnabled()) {
               String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (priority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
               Logger5.info(this.adTag, this.logPrefix + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            loaded = false;
         } else {
            int[] range = this.computeLoadRange();
            // A null range means no candidate is left to start.
            if (range == null) {
               loaded = false;
            } else {
               this.loadRange(range[0], range[1]);
               Logger5.info(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
               loaded = true;
            }
         }
      } catch (Throwable e) {
         // The running flag must be cleared even when an exception is thrown. Otherwise every
         // later requestLoad would only set loadPending and no load would ever run again.
         this.loading.compareAndSet(true, false);
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1712037131973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         throw e;
      }

      this.loading.compareAndSet(true, false);
      // After a pass that started nothing, loadPending is left set and is not acted on here.
      if (!loaded) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1712037131973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      // a request that arrived while loading runs once this one is done
      if (this.loadPending.compareAndSet(true, false)) {
         // If the scheduler stopped between the request and now, the follow-up is dropped.
         if (this.stopped.get()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131973L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         Logger5.info(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
         // The follow-up goes through the handler as what 3 with no id and priority -1, so it
         // re-enters requestLoad on the main thread.
         this.handler.obtainMessage(3, -1, 0, null).sendToTarget();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   private Handler getHandler() {
      long start = System.currentTimeMillis();
      Handler handler = this.handler;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return handler;
   }

   /**
    * Static accessor that lets the handler subclass read the private log prefix.
    */
   public static String getLogPrefix(AdLoadScheduler scheduler) {
      long start = System.currentTimeMillis();
      String logPrefix = scheduler.logPrefix;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return logPrefix;
   }

   /**
    * Returns the level of the first candidate, in list order, whose loader succeeded, is bidding
    * and has not expired. It returns -1 when none qualifies or the list is empty. computeLoadRange
    * uses the result as the upper bound of the next range.
    */
   private int findReadyPriority() {
      long start = System.currentTimeMillis();

      for (AdRequestState state : this.loaders) {
         AdLoader loader = state.loader;
         if (loader.loadSucceeded && loader.isBidding() && !loader.isExpired()) {
            Logger5.debugChunked(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            int level = state.retryCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131973L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return level;
         }
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return -1;
   }

   /**
    * Removes only the timeout message whose obj is this same loader; timeouts for other candidates
    * stay queued.
    */
   private void cancelDelayedLoad(AdLoader loader) {
      long start = System.currentTimeMillis();
      this.getHandler().removeMessages(MSG_DELAYED_LOAD, loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getAdTag(AdLoadScheduler scheduler) {
      long start = System.currentTimeMillis();
      String adTag = scheduler.adTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adTag;
   }

   /**
    * Static bridge that lets the handler reach the private handleLoaded.
    */
   public static void dispatchLoaded(AdLoadScheduler scheduler, AdLoader loader) {
      long start = System.currentTimeMillis();
      scheduler.handleLoaded(loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   private boolean isLogEnabled() {
      long start = System.currentTimeMillis();
      boolean enabled = Logger5.isEnabled();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return enabled;
   }

   public static AtomicBoolean getStoppedFlag(AdLoadScheduler scheduler) {
      long start = System.currentTimeMillis();
      AtomicBoolean stopped = scheduler.stopped;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return stopped;
   }

   @Override
   public boolean isSameLoader(AdLoader first, AdLoader second) {
      long start = System.currentTimeMillis();
      boolean result;
      if (first.getPriority() == second.getPriority()) {
         // same priority: the one further down the candidate list wins
         int index = 0;
         // Positions are 1-based, so 0 means not found. A loader missing from the list therefore
         // loses: with first absent and second at position 2, the test is 0 > 2, which is false.
         int firstIndex = 0;
         int secondIndex = 0;

         for (AdRequestState state : this.loaders) {
            ++index;
            AdLoader loader = state.loader;
            if (loader == first) {
               firstIndex = index;
            } else if (loader == second) {
               secondIndex = index;
            }

            if (firstIndex > 0 && secondIndex > 0) {
               break;
            }
         }

         // Example: with list [A, B], first = B and second = A gives 2 > 1, which is true. Passing
         // the same loader twice fills only firstIndex, so the result is true.
         result = firstIndex > secondIndex;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1712037131973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      } else {
         result = first.getPriority() > second.getPriority();
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1712037131973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   @Override
   public boolean isAvailable() {
      long start = System.currentTimeMillis();
      boolean stopped = this.stopped.get();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return stopped;
   }

   @Override
   public void onLoaded(AdLoader loader, boolean success) {
      long start = System.currentTimeMillis();
      this.dispatchLoad(loader, success);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Reports a loader's result at most once per loader id. It records the id, tells the loader's
    * channel, and posts a what 2 message with arg1 set to ARG_SUCCESS or ARG_FAILED, arg2 the
    * priority and obj the id.
    */
   public void dispatchLoad(AdLoader loader, boolean success) {
      long start = System.currentTimeMillis();
      // A second report for the same id is dropped here, for example a timeout firing after
      // onLoaded.
      if (this.isRequested(loader)) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1712037131973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      // The id is recorded before the channel is notified, so a report for the same loader made
      // during that call is also dropped.
      this.requestedIds.add(loader.getLoaderId());
      this.getChannelHandler(loader).onLoadFinished(loader, success);
      this.handler.obtainMessage(2, success ? ARG_SUCCESS : ARG_FAILED, loader.getPriority(), loader.getId()).sendToTarget();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onAdStateChanged(AdLoader loader, boolean success) {
      long start = System.currentTimeMillis();
      this.cancelDelayedLoad(loader);
      this.canShow(loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void initialize() {
      long start = System.currentTimeMillis();
      this.stopped.set(true);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean canShow(AdLoader loader) {
      long start = System.currentTimeMillis();
      String adId;
      if (loader != null) {
         adId = loader.getId();
      } else {
         adId = "";
      }

      if (this.isLogEnabled()) {
         Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      List<AdRequestState> loaders = this.loaders;
      if (loaders != null && loaders.size() != 0 && !this.stopped.get()) {
         Iterator<AdRequestState> iterator = this.loaders.iterator();
         // pendingBefore records that some earlier candidate has not started, or has started
         // without loadSucceeded. lastLevel holds the level of the previous candidate.
         boolean pendingBefore = false;
         int lastLevel = 0;
         AdRequestState winner = null;

         // walk the candidates in order; stop at the first bidding loader or when a level still waiting is passed
         while (iterator.hasNext()) {
            AdRequestState state = iterator.next();
            int level = state.retryCount;
            if (pendingBefore) {
               if (this.isLogEnabled()) {
                  Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               // A candidate at the same level as an unresolved one may still win, but one at a
               // new level may not. Example: levels [1, 1, 2] with the first not started. If the
               // second is bidding, it wins; if only the third is bidding, the walk breaks on
               // reaching level 2 and returns false.
               if (lastLevel != level) {
                  if (this.isLogEnabled()) {
                     Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLevel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  break;
               }
            }

            if (state.loading.get()) {
               AdLoader candidate = state.loader;
               if (candidate.loadSucceeded) {
                  if (candidate.isBidding()) {
                     if (this.isLogEnabled()) {
                        String status = this.getAdId(state.loader);
                        Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                     winner = state;
                     break;
                  }

                  // A candidate that succeeded without bidding neither wins nor marks its level as
                  // pending.
                  if (this.isLogEnabled()) {
                     String status = this.getAdId(state.loader);
                     Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                  }
               } else {
                  if (this.isLogEnabled()) {
                     Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  // A candidate that started but has not succeeded still counts as unresolved.
                  pendingBefore = true;
               }
            } else {
               if (this.isLogEnabled()) {
                  Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               // A candidate that never started counts as unresolved too.
               pendingBefore = true;
            }

            lastLevel = level;
         }

         if (winner != null) {
            AdLoader winnerLoader = winner.loader;
            // Stopped is set first, so results and requests arriving while the chain is torn down
            // start no further loads.
            this.stopped.set(true);
            Logger5.debugChunked(this.adTag, this.logPrefix + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader next;
            // Walks the strategy's linked chain rather than the candidate list, detaching every
            // loader that is not done. next is read before detaching, so the walk does not depend
            // on current's links afterward.
            for (AdLoader current = this.strategy.headLoader; current != null; current = next) {
               next = current.getNext();
               if (!current.isDone()) {
                  this.strategy.detachLoader(current, true);
                  if (this.isLogEnabled()) {
                     Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
               }
            }
         }

         boolean result = winner != null;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1712037131973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }

      if (this.isLogEnabled()) {
         Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // Nothing to choose from, or already stopped: this case is reported as true.
      return true;
   }

   @Override
   public void destroy() {
      long start = System.currentTimeMillis();
      Handler handler = this.handler;
      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
      }

      this.requestedIds.clear();
      this.loaders = null;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the first candidate, in list order, that has not started or has started without
    * loadSucceeded. When maxLevel is positive, the scan ends with null at the first succeeded
    * candidate above maxLevel, but an unstarted candidate above it is still returned if reached
    * first. Example: maxLevel 2 and levels [1, 2, 3, 3] with the first three succeeded; the third
    * candidate, at level 3, ends the scan and the result is null.
    */
   public AdRequestState getNextLoader(int maxLevel) {
      long start = System.currentTimeMillis();

      for (AdRequestState state : this.loaders) {
         if (!state.loading.get()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131973L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return state;
         }

         if (!state.loader.loadSucceeded) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131973L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return state;
         }

         if (maxLevel > 0 && state.retryCount > maxLevel) {
            Logger5.info(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            break;
         }
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Starts every candidate whose level lies in fromLevel..toLevel inclusive and has not started
    * yet. A candidate starts only if its channel allows it. Then the ad key count on the
    * strategy's context is incremented, the candidate is marked started, and its timeout is
    * posted.
    */
   public void loadRange(int fromLevel, int toLevel) {
      long start = System.currentTimeMillis();

      for (AdRequestState state : this.loaders) {
         int level = state.retryCount;
         if (level >= fromLevel && level <= toLevel) {
            // Candidates that have already started are skipped, so overlapping ranges from later
            // passes do not start them again.
            if (state.loading.get()) {
               if (Logger5.isEnabled()) {
                  String status = this.getAdId(state.loader);
                  Logger5.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               continue;
            }

            AdChannel channel = this.getChannelHandler(state.loader);
            if (channel.canLoad(state.loader)) {
               this.strategy.getAdContext().incrementKeyCount(this.strategy.adKey);
               state.loading.set(true);
               this.scheduleDelayedLoad(state.loader);
               Logger5.info(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
               continue;
            }

            // A refused candidate stays unstarted, so getNextLoader can return it again and a
            // later range retries it.
            Logger5.debugChunked(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void release() {
      long start = System.currentTimeMillis();
      this.requestLoad(null, -1);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public boolean isRequested(AdLoader loader) {
      long start = System.currentTimeMillis();
      boolean contains = this.requestedIds.contains(loader.getLoaderId());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return contains;
   }

   @Override
   public void clearCache() {
      long start = System.currentTimeMillis();
      this.requestedIds.clear();
      this.handler.removeCallbacksAndMessages(null);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void reportEvent(String adTag, String logPrefix, String logTag) {
      long start = System.currentTimeMillis();
      this.logPrefix = logPrefix;
      this.logTag = logTag;
      this.adTag = adTag;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Asks the strategy whether all loaders are ready and, if so, tells it bidding is complete. The
    * handler calls this for each result that arrives after the scheduler has stopped.
    */
   public void notifyStrategy() {
      long start = System.currentTimeMillis();
      if (this.strategy.allLoadersReady()) {
         Logger5.debugChunked(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.strategy.onBidComplete();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public AdChannel getChannelHandler(AdLoader loader) {
      long start = System.currentTimeMillis();
      AdChannel channel = this.channelRegistry.resolveHandler(loader);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return channel;
   }

   /**
    * Entry point for loads. Only the caller that flips loading from false to true starts doLoad on
    * TaskExecutor3. A call made while a pass is in flight only sets loadPending; its adId and
    * priority are discarded, so the single follow-up runs with null and -1.
    */
   public void requestLoad(String adId, int priority) {
      long start = System.currentTimeMillis();
      if (this.loading.compareAndSet(false, true)) {
         if (Logger5.isEnabled() && !TextUtils.isEmpty(adId)) {
            String detail = priority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.info(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
         }

         TaskExecutor3.execute(() -> this.doLoad(adId, priority));
      } else {
         if (Logger5.isEnabled() && !TextUtils.isEmpty(adId)) {
            String detail = priority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.info(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
         }
         this.loadPending.set(true);
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onError(AdLoader loader, int code) {
      long start = System.currentTimeMillis();
      boolean loaded = loader.loadSucceeded;
      Logger5.warnBanner(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @WorkerThread
   public int[] computeLoadRange() {
      long start = System.currentTimeMillis();
      int[] range = new int[2];
      int readyLevel = this.findReadyPriority();
      AdRequestState next = this.getNextLoader(readyLevel);
      if (next == null) {
         if (Logger5.isEnabled()) {
            int level;
            // Used only for the log: with no ready bidder, the last candidate's level is reported.
            if (readyLevel == -1) {
               List<AdRequestState> loaders = this.loaders;
               level = loaders.get(loaders.size() - 1).retryCount;
            } else {
               level = readyLevel;
            }

            String detail = readyLevel > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.warn(this.adTag, this.logPrefix + detail + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1712037131973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      if (readyLevel > 0) {
         range[0] = next.retryCount;
         range[1] = readyLevel;
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1712037131973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return range;
      }

      // With no ready bidder, or one at level 0, the range starts at the next candidate's level.
      // It extends by reserveCount from AdCacheManager4.loadTodayShowStats(), or by 3 when that
      // returns null.
      int startLevel = next.retryCount;
      AdConfig2 config = AdCacheManager4.loadTodayShowStats();
      int reserveCount;
      if (config != null) {
         reserveCount = config.reserveCount;
      } else {
         reserveCount = 3;
      }

      int endLevel = startLevel + reserveCount;
      List<AdRequestState> loaders = this.loaders;
      // The last candidate's level caps the end. Example: next at level 2, reserveCount 3 and the
      // last candidate at level 4 gives [2, 4]; with the last candidate at level 9 it gives [2,
      // 5].
      int min = Math.min(loaders.get(loaders.size() - 1).retryCount, endLevel);
      if (Logger5.isEnabled()) {
         Logger5.debugChunked(this.adTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + reserveCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      range[0] = startLevel;
      range[1] = min;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return range;
   }

   @Override
   public void setCandidates(List<AdRequestState> loaders) {
      long start = System.currentTimeMillis();
      this.loaders = loaders;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void setTag(String placementId) {
      long start = System.currentTimeMillis();
      this.placementId = placementId;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public String getAdId(AdLoader loader) {
      long start = System.currentTimeMillis();
      String status = (loader.isExpired() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "") + (loader.loadSucceeded ? (loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isPending() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))) : (loader.isDone() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037131973L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return status;
   }
}
