/*
 * Decides whether a JSON event key and body are accepted, as one link in a chain of JsonFilter
 * objects. It checks the key against a tag list from AppInfoProvider and against three decoded key
 * strings, each paired with a condition on fields of the event body. A match here returns true at
 * once; otherwise the decision passes to the next filter.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdBlockFilter implements JsonFilter {
    /**
     * Next filter in the chain; when it is null and nothing here matched, accept returns false.
     */
    private final JsonFilter next;
    public AdBlockFilter(JsonFilter next) {
        this.next = next;
    }

    @Override
    public boolean accept(String json, JSONObject eventBody) {
        long startTime=System.currentTimeMillis();
        boolean returnItem = false;try {
        AppInfoProvider provider = ServiceLocator.getService(AppInfoProvider.class);
        List<String> tagList = provider.getTagList();

        int code = eventBody.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True only when the decoded numeric field is absent or zero and the decoded boolean field
        // is absent or false.
        boolean isEmpty= (code == 0 && !eventBody.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // A key counts as control only when the provider's tag list is non-empty and contains it.
        boolean isControl = (tagList != null && tagList.size() > 0) && tagList.contains(json);
        boolean isStatusCodeSix = isControl && eventBody.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))!=200;

        boolean control=StringDecoder.decode(new byte[]{}, new byte[]{}).equals(json);
        boolean empty=StringDecoder.decode(new byte[]{}, new byte[]{}).equals(json);
        boolean six=StringDecoder.decode(new byte[]{}, new byte[]{}).equals(json);

            // When the key equals one of the decoded special keys, only that key's paired body
            // condition can accept; any other key is accepted whenever it is tag-listed.
            if ((empty || six || control)) {
                if (empty&&isEmpty) {
                    returnItem = true;
                } else if (six&&isStatusCodeSix) {
                    returnItem = true;
                } else if (control &&isControl) {
                    returnItem = true;
                }
            } else if (isControl) {
                returnItem = true;
            }
            if(returnItem) {
                return returnItem;
            }

        if (next != null) {
            returnItem = next.accept(json, eventBody);
        }
        return returnItem;
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // Elapsed time is printed only when it exceeds the fixed threshold constant.
        if (costTime > 1712037131478L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}
}
