/*
 * Picks a player engine adapter and creates player managers from it by reflection. setPlayEngine
 * stores the choice in a static field that every caller shares. Each getPlayManager call looks up
 * the adapter class by its fully qualified name and keeps it in sPlayerManager. It then builds a
 * new instance through the class's no-argument constructor. A missing class or a failed
 * construction gives null, so callers must check the result.
 */
package com.ixtavik.yaguplayer.video;

import android.util.Log;

/**
 * 播放器引擎设置与获取，统一工厂类
 */
public class MuduPlayerFactory {

    private static Class<?> sPlayerManager;
    private static MuduEngineType engineType;

    /**
     * 设置想要使用的播放器内核引擎
     *
     * @param type 播放器引擎类型
     */
    public static void setPlayEngine(MuduEngineType type) {
        MuduPlayerFactory.engineType = type;
    }

    /**
     * 获取播放器管理实例，每次调用创建新的实例
     *
     * @return 播放器管理实例，找不到引擎或无法创建时为 null
     */
    public static IPlayerManager getPlayManager() {
        if (engineType == MuduEngineType.ENGINE) {
            sPlayerManager = getEnginePlayerAdapter();
        } else if (engineType == MuduEngineType.ENGINE_V2) {
            sPlayerManager = getEngineV2PlayerAdapter();
        } else {
            //设置默认引擎，优先使用 MuduEngine，找不到时使用 MuduEngineV2
            sPlayerManager = getEnginePlayerAdapter();
            // When both adapter classes are present, the first lookup succeeds and the V2 adapter
            // is never tried.
            if (sPlayerManager == null) {
                sPlayerManager = getEngineV2PlayerAdapter();
            }
        }

        if (sPlayerManager == null) {
            Log.e("MuduPlayerFactory", "请导入播放器内核引擎！！！");
            return null;
        }

        try {
            return (IPlayerManager) sPlayerManager.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取MuduEngine播放引擎实现类
     *
     * @return 播放器实现类
     */
    private static Class<?> getEnginePlayerAdapter() {
        try {
            // Returns null instead of throwing, so the default branch can fall back to the other
            // engine.
            return Class.forName("com.ixtavik.yaguplayer.MuduEnginePlayerAdapter");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * 获取MuduEngineV2播放引擎实现类
     *
     * @return 播放器实现类
     */
    private static Class<?> getEngineV2PlayerAdapter() {
        try {
            return Class.forName("com.ixtavik.yaguplayer.MuduEngineV2PlayerAdapter");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
