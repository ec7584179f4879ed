package com.dortefen.hrg.offline_webclient.core;

/**
 * A page that loads offline-package resources (a web view). ResourceManager keys the resources it
 * serves by it and frees them on release.
 */
public interface IResContext {
}
