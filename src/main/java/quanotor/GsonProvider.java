package quanotor;

import com.google.gson.Gson;

/**
 * Gson 单例管理器。
 * <p>
 * 持有一个共享的 {@link Gson} 实例。
 * 采用静态内部类单例（InitOnDemand Holder）保证懒加载与线程安全。
 */
public class GsonProvider {

    /** 共享的 Gson 实例 */
    public final Gson gson = new Gson();

    /**
     * Gson instances are thread-safe, so this single instance is shared by all callers.
     */
    public static final class GsonHolder {
        public static final GsonProvider instance = new GsonProvider();
    }
}
