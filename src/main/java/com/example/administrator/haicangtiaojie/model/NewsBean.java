/*
 * Read-only holder of a news article's id, title, publishing unit, details and resource text;
 * NewAdapter shows the title and unit.
 */
package com.example.administrator.haicangtiaojie.model;

/**
 * A news article; its image and link come apart in momentsResources.
 */
public class NewsBean {
    private String id;
    private String articletitle;
    private String newsUnit;
    private String newsDetails;
    /**
     * Kept whole as one string; this class does no splitting.
     */
    private String momentsResources;

    public String getId() {
        return id;
    }

    public String getArticletitle() {
        return articletitle;
    }

    public String getNewsUnit() {
        return newsUnit;
    }

    public String getNewsDetails() {
        return newsDetails;
    }

    public String getMomentsResources() {
        return momentsResources;
    }
}
