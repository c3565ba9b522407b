package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动帮助类
 * 用途：提供设备震动功能接口
 * 功能：支持单次震动和模式震动，可配置震动时长、重复方式
 */
public class VibrationHelper {

    /**
     * 单次震动
     * 让设备震动指定时长
     * 
     * @param context 上下文
     * @param time 震动时长（毫秒）
     */
    public static void vibrate2(Context context, long time) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(time);
    }

    /**
     * 模式震动
     * 让设备按指定模式震动
     * 
     * @param context 上下文
     * @param pattern 震动模式数组，格式为：静止时长,震动时长,静止时长,震动时长...
     * @param isRepeat 是否循环播放
     * @param repeatCount 循环开始的下标
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeatCount) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isRepeat) {
            repeatCount = -1;
        }
        vibrator.vibrate(pattern, repeatCount);
    }
}
