/*
 * Pairs a promoter with a terminal and carries an optional numeric id.
 */
package com.zalderio.snowbeer.app.entity.xl;

/**
 * Which terminal (partner) a promoter (userbp) serves.
 */
public class RelationsEntity {

    /**
     * id is a boxed Long, so it can be null, as it is after the no-argument constructor; unboxing
     * it then throws NullPointerException.
     */
    private Long id;
    private String userbp;
    private String partner;

    public RelationsEntity() {
    }

    public RelationsEntity(Long id, String userbp, String partner) {
        this.id = id;
        this.userbp = userbp;
        this.partner = partner;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserbp() {
        return userbp;
    }

    public void setUserbp(String userbp) {
        this.userbp = userbp;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }
}
