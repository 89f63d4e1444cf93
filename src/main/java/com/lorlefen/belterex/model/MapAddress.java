package com.lorlefen.belterex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Geocoding answer (geocode/json): the addresses found for a point, best first. A missing results
 * list maps to null.
 */
public class MapAddress {
    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        @SerializedName("formatted_address")
        private String formattedAddress;

        public String getFormattedAddress() {
            return formattedAddress;
        }
    }
}
