/*
 * Holds an agency's id, name, address and coordinates. Only the name has a setter.
 */
package com.example.administrator.haicangtiaojie.model;

/**
 * A mediation agency with its position.
 */
public class ListBean {
    private String id;
    private String agencyName;
    private String address;
    /**
     * Degrees, since OrganizationListAdapter converts them to radians when measuring distance;
     * unset, they are 0.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }
}
