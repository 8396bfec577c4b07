/*
 * Mutable record of one image: a Long id, a guid, aiphotoid and photoid, a file path, a watered
 * flag and a type string, filled either through the all-arguments constructor or through setters.
 */
package com.zalderio.snowbeer.app.db.entity;

public class AiWateredImageEntity {
    /**
     * Boxed Long, so id can stay null, which is its value after the no-arg constructor.
     */
    private Long id;
    private String guid;
    private String aiphotoid;
    private String photoid;
    private String path;
    private boolean isWatered;
    private String type;

    public AiWateredImageEntity(Long id, String guid, String aiphotoid, String photoid, String path, boolean isWatered, String type) {
        this.id = id;
        this.guid = guid;
        this.aiphotoid = aiphotoid;
        this.photoid = photoid;
        this.path = path;
        this.isWatered = isWatered;
        this.type = type;
    }

    public AiWateredImageEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAiphotoid() {
        return this.aiphotoid;
    }

    public void setAiphotoid(String aiphotoid) {
        this.aiphotoid = aiphotoid;
    }

    public String getPhotoid() {
        return this.photoid;
    }

    public void setPhotoid(String photoid) {
        this.photoid = photoid;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Named getIsWatered instead of the usual isWatered form, so JavaBeans-style tools see a
     * property called isWatered; the no-arg constructor leaves it false.
     */
    public boolean getIsWatered() {
        return this.isWatered;
    }

    public void setIsWatered(boolean isWatered) {
        this.isWatered = isWatered;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    
}
