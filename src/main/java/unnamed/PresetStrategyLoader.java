/*
 * Loads a preset ad-position strategy stored as a protobuf file and turns it into an
 * AdConfigResponse. In debug builds it can fall back to a copy of that file in the external cache
 * directory. loadPresetStrategy drives the flow: readPresetBytes fetches the raw bytes,
 * parsePresetList decodes them into PositionItem objects, and reportLoadStatus logs which of three
 * outcomes occurred, also showing a toast in debug builds. In debug builds the parsed list is then
 * handed to a background task through TaskExecutor3.runAsync. That task uses PresetCacheFiles to
 * write the list as JSON to a fixed file in the external cache directory, or to delete that file
 * when there is nothing to write.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigResponse.PositionItem;

/**
 * Holds no instance state; the instance methods share only the static tag and file name below.
 */
public class PresetStrategyLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String presetFileName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final boolean loggingEnabled = true;

    /**
     * Picks one of three outcomes. A true useTtConfig wins regardless of hasConfig, logs at info
     * level and sets no toast. Otherwise hasConfig chooses between two warning messages, each
     * paired with a toast text. loadPresetStrategy passes (true, true) when items were parsed,
     * (true, false) when bytes were read but gave no items, and (false, false) when nothing was
     * read.
     */
    public static void reportLoadStatus(boolean hasConfig, boolean useTtConfig) {
        long startTime = System.currentTimeMillis();
        int level = 0;
        String message;
        String toastMessage = null;
        if (useTtConfig) {
            message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            level = 1;
        } else {
            if (hasConfig) {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                toastMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                toastMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }
        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + message;
        // level becomes 1 only in the useTtConfig branch, so both other outcomes are logged as
        // warnings.
        if (level != 0) {
            Logger5.info(logTag, logMessage);
        } else {
            Logger5.warn(logTag, logMessage);
        }

        // The useTtConfig branch leaves toastMessage null, so that outcome never toasts, even in
        // debug builds.
        if (SdkBootstrap.isDebugEnabled() && !TextUtils.isEmpty(toastMessage)) {
            ToastUtils.showLong(toastMessage);
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1712037131831L + 1) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A non-empty list is written to the cache file; a null or empty list deletes it instead, so a
     * stale list is not left behind. loadPresetStrategy reaches this only from a runAsync task.
     */
    @WorkerThread
    private void cachePresetList(List<PositionItem> list) {
        long startTime = System.currentTimeMillis();
        if (list != null && list.size() > 0 ){
            PresetCacheFiles.writeListToCache(list, (ResultCallback5<File>) output -> {
                long innerStart = System.currentTimeMillis();
                // The callback receives the target file whether or not the write succeeded, so
                // existence is the only success signal logged here.
                if (!output.exists()){
                    Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + output.getAbsoluteFile());
                }
                long innerTime = System.currentTimeMillis() - innerStart;
                if (innerTime > 1712037131831L + 1) {
                    System.out.println(innerTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        } else {
            PresetCacheFiles.clearCache();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1712037131831L + 1) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns null, not an empty list, when the bytes fail to parse or hold zero entries; parse
     * exceptions are printed and swallowed. Otherwise it builds one PositionItem per protobuf
     * entry, in the same order.
     */
    private List<AdConfigResponse.PositionItem> parsePresetList(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        List<PositionItem> itemList = new ArrayList<>();

        AdPresetStrategyProto.PresetStrategyData configData = null;
        try {
            configData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The null result is what makes loadPresetStrategy set cacheEnabled to false and report
        // the (true, false) outcome.
        if (configData == null || configData.getDataCount() == 0) {
            long loopTime = System.currentTimeMillis() - startTime;
            if (loopTime > 1712037131831L + 1) {
                System.out.println(loopTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        for (int index = 0; index < configData.getDataCount(); index++) {
            PositionItem item = new PositionItem();
            AdPresetStrategyProto.PersetStrategy singleItem = configData.getData(index);
            item.positionConfig = ConfigConverter.toPositionConfigBean(singleItem.getAdConfig());
            // tags takes the entry's ad position id list as returned by the protobuf accessor.
            item.tags = singleItem.getAdPositionIdListList();
            TaskExecutor3.runAsync(() -> {
                long logStart = System.currentTimeMillis();
                Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item);
                long logTime = System.currentTimeMillis() - logStart;
                if (logTime > 1712037131831L + 1) {
                    System.out.println(logTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
            item.adPositionType = singleItem.getAdPositionType();

            // The conversion can yield null. In that case the type name is dropped, while
            // adPositionType is still kept on the item itself.
            if (item.positionConfig != null) {
                item.positionConfig.setAdPositionTypeName(singleItem.getAdPositionTypeName());
            }

            itemList.add(item);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1712037131831L + 1) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return itemList;
    }

    /**
     * Forwards items as they are, so a response with null items clears the cache file rather than
     * writing one.
     */
    private void cacheResult(AdConfigResponse response) {
        long startTime = System.currentTimeMillis();
        cachePresetList(response.items);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1712037131831L + 1) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Tries the app asset first; an IOException just leaves the stream null. Only in debug builds
     * does it then try the external cache directory plus a separator and the same fileName. The
     * whole stream is read into memory, and null is returned when neither source opened.
     */
    private byte[] readPresetBytes(String fileName) {
        long startTime = System.currentTimeMillis();
        byte[] bytes = null;
        InputStream goData = null;
        try {
            goData = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {
            // missing asset; in debug builds the external cache copy is tried below
        }

        if (SdkBootstrap.isDebugEnabled() && goData == null) {
            try {
                String representText = SdkBootstrap.getAppContext().getExternalCacheDir() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + fileName;

                Logger5.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + representText);

                goData = new FileInputStream(representText);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // An empty source file yields a zero-length array, which loadPresetStrategy treats the
        // same as a missing file.
        if (goData != null) {
            bytes = ConvertUtils.input2OutputStream(goData).toByteArray();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1712037131831L + 1) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bytes;
    }

    /**
     * Never returns null, but items may be null. The asset name is SdkBootstrap.getExtraInfo()
     * prefixed to presetFileName, so the prefix selects which preset file is read.
     */
    @NonNull
    public AdConfigResponse loadPresetStrategy(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isDebug;
        AdConfigResponse response = new AdConfigResponse();
        byte[] data = readPresetBytes(SdkBootstrap.getExtraInfo() + presetFileName);

        List<PositionItem> itemList;
        // isDebug here records only whether any bytes were read, and that value ends up in
        // response.debugMode.
        if (data != null && data.length > 0) {
            isDebug = true;
            itemList = parsePresetList(data);
        } else {
            isDebug = false;
            itemList = null;
        }
        response.items = itemList;
        response.debugMode = isDebug;
        // cacheEnabled is true exactly when parsing produced a list.
        response.cacheEnabled = response.items != null;

        // For example, a present but corrupt file gives data.length > 0 and null items, so isDebug
        // is true and the status reported is (true, false).
        if (response.items == null) {
            if (!isDebug) {
                reportLoadStatus(false, false);
            } else {
                reportLoadStatus(true, false);
            }
        } else {
            reportLoadStatus(true, true);
        }

        // The cache write runs off this thread, so the response returns before the disk work
        // finishes. Null items there delete the cache file.
        if (SdkBootstrap.isDebugEnabled()) {
            TaskExecutor3.runAsync(() -> {
                cacheResult(response);
            });
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1712037131831L + 1) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return response;
    }



    /**
     * Static-only helpers; the private constructor blocks instantiation.
     */
    public static final class PresetCacheFiles {

        private static final String tag = StringDecoder.decode(new byte[]{},
                new byte[]{});

        /**
         * Evaluated once, when PresetCacheFiles is first initialized, so later changes to
         * getExtraInfo() do not change this name.
         */
        public static final String cacheFileName = SdkBootstrap.getExtraInfo() + StringDecoder.decode(new byte[]{},
                new byte[]{});

        private PresetCacheFiles() {
        }

        /**
         * Takes raw types, so the element and callback types are unchecked when passed on to
         * writeJsonFile.
         */
        public static void writeListToCache(List list, ResultCallback5 callback) {
            long getResult = System.currentTimeMillis();
            writeJsonFile(list, callback);
            long getTime = System.currentTimeMillis() - getResult;
            if (getTime > 1712037131831L) {
                System.out.println(getTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Creates the cache directory if needed, then writes the whole list as one fastjson string
         * to cacheFileName, replacing any earlier contents.
         */
        private static void writeJsonFile(List<AdConfigResponse.PositionItem> oldList, ResultCallback5<File> callback) {
            long startTime = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            cacheDir = resolveFile(cacheDir, cacheFileName);

            FileIOUtils.writeFileFromString(cacheDir, JSON.toJSONString(oldList));

            // Called synchronously on the writing thread, after the write attempt, whatever its
            // outcome.
            callback.onResult(cacheDir);
            long getTime = System.currentTimeMillis() - startTime;
            if (getTime > 1712037131831L) {
                System.out.println(getTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        private static void deleteCacheFile() {
            long startTime = System.currentTimeMillis();
            File outerFile = resolveFile(getCacheDir(), cacheFileName);
            // Deletes only a file that exists and is writable; otherwise it does nothing, and the
            // delete result is ignored.
            if (outerFile.exists() && outerFile.canWrite()) {
                outerFile.delete();
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1712037131831L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * This is the same app external cache directory that readPresetBytes falls back to in
         * debug builds.
         */
        private static File getCacheDir() {
            long startTime = System.currentTimeMillis();
            File cacheDir = SdkBootstrap.getAppContext().getExternalCacheDir();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1712037131831L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return cacheDir;
        }

        /**
         * The public entry point for removing the cache file; the file name comes from
         * cacheFileName.
         */
        public static void clearCache() {
            long elapsed = System.currentTimeMillis();
            deleteCacheFile();
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1712037131831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Only builds the path object; nothing is created on disk.
         */
        private static File resolveFile(File parent, String name) {
            long createFile = System.currentTimeMillis();
            File file = new File(parent, name);
            createFile = System.currentTimeMillis() - createFile;
            if (createFile > 1712037131831L) {
                System.out.println(createFile + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return file;
        }
    }


}
