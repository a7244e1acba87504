/*
 * Holds one mediation case as read from the server's JSON, with getters only. No code here assigns
 * the fields, so they hold only what parsing puts in or Java defaults: null, and 0 for caseState.
 */
package com.example.administrator.haicangtiaojie.model;

/**
 * A mediation case as the server sends it; nameList is JSON array text of the party names.
 */
public class CaseBean {
    private String caseId;
    private int caseState;
    private String caseExplain;
    private String applyClientName;
    private String applyDate;
    private String mediatorId;
    private String mediatorName;
    private String mediatorTel;
    private String nameList;

    /**
     * The case list passes this value as the id extra when it opens CaseDetailActivity.
     */
    public String getCaseId() {
        return caseId;
    }

    public int getCaseState() {
        return caseState;
    }

    public String getCaseExplain() {
        return caseExplain;
    }

    public String getApplyClientName() {
        return applyClientName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getMediatorId() {
        return mediatorId;
    }

    public String getMediatorName() {
        return mediatorName;
    }

    public String getMediatorTel() {
        return mediatorTel;
    }

    public String getNameList() {
        return nameList;
    }
}
