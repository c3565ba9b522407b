/*
 * Defines eight string keys, one for each level from 1 to 8 as their comments say. Each value is
 * produced by StringDecoder.decode when the interface is first initialised.
 */
package unnamed;

public interface SettingKeys {
    String KEY_PRIMARY= StringDecoder.decode(new byte[]{}, new byte[]{});    //1级
    String KEY_SECONDARY=StringDecoder.decode(new byte[]{}, new byte[]{});    //2级
    String KEY_TERTIARY=StringDecoder.decode(new byte[]{}, new byte[]{});     //3级
    String KEY_QUATERNARY=StringDecoder.decode(new byte[]{}, new byte[]{});     //4级
    String KEY_QUINARY=StringDecoder.decode(new byte[]{}, new byte[]{});     //5级
    String KEY_SENARY=StringDecoder.decode(new byte[]{}, new byte[]{});     //6级
    String KEY_SEPTENARY=StringDecoder.decode(new byte[]{}, new byte[]{});    //7级
    String KEY_OCTAVE=StringDecoder.decode(new byte[]{}, new byte[]{});     //八级
}
