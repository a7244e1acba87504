/*
 * Robolectric tests of the agency tab and its screens. openList fakes a GPS fix that the AMap
 * location stub hands to the app, then opens the agency list. The tests then cover the map, where
 * each agency label is a tappable child view, search by name and an agency's detail. A last test
 * rebuilds the tab, which must keep one list and one map, and checks that closing the activity
 * leaves no location polling queued.
 */
package com.example.administrator.haicangtiaojie;

import android.content.*;
import android.location.*;
import android.view.*;
import android.widget.*;

import com.amap.api.maps.TextureMapView;
import com.example.administrator.haicangtiaojie.activity.*;
import com.example.administrator.haicangtiaojie.fragment.*;

import org.junit.*;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrganizationTest extends AppTest {
    private MainActivity main;

    /** Signs in where the device last stood at the first agency, and shows the agency list. */
    private View openList() {
        main = signIn("mediator");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.4849);
        here.setLongitude(118.0326);
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The location stub only asks providers returned by getProviders(true), so without
        // enabling GPS the fix below would be skipped and the app would get error code 12.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Tab index 2 is the organization tab, as the tab order in SignInTest shows.
        tab(main, 2);
        View list = fragment(main, ListFragment.class).getView();
        await(() -> rows(list) == 3);
        return list;
    }

    @Test
    public void listShowsDistancesFromHereAndOpensAnAgency() {
        View list = openList();
        // 0m because openList's fix matches the first agency; from 1000 m up the format switches
        // to kilometres with one decimal, as DistanceTest pins.
        assertEquals("0m", text(row(list, 0), R.id.tv_distance));
        assertEquals("4.4km", text(row(list, 1), R.id.tv_distance));
        row(list, 1).performClick();
        assertEquals("a2", next(main).getStringExtra("id"));
    }

    @Test
    public void mapShowsTheAgenciesAndOpensOne() {
        openList();
        main.findViewById(R.id.radio_map).performClick();
        // The map stub posts onMapLoaded after its first layout, so queued main-looper work must
        // run before the map is inspected.
        settle();
        assertTrue(fragment(main, MapFragment.class).isVisible());
        ViewGroup map = (TextureMapView) fragment(main, MapFragment.class).getView();
        // One TextView child per agency label, since the stub adds a view for each addText call;
        // tapping one reports the marker at the same position to the app's listener.
        assertEquals(3, map.getChildCount());
        assertEquals("嵩屿街道人民调解委员会", ((TextView) map.getChildAt(2)).getText().toString());
        map.getChildAt(2).performClick();
        assertEquals("a3", next(main).getStringExtra("id"));
        main.findViewById(R.id.radio_list).performClick();
        settle();
        assertTrue(fragment(main, ListFragment.class).isVisible());
    }

    @Test
    public void theTabKeepsItsListAndMapWhenMadeAgainAndStopsLocatingWhenClosed() {
        var screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        tab(main, 2);
        await(() -> rows(fragment(main, ListFragment.class).getView()) == 3);
        main.findViewById(R.id.radio_map).performClick();
        var organization = fragment(main, OrganizationFragment.class);
        // Detaching and attaching rebuilds the tab's view; the counts below show that the list and
        // map fragments are reused rather than added again, and that the map's labels are not
        // doubled.
        main.getSupportFragmentManager().beginTransaction().detach(organization).attach(organization).commitNow();
        settle();
        assertEquals(2, organization.getChildFragmentManager().getFragments().size());
        assertEquals(3, ((ViewGroup) fragment(main, MapFragment.class).getView()).getChildCount());
        screen.recreate();
        tab(screen.get(), 0);
        assertFalse(fragment(screen.get(), OrganizationFragment.class).isVisible());
        screen.pause().stop().destroy();
        settle();
        // The location stub reposts itself every interval until stopLocation; zero means nothing
        // is left scheduled on the main looper once the activity is destroyed.
        assertEquals(0, shadowOf(main.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void searchFindsAgenciesByName() {
        openList();
        main.findViewById(R.id.linear_search).performClick();
        OrganizationSearchActivity search = open(OrganizationSearchActivity.class, next(main));
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入机构名称", toast());
        ((EditText) search.findViewById(R.id.et_search)).setText("新阳");
        search.findViewById(R.id.btn_search).performClick();
        View root = root(search);
        // Exactly one agency is expected to match the typed name; clicking its row passes that
        // agency's id on.
        await(() -> rows(root) == 1);
        row(root, 0).performClick();
        assertEquals("a2", next(search).getStringExtra("id"));
    }

    @Test
    public void agencyScreenShowsTheAgencyAndItsMediators() {
        OrganizationDetailActivity detail = open(OrganizationDetailActivity.class, new android.content.Intent().putExtra("id", "a1"));
        View root = root(detail);
        await(() -> rows(root) == 3);
        assertEquals("电话:0592-6051101", text(root(detail), R.id.tv_phone));
        assertEquals("(调解主任)", text(row(root, 1), R.id.tv_job_position));
        ImageView mark = row(root, 1).findViewById(R.id.im_select);
        // getCreatedFromResId tells which drawable resource the row's mark was loaded from.
        assertEquals(R.drawable.icon_see_case, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }
}
