package com.dortefen.client.framework.hybrid.life;

public interface IActivityLifeHandler {

    void lifeCycle(LifeType type);
}
