/*
 * Stand-in for Google Play services' Places API (com.google.android.gms.location.places.GeoDataClient):
 * the Play services device host can't run here, nor can Google's place database, so this stand-in
 * keeps a small list of places (PLACES below). getAutocompletePredictions matches the query, trimmed,
 * as a case-insensitive substring of a place's "name, address" (an empty query matches nothing; the
 * bounds bias and filter are not used); getPlaceById looks the ids up in the same list.
 */
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks up places in the fixed PLACES array instead of sending requests to Google's Places
 * service, and hands back tasks made with Tasks.forResult, which are already complete when
 * returned.
 */
public class GeoDataClient {

    /**
     * These ids exist only in this list, unlike the real service's place ids, so getPlaceById
     * resolves only ids taken from its own predictions.
     */
    private static final ListedPlace[] PLACES = {
            new ListedPlace("stand-in-place-1", "Salt Lake City", "Utah, USA", 40.7608, -111.8910),
            new ListedPlace("stand-in-place-2", "Temple Square", "50 W North Temple, Salt Lake City, Utah, USA", 40.7704, -111.8919),
            new ListedPlace("stand-in-place-3", "Boston", "Massachusetts, USA", 42.3601, -71.0589),
            new ListedPlace("stand-in-place-4", "New York", "New York, USA", 40.7128, -74.0060),
            new ListedPlace("stand-in-place-5", "Philadelphia", "Pennsylvania, USA", 39.9526, -75.1652),
            new ListedPlace("stand-in-place-6", "Mexico City", "Mexico", 19.4326, -99.1332),
            new ListedPlace("stand-in-place-7", "London", "England, United Kingdom", 51.5074, -0.1278),
            new ListedPlace("stand-in-place-8", "Liverpool", "England, United Kingdom", 53.4084, -2.9916),
            new ListedPlace("stand-in-place-9", "Edinburgh", "Scotland, United Kingdom", 55.9533, -3.1883),
            new ListedPlace("stand-in-place-10", "Dublin", "Ireland", 53.3498, -6.2603),
            new ListedPlace("stand-in-place-11", "Cork", "Ireland", 51.8985, -8.4756),
            new ListedPlace("stand-in-place-12", "Hamburg", "Germany", 53.5511, 9.9937),
            new ListedPlace("stand-in-place-13", "Oslo", "Norway", 59.9139, 10.7522),
            new ListedPlace("stand-in-place-14", "Stockholm", "Sweden", 59.3293, 18.0686),
            new ListedPlace("stand-in-place-15", "Madrid", "Spain", 40.4168, -3.7038),
    };

    GeoDataClient() {
    }

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds, AutocompleteFilter filter) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (ListedPlace place : PLACES) {
            if (!q.isEmpty() && place.fullText().toLowerCase(Locale.ROOT).contains(q)) found.add(new Prediction(place, q));
        }
        return Tasks.forResult(new AutocompletePredictionBufferResponse(found));
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            for (ListedPlace place : PLACES) if (place.id.equals(id)) found.add(place);
        }
        return Tasks.forResult(new PlaceBufferResponse(found));
    }

    private static final class ListedPlace implements Place {
        final String id;
        final String name;
        final String address;
        final LatLng latLng;

        ListedPlace(String id, String name, String address, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            latLng = new LatLng(latitude, longitude);
        }

        String fullText() {
            return name + ", " + address;
        }

        @Override public CharSequence getName() { return name; }

        @Override public LatLng getLatLng() { return latLng; }

        @Override public String toString() { return "Place{" + id + ", " + fullText() + ", " + latLng + "}"; }
    }

    private static final class Prediction implements AutocompletePrediction {
        private final ListedPlace place;
        private final String query;

        Prediction(ListedPlace place, String query) {
            this.place = place;
            this.query = query;
        }

        @Override public String getPlaceId() { return place.id; }

        @Override public CharSequence getPrimaryText(CharacterStyle matchStyle) { return styled(place.name, matchStyle); }

        @Override public CharSequence getSecondaryText(CharacterStyle matchStyle) { return styled(place.address, matchStyle); }

        /** The text with the style on each occurrence of the query. */
        private CharSequence styled(String text, CharacterStyle style) {
            SpannableString s = new SpannableString(text);
            String lower = text.toLowerCase(Locale.ROOT);
            for (int i = lower.indexOf(query); style != null && i >= 0; i = lower.indexOf(query, i + query.length())) {
                s.setSpan(CharacterStyle.wrap(style), i, i + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return s;
        }

        @Override public String toString() { return "AutocompletePrediction{" + place.id + ", " + place.fullText() + "}"; }
    }
}
