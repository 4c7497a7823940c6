/*
 * Stand-in for Google Play services' Places UI (com.google.android.gms.location.places.ui.PlaceAutocompleteFragment):
 * the Play services device host can't run here. A framework Fragment whose view is a one-line search
 * box ("Search"). The search action (IME action, e.g. EditText.onEditorAction) queries the
 * GeoDataClient stand-in with the typed text and selects the first prediction: the box shows the
 * place's name and the listener gets the Place. Nothing matching selects nothing, as when a user
 * closes the real widget.
 */
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;

public class PlaceAutocompleteFragment extends Fragment {
    private PlaceSelectionListener listener;
    private EditText input;

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(getActivity());
        input.setHint("Search");
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        return input;
    }

    private void search(String query) {
        GeoDataClient client = Places.getGeoDataClient(getActivity());
        client.getAutocompletePredictions(query, null, null).addOnSuccessListener(predictions -> {
            if (predictions.getCount() > 0) {
                client.getPlaceById(predictions.get(0).getPlaceId()).addOnSuccessListener(places -> {
                    Place place = places.get(0);
                    input.setText(place.getName());
                    if (listener != null) listener.onPlaceSelected(place);
                    places.release();
                });
            }
            predictions.release();
        });
    }
}
