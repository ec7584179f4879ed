/*
 * Receives getMetaInfos results: code 0 with meta info, or an error code with an empty string.
 */
package com.dortefen.certify.logic.face.aliface

interface DirectAliFaceGetMetaInfosCallback{
    fun resultCallback(code : Int, message : String,metaInfos : String)
}
