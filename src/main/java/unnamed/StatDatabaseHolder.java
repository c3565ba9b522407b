/*
 * Lazily creates one Room StatDatabase per process and hands out it and its StatDao. The first
 * getDatabase call builds the holder under a class lock, taking the Context from the
 * AppInfoProvider registered in ServiceLocator, so that registration must come first. The database
 * name is a decoded prefix plus the process name after two decoded regex replacements.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 数据库持有者
 */
public class StatDatabaseHolder {
    private final StatDatabase database;
    private volatile static StatDatabaseHolder instance;

    private StatDatabaseHolder() {
        AppInfoProvider holder = ServiceLocator.getService(AppInfoProvider.class);
        Context context = holder.getContext();
        String processName = AppUtils2.getProcessName(context);
        // Falls back to the package name when the process name cannot be determined.
        if (null == processName) {
            processName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, not a literal.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dbName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 每个进程使用各自的数据库文件
        dbName = dbName + processName;
        // Room's build only configures the database; the file is opened on first access.
        database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    public static StatDao getDao() {
        long startTime = System.currentTimeMillis();
        // Goes through getDatabase, so the first DAO request also triggers database creation.
        StatDao dao = getDatabase().statDao();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131476L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dao;
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        // The volatile field lets this unlocked check see a fully built holder once another thread
        // has published it.
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                try {
                    // Checked again under the lock so two racing callers build only one holder.
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1712037131476L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131476L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance.database;
    }
}
