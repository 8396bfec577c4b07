/*
 * Groups two lists that travel together, visit routes and their route-term records, each with a
 * plain getter and setter. The class keeps no link between the two lists and leaves both null
 * until they are set.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;

import java.util.List;

public class VisitrouteAndTermEntity {


    private List<VisitRouteEntity> visitroutes;
    private List<VisitRouteTermEntity> visitroute_terms;


    public List<VisitRouteEntity> getVisitroutes() {
        return visitroutes;
    }

    public void setVisitroutes(List<VisitRouteEntity> visitroutes) {
        this.visitroutes = visitroutes;
    }

   public List<VisitRouteTermEntity> getVisitroute_terms() {
        return visitroute_terms;
    }

    public void setVisitroute_terms(List<VisitRouteTermEntity> visitroute_terms) {
        this.visitroute_terms = visitroute_terms;
    }
}
