/*
 * Fetches guide function options through "user.guidefunc" with no params and parses the reply into
 * a GuideFuncResponse. The private order method rearranges a response's oplist with TestData
 * entries.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.helper.TestData;
import com.dortefen.client.module.boss.community.vo.GuideFuncResponse;
import com.dortefen.client.module.boss.community.vo.Opt;
import com.dortefen.client.module.boss.community.vo.OptSugguest;

import java.util.List;

public class GetGuidefuncTask extends CommunityBaseTask<GuideFuncResponse> {

	public GetGuidefuncTask() {
		super("user.guidefunc");
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, GuideFuncResponse>() {
			@Override
			public GuideFuncResponse transform(Object wrapper02) {
				return JsonUtils.getDataFromJson(wrapper02.toString(), GuideFuncResponse.class);
			}
		};
	}

	@Override
	protected void processParams() {
	}

	private void order(GuideFuncResponse res) {
		if (res == null) {
			return;
		}

		// The topic entry goes right after the first "txl" entry; without one it goes at index 1,
		// or at 0 when oplist has at most one item. E.g. [a, txl, b] becomes [a, txl, topics, b].
		List<OptSugguest> topicSugguests = TestData.generateTopicSugguests();
		if (topicSugguests != null) {
			Opt topicOpt = new Opt();
			topicOpt.optype = "topics";
			topicOpt.list = topicSugguests;
			boolean insert = false;
			for (int i = 0, size = res.oplist.size(); i < size; i++) {
				Opt opt = res.oplist.get(i);
				if ("txl".equals(opt.optype)) {
					// Breaking right after the insert keeps the loop, whose size was fixed
					// beforehand, from walking the shifted list.
					res.oplist.add(i + 1, topicOpt);
					insert = true;
					break;
				}
			}
			if (!insert) {
				int index = res.oplist.size() > 1 ? 1 : 0;
				res.oplist.add(index, topicOpt);
			}
		}

		if (res.oplist != null) {
			// TestData.addhtyy() goes to the front, ahead of everything placed above.
			res.oplist.add(0, TestData.addhtyy());
		}
	}
}
