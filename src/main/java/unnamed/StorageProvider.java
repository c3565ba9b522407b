/*
 * Supplies an encryptor but no decryptor to the encrypted JSON request it extends: getDecryptor
 * always returns null, and getEncryptor returns the RsaEncryptor built in the constructor, the
 * same instance on every call.
 */
package unnamed;

/**
 * 加解密配置：只提供加密器，不提供解密器
 */
public class StorageProvider<T> extends EncryptedJsonRequest<T> {
    private ByteCodec storage;

    public StorageProvider(){
        storage = new RsaEncryptor();
    }

    @Override
    public ByteCodec getDecryptor() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ByteCodec getEncryptor() {
        long startTime = System.currentTimeMillis();
        ByteCodec byteCodec = storage;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131501L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteCodec;
    }

}
