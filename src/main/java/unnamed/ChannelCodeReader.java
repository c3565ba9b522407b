/*
 * Looks up a value tied to a given name in three sources, each holding text made of the name, a
 * separator and the value. resolveCachedValue searches a stored text with a regular expression. If
 * nothing is found, it falls back to a secure-settings id and appends that as a new line, so the
 * next run finds it. The result is held in one static field for the whole process.
 * readFromProvider and readFromClipboard parse a single content-provider row or the first
 * clipboard item with the same two-part rule, and return an empty string when parsing fails.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelCodeReader {
    /**
     * Joins name and value when writing and splits them when reading; String.split treats it as a
     * regular expression.
     */
    private static final String separator = Integer_5DigitValue.decode(new byte[]{}, new byte[]{});
    /**
     * Key passed to FileUtils3 to choose which stored text is read and appended to.
     */
    private static final String storageKey = Integer_5DigitValue.decode(new byte[]{}, new byte[]{});

    // 缓存变量
    private volatile static String cachedValue;

    public static String resolveCachedValue(Context context, String chnNameStr) {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: because the field is volatile, a value written inside the lock
        // is seen by this unlocked check. Once filled, the cache ignores chnNameStr, so a later
        // call with another name gets the first name's value.
        if (cachedValue == null) {
            try {
                synchronized (ChannelCodeReader.class) {
                    if (cachedValue == null) {
                        // Every matching line starts with this prefix; for example, name "abc"
                        // gives "abc" followed by the separator.
                        String prefixStrTmp = chnNameStr + separator;

                        String externalStorageContent = FileUtils3.readStorageText(context, storageKey);
                        // 构造正则表达式
                        String regex = Integer_5DigitValue.decode(new byte[]{}, new byte[]{}) + prefixStrTmp + Integer_5DigitValue.decode(new byte[]{}, new byte[]{});
                        final Pattern pattern = Pattern.compile(regex);
                        final Matcher matcher = pattern.matcher(externalStorageContent);
                        if (matcher.find()) {
                            String matchedText = matcher.group();
                            if (!TextUtils.isEmpty(matchedText)) {
                                // Newlines are stripped before splitting and only the second piece
                                // is kept; for example, "abc" + separator + "123" splits into
                                // ["abc", "123"] and caches "123".
                                String[] allStr = matchedText.replace("\n", "").split(separator);
                                // With fewer than two pieces nothing is cached, and the fallback
                                // below runs.
                                if (allStr.length >= 2) {
                                    cachedValue = allStr[1];
                                }
                            }
                        }
                        if (TextUtils.isEmpty(cachedValue)) {
                            cachedValue = DeviceInfoUtils.getSecureSettingId(context);
                            // A null id leaves the cache unset, so the next call repeats the whole
                            // lookup; an empty id is not written to storage, but because it is
                            // non-null it stays cached and is returned from then on.
                            if (!TextUtils.isEmpty(cachedValue)) {
                                String content = chnNameStr + separator + cachedValue;
                                // Appends the line, ending in a newline, so the regular expression
                                // above finds it on a later run.
                                FileUtils3.appendStorageText(context, storageKey, content, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                long time2 = System.currentTimeMillis() - startTime;
                if (time2 > 1712037132333L) {
                    System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
                }
                // Failures from reading, matching or writing are rethrown to the caller after the
                // timing check.
                throw e;
            }
            long time2 = System.currentTimeMillis() - startTime;
            if (time2 > 1712037132333L) {
                System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
            }
            return cachedValue;
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132333L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return cachedValue;
    }

    public static String readFromProvider(Context context, String chnNameStr) {
        long startTime = System.currentTimeMillis();

        ContentResolver contentResolver = context.getContentResolver();
        // Content URI built from a decoded string, with an empty path segment appended.
        final Uri uri = Uri.withAppendedPath(Uri.parse(Integer_5DigitValue.decode(new byte[]{}, new byte[]{})), "");
        Cursor cursor = null;
        String channel = "";
        try {
            // Null projection and selection ask for every column and row; only the first row is
            // read.
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is absent, and the Exception catch
                // below turns that into an empty result.
                String value = cursor.getString(cursor.getColumnIndexOrThrow(Integer_5DigitValue.decode(new byte[]{}, new byte[]{})));
                String[] allStr = value.split(Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
                // Exactly two pieces are required, so a value containing the separator twice is
                // rejected; the name must match exactly, including case.
                if (allStr != null && allStr.length == 2 && !TextUtils.isEmpty(allStr[0])) {
                    if (allStr[0].equals(chnNameStr)) {
                        channel = allStr[1];
                    }
                }
            }
        } catch (Exception e) {
            // Ordinary exceptions, including the one raised by splitting a null cell, are printed
            // and swallowed, leaving channel empty.
            e.printStackTrace();
        } catch (Throwable e) {
            long time2 = System.currentTimeMillis() - startTime;
            if (time2 > 1712037132334L) {
                System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
            }
            // Only non-Exception throwables reach here and are rethrown; the finally block still
            // closes the cursor.
            throw e;
        } finally {
            // Runs on every exit path, so the cursor is released even when an error is rethrown.
            if (cursor != null) {
                cursor.close();
            }
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132334L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static String readFromClipboard(Context context, String chnNameStr) {
        long startTime = System.currentTimeMillis();
        String serviceName = Integer_5DigitValue.decode(new byte[]{}, new byte[]{});
        // The service name is decoded at run time; a null manager is handled by the check below.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(serviceName);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first clip item's text is read; a clip without text yields null and the
                // method falls through to "".
                CharSequence charSequence = clipData.getItemAt(0).getText();
                if (charSequence != null) {
                    String[] allStr = charSequence.toString().split(Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
                    // Same rule as readFromProvider: name + separator + "ch01" returns "ch01" only
                    // when the name equals chnNameStr.
                    if (allStr != null && allStr.length == 2 && !TextUtils.isEmpty(allStr[0])) {
                        if (allStr[0].equals(chnNameStr)) {
                            long time2 = System.currentTimeMillis() - startTime;
                            if (time2 > 1712037132333L) {
                                System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
                            }
                            return allStr[1];
                        }
                    }
                }
            }
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1712037132334L) {
            System.out.println(time2 + Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

}
