package unnamed;

import java.io.IOException;

/**
 * 文件流写入接口，提供文件写入、指针移动、长度调整等功能
 */
public interface FileWriterStream {

    /**
     * 写入数据到目标文件
     *
     * @param data   要写入的字节数据
     * @param offset 数据的起始偏移量
     * @param len    要写入的字节长度
     * @throws IOException 当写入操作失败时抛出
     */
    void write(byte[] data, int offset, int len) throws IOException;

    /**
     * 设置文件的指针指向
     *
     * @param pointer 要设置的文件指针位置（字节偏移量）
     * @throws IOException            当文件操作失败时抛出
     * @throws IllegalAccessException 当操作不被允许时抛出
     */
    void seek(long pointer) throws IOException, IllegalAccessException;

    /**
     * 设置文件的长度
     *
     * @param fileLength 要设置的文件新长度（字节数）
     * @throws IOException            当文件操作失败时抛出
     * @throws IllegalAccessException 当操作不被允许时抛出
     */
    void setLength(long fileLength) throws IOException, IllegalAccessException;

    /**
     * 刷新文件缓冲区
     *
     * @throws IOException 当刷新操作失败时抛出
     */
    void flush() throws IOException;

    /**
     * 关闭文件流，释放相关资源
     *
     * @throws IOException 当关闭操作失败时抛出
     */
    void close() throws IOException;
}
