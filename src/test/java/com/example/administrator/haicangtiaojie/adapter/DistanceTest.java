/*
 * Pins OrganizationListAdapter's great-circle distance, about 111195 m for one degree of latitude
 * and 0 for a single point, and its format: whole metres below 1000, otherwise kilometres to one
 * decimal, so 12345 gives 12.3km.
 */
package com.example.administrator.haicangtiaojie.adapter;

import org.junit.*;

import static org.junit.Assert.assertEquals;

public class DistanceTest {
    @Test
    public void distanceIsTheGreatCircleInMetresOrKilometres() {
        assertEquals(111195, OrganizationListAdapter.distance(24, 118, 25, 118), 1);
        assertEquals(0, OrganizationListAdapter.distance(24.5, 118, 24.5, 118), 0);
        assertEquals("850m", OrganizationListAdapter.formatDistance(850.4));
        assertEquals("1.0km", OrganizationListAdapter.formatDistance(1000));
        assertEquals("12.3km", OrganizationListAdapter.formatDistance(12345));
    }
}
