/*
 * Supplies a dialog's body text and confirm-button label from a ButtonStyle chosen by an integer
 * identity, and wires the button click to a session-wide confirm callback. The constructor
 * resolves the style once through ButtonStyleFactory and installs a click listener that looks up
 * the ConfirmListener from the SessionHolder singleton, runs it if one is set, then reports the
 * click to Sensors Data auto-tracking. getContentText delegates entirely to the style, while
 * getButtonText uses the common confirm string unless the style names its own resource. Both text
 * getters read the application context from SdkBootstrap, so it must be available when the dialog
 * asks for text.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

public class ConfirmButton extends BaseContentDialog {
    private static final String LABEL = StringCipher.decode(new byte[]{},
            new byte[]{});

    /**
     * Static entry point that returns the button typed as its BaseContentDialog parent; the style
     * identity is passed straight to the constructor.
     */
    public static BaseContentDialog createButton(int style) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfirmButton button = new ConfirmButton(style);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return button;
    }

    private static final int STYLE_LEGACY = 0;

    private static final int STYLE_DEFAULT = 0;

    /**
     * Assigned once in the constructor and not null afterwards, because every branch of
     * createStyle returns a new instance.
     */
    private ButtonStyle style;

    public ConfirmButton(int style) {
        this.style = ButtonStyleFactory.create(style);
        // The callback is fetched at click time rather than at construction, so a listener set on
        // the session after the dialog is built is still honoured.
        setButtonClickListener(v -> {
            long currentTimeMillis = System.currentTimeMillis();
            ConfirmListener callback = SessionHolder.getInstance().getConfirmListener();
            // With no listener registered, the click does nothing beyond tracking.
            if (callback != null) {
                callback.onConfirm();
            }
            // Runs after the callback, so the click is reported whether or not a confirm listener
            // exists.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        });
    }

    @Override
    public String getContentText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The style alone decides the body text.
        String text = style.getText(SdkBootstrap.getAppContext());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The common label is always loaded first and only replaced when the style gives a
        // non-zero resource. For example, identity 2 yields ConfirmAndExitStyle, so the
        // confirm-and-exit string is shown. Identities 0 and 1 return 0, so the common confirm
        // label stays.
        String text = SdkBootstrap.getAppContext().getResources().getString(R.string.module_anti_addiction_common_btn_confirm);
        if (style.getTextRes() != 0) {
            text = SdkBootstrap.getAppContext().getResources().getString(style.getTextRes());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    /**
     * A getTextRes of 0 means the style has no own button label, and getButtonText then keeps the
     * common confirm string.
     */
    public interface ButtonStyle {
        @StringRes
        int getTextRes();

        String getText(Context context);
    }

    public static final class ButtonStyleFactory {
        /**
         * Public wrapper over createStyle; it adds no mapping of its own.
         */
        public static ButtonStyle create(int identity) {
            long currentTimeMillis = System.currentTimeMillis();
            ButtonStyle buttonStyle = createStyle(identity);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            return buttonStyle;
        }

        /**
         * Maps 1 to LegacyStyle and 0 to DefaultStyle. Every other value, including 2 and negative
         * numbers, falls through to ConfirmAndExitStyle.
         */
        private static ButtonStyle createStyle(int identity) {
            long currentTimeMillis = System.currentTimeMillis();
            if (identity == 1) {
                LegacyStyle legacyStyle = new LegacyStyle();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return legacyStyle;
            } else if (identity == 0) {
                DefaultStyle defaultStyle = new DefaultStyle();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return defaultStyle;
            } else {
                ConfirmAndExitStyle confirmAndExitStyle = new ConfirmAndExitStyle();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return confirmAndExitStyle;
            }
        }

        /**
         * Private constructor so the factory is used only through its static methods.
         */
        private ButtonStyleFactory() {

        }
    }

    /**
     * Uses the common confirm label because its resource is 0. The private constructor means only
     * the enclosing code, in practice the factory, creates it.
     */
    public static final class LegacyStyle implements ButtonStyle {
        private LegacyStyle() {}

        @Override
        public int getTextRes() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131505L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        @Override
        public String getText(Context context) {
            long currentTimeMillis = System.currentTimeMillis();
            String text = StringCipher.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131505L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            return text;
        }
    }

    /**
     * Also reports resource 0, so it keeps the common confirm label and differs from LegacyStyle
     * only in its body text.
     */
    public static final class DefaultStyle implements ButtonStyle {
        private DefaultStyle() {}

        @Override
        public int getTextRes() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        @Override
        public String getText(Context context) {
            long currentTimeMillis = System.currentTimeMillis();
            String text = StringCipher.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            return text;
        }
    }

    /**
     * The only style with a non-zero label resource, so it is the only one that replaces the
     * common confirm button text.
     */
    public static final class ConfirmAndExitStyle implements ButtonStyle {
        private ConfirmAndExitStyle() {}

        @Override
        public int getTextRes() {
            long currentTimeMillis = System.currentTimeMillis();
            int textRes = R.string.module_anti_addiction_common_btn_confirm_and_exit;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            return textRes;
        }

        @Override
        public String getText(Context context) {
            long currentTimeMillis = System.currentTimeMillis();
            String text = StringCipher.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131506L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            return text;
        }
    }
}
