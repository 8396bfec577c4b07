// Stand-in for okserver 2.x (com.lzy.net:okserver): task executor; the app uses only its listener.
package com.lzy.okserver.task;

public class XExecutor {
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
