/*
 * Read-only holder of a member's id, head image, name, skill and client state, all as strings with
 * no setters.
 */
package com.example.administrator.haicangtiaojie.model;

/**
 * A mediator or agency director.
 */
public class MemberBean {
    private String id;
    private String headImgFile;
    private String identifyName;
    private String skill;
    /**
     * A string rather than a number, so any check of the state compares text.
     */
    private String clientState;

    public String getId() {
        return id;
    }

    public String getHeadImgFile() {
        return headImgFile;
    }

    public String getIdentifyName() {
        return identifyName;
    }

    public String getSkill() {
        return skill;
    }

    public String getClientState() {
        return clientState;
    }
}
