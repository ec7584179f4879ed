/*
 * Holds file-private constants: the AI and standard multi-page base URLs, the rewrite and
 * single-page check endpoints, and the "edit" scene. Being private, they are visible only inside
 * this file.
 */
@file:JvmName("EditJdTasksKt")

package com.dortefen.client.module.number.publish.net.task.edit

private const val AI_MULTI_PAGE = "https://postai.example/multiPagePost"

private const val AI_REWRITE = "https://postai.example/multiPagePostAI/getAIRewriteResp"
private const val GREY_CHECK = "https://post.example/multiPagePost/singlePageCheck"
private const val MULTI_PAGE = "https://post.example/multiPagePost"
private const val SCENE_EDIT = "edit"
