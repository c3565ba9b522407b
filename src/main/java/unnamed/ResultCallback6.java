package unnamed;

import androidx.annotation.NonNull;

// 回调接口：接收一个 AdRequest2 对象
public interface ResultCallback6 {
    // 参数标注为 @NonNull
    void onResult(@NonNull AdRequest2 response);
}
