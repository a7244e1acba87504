/*
 * Read-only holder of a document's title, publish time, description, publishing unit and image,
 * with no setters; unfilled fields stay null.
 */
package com.example.administrator.haicangtiaojie.model;

/**
 * A classic mediation or judgement document.
 */
public class FileBean {
    private String title;
    private String publishTime;
    private String docDescription;
    private String publishUnit;
    /**
     * Kept as a plain string and returned unchanged.
     */
    private String image;

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public String getPublishUnit() {
        return publishUnit;
    }

    public String getImage() {
        return image;
    }
}
