/*
 * Stores an AdStatsBean as a JSON string in a named MMKV store and reads it back, parsing it with
 * fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * 管理AdStatsBean对象存储
 **/
public class UserCache {
    private static final String STORE_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String JSON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getStoredJson(){
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(STORE_NAME_KEY);
        if(mmkv != null){
            // An unavailable store and a missing key both give an empty string.
            return mmkv.decodeString(JSON_KEY, "");
        }else{
            return "";
        }
    }


    public static void saveJson(String userString){
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(STORE_NAME_KEY);
        // If the store is unavailable, the JSON is dropped without notice.
        if(mmkv != null){
            mmkv.encode(JSON_KEY, userString);
        }
    }


    public static AdStatsBean loadUser(){
        String storedJson = getStoredJson();
        // Any exception during parsing yields null.
        try {
            AdStatsBean adStatsBean = JSON.parseObject(storedJson, AdStatsBean.class);
            return adStatsBean;
        }catch (Exception e){
            return null;
        }
    }


}
