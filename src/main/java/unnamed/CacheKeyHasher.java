package unnamed;

/**
 * 缓存键哈希器
 * 实现 DownloadStatusChecker.FileVerifier 接口，用于生成文件或目录的缓存键哈希值
 */
public class CacheKeyHasher implements DownloadStatusChecker.FileVerifier {

    /**
     * 检查文件或目录并返回哈希值
     * @param a 第一个参数，用于生成键的基础信息
     * @param b 第二个参数，用于生成键的补充信息
     * @param isDirectory 标识是否为目录的布尔值
     * @return 根据输入参数生成的哈希码
     */
    @Override
    public int checkName(String a, String b, boolean isDirectory) {
        if (isDirectory) {
            // 如果是目录，生成带 @dir 后缀的特殊键
            return KeyUtils.encode(KeyUtils.format("%sp%s@dir", a, b)).hashCode();
        } else {
            // 如果是普通文件，使用空格式串生成键
            return KeyUtils.encode(KeyUtils.format("", a, b)).hashCode();
        }
    }

    /**
     * 检查路径并返回哈希值，忽略id参数
     * @param id 标识符参数
     * @param a 第一个参数，用于生成键的基础信息
     * @param b 第二个参数，用于生成键的补充信息
     * @param isDirectory 标识是否为目录的布尔值
     * @return 根据输入参数生成的哈希码
     */
    @Override
    public int checkPath(int id, String a, String b, boolean isDirectory) {
        return checkName(a, b, isDirectory);
    }
}
