/*
 * Static, stateless helpers for text shown in views. They cover rounding numbers to two decimals,
 * abbreviating counts by ten-thousands or millions, span builders for colour, size and
 * strikethrough, and a manual line-wrapping routine. wrapTextToWidth strips markup through
 * stripMarkup, measures glyphs with the TextView's Paint and inserts line breaks character by
 * character. setWrappedText calls it with width 0 so the view's own measured width is used.
 * formatTwoDecimals and formatNonNegative both round half-up and then pass the result through
 * formatDoubleTrimmed.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字工具类
 * 提供文字格式化、颜色处理、数据转换等功能
 */
public class TextFormatUtils {

    /**
     * 设置文本并处理换行
     * 
     * @param textView 目标TextView
     * @param content 文本内容
     */
    public static void setWrappedText(TextView textView, String content) {
        // Width 0 tells wrapTextToWidth to measure the view itself rather than use a fixed width.
        wrapTextToWidth(textView, content, 0);
    }

    /**
     * 格式化为两位小数
     * 
     * @param value 数值
     * @return 格式化后的字符串
     */
    public static CharSequence formatTwoDecimals(double value) {
        BigDecimal decimal = new BigDecimal(value);
        // Rounds half-up to two places, e.g. 3.14159 becomes 3.14. Converting back to double drops
        // trailing zeros, so 2.7 stays "2.7" rather than "2.70".
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return formatDoubleTrimmed(decimal.doubleValue());
    }

    /**
     * 按规则替换文本内容并清除匹配的部分
     * 
     * @param text 原始文本
     * @return 处理后的文本
     */
    public static String stripMarkup(String text) {
        // Four regex replacements run in sequence, each on the output of the previous one, so an
        // earlier replacement can create or remove text that a later pattern matches. A null text
        // throws NullPointerException here.
        text = text
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(text);
        // Whatever the final pattern matches is deleted, and leading and trailing whitespace is
        // trimmed from the result.
        return matcher.replaceAll("").trim();
    }

    /**
     * 格式化非负数值（非正数按0处理）
     * 
     * @param value 数值
     * @return 格式化后的字符串
     */
    public static CharSequence formatNonNegative(double value) {
        // The negated comparison also catches NaN, since NaN > 0 is false, so NaN, zero and
        // negatives all format as zero.
        if (!(value > 0)) {
            value = 0d;
        }
        BigDecimal decimal = new BigDecimal(value);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return formatDoubleTrimmed(decimal.doubleValue());
    }

    /**
     * 格式化double值，以特定后缀结尾时转为整数表示
     * 
     * @param value 数值
     * @return 格式化后的字符串
     */
    public static String formatDoubleTrimmed(double value) {
        String result = String.valueOf(value);
        // When the string form ends with the decoded suffix, the value is re-rendered through an
        // int cast. That cast truncates toward zero and clamps to the int range.
        if (result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = String.valueOf((int) value);
        }
        return result;
    }

