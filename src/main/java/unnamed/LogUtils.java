package unnamed;

/**
 * 日志，同 Logger5
 */
public class LogUtils extends Logger5 {
}
