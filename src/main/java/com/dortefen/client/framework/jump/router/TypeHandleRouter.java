package com.dortefen.client.framework.jump.router;

/**
 * A group of handlers that {@link RouterManager} asks in turn for each packet.
 */
public abstract class TypeHandleRouter implements HandleRouterInterface {
}
