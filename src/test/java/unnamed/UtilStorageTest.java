/*
 * Robolectric tests for the app's storage helpers: named MMKV stores, shared preference holders, a
 * saved list of preferred packages, text files in app storage, folder sizes and size rounding.
 * Before each test the MMKV provider is initialised, so every store a test opens by name comes
 * from an initialised provider.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilStorageTest {

    @Before
    public void setUp() {
        MmkvProvider.getInstance().init();
    }

    @Test
    public void mmkvValuesAreReadBackUnderTheSameKey() {
        MMKV kv = MmkvProvider.getInstance().getMmkv("store");
        kv.encode("count", 3L);
        kv.encode("name", "idiom");
        // A store opened through MmkvHelper.getKv under the same name must see what was written
        // through the provider, while a store under another name falls back to the supplied
        // default of 0.
        MMKV again = MmkvHelper.getKv("store");
        assertEquals(3L, again.decodeLong("count", 0L));
        assertEquals("idiom", again.decodeString("name"));
        assertEquals(0L, MmkvProvider.getInstance().getMmkv("other").decodeLong("count", 0L));
    }

    @Test
    public void sharedStoreValueIsReadBackAndWrittenToItsFile() {
        PreferenceHolder.getInstance().setValue("kept");
        assertEquals("kept", PreferenceHolder.getInstance().getValue());
        assertEquals("kept", SharedStorePrefs.getInstance().getString("", null));
    }

    @Test
    public void clearEverythingEmptiesPrefsAndMmkv() {
        MmkvProvider.getInstance().getMmkv("store").encode("name", "idiom");
        PrefsHelper ad = PrefsHelper.getAdPrefs(RuntimeEnvironment.getApplication());
        ad.putString("k", "v");
        // The entry is written with commit2 first, so it is present when the clear runs.
        ad.commit2();
        // One call is expected to empty both the ad preferences and the "store" MMKV store.
        PrefsHelper.clearEverything(RuntimeEnvironment.getApplication());
        assertFalse(MmkvProvider.getInstance().getMmkv("store").containsKey("name"));
        assertFalse(PrefsHelper.getAdPrefs(RuntimeEnvironment.getApplication()).contains("k"));
    }

    /** The preferred packages' order is their priority: a new order, or other duplicates, is a change to save. */
    @Test
    public void preferredPackagesInANewOrderAreSaved() {
        PreferredPackageStore store = new PreferredPackageStore();
        // Trace: [a,a,b] is saved first; [b,a,a] has the same items in a new order, so it returns
        // true; [b,b,a] changes which item repeats, so true; saving [b,b,a] again changes nothing,
        // so false.
        store.savePackageNames(Arrays.asList("a", "a", "b"));
        assertTrue(store.savePackageNames(Arrays.asList("b", "a", "a")));
        assertTrue(store.savePackageNames(Arrays.asList("b", "b", "a")));
        assertFalse(store.savePackageNames(Arrays.asList("b", "b", "a")));
    }

    @Test
    public void storageTextWriteReportsItsSuccess() {
        assertTrue(FileUtils3.writeStorageText(RuntimeEnvironment.getApplication(), "storage-note.txt", "idiom"));
        assertEquals("idiom", FileUtils3.readStorageText(RuntimeEnvironment.getApplication(), "storage-note.txt"));
    }

    /** A folder's size with a filter counts only the files the filter takes, in its subfolders too. */
    @Test
    public void filteredSizeSkipsOtherFilesInSubfolders() throws Exception {
        File sub = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logs/old");
        sub.mkdirs();
        Files.write(new File(sub, "a.log").toPath(), new byte[3]);
        Files.write(new File(sub, "b.txt").toPath(), new byte[5]);
        // The size is taken from "logs", the parent of "old", so the files sit one level down; the
        // filter drops b.txt (5 bytes), leaving a.log's 3 bytes.
        assertEquals(3L, FileUtils4.getSize(sub.getParentFile(), (dir, name) -> !name.endsWith(".txt")));
    }

    @Test
    public void sizesRoundHalfUpOnTheirDecimalValue() {
        // The double nearest 1.15 lies just below it, so rounding the binary value half up would
        // give 1.1; the expected 1.2 requires rounding on the decimal value.
        assertEquals(1.2, NumberUtils.roundOneDecimal(1.15), 0);
        assertTrue(NumberUtils.formatFileSize(1.15 * 1024 * 1024 * 1024 * 1024, 1).startsWith("1.2"));
    }
}
