/*
 * Declares an empty interface, extended here by the synchronous and Rx overflow creators.
 */
package com.dortefen.client.framework.dialogctr

interface ICreate {
}
