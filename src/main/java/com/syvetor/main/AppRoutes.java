/*
 * Gives ARouter one route entry so that the main-business provider path resolves to
 * IdiomMainBusinessService. IdiomApplication adds this group after ARouter.init.
 */
package com.syvetor.main;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.idiom.router.IdiomMainBusinessService;

import java.util.Map;

/**
 * The app's @Route classes as ARouter's route group, added when the app starts. arouter-compiler would
 * generate this group, but the route sits on a Kotlin class and this Maven build runs no kapt.
 */
public class AppRoutes implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The entry is keyed by the same path it stores. The group name, the null parameter map,
        // priority -1 and extra Integer.MIN_VALUE are passed to RouteMeta.build as they stand.
        atlas.put(ComponentManager.MAIN_BUSINESS_PATH, RouteMeta.build(RouteType.PROVIDER, IdiomMainBusinessService.class,
                ComponentManager.MAIN_BUSINESS_PATH, "main_business", null, -1, Integer.MIN_VALUE));
    }
}
