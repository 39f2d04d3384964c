package quanotor;

import android.content.Context;

import java.nio.charset.Charset;

/**
 * 加密帮助类（延迟初始化单例）。
 * <p>
 * 封装 com.wangyin.platform.a_2 加密能力，提供：
 * <ul>
 *   <li>懒加载 SDK 实例，首次调用时初始化。</li>
 *   <li>{@link #encrypt(String)} — 对明文进行加密，返回去除前缀后的密文。</li>
 * </ul>
 *
 * <p>采用静态内部类单例（InitOnDemand Holder）保证类加载阶段创建。
 * SDK 实例在首次 {@link #encrypt} 调用时懒加载。
 */
public class CryptoHelper {

    /** 用于 SDK 实例懒加载的锁 */
    public final Object lock = new Object();

    /** com.wangyin.platform.a_2 加密 SDK 实例 */
    public volatile com.wangyin.platform.a_2 sdk;

    /** UTF-8 字符集常量 */
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public static final class CryptoHolder {
        public static final CryptoHelper instance = new CryptoHelper();
    }

    /**
     * 对明文字符串进行加密。
     * <p>
     * 加密结果须以 "00000" 开头，返回去除该前缀后的内容。
     *
     * @param plainText 待加密的明文
     * @return 去除前缀后的密文；无 Context、无此前缀或加密失败时返回 null
     */
    public String encrypt(String plainText) {
        // Checks the field once without the lock and again inside it, so only one caller creates
        // the instance.
        com.wangyin.platform.a_2 sdkInstance = sdk;
        if (sdkInstance == null) {
            synchronized (lock) {
                if (sdk == null) {
                    Context ctx = LooperManager.getContext();
                    // Returning here leaves sdk null, so the next call tries again. Getting the
                    // context also starts the background loopers.
                    if (ctx == null) return null;
                    sdkInstance = com.wangyin.platform.a_2.b(ctx);
                    sdkInstance.g();
                    sdk = sdkInstance;
                }
                sdkInstance = sdk;
            }
        }

        if (sdkInstance == null) return null;

        try {
            byte[] cipherBytes = sdkInstance.a(
                    plainText, System.currentTimeMillis());
            String str = new String(cipherBytes, UTF8_CHARSET);

            // 去除前缀 "00000"，无此前缀时返回 null
            if (str.startsWith("00000")) {
                return str.substring(5);
            }
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
