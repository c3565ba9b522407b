package unnamed;

public interface StringGenerator {
    /**
     * 生成字符串
     * @return 生成的结果字符串
     */
    String generate(String seed);
}
