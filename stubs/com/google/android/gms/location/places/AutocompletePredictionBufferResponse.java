/*
 * Stand-in for Google Play services' Places API (com.google.android.gms.location.places.AutocompletePredictionBufferResponse):
 * the Play services device host can't run here. The predictions GeoDataClient found, in list order.
 */
package com.google.android.gms.location.places;

import java.util.Iterator;
import java.util.List;

public class AutocompletePredictionBufferResponse implements Iterable<AutocompletePrediction> {
    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public AutocompletePrediction get(int position) {
        return predictions.get(position);
    }

    public int getCount() {
        return predictions.size();
    }

    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return predictions.iterator();
    }

    public void release() {
    }
}
