/*
 * Links tracked actions and Activity lifecycles to SceneManager's scenes: getCurrentScene picks or
 * creates the scene for an action, while addHashCode and removeHashCode record or drop an Activity
 * in the current scene.
 */
package com.lenovo.club.app.pageinfo.chuda;

import android.app.Activity;

public class SceneCompat {
    /**
     * When no scene exists, a new one is pushed for any action. Otherwise only new-scene actions
     * push one: 搜索 over a 搜索 scene first removes the old scene, while push over push stacks a
     * second scene. Every other action returns the current scene unchanged.
     */
    public static Scene getCurrentScene(int action) {
        Scene currentScene = SceneManager.getInstance().getCurrentScene();
        if (currentScene == null) {
            currentScene = new Scene(action);
            SceneManager.getInstance().addScene(currentScene);
        } else {
            if (Scene.SceneTYPE.isNeedNewScene(action)) {
                if (currentScene.isExistType(action)) {
                    if (Scene.SceneTYPE.isNeedResetScene(action)) {
                        SceneManager.getInstance().removeScene(currentScene);
                    }
                }
                currentScene = new Scene(action);
                SceneManager.getInstance().addScene(currentScene);
            }
        }
        return currentScene;
    }

    public static void addHashCode(Activity activity) {
        int hashCode = activity.hashCode();
        Scene currentScene = SceneManager.getInstance().getCurrentScene();
        if (currentScene == null)
            return;
        currentScene.addPageHashCode(hashCode);
    }

    public static void removeHashCode(Activity activity) {
        int hashCode = activity.hashCode();
        Scene currentScene = SceneManager.getInstance().getCurrentScene();
        if (currentScene != null && !currentScene.isEmpty() && currentScene.containPage(hashCode)) {
            currentScene.removePageHashCode(hashCode);
        } else if (currentScene == null || currentScene.isEmpty()) {
            //当前栈是空的。往下一个找
            Scene nextScene = SceneManager.getInstance().getNextScene();
            if (nextScene == null || nextScene.isEmpty()) {
                return;
            }
            if (nextScene.containPage(hashCode)) {
                nextScene.removePageHashCode(hashCode);
            }
        }
    }
}
