/*
 * Data model whose fields fastjson maps to JSON keys through annotations. It holds a drama's id,
 * text details, episode counts, completion status and an untyped extra value. copyOf builds a
 * fresh instance from an existing one, and toString joins every field except the extra value into
 * one line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    @JSONField(name = "id")
    public long dramaId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * Values for status; a new instance starts as unfinished.
     */
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_UNFINISHED = 0;
    @JSONField(name = "status")
    public int status = STATUS_UNFINISHED;
    @JSONField(name = "total")
    public int total;
    /**
     * Stays 1 when the JSON leaves out this key.
     */
    @JSONField(name = "current")
    public int current = 1;
    @JSONField(name = "type")
    public String dramaType;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    /**
     * Typed as Object, so no fixed structure is imposed on this value.
     */
    @JSONField(name = "csjDPDrama")
    public Object dramaExtra;

    /**
     * Copies each field one by one, except current, which is reset to 1 whatever the source holds.
     * dramaExtra is shared by reference rather than duplicated, so both instances see the same
     * object. A null argument throws NullPointerException.
     */
    public static DramaInfo copyOf(DramaInfo dramaInfo) {
        DramaInfo info = new DramaInfo();
        info.dramaId = dramaInfo.dramaId;
        info.title = dramaInfo.title;
        info.coverImage = dramaInfo.coverImage;
        info.status = dramaInfo.status;
        info.total = dramaInfo.total;
        info.current = 1;
        info.dramaType = dramaInfo.dramaType;
        info.description = dramaInfo.description;
        info.scriptName = dramaInfo.scriptName;
        info.scriptAuthor = dramaInfo.scriptAuthor;
        info.dramaExtra = dramaInfo.dramaExtra;
        return info;
    }

    @Override
    public String toString() {
        // Leaves out dramaExtra and wraps each string field in single quotes.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                dramaId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaType + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + description + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + "'}";
    }
}
