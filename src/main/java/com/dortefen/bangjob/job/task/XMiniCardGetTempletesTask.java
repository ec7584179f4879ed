/*
 * Fetches the layout template configurations for a mini card and reads them into TemplateConfigs,
 * sending the card name and the previous version id.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.hrg.minicard.beans.TemplateConfigs;
import com.dortefen.client.core.utils.StringUtils;

public class XMiniCardGetTempletesTask extends AbsEncryptTask<TemplateConfigs> {
    private String cardName;
    private String version;

    public XMiniCardGetTempletesTask(String cardName, String version) {
        super("https://zcmim.example/template/layoutconfig");
        this.cardName = cardName;
        this.version = version;
    }

    @Override
    protected void processParams()  {
        // A null or empty cardName is sent as "", so this parameter is always a non-null string;
        // version is passed through as given, null included.
        addParams("cardName", StringUtils.isNullOrEmpty(cardName) ? "" : cardName);
        addParams("preVersionID", version);
    }
}
