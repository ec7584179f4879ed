/*
 * A two-state outcome: succeeded or failed.
 */
package com.dortefen.client.framework.jump.router.core

enum class Result {
    SUCCEED,
    FAILURE
}
