/*
 * Defines the scene constants that callers outside this package pass in to choose the address
 * flow.
 */
package com.dortefen.client.module.number.publish.Interface

/**
 * 对外暴露的场景模式
 */
class AddrScene {

    companion object {
        const val SCENE_HYBRID = "scene_hybrid"
        const val SCENE_STEP_PUBLISH = "scene_step_publish"
    }

}
