/*
 * Schedules one-shot and repeating broadcasts through AlarmManager and routes each firing back to
 * a per-id AlarmCallback. The constructor registers an AlarmReceiver for the given action, and
 * every alarm is a PendingIntent broadcast of that action that carries the caller's int id as an
 * extra and uses the id as its request code. The alarms map from id to AlarmEntry is the shared
 * state: the schedule methods add to it, cancel removes from it, and the receiver looks up the id,
 * drops one-shot entries, re-arms repeating ones and then calls the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler
{
    /**
     * Default that getIntExtra returns in the receiver when a broadcast carries no id, so such a
     * broadcast reaches a callback only if some alarm was scheduled with id -1.
     */
    public static final int INVALID_ID = -1;
    /**
     * Extra key under which both schedule methods store the id in the broadcast intent.
     */
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context         context       = null;
    private AlarmManager    alarmManager  = null;
    private String          action        = null;
    private AlarmReceiver   receiver      = null;
    private SparseArray<AlarmEntry> alarms = new SparseArray<AlarmEntry>();

    /**
     * The receiver is registered here, so it is listening before any alarm can be scheduled; this
     * context is also the one used for every PendingIntent.
     */
    public AlarmScheduler(Context context, String action)
    {
        do
            this.context = context;
        while (false);
        this.alarmManager = (AlarmManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        do
            this.action = action;
        while (false);
        registerReceiver();
    }

    /**
     * These static accessors let the inner AlarmReceiver read private state through its enclosing
     * instance; each one only returns the field.
     */
    public static String getAction(AlarmScheduler scheduler)
    {
        long startTime = System.currentTimeMillis();
        String action = scheduler.action;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1712037132064L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return action;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler scheduler)
    {
        long startTime = System.currentTimeMillis();
        AlarmManager alarmManager = scheduler.alarmManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1712037132064L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alarmManager;
    }

    /**
     * The filter holds only the constructor's action, so broadcasts of any other action never
     * reach onReceive.
     */
    private void registerReceiver()
    {
        long startTime = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        this.context.registerReceiver(this.receiver, filter);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1712037132064L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static SparseArray getAlarms(AlarmScheduler scheduler)
    {
        long startTime = System.currentTimeMillis();
        SparseArray<AlarmEntry> alarms = scheduler.alarms;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1712037132064L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alarms;
    }

    /**
     * Cancels the alarm through the stored PendingIntent and then drops the entry; an id that was
     * never scheduled, or that already fired as a one-shot, is a no-op.
     */
    public void cancel(int id)
    {
        long startTime = System.currentTimeMillis();
        AlarmEntry entry = this.alarms.get(id);
        if(entry != null)
        {
            this.alarmManager.cancel(entry.pendingIntent);
            this.alarms.remove(id);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1712037132064L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reflects the map, not AlarmManager: true from a successful schedule call until cancel, or
     * for a one-shot until its broadcast is received.
     */
    public boolean isScheduled(int id)
    {
        long startTime = System.currentTimeMillis();
        boolean scheduled = (this.alarms.get(id) != null);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1712037132064L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return scheduled;
    }

    // Cancels every alarm with the system; the entries themselves are kept.
    public void cancelAll()
    {
        long startTime = System.currentTimeMillis();
        int i = 0;
        while(i < this.alarms.size())
        {
            AlarmEntry entry = this.alarms.valueAt(i);
            this.alarmManager.cancel(entry.pendingIntent);
            i++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1712037132064L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Scheduling an id that is already pending replaces it, because the same action and request
     * code give an equal PendingIntent: FLAG_UPDATE_CURRENT refreshes its extras, set replaces the
     * earlier alarm, and put overwrites the entry.
     */
    public void schedule(int id, long duration, boolean wakeup, AlarmCallback callback)
    {
        long startTime = System.currentTimeMillis();
        if(callback != null)
        {
            PendingIntent pendingIntent;
            long when;
            int type;
            try
            {
                Intent intent = new Intent(this.action);
                intent.putExtra(EXTRA_ID, id);
                Context context = this.context;
                PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Example: with the clock at 1,000,000 ms and a duration of 5,000, when is
                // 1,005,000; RTC_WAKEUP wakes the device at that time, while RTC waits until the
                // device is awake.
                when = (System.currentTimeMillis() + duration);
                type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
                this.alarmManager.set(type, when, pendingIntent);
                // This line runs only if every call above succeeded; on an exception the stack
                // trace is printed, nothing is stored, and the caller gets no error.
                this.alarms.put(id, new AlarmEntry(pendingIntent, callback, false, 0, 0L));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1712037132064L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else
        {
            // A null callback is rejected before anything is scheduled or stored.
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1712037132064L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw e;
        }
    }

    /**
     * The first firing is duration milliseconds from now. On M and later the exact alarm fires
     * once and the receiver re-arms it. On KitKat up to M, setWindow fires once somewhere between
     * when and when plus period, and the receiver re-arms it in the same way. Below KitKat,
     * setRepeating repeats every period by itself.
     */
    public void scheduleRepeating(int id, long duration, long period, boolean wakeup, AlarmCallback callback)
    {
        long startTime = System.currentTimeMillis();
        if(callback != null)
        {
            PendingIntent pendingIntent;
            long when;
            int type;
            try
            {
                Intent intent = new Intent(this.action);
                intent.putExtra(EXTRA_ID, id);
                Context context = this.context;
                PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                when = (System.currentTimeMillis() + duration);
                type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
                // All three branches pass RTC_WAKEUP, so the wakeup flag only changes the type
                // stored in the entry.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, pendingIntent);
                else
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, when, period, pendingIntent);
                    else
                        this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when, period, pendingIntent);
                // interval keeps period so that the receiver can compute each next firing;
                // duplicate ids and exceptions are handled the same way as in schedule.
                this.alarms.put(id, new AlarmEntry(pendingIntent, callback, true, type, period));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1712037132064L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else
        {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1712037132064L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw e;
        }
    }

    public interface AlarmCallback
    {
        void onAlarm(int id);
    }

    public class AlarmEntry
    {
        public AlarmCallback callback    = null;
        public PendingIntent pendingIntent = null;
        public boolean repeating          = false;
        public int repeatType            = 0;
        public long interval             = 0;

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int repeatType, long interval)
        {
            do
                this.pendingIntent = pendingIntent;
            while (false);
            do
                this.callback = callback;
            while (false);
            this.repeating = repeating;
            this.repeatType = repeatType;
            this.interval = interval;
        }
    }

    /**
     * As an inner class, each receiver is bound to the scheduler that created it and reads that
     * scheduler's map.
     */
    public class AlarmReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            AlarmEntry entry;
            entry = null;
            if(AlarmScheduler.this.getAction(AlarmScheduler.this).equals(action))
            {
                // A missing or unknown id finds no entry, and the broadcast is then dropped
                // without calling anything.
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                entry = ((AlarmEntry)(AlarmScheduler.this.getAlarms(AlarmScheduler.this).get(id)));
                if(entry != null)
                {
                    // A one-shot entry is removed before its callback runs, so inside the callback
                    // isScheduled is false, and the callback may schedule the same id again
                    // without the new entry being removed.
                    if(!entry.repeating)
                        AlarmScheduler.this.getAlarms(AlarmScheduler.this).remove(id);
                    else
                        try
                        {
                            // The alarm is re-armed from the current time, so a firing at T with
                            // an interval of 60,000 is next set for T + 60,000 and any delays add
                            // up. Below KitKat neither branch runs. Failures are swallowed so the
                            // callback still runs.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                AlarmScheduler.this.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (System.currentTimeMillis() + entry.interval), entry.pendingIntent);
                            else
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    AlarmScheduler.this.getAlarmManager(AlarmScheduler.this).setWindow(AlarmManager.RTC_WAKEUP, (System.currentTimeMillis() + entry.interval), entry.interval, entry.pendingIntent);
                        }
                        catch(Throwable e) {}
                    // entry is held in a local variable, so the callback still runs after a
                    // one-shot entry has been removed from the map.
                    entry.callback.onAlarm(id);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1712037132064L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
