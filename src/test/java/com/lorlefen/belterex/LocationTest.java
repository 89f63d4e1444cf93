/*
 * Drives the saved-places screens and the location service under Robolectric, with a local Places
 * server started once for the class and its address published through the places.base_url system
 * property. Each test works on the "flash_app" preferences: it seeds or reads the JSON list under
 * "location_list" and checks what the screens wrote there, parsing it with saved(). Server answers
 * come back asynchronously, so tests wait with await, which sleeps and drains the main looper in
 * turn. Lists are clicked through clickRow, which lays the RecyclerView out first, and screen hops
 * go through next, which builds the started activity from its own intent. The last two tests start
 * LocationMonitoringService directly and watch the shadow LocationManager.
 */
package com.lorlefen.belterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import app.belterex.settings.ServiceRegistry;
import app.permissions.PreferenceStore;
import app.ui.listeners.AddressCallback;
import com.lorlefen.belterex.activities.PickLocationActivity;
import com.lorlefen.belterex.activities.ViewLocationActivity;
import com.lorlefen.belterex.flash_light_foreground_services.LocationListTypeToken;
import com.lorlefen.belterex.gpstracker.LocationMonitoringService;
import com.lorlefen.belterex.model.AutocompleteResponse;
import com.lorlefen.belterex.model.MapAddress;
import com.lorlefen.belterex.model.SavedLocation;
import com.lorlefen.belterex.new_activities.LocationSetUpActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import placesserver.PlacesServer;
import retrofit2.Response;

