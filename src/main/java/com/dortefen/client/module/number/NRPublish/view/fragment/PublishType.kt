/*
 * Tells a first-time publish apart from a later edit of existing content.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

enum class PublishType {
    /**
     * 新发
     */
    NEW,

    /**
     * 二次编辑
     */
    EDIT
}
