/*
 * Receives the executor's all-tasks-ended notice and does nothing with it.
 */
package com.zalderio.snowbeer.app.net;

import com.lzy.okserver.task.XExecutor;

public class DownloadTaskListener implements XExecutor.OnAllTaskEndListener {
    @Override
    public void onAllTaskEnd() {

    }
}
