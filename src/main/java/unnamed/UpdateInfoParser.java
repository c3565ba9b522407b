/*
 * load parses the text as UpdateInfo JSON with a new Gson on each call; bad JSON throws from Gson.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * 应用的更新解析器：检查地址的应答正文就是更新信息（UpdateInfo）的 JSON
 */
public class UpdateInfoParser extends ResourceLoader {

    @Override
    public UpdateInfo load(String packed) throws Exception {
        return new Gson().fromJson(packed, UpdateInfo.class);
    }
}
