/*
 * Wraps a private, nullable list of Place records that starts as null.
 */
package com.galmeno.thefamilynexus.data

import com.galmeno.thefamilynexus.database.data.tables.Place

import java.util.ArrayList

class JsonResponse {
    private var events:ArrayList<Place>? = null

}
