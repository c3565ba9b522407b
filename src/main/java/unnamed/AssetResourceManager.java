/*
 * Resolves resource URLs to files in the app's assets, optionally under a root subfolder. Callers
 * first call init with a Context, may set rootDir and scanEnabled, and then call open2. With
 * scanning off, the URL path is opened directly. With scanning on, startScan fills a set of
 * relative asset file paths on a background thread, and open2 opens the first listed path that
 * ends the URL path. release stops a running scan between folders and empties the set, and
 * getInstance hands out one shared instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 *  @Description: assets 目录文件查询管理器
 */
public class AssetResourceManager {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile AssetResourceManager instance = null;
    private String rootDir = "";
    private boolean released = false;
    private Context context;
    private CopyOnWriteArraySet<String> assetFiles;
    private boolean scanEnabled = false;

    public static AssetResourceManager getInstance() {
        if (instance == null) {
            synchronized (AssetResourceManager.class) {
                if (instance == null) {
                    instance = new AssetResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取出 url 的路径部分，以指定前缀开头时去掉首字符（仅有一个字符时原样返回）
     */
    private String toAssetPath(String url) {
        // Stays empty when the URL is malformed, which makes open2 return null.
        String path = "";
        try {
            path = new URL(url).getPath();
            // Drops one leading character when the path starts with the decoded prefix; a path
            // that is only that one character is returned unchanged.
            if (path.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 添加到 asset files 中，rootDir 非空时只保留 rootDir 之后的相对路径
     */
    private void addAssetFile(String path) {
        // With rootDir "web" and path "web/img/a.png", the prefix "web/" is found at index 0, so
        // "img/a.png" is stored; a path without the prefix is stored whole.
        String prefix = rootDir + File.separator;
        if (!TextUtils.isEmpty(rootDir)) {
            int idx = path.indexOf(prefix);
            if (idx >= 0) {
                // 去掉 rootDir 及其之前的部分
                path = path.substring(idx + prefix.length());
            }
        }
        // 添加到set集合中
        assetFiles.add(path);
    }

    /**
     * 遍历 rootDir指定目录文件夹下所有的文件 并将文件相对路径添加到set集合中
     *
     * @param rootDir rootDir = “”表示资源所在的根目录，为“xx/xx”，代表资源在\assets中的其中一个子目录下
     * @return this
     */
    public static AssetResourceManager scanPath(AssetResourceManager rootPath, String rootDir) {
        // Static entry that runs the scan on the given manager; startScan calls it from its
        // background thread.
        return rootPath.scanAssets(rootDir);
    }

    /**
     * 遍历 rootDir指定目录文件夹下所有的文件 并将文件相对路径添加到set集合中
     *
     * @param rootPath rootDir = “”表示资源所在的根目录，为“xx/xx”，代表资源在\assets中的其中一个子目录
     */
    private AssetResourceManager scanAssets(String rootPath) {
        // An IOException from any listing ends the scan silently and keeps the files found so far.
        try {
            // 待处理的文件夹
            LinkedList<String> proList = new LinkedList<>();
            /*遍历 assets下到目录*/
            String[] collections = context.getAssets().list(rootPath);
            // At the top level, an entry whose own listing is empty is taken as a file, and
            // anything else is queued as a folder.
            for (String collection : collections) {
                // With an empty rootPath entries stay bare names; otherwise they are joined as
                // rootPath/name.
                String nextTarget = TextUtils.isEmpty(rootPath) ? collection : rootPath + File.separator + collection;
                // 没有子项的视为文件，加入集合
                if (context.getAssets().list(nextTarget).length == 0) {
                    addAssetFile(nextTarget);
                } else {// 否则 为文件夹
                    proList.add(nextTarget);
                }
            }
            // 逐个处理文件夹，直到处理完或已释放
            while (!proList.isEmpty() && !released) {
                // Folders are taken first in, first out, so the walk goes level by level, and
                // setting released stops it before the next folder.
                String target = proList.removeFirst();
                String[] collections2 = context.getAssets().list(target);
                if (collections2.length == 0) {
                    // 没有子项，视为文件，将其添加到set中
                    addAssetFile(target);
                } else {
                    // 文件加入集合，文件夹放回待处理列表
                    for (String next : collections2) {
                        String nextPath = target + File.separator + next;
                        // Each child is listed once more to decide between file and folder before
                        // it is recorded or queued.
                        if (context.getAssets().list(nextPath).length == 0) {
                            addAssetFile(nextPath);
                        } else proList.add(nextPath);
                    }
                }
            }
        } catch (IOException e) {
        }
        return this;
    }

    /**
     * 根据 url 的路径打开 assets 中对应的文件
     *
     * @param szPath 资源的 url
     * @return 文件输入流，找不到时返回 null
     */
    public InputStream open2(String szPath) {
        String path = toAssetPath(szPath);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Without scanning, the URL path is opened as is, prefixed by rootDir/ when set: path
        // "img/a.png" with rootDir "web" opens "web/img/a.png".
        if (!scanEnabled) {
            if (TextUtils.isEmpty(rootDir)) {
                return openAsset(path);
            }
            return openAsset(rootDir + File.separator + path);
        }

        // assetFiles is null only before init; in that case, or when no scanned name ends the
        // path, null is returned.
        if (assetFiles != null) {
            // 在扫描到的文件中查找与路径结尾匹配的文件
            for (String name : assetFiles) {
                // Suffix match in set order, where the first hit wins: path "x/img/a.png" matches
                // the stored "img/a.png" and opens it under rootDir. A scan that is still running
                // may not have added the file yet.
                if (path.endsWith(name)) {
                    if (TextUtils.isEmpty(rootDir)) {
                        return openAsset(name);
                    }
                    return openAsset(rootDir + File.separator + name);
                }
            }
        }

        return null;
    }

    /**
     * 设置根目录
     *
     * @param rootPath rootDir = “”表示资源所在的根目录，为“xx/xx”，代表资源在\assets中的其中一个子目录
     * @return this
     */
    public AssetResourceManager setRootDir(String rootPath) {
        // Set this before startScan, because the scan and addAssetFile read it; changing it later
        // does not rewrite paths already stored.
        rootDir = rootPath;
        return (this);
    }

    /**
     * 初始化
     *
     * @param ctx 上下文
     * @return this
     */
    public AssetResourceManager init(Context ctx) {
        context = ctx;
        // Each init replaces the set with a new empty one and clears released, so the manager can
        // scan again after release.
        assetFiles = new CopyOnWriteArraySet<>();
        released = false;
        return this;
    }

    /**
     * 释放
     */
    public void release() {
        // The flag stops a running scan before its next queued folder, and the cleared set lets a
        // later startScan scan again.
        released = true;
        if (assetFiles != null && assetFiles.size() > 0) {
            assetFiles.clear();
        }
    }

    public AssetResourceManager setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
        return this;
    }

    public AssetResourceManager startScan() {
        // Does nothing while scanning is disabled; init must come first, because assetFiles is
        // read here.
        if (!scanEnabled) return this;
        // 尚未扫描过时，在后台线程扫描 rootDir
        if (assetFiles.size() == 0) {
            // A scan starts only while the set is empty, so calls after files are found start no
            // new thread; this method returns before the scan ends.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanPath(AssetResourceManager.this, rootDir);
                }
            }).start();
        }
        return this;
    }

    public InputStream openAsset(String name) {
        try {
            // Returns null instead of throwing when the asset is missing or cannot be opened.
            return context.getAssets().open(name);
        } catch (IOException e) {
            // 无日志输出
        }
        return null;
    }
}
