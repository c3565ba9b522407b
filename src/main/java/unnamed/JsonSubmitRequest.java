/*
 * Packs an ad type, id, action and value into a four-field JSON object and posts its text to the
 * log URL through the inherited request method. It uses the application context from SdkBootstrap
 * and passes the caller's callback straight through.
 */
package unnamed;

import org.json.JSONObject;

public class JsonSubmitRequest extends StorageProvider<Object> {

    public void submitRecord(String adType, String adsid, String action, String value, LoadCallback<Object> callback) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is printed and the request still goes out with whatever
        // fields were added before the failure.
        try{
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adsid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }catch(Exception e){e.printStackTrace();}
        String content = jsonObject.toString();
        // The callback is handed to the inherited request, and this method returns without waiting
        // for any result.
        request(SdkBootstrap.getAppContext(),BiddingUrls.logUrl, content, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131502L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
