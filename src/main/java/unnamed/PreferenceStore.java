package unnamed;

import java.util.Set;

public interface PreferenceStore {
    String FIRST_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String SECOND_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String THIRD_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String FOURTH_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    boolean contains2(String key);

    String getToken();

    void clear();

    void setEnabled(boolean enabled);

    void saveKeys(Set<String> keys);

    void remove(String key);

    int removeAll(Set<String> keys);

    boolean isEnabled();
}
