/*
 * Base for UpdateListener that leaves only needUpdate abstract and gives noUpdate and updateError
 * empty bodies, so subclasses override only what they handle.
 */
package com.zalderio.snowbeer.app.common.update;

import com.britevel.cre.frame.update.bean.ReponseUpdateBean;

public abstract class DefaultUpdateListener implements UpdateListener{

    @Override
    public abstract void needUpdate(ReponseUpdateBean updateBean) ;

    @Override
    public void noUpdate() {

    }

    @Override
    public void updateError() {

    }
}
