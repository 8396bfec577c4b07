/*
 * Keeps one capture listener per business data id in a shared singleton map; all access is
 * synchronized on the instance.
 */
package com.lansatec.lenzenginelibrary.listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Capture listeners by business data id, so the capture screen finds the caller's listener.
 */
public class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final Map<String, LenzCameraClickListener> mListeners = new HashMap<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(String businessDataId, LenzCameraClickListener listener) {
        // Adding under an id already present replaces the earlier listener; entries stay until
        // removeListener is called.
        mListeners.put(businessDataId, listener);
    }

    public synchronized LenzCameraClickListener getListener(String businessDataId) {
        // Null when no listener is registered for the id.
        return mListeners.get(businessDataId);
    }

    public synchronized void removeListener(String businessDataId) {
        mListeners.remove(businessDataId);
    }
}
