/*
 * Fills a caller-supplied map with two fragment routes in group "hw_run", each keyed by the same
 * path string it is built with.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.DescribeFragment;
import com.zm.sport_zy.fragment.ZyLineFragment;

import java.util.Map;

public class ARouter$$Group$$hw_run implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry under this path, so a repeated path keeps only the last
    // RouteMeta.
    atlas.put("/hw_run/describe_fragment", RouteMeta.build(RouteType.FRAGMENT, DescribeFragment.class, "/hw_run/describe_fragment", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/zy_db_line", RouteMeta.build(RouteType.FRAGMENT, ZyLineFragment.class, "/hw_run/zy_db_line", "hw_run", null, -1, Integer.MIN_VALUE));
  }
}
