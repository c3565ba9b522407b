/*
 * Keeps an ordered priority list of package names, loaded once from a preference store as a single
 * delimited string and written back the same way. A lazily created shared instance holds the list
 * in memory; lookups walk it in order and return the first package that is installed, and saving
 * compares the new list with the current one position by position so the store is rewritten only
 * when something differs.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PreferredPackageStore {

    private static volatile PreferredPackageStore instance = null;
    private List<String> packageNames;
    // 保存包名列表的存储
    private PrefsStore prefs;

    public PreferredPackageStore() {
        prefs = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty saved value leaves the list null, which both methods treat the same
        // as an empty list.
        String str = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(str)) {
            packageNames = Arrays.asList(str.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

    }

    public static PreferredPackageStore getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the volatile field lets later readers skip the lock and still
        // see a fully built instance, and the second check stops two threads from both
        // constructing one.
        if (instance == null) {
            synchronized (PreferredPackageStore.class) {
                if (instance == null) {
                    instance = new PreferredPackageStore();
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132050L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 返回列表中第一个已安装的包名
     **/
    public String findInstalledPackage() {
        long startTime = System.currentTimeMillis();
        if (packageNames != null && packageNames.size() > 0) {
            Iterator<String> iterator = packageNames.iterator();
            while (iterator.hasNext()) {
                String packageName = iterator.next();
                // List order is priority, so the first installed entry wins even if later ones are
                // installed too; null is returned when none is.
                if (AppUtils2.isPackageInstalled(SdkBootstrap.getAppContext(), packageName)) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1712037132050L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return packageName;
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1712037132050L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132050L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 保存包名列表，列表有变化时返回 true
     **/
    public boolean savePackageNames(List<String> packageNames) {
        long startTime = System.currentTimeMillis();
        boolean isAllSame = false;
        // A null list counts as size 0, so null and an empty list compare equal and cause no
        // write.
        int oldSize = this.packageNames == null ? 0 : this.packageNames.size();
        int newSize = packageNames == null ? 0 : packageNames.size();
        // 对比新旧列表
        if (oldSize == newSize) {
            // 都为空，则相等
            if (oldSize == 0) {
                isAllSame = true;
            } else {
                isAllSame = true;
                int index = 0;
                for (String packageName1 : this.packageNames) {
                    boolean exist = false;
                    // 顺序即优先级，同一位置的包名相同才算未变化
                    String packageName2 = packageNames.get(index++);
                    if (packageName2.equals(packageName1)) {
                        exist = true;
                    }
                    if (!exist) {
                        isAllSame = false;
                        break;
                    }
                }
            }
        }
        // The caller's list is kept by reference even when nothing changed, so later edits to it
        // show up in lookups but are not saved.
        this.packageNames = packageNames;
        if (!isAllSame) {
            // Joins the names with the separator only between entries; a null list stores an empty
            // string, which the constructor reads back as no list.
            StringBuffer sb = new StringBuffer();
            if (packageNames != null) {
                for (String name : packageNames) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    sb.append(name);
                }
            }
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        boolean result = !isAllSame;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132050L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
