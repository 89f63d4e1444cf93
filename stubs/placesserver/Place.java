// Part of the Places replacement server (see PlacesServer): the small list of places it ships, and
// the look-ups it answers from (by id, nearest to a point).
package placesserver;

import java.util.Arrays;
import java.util.List;

final class Place {
    final String id;
    final String name;
    final String address;
    final double latitude;
    final double longitude;

    private Place(String id, String name, String address, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    static final List<Place> ALL = Arrays.asList(
            new Place("place-eiffel-tower", "Eiffel Tower", "Av. Gustave Eiffel, 75007 Paris, France", 48.8584, 2.2945),
            new Place("place-louvre", "Louvre Museum", "Rue de Rivoli, 75001 Paris, France", 48.8606, 2.3376),
            new Place("place-big-ben", "Big Ben", "Westminster, London SW1A 0AA, United Kingdom", 51.5007, -0.1246),
            new Place("place-british-museum", "British Museum", "Great Russell St, London WC1B 3DG, United Kingdom", 51.5194, -0.1270),
            new Place("place-central-park", "Central Park", "New York, NY 10024, USA", 40.7829, -73.9654),
            new Place("place-empire-state", "Empire State Building", "20 W 34th St, New York, NY 10001, USA", 40.7484, -73.9857),
            new Place("place-brandenburg-gate", "Brandenburg Gate", "Pariser Platz, 10117 Berlin, Germany", 52.5163, 13.3777),
            new Place("place-colosseum", "Colosseum", "Piazza del Colosseo, 1, 00184 Roma RM, Italy", 41.8902, 12.4922),
            new Place("place-sagrada-familia", "Sagrada Familia", "C/ de Mallorca, 401, 08013 Barcelona, Spain", 41.4036, 2.1744),
            new Place("place-india-gate", "India Gate", "Kartavya Path, New Delhi, Delhi 110001, India", 28.6129, 77.2295),
            new Place("place-gateway-of-india", "Gateway of India", "Apollo Bandar, Colaba, Mumbai, Maharashtra 400001, India", 18.9220, 72.8347),
            new Place("place-sydney-opera-house", "Sydney Opera House", "Bennelong Point, Sydney NSW 2000, Australia", -33.8568, 151.2153));

    static Place byId(String id) {
        for (Place place : ALL) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }

    /** The place with the shortest great-circle distance to the point. */
    static Place nearest(double latitude, double longitude) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : ALL) {
            double distance = distance(latitude, longitude, place.latitude, place.longitude);
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    /** Haversine distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