/** Saved places (search, long press, removal) through the Places replacement server, and live tracking. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * Shared by every test in the class; it lives from startServer to stopServer.
     */
    private static PlacesServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PlacesServer.start(0);
        // Set before any screen is built, so anything that reads places.base_url during a test
        // sees this server.
        System.setProperty("places.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        PreferenceStore.instance = null; // the services keep the first context's preferences
        // Background location is granted along with fine and coarse before each test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The same preferences file that the tests seed and that saved() reads back.
        prefs = app.getSharedPreferences("flash_app", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until done, for at most steps times 20 ms. */
    @After
    public void tearDown() {
        PreferenceStore.instance = null;
    }

    /**
     * The condition is checked before each wait, so one that already holds costs no sleep. When
     * the steps run out it simply returns, leaving the outcome to the caller, as
     * anAnswerWithoutAPlaceSavesNothing needs.
     */
    private static void await(BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * 250 steps of 20 ms give at least 5 s of sleep plus looper work; the assertion fails the test
     * if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 250);
        assertEquals(true, done.getAsBoolean());
    }

    private ArrayList<SavedLocation.Data> saved() {
        // Gson yields null for the empty default, that is, when nothing has been saved yet. The
        // type token gives the list its element type, so entries come back as SavedLocation.Data.
        ArrayList<SavedLocation.Data> list = new Gson().fromJson(prefs.getString("location_list", ""), new LocationListTypeToken().getType());
        return list == null ? new ArrayList<>() : list;
    }

    private LocationSetUpActivity openScreen() {
        LocationSetUpActivity activity = Robolectric.buildActivity(LocationSetUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void clickRow(RecyclerView list, int position, int viewId) {
        // A RecyclerView outside a window has no size, so it is measured and laid out at 1080 by
        // 1920 first. Without that, findViewHolderForAdapterPosition finds no holder and the next
        // line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A viewId of 0 clicks the row itself; any other id clicks a child view inside the row,
        // such as the close icon.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    @Test
    public void typingAPlaceNameListsMatchesAndChoosingOneSavesIt() throws Exception {
        LocationSetUpActivity activity = openScreen();
        activity.getEtSearch().setText("paris");
        // The server answers "paris" with three predictions; the one at index 1 is the Louvre,
        // which the click below chooses.
        await(() -> activity.getPlacePredictions().size() == 3);
        assertEquals("place-louvre", activity.getPlacePredictions().get(1).getPlaceId());

        clickRow(activity.getRvResult(), 1, 0);
        // Choosing the row leads to one saved entry that holds the place's address and
        // coordinates.
        await(() -> saved().size() == 1);
        assertEquals("Rue de Rivoli, 75001 Paris, France", saved().get(0).getLocationName());
        assertEquals(48.8606, saved().get(0).getLat(), 1e-9);
        assertEquals(2.3376, saved().get(0).getLong(), 1e-9);
    }

    @Test
    public void longPressSavesTheReverseGeocodedPlace() throws Exception {
        LocationSetUpActivity activity = openScreen();
        // A long press on the map saves the point under the address the server returns for it, and
        // with the pressed latitude.
        activity.getGoogleMap().performLongClick(new LatLng(51.5010, -0.1250));
        await(() -> saved().size() == 1);
        assertEquals("Westminster, London SW1A 0AA, United Kingdom", saved().get(0).getLocationName());
        assertEquals(51.5010, saved().get(0).getLat(), 1e-9);
    }

    @Test
    public void anAnswerWithoutAPlaceSavesNothing() throws Exception {
        LocationSetUpActivity activity = openScreen();
        // A place the server no longer knows: its details come back as 404 with no body.
        activity.getPlacePredictions().add(new AutocompleteResponse.PlacePrediction("place-closed", null));
        activity.getResultAdapter().notifyDataSetChanged();
        clickRow(activity.getRvResult(), 0, 0);
        // Waits up to 100 steps, about 2 s, for any save and does not fail on timeout, so the
        // assertion that follows checks that nothing arrived in that time.
        await(() -> !saved().isEmpty(), 100);
        assertEquals(0, saved().size());

        // A point without an address (ZERO_RESULTS) is not saved either.
        new AddressCallback(activity).onResponse(ServiceRegistry.fallbackService.getValue().geocode("0.0,-30.0", ""),
                Response.success(new Gson().fromJson("{\"results\":[],\"status\":\"ZERO_RESULTS\"}", MapAddress.class)));
        assertEquals(0, saved().size());
    }

    /** The screen that the tap on viewId in from starts, built from the intent that it was given. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        // Takes the intent the click queued. The assertion fails if the click started a different
        // screen, and the call throws if it started none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from that intent passes on its extras, so the next screen sees what the
        // previous one chose.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aPlaceAddedFromTheHomeTileIsSavedAsHomeAndHidesTheTile() throws Exception {
        ViewLocationActivity places = Robolectric.buildActivity(ViewLocationActivity.class).setup().get();
        // The home tile leads to the picker, and the picker's save button leads to the setup
        // screen.
        PickLocationActivity pick = next(places, R.id.cl_home_container, PickLocationActivity.class);
        LocationSetUpActivity setUp = next(pick, R.id.btn_save, LocationSetUpActivity.class);
        setUp.getGoogleMap().performLongClick(new LatLng(51.5010, -0.1250));
        await(() -> saved().size() == 1);
        // The place is saved under the name Home instead of its geocoded address.
        assertEquals("Home", saved().get(0).getLocationName());

        // A fresh screen reads the list again: with a Home entry stored, the home tile is gone
        // while the office tile still shows.
        places = Robolectric.buildActivity(ViewLocationActivity.class).setup().get();
        assertEquals(View.GONE, places.findViewById(R.id.cl_home_container).getVisibility());
        assertEquals(View.VISIBLE, places.findViewById(R.id.cl_office_container).getVisibility());
    }

    @Test
    public void aPlaceOpenedFromItsRowMovesToTheNextPlacePicked() throws Exception {
        // Seeds two entries with ids 7 and 8; the close icon in row 1 of the places screen then
        // opens the setup screen for the Office entry.
        prefs.edit().putString("location_list", "[{\"id\":7,\"lat\":1.0,\"long\":2.0,\"locationName\":\"Home\"},"
                + "{\"id\":8,\"lat\":3.0,\"long\":4.0,\"locationName\":\"Office\"}]").commit();
        ViewLocationActivity places = Robolectric.buildActivity(ViewLocationActivity.class).setup().get();
        clickRow(places.findViewById(R.id.rv_saved_locations), 1, R.id.iv_close);
        Intent intent = shadowOf(places).getNextStartedActivity();
        LocationSetUpActivity setUp = Robolectric.buildActivity(LocationSetUpActivity.class, intent).setup().get();
        setUp.getEtSearch().setText("louvre");
        await(() -> setUp.getPlacePredictions().size() == 1);
        clickRow(setUp.getRvResult(), 0, 0);
        // The wait ends once the Office entry's latitude has moved away from its seeded 3.0.
        await(() -> saved().get(1).getLat() != 3.0);
        assertEquals(2, saved().size());
        // The entry keeps its id and name and takes the new coordinates, 48.8606 for the Louvre,
        // while the Home entry at index 0 stays at 1.0.
        assertEquals(8L, (long) saved().get(1).getId());
        assertEquals("Office", saved().get(1).getLocationName());
        assertEquals(48.8606, saved().get(1).getLat(), 1e-9);
        assertEquals(1.0, saved().get(0).getLat(), 1e-9);

        // The selection is used once: the next place picked is added.
        setUp.getGoogleMap().performLongClick(new LatLng(51.5010, -0.1250));
        // A third entry appearing, rather than another replacement, shows that the selection was
        // used up by the first pick.
        await(() -> saved().size() == 3);
    }

    @Test
    public void removingAPlaceUpdatesTheList() throws Exception {
        // These entries have no ids; the removal goes by row position.
        prefs.edit().putString("location_list", "[{\"lat\":1.0,\"long\":2.0,\"locationName\":\"Home\"},"
                + "{\"lat\":3.0,\"long\":4.0,\"locationName\":\"Office\"}]").commit();
        LocationSetUpActivity activity = openScreen();
        // On this screen, the close icon in row 0 removes Home at once, with no wait, from both
        // the stored list and the adapter.
        clickRow(activity.findViewById(R.id.rv_location), 0, R.id.iv_close);
        assertEquals(1, saved().size());
        assertEquals("Office", saved().get(0).getLocationName());
        assertEquals(1, activity.getSavedLocationAdapter().getItemCount());
    }

    @Test
    public void aFixWhileTheServiceRunsIsStoredAsLiveLatLong() {
        // Flags 0 and start id 1, as for a first start. Idling lets the service register its
        // listener before the fix is sent.
        Robolectric.buildService(LocationMonitoringService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        // The shadow manager hands the fix to the registered listeners. The coordinates are stored
        // as strings, so 48.8584 is read back as "48.8584".
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("48.8584", prefs.getString("live_lat", null));
        assertEquals("2.2945", prefs.getString("live_long", null));
    }

    @Test
    public void aSecondStartKeepsOneClientListeningAndAStopNone() {
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        ServiceController<LocationMonitoringService> service =
                Robolectric.buildService(LocationMonitoringService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the listeners after one start. Any positive number is accepted, but the second
        // start, with id 2, must leave the count unchanged.
        int once = locations.getLocationUpdateListeners().size();
        assertTrue(once > 0);
        service.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(once, locations.getLocationUpdateListeners().size());
        service.destroy();
        // After destroy, no listener from the service is left registered.
        assertEquals(0, locations.getLocationUpdateListeners().size());
    }
}
