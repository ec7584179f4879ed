package com.dortefen.client.framework.hybrid.life;

public enum LifeType {
    onStart, onResume, onPause, onStop, onDestroy
}
