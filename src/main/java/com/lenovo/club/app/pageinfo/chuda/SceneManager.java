/*
 * Keeps one shared stack of scenes, with the current scene on top, reached through getInstance
 * using volatile double-checked locking.
 */
package com.lenovo.club.app.pageinfo.chuda;

import java.util.Stack;

public class SceneManager {
    private Stack<Scene> mSceneStack = new Stack<>();
    private volatile static SceneManager instance;

    private SceneManager() {
    }

    public static SceneManager getInstance() {
        if (instance == null) {
            synchronized (SceneManager.class) {
                if (instance == null) {
                    instance = new SceneManager();
                }
            }
        }
        return instance;
    }

    public void addScene(Scene scene) {
        mSceneStack.add(scene);
    }

    /**
     * Removes the first element equal to the argument, compared with equals; an absent scene
     * leaves the stack unchanged.
     */
    public void removeScene(Scene scene) {
        mSceneStack.remove(scene);
    }

    public boolean containScene(Scene scene) {
        return mSceneStack.contains(scene);
    }

    public Scene getCurrentScene() {
        if (mSceneStack.isEmpty()) {
            return null;
        }
        return mSceneStack.lastElement();
    }

    /**
     * Pops the current scene and returns the new top. It returns null when the stack is empty
     * before or after the pop, and the popped scene is discarded.
     */
    public Scene getNextScene() {
        if (mSceneStack.isEmpty()) {
            return null;
        }
        mSceneStack.removeElementAt(mSceneStack.size() - 1);
        if (mSceneStack.isEmpty()) {
            return null;
        }
        return mSceneStack.lastElement();
    }
}
