/*
 * Fetches mini-card style configurations from the style-config URL and reads the reply into
 * StyleConfigs; the caller's style version is sent as styleVersionID.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.hrg.minicard.beans.StyleConfigs;

public class XMiniCardGetStylesTask extends AbsEncryptTask<StyleConfigs> {
    private String styleVersion;

    public XMiniCardGetStylesTask(String styleVersion) {
        super("https://zcmim.example/template/styleconfig");
        this.styleVersion = styleVersion;
    }

    @Override
    protected void processParams() {
        addParams("styleVersionID", styleVersion);
    }
}
