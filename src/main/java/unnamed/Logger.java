package unnamed;

/**
 * 日志，同 Logger5
 */
public class Logger extends Logger5 {
}
