package app.page;

/**
 * 应用前后台切换监听接口。
 */
public interface AppLifecycleListener {

    /**
     * 应用由后台恢复到前台
     */
    void onAppForeground();

    /**
     * 应用退到后台
     */
    void onAppBackground();
}
