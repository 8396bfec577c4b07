/*
 * Receives the outcome of an update check: update found with its bean, no update, or error.
 */
package com.zalderio.snowbeer.app.common.update;

import com.britevel.cre.frame.update.bean.ReponseUpdateBean;

public interface UpdateListener {
    void needUpdate(ReponseUpdateBean updateBean);

    void noUpdate();

    void updateError();
}
