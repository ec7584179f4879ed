package com.dortefen.client.framework.rx.retrofit.adapter;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper01;

/**
 * The Wrapper01 deserializer under the name the Retrofit factories register.
 */
public class JsonAdapter01 extends Wrapper01.JsonAdapter {
}
