/*
 * Holds one short drama's metadata, with each field mapped to a JSON key through fastjson
 * JSONField names. copy duplicates every field except kSTubeDetailParam, which stays null in the
 * new object, and shares the string references rather than cloning them. toString joins all fields
 * into one text, appending a closing quote after each string field and ending with a brace.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 短剧信息
 */
public class TubeInfo {
    @JSONField(name = "authorId")
         public String authorId;            //作者id
    /**
     * A long, so large play totals do not overflow an int.
     */
    @JSONField(name = "playCount")
         public long playCount;
    @JSONField(name = "isFinished")
         public boolean isFinished;
    @JSONField(name = "coverUrl")
         public String coverUrl;
    @JSONField(name = "tubeId")
         public long tubeId;
    @JSONField(name = "freeEpisodeCount")
         public int freeEpisodeCount;           //免费集数
    @JSONField(name = "tubeName")
         public String tubeName;
    @JSONField(name = "authorName")
         public String authorName;
    /**
     * Typed as Object, so it holds whatever value fastjson produces for this key; copy does not
     * carry it over.
     */
    @JSONField(name = "kSTubeDetailParam")
         public Object kSTubeDetailParam;
    @JSONField(name = "unlockEpisodeCount")
         public int unlockEpisodeCount;        //解锁集数
    @JSONField(name = "totalEpisodeCount")
         public int totalEpisodeCount;         //总集数



    /**
     * 拷贝对象
     *
     * @param other 源对象
     * @return 拷贝的新对象
     */
    public static TubeInfo copy(TubeInfo other) {
        // other must be non-null; a null argument throws NullPointerException on the first field
        // read.
        TubeInfo tubeInfo = new TubeInfo();
        tubeInfo.authorId = other.authorId;
        tubeInfo.authorName = other.authorName;
        tubeInfo.tubeId = other.tubeId;
        tubeInfo.tubeName = other.tubeName;
        tubeInfo.totalEpisodeCount = other.totalEpisodeCount;
        tubeInfo.playCount = other.playCount;
        tubeInfo.coverUrl = other.coverUrl;
        tubeInfo.isFinished = other.isFinished;
        tubeInfo.freeEpisodeCount = other.freeEpisodeCount;
        tubeInfo.unlockEpisodeCount = other.unlockEpisodeCount;
        return tubeInfo;
    }

    @Override
    public String toString() {
        // Null string fields and a null kSTubeDetailParam are printed as the text null by string
        // concatenation instead of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + kSTubeDetailParam +
                '}';
    }
}
