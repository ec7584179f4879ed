package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The bjob group: no page of the tree carries a /bjob/ route and the code navigates to none, so
 * loading it adds nothing.
 */
public class ARouter$$Group$$bjob implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
  }
}
