/*
 * Enumerates four resume scenes. Each pairs a short scene name with a Chinese description, and
 * both are mutable properties.
 */
package com.dortefen.zpb.resume.common.risk

/**
 * 场景 - 简历
 * 提供了添加简历场景的能力
 */
enum class ActionScene constructor(var sceneName: String, var sceneDesc: String) {
    SCENE_RESUME_VISITOR("interestedPage", "访客列表页"),
    SCENE_RESUME_DOWNLOAD("deliverPage", "简历下载列表"),
    SCENE_RESUME_SEARCH("searchPage", "人才搜索页"),
    SCENE_FIND_TALENT("listPage", "人才列表页")
}
