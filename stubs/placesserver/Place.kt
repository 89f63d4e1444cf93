// Part of the Places replacement server (see PlacesServer): the small list of places it ships, and
// the look-ups it answers from (by id, nearest to a point).
package placesserver

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class Place(
    @JvmField val id: String, @JvmField val name: String, @JvmField val address: String,
    @JvmField val latitude: Double, @JvmField val longitude: Double
) {
    companion object {
        @JvmField
        val ALL = listOf(
            Place("place-eiffel-tower", "Eiffel Tower", "Av. Gustave Eiffel, 75007 Paris, France", 48.8584, 2.2945),
            Place("place-louvre", "Louvre Museum", "Rue de Rivoli, 75001 Paris, France", 48.8606, 2.3376),
            Place("place-big-ben", "Big Ben", "Westminster, London SW1A 0AA, United Kingdom", 51.5007, -0.1246),
            Place("place-british-museum", "British Museum", "Great Russell St, London WC1B 3DG, United Kingdom", 51.5194, -0.1270),
            Place("place-central-park", "Central Park", "New York, NY 10024, USA", 40.7829, -73.9654),
            Place("place-empire-state", "Empire State Building", "20 W 34th St, New York, NY 10001, USA", 40.7484, -73.9857),
            Place("place-brandenburg-gate", "Brandenburg Gate", "Pariser Platz, 10117 Berlin, Germany", 52.5163, 13.3777),
            Place("place-colosseum", "Colosseum", "Piazza del Colosseo, 1, 00184 Roma RM, Italy", 41.8902, 12.4922),
            Place("place-sagrada-familia", "Sagrada Familia", "C/ de Mallorca, 401, 08013 Barcelona, Spain", 41.4036, 2.1744),
            Place("place-india-gate", "India Gate", "Kartavya Path, New Delhi, Delhi 110001, India", 28.6129, 77.2295),
            Place("place-gateway-of-india", "Gateway of India", "Apollo Bandar, Colaba, Mumbai, Maharashtra 400001, India", 18.9220, 72.8347),
            Place("place-sydney-opera-house", "Sydney Opera House", "Bennelong Point, Sydney NSW 2000, Australia", -33.8568, 151.2153)
        )

        @JvmStatic
        fun byId(id: String): Place? = ALL.firstOrNull { it.id == id }

        /** The place with the shortest great-circle distance to the point. */
        @JvmStatic
        fun nearest(latitude: Double, longitude: Double): Place =
            ALL.minByOrNull { distance(latitude, longitude, it.latitude, it.longitude) }!!

        /** Haversine distance in metres. */
        @JvmStatic
        fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
            return 6371000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }
    }
}
