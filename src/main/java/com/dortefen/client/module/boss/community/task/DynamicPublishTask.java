/*
 * Publishes a feed post through "news.publish" with text, images and a topic id, and parses the
 * reply's string form into a Feed. All inputs are fixed at construction and turned into params
 * only in processParams.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.module.boss.community.vo.Feed;

import java.util.List;

public class DynamicPublishTask extends CommunityBaseTask<Feed> {

	private String content;
	private List<String> imgs;
	private String topicId;

	public DynamicPublishTask(String content, List<String> imgs, String topicId) {
		super("news.publish");
		this.content = content;
		this.imgs = imgs;
		this.topicId = topicId;
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, Feed>() {
			@Override
			public Feed transform(Object wrapper02) {
				return JsonUtils.getDataFromJson(wrapper02.toString(), Feed.class);
			}
		};
	}

	@Override
	protected void processParams() {

		CFLocationBaseService locationBaseService = Docker.getService(CFLocationBaseService.class);

		addParams("content",content);

		// Images are sent as one string joined by "||", e.g. ["a.jpg", "b.jpg"] becomes
		// "a.jpg||b.jpg"; a null or empty list sends an empty string, so the "imgs" key is always
		// added.
		String joinImgs = "";
		if (imgs != null && imgs.size() > 0) {

			joinImgs = StringUtils.join(imgs, "||");
		}
		addParams("imgs",joinImgs);

		addParams("topicid", topicId);
	}
}
