/*
 * Covers the device and UI helpers under Robolectric: screen metrics under a fixed configuration,
 * the root and hook checks, and the status-bar spacer. It also checks the unique-id fallback,
 * channel reading from an APK signing block built here byte by byte, strike-through flags, a
 * scroll animator and the share chooser. setUp clears ChannelReader2's cached channel, so each
 * channel test reads from whatever APK sourceDir points at.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilDeviceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // channel is a static cache; without clearing it, the channel read in one test would be
        // returned in the next.
        ChannelReader2.channel = null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenMetricsComeFromTheRunningDevice() {
        // The qualifiers set 360 dp wide at xhdpi, density 2.0, so the width is 360 × 2 = 720
        // pixels and 25 dp scale to 50 px.
        assertEquals(720, DisplayUtils.getScreenWidth(context));
        assertEquals(2.0f, DisplayUtils.getDensity(context), 0f);
        assertEquals(50, DisplayUtils.dpToPxScaled(context, 25));
        assertEquals(DisplayUtils.dpToPxRaw(25), DisplayUtils.dpToPx(25f));
        // The Robolectric environment has neither root nor a hooking framework, so both checks
        // must answer false.
        assertFalse(DeviceChecks.isRooted());
        assertFalse(DeviceChecks.isHookFrameworkPresent());
    }

    /** The status-bar spacer gets a pixel height even when the internal dimension cannot be looked up. */
    @Test
    public void statusBarSpacerGetsAPixelHeight() {
        View spacer = new View(context);
        spacer.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        DeviceUtils.applyStatusBarHeight(context, spacer);
        // The height of 100 set above is overwritten; with no dimension found the spacer gets 0
        // pixels.
        assertEquals(0, spacer.getLayoutParams().height);
    }

    /** Before an app-info service is registered the id falls back to the secure-setting id. */
    @Test
    @SuppressWarnings("unchecked")
    public void uniqueIdWithoutAppInfoServiceIsTheSecureSettingId() throws Exception {
        Field field = ServiceLocator.class.getDeclaredField("instanceMap");
        field.setAccessible(true);
        Map<String, Object> services = (Map<String, Object>) field.get(null);
        // The provider is taken out of the static registry for the call and put back in finally,
        // only if one was there, so later tests see the registry as before.
        Object info = services.remove(AppInfoProvider.class.getCanonicalName());
        try {
            String id = DeviceInfoUtils.getUniqueId(context);
            assertEquals(DeviceInfoUtils.getSecureSettingId(context), id);
        } finally {
            if (info != null) {
                services.put(AppInfoProvider.class.getCanonicalName(), info);
            }
        }
    }

    @Test
    public void channelIsReadFromTheApkSigningBlock() throws Exception {
        // Points the application's sourceDir at the built APK, so ChannelReader2 reads it as the
        // running app's file. The channel key gives getChannel its answer, and the other key shows
        // up in the extra info.
        context.getApplicationInfo().sourceDir = apkWithChannel("{\"channel\":\"1001\",\"extra\":\"x\"}").getPath();
        assertEquals("1001", ChannelReader2.getChannel(context));
        ChannelInfo info = ApkFileParser.parseChannelInfo(new File(context.getApplicationInfo().sourceDir));
        assertEquals("x", info.getExtraInfo().get("extra"));
    }

    @Test
    public void missingChannelFallsBackToTheDefaultId() throws Exception {
        File plain = folder.newFile("plain.apk");
        writeZip(plain);
        // A zip without a signing block yields null from the parser, and getChannel then answers
        // with AppConfig2.configInt02 as text.
        assertNull(ApkFileParser.parseChannelInfo(plain));
        context.getApplicationInfo().sourceDir = plain.getPath();
        assertEquals(String.valueOf(AppConfig2.configInt02), ChannelReader2.getChannel(context));
    }

    /** A strike-through keeps the underline the text had. */
    @Test
    public void strikeThroughKeepsTheTextsUnderline() {
        TextView text = new TextView(context);
        // The underline is set first. The mask below keeps only these two flags, so other default
        // paint flags do not affect the comparison.
        text.setPaintFlags(text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextViewStyler.setStrikeThrough(text);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG,
                text.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /** The refresh layout's scroll animation moves a plain scrolling view's content up and down. */
    @Test
    public void scrollAnimationScrollsTheContentVertically() {
        ScrollView scroll = new ScrollView(context);
        View content = new View(context);
        content.setMinimumHeight(1000);
        scroll.addView(content);
        // Measuring and laying out at 100 × 100 with 1000 px of content gives the view 900 px of
        // scroll range, enough for a 50 px scroll.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 100);
        // The animator runs from -50 to 0, and the listener is built with the same -50 start.
        // Setting the play time to the full duration delivers the end value 0, after which the
        // view must be scrolled to 50.
        ValueAnimator animator = ValueAnimator.ofInt(-50, 0);
        animator.addUpdateListener(new ViewScrollAnimator(scroll).createUpdateListener(-50));
        animator.setCurrentPlayTime(animator.getDuration());
        assertEquals(50, scroll.getScrollY());
    }

    @Test
    public void shareTextOpensTheChooserFromTheApplication() {
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode's application outlives a test's
        AppUtils4.shareText("text", "title");
        // The chooser is started from the application context, so it is recorded by the shadow
        // application rather than by an activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
    }

    /**
     * A minimal zip with one entry, which gives the archive a central directory and an end record
     * for apkWithChannel to work on.
     */
    private static byte[] zipBytes() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void writeZip(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(zipBytes());
        }
    }

    /** A zip with an APK signing block holding the channel JSON under id 0x71777777. */
    private File apkWithChannel(String json) throws Exception {
        byte[] zip = zipBytes();
        // The zip has no archive comment, so its end-of-central-directory record is the last 22
        // bytes; offset 16 in it holds where the central directory starts.
        int eocd = zip.length - 22;
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        int cdOffset = in.getInt(eocd + 16);
        byte[] value = json.getBytes(StandardCharsets.UTF_8);
        // One ID-value pair: an 8-byte length, a 4-byte id and the JSON bytes. The block size
        // counts the pairs plus the trailing 8-byte size and the 16-byte magic, but not the
        // leading size field, hence 8 extra bytes allocated. With this 30-byte JSON, pairs is 42,
        // size 66 and the buffer 74.
        int pairs = 8 + 4 + value.length;
        long size = pairs + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer apk = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The block goes directly before the central directory: zip bytes up to cdOffset, then the
        // block, then the central directory and end record unchanged.
        apk.put(zip, 0, cdOffset).put(block.array()).put(zip, cdOffset, zip.length - cdOffset);
        // The end record moved by the block's length, so its offset field, 16 bytes in, is
        // rewritten to cdOffset plus the block size, where the directory now starts.
        apk.putInt(eocd + block.capacity() + 16, cdOffset + block.capacity());
        File file = folder.newFile("channel.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(apk.array());
        }
        return file;
    }
}
