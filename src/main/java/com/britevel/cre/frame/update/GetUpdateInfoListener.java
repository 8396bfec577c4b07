/*
 * Callback for the update query: either the decoded reply or an error message.
 */
package com.britevel.cre.frame.update;

import com.britevel.cre.frame.update.bean.ReponseUpdateBean;

public interface GetUpdateInfoListener {

    void onSuccess(ReponseUpdateBean reponseUpdateBean);

    void onError(String msg);
}
