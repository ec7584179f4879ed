/*
 * Supplies the card library with style and template configs by running network tasks and turning
 * each result or error into a Result for the library's callback. The latest result of each kind is
 * also kept in a field, overwritten on every delivery.
 */
package com.dortefen.bangjob.common.im.msg.minicard;

import com.dortefen.bangjob.job.task.XMiniCardGetStylesTask;
import com.dortefen.bangjob.job.task.XMiniCardGetTempletesTask;
import com.dortefen.hrg.minicard.beans.Result;
import com.dortefen.hrg.minicard.beans.StyleConfigs;
import com.dortefen.hrg.minicard.beans.TemplateConfigs;
import com.dortefen.hrg.minicard.configs.IConfigsProvider;
import com.dortefen.jobb.information.utils.subscriber.SimpleSubscriber;

public class XMINICardConfigsProvider implements IConfigsProvider {

    Result<StyleConfigs> styleResult = null;
    Result<TemplateConfigs> templetesResult = null;

    @Override
    public void getStyleConfigs(String sceneId, final ICallback<StyleConfigs> callback) {
        new XMiniCardGetStylesTask(sceneId).exeForObservable().subscribe(new SimpleSubscriber<StyleConfigs>(){
            @Override
            public void onNext(StyleConfigs apiEntity) {
                styleResult = new Result<StyleConfigs>(apiEntity,"",0);
                callback.onCompleted(styleResult);
            }

            @Override
            public void onError(Throwable error) {
                // On error the callback still gets a Result with null data, so a failed fetch
                // completes the library's request with no configs.
                super.onError(error);
                styleResult = new Result<StyleConfigs>(null,null,0);
                callback.onCompleted(styleResult);
            }
        });
    }

    @Override
    public void getTemplateConfigs(String sceneId, String cardName, final ICallback<TemplateConfigs> callback) {
        // Templates are fetched per scene and card name, so each card the library asks for
        // triggers its own request.
        new XMiniCardGetTempletesTask(sceneId,cardName).exeForObservable().subscribe(new SimpleSubscriber<TemplateConfigs>(){
            @Override
            public void onNext(TemplateConfigs apiEntity) {
                templetesResult = new Result<TemplateConfigs>(apiEntity,"",0);
                callback.onCompleted(templetesResult);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                templetesResult = new Result<TemplateConfigs>(null,null,0);
                callback.onCompleted(templetesResult);
            }
        });
    }

    @Override
    public String getSceneId() {
        // Matches XMiniCardHelper.SCENE_IM, the first scene whose cache pool is loaded at startup.
        return "scene_job_im";
    }
}
