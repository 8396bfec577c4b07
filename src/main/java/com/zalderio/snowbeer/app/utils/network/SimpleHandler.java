package com.zalderio.snowbeer.app.utils.network;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its owner weakly, so a pending message does not keep the owner alive.
 */
public class SimpleHandler<T> extends Handler {

    private final WeakReference<T> owner;

    public SimpleHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    public T getOwner() {
        return owner.get();
    }
}
