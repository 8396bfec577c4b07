/*
 * Groups a VisitRouteEntity, an appuser string and a list of VisitRouteTermEntity in public
 * fields, with no methods or checks.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;

import java.util.List;

public class RouteTerminalHandleEntity {

    public VisitRouteEntity ls_route;
    public String       appuser;
    public List<VisitRouteTermEntity> lt_terms;
}