    /**
     * 将数值转换为万/百万单位表示
     * 
     * @param numberStr 数字字符串
     * @return 缩写后的字符串
     */
    public static String abbreviateCount(String numberStr) {
        try {
            // Null, non-numeric or out-of-int-range input throws NumberFormatException, which is
            // caught below, so the method returns an empty string instead of failing.
            int number = Integer.parseInt(numberStr);
            // Tiers are checked from the largest down, so 2500000 becomes 2500000 / 1000000 = 2.5
            // and 25000 becomes 25000 / 10000 = 2.5, each formatted with its own pattern. Values
            // under 10000, including negatives, come back unchanged.
            if (number >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number / 1000000.0);
            } else if (number >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number / 10000.0);
            } else {
                return numberStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 为文本的不同部分设置不同颜色
     * 
     * @param text 文本内容
     * @param splitPoint 分割点
     * @param colorBefore 分割点前的颜色
     * @param colorAfter 分割点后的颜色
     * @return 着色后的SpannableStringBuilder
     */
    public static SpannableStringBuilder colorTwoParts(CharSequence text, int splitPoint, int colorBefore, int colorAfter) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        ForegroundColorSpan colorSpanFirst = null;
        ForegroundColorSpan colorSpanSecond = null;
        
        // Text of length 0 or 1 is returned uncoloured. For longer text, splitPoint must lie
        // within 0..length, or setSpan throws.
        if (text.length() > 1) {
            colorSpanFirst = new ForegroundColorSpan(colorBefore);
            colorSpanSecond = new ForegroundColorSpan(colorAfter);
            builder.setSpan(colorSpanFirst, 0, splitPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpanSecond, splitPoint, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        return builder;
    }

    /**
     * 将数值转换为万单位表示
     * 
     * @param numberStr 数字字符串
     * @return 转换后的字符串
     */
    public static String abbreviateTenThousand(String numberStr) {
        try {
            // Parsing and failure handling match abbreviateCount, but there is only the
            // ten-thousand tier, so 3000000 becomes 3000000 / 10000 = 300 under the format
            // pattern.
            int number = Integer.parseInt(numberStr);
            if (number >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number / 10000.0);
            } else {
                return numberStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将文本按宽度换行
     * 
     * @param textView 目标TextView
     * @param content 文本内容
     * @param width 指定宽度
     */
    public static void wrapTextToWidth(TextView textView, String content, int width) {
        String originalContent = content;
        // Wrapping works on the stripped text. The original text is what the view shows when
        // measuring or when no wrap is possible.
        content = stripMarkup(content);
        Paint paint = textView.getPaint();
        int actualWidth = 0;
        
        // 如果没有指定宽度，使用TextView的实际宽度
        if (width == 0) {
            textView.setText(originalContent);
            // An UNSPECIFIED spec lets the view measure to its natural width. Horizontal padding
            // is then removed to get the space available for glyphs.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(measureSpec, measureSpec);
            actualWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        } else {
            actualWidth = width;
        }
        
        float isWidth = (float) actualWidth;
        
        // 如果指定宽度无效，使用原始文本
        if ((int) isWidth <= 0) {
            textView.setText(originalContent);
            return;
        }
        
        // 处理文本换行
        String tempStr = content.replaceAll("\r", "");
        String[] oStrList = tempStr.split("\n");
        String cNextCharStr;
        StringBuilder builder = new StringBuilder();

        for (String oStr : oStrList) {
            // A line that fits whole is appended as is. Otherwise characters are added one at a
            // time while the running width stays within the limit.
            if (paint.measureText(oStr) <= isWidth) {
                // 测试是否超出，最后使用\n换行
                builder.append(oStr);
            } else {
                float iWidthCount = 0f;
                for (int i = 0; i != oStr.length(); i++) {
                    char cNextChar = oStr.charAt(i);
                    cNextCharStr = String.valueOf(cNextChar);
                    float charWidth = paint.measureText(cNextCharStr);
                    iWidthCount += charWidth;
                    
                    // 行首字符即使超宽也保留，避免反复换行
                    if (iWidthCount <= isWidth || iWidthCount == charWidth) {
                        builder.append(cNextChar);
                    } else {
                        builder.append("\n");
                        // Decrementing i makes the loop revisit the character that overflowed, so
                        // it starts the next line with a fresh count. E.g. with width 10 and
                        // 4-unit characters, two characters fit (8), the third gives 12, so a
                        // break is inserted and that character is retried as the first of the new
                        // line.
                        --i;
                        iWidthCount = 0f;
                    }
                }
            }
            // Every source line, wrapped or not, is terminated with \n here.
            builder.append("\n");
        }

        // 移除结尾的多余换行
        if (!content.endsWith("\n")) {
            // This removes the final \n appended by the loop. The final \n is kept only when the
            // stripped content itself ends with \n.
            builder.deleteCharAt(builder.length() - 1);
        }

        textView.setText(builder.toString());
    }

    /**
     * 合并两段文本并应用不同字体大小
     * 
     * @param text1 第一段文本
     * @param textSize1 第一段文本大小
     * @param text2 第二段文本
     * @param textSize2 第二段文本大小
     * @return 合并后的SpannableStringBuilder
     */
    public static SpannableStringBuilder concatWithSizeSpans(CharSequence text1, int textSize1, CharSequence text2, int textSize2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text1))
                .append(SpannableString.valueOf(text2));
        
        // Sizes apply only when the combined text has two or more characters. text1 gets the first
        // size and everything after it gets the second.
        if (builder.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(textSize1);
            AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(textSize2);
            builder.setSpan(absoluteSizeSpan1, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan2, text1.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        return builder;
    }

    /**
     * 合并两段文本并添加删除线
     * 
     * @param prefix 前缀文本
     * @param suffix 后缀文本（将添加删除线）
     * @return 合并后的CharSequence
     */
    public static CharSequence concatWithStrikethrough(CharSequence prefix, CharSequence suffix) {
        // String concatenation calls toString on both parts, so any spans in the inputs are lost
        // and a null part becomes "null".
        CharSequence result = "" + prefix + suffix;
        if (result.length() > 1) {
            SpannableString spannableString = new SpannableString(result);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The strike covers only the suffix, from prefix.length() to the end, e.g. prefix "ab"
            // with suffix "123" strikes characters 2 to 5.
            spannableString.setSpan(strikethroughSpan, prefix.length(), result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return result;
    }

    /**
     * 应用绝对字体大小到文本
     * 
     * @param text 文本内容
     * @param textSize 字体大小
     * @return 设置字体大小后的SpannableStringBuilder
     */
    public static SpannableStringBuilder applyAbsoluteSize(CharSequence text, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        
        // Empty and single-character text get no size span.
        if (builder.length() > 1) {
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize);
            builder.setSpan(absoluteSizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        return builder;
    }

    /**
     * 判断文本是否完全匹配特定模式
     * 
     * @param content 文本内容
     * @return 是否匹配
     */
    public static boolean isPatternMatch(String content) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(content);
        // matches() requires the whole content to match the pattern, not just a substring. The
        // pattern is compiled again on every call.
        return matcher.matches();
    }
}
