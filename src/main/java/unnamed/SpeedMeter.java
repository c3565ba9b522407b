/*
 * Measures transfer speed in bytes per millisecond. start records the starting uptime and byte
 * count, and onTick samples the speed between ticks at most once per minInterval. end replaces the
 * speed with the average over the whole run, and reset clears the speed and the sampling state.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 根据字节计数计算速率（字节/毫秒）
 */
public class SpeedMeter implements TimerCallbacks.TimerCallback, TimerCallbacks.SpeedCallback {

    private int speed;
    private long startTime;
    private long startBytes;
    private long lastBytes;
    private long lastSampleTime;
    private long sampleCount;
    /**
     * The minimum number of milliseconds between samples, changed by onSpeedChanged. A value of
     * zero or less turns off onTick sampling.
     */
    private int minInterval = 1000;

    @Override
    public void onTick(long currentByteCount) {
        if (minInterval <= 0) return;
        boolean isSample = true;
        int newSpeed = 0;
        // 首次不能做计时
        if (lastSampleTime != 0) {
            long sampleDeltaTime = SystemClock.uptimeMillis() - lastSampleTime;
            // 确定要不要做一次采样，只要超过了计算间隔，就应该计算
            // 如果现在速度是0，那么连1ms都会计算
            isSample = sampleDeltaTime >= minInterval
                    || (speed == 0 && sampleDeltaTime > 0);
            if (isSample) {
                // 用byte/ms算出来，实际上相当于kb/s
                newSpeed = (int) ((currentByteCount - lastBytes) / sampleDeltaTime);
                speed = Math.max(0, newSpeed);
            }
        }
        if (isSample) {
            lastBytes = currentByteCount;
            lastSampleTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onSpeedChanged(int interval) {
        this.minInterval = interval;
    }

    @Override
    public void end(long currentByteCount) {
        // If start was never called, startTime is 0 and end leaves speed untouched.
        if (startTime <= 0) return;
        long deltaBytes = currentByteCount - startBytes;
        lastSampleTime = 0;
        long deltaTime = SystemClock.uptimeMillis() - startTime;
        // 耗时为 0 时直接以字节数作为速度
        if(deltaTime <= 0){
            speed =  (int) (deltaBytes);
        }else{
            speed = (int) (deltaBytes / deltaTime);
        }
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void reset() {
        speed = 0;
        lastSampleTime = 0;
    }

    @Override
    public void start(long currentByteCount) {
        startTime = SystemClock.uptimeMillis();
        startBytes = currentByteCount;
    }

}
