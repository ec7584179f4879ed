/*
 * Builds a paged request for the "aihr.competivejobsv2" command and turns the JSON reply into an
 * AnalysisCompetitiveJobsVo. The constructor fixes the page and a page size of 30. After parsing,
 * the response-level gray-source string is copied down to each list item's guide action that has
 * none of its own.
 */
package com.dortefen.bangjob.job.compatetiveanalysis.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.compatetiveanalysis.vo.AnalysisCompetitiveJobsVo;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.CompetitiveListItemActionVo;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.CompetitiveListItemVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.List;

public class GetCompetitiveListInfoTask extends AbsEncryptTask<AnalysisCompetitiveJobsVo> {


	public GetCompetitiveListInfoTask(int page) {
		super("https://api.example", "/zcm/user/api/security");

		addParams("page", page);
		addParams("pagesize", 30);
	}

	@Override
	public AnalysisCompetitiveJobsVo deserializeByGenericType(Wrapper02 wrapper, String jsonString) {
		AnalysisCompetitiveJobsVo result = new AnalysisCompetitiveJobsVo();
		try {
			if (!TextUtils.isEmpty(jsonString)) {
				// When jsonString is empty this is skipped, so the caller gets the freshly built
				// empty object rather than a parsed one.
				result = JsonUtils.getDataFromJson(jsonString, AnalysisCompetitiveJobsVo.class);
			}
			if(result != null && !TextUtils.isEmpty(result.getBsGraySrouce())){
				List<CompetitiveListItemVo> jobs = result.getList();
				if(jobs != null && jobs.size() > 0){
					for(CompetitiveListItemVo item : jobs){
						CompetitiveListItemActionVo itemActionVo = item.getGuideacition();
						// Only blank values are filled, so an item that already carries its own
						// gray-source keeps it and the response-level value acts as the default.
						if(itemActionVo != null && TextUtils.isEmpty(itemActionVo.getBsGraySrouce())){
							itemActionVo.setBsGraySrouce(result.getBsGraySrouce());
						}
					}
				}
			}
		} catch (Exception e) {
			// Parse errors are swallowed after printing. If the parse itself throws, the empty
			// default object is still returned; if a later step throws, the parsed object is
			// returned, possibly only partly filled in.
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getCmd() {
		return "aihr.competivejobsv2";
	}
}
