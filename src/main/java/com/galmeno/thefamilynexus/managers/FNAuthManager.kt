/*
 * Keeps the app's sign-in state in default shared preferences: a FamilySearch access token, a
 * backend token with its expiry, the username and the password, with both tokens and the password
 * encrypted using a key and IV read from string resources. Sign-in is a chain of Volley requests:
 * login posts the credentials for a FamilySearch token, loginFNEX trades that token for the
 * backend token and its expiry, and getCurrentPerson fetches the user and saves a Person row and
 * then a User row before the caller hears of success. Each step reads what the previous one
 * stored, so they must run in that order. isLogged depends only on the stored expiry, and logout
 * clears it along with the tokens and password.
 */
package com.galmeno.thefamilynexus.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.work.WorkManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.LoginActivity
import com.galmeno.thefamilynexus.data.TokenFNEX
import com.galmeno.thefamilynexus.data.TokenFS
import com.galmeno.thefamilynexus.database.DataBaseFNEX
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.data.tables.User
import com.galmeno.thefamilynexus.network.NetworkManager
import com.galmeno.thefamilynexus.network.VolleyErrorHelper
import com.galmeno.thefamilynexus.utilities.CryptoCipher
import com.galmeno.thefamilynexus.utilities.MainApplication
import com.galmeno.thefamilynexus.utilities.PreferenceHelper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.HashMap

/**
 * A singleton, so every caller shares the same preferences, database handle and request tag.
 */
object FNAuthManager {

    /**
     * Lazy, so the application context is only read when a property is first used rather than when
     * the object loads.
     */
    private val pref by lazy { PreferenceHelper.defaultPrefs(MainApplication.applicationContext()) }

    private var loggedIn = false

    private var authHeaders: HashMap<String, String>? = null

    /**
     * Set as the tag on every request built here, so requests queued by this object can be found
     * and cancelled as a group.
     */
    const val TAG = "FNAuthManager.requests"

    private const val TOKEN_FS = "SHARED_PREF_TOKEN_FS"
    private const val TOKEN_FNEX = "SHARED_PREF_TOKEN_FN"
    private const val TOKEN_EXPIRATION_DATE_FNEX = "SHARED_PREF_TOKEN_EXPIRATION_DATE_FNEX"
    private const val LOGIN_USERNAME = "SHARED_PREF_USER_PWD"
    private const val LOGIN_PASSWD = "SHARED_PREF_USER_NAME"

    /**
     * Pattern Gson uses to parse the backend token's expiry; it has no time zone or milliseconds
     * part, so the device's default zone applies.
     */
    private const val DATE_FORMAT_EXPIRATION_TOKEN = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * May be null, and every database call below goes through safe calls on it.
     */
    private var mDb: DataBaseFNEX? = DataBaseFNEX.getInstance(MainApplication.applicationContext())

    /**
     * Reads and writes pass through CryptoCipher, so callers only ever see the plain token;
     * assigning null stores null under the same key instead of encrypting.
     */
    var tokenFS: String?
        get() {
            val sharedPrefValue = pref.getString(TOKEN_FS, null)
            return sharedPrefValue?.let {
                val key = MainApplication.applicationContext().getString(R.string.crypto_key)
                val iv = MainApplication.applicationContext().getString(R.string.crypto_initVector)
                CryptoCipher.decrypt(key, iv, it)
            }
        }
        set(value) {
            value?.let {
                val key = MainApplication.applicationContext().getString(R.string.crypto_key)
                val iv = MainApplication.applicationContext().getString(R.string.crypto_initVector)
                val token = CryptoCipher.encrypt(key, iv, it)
                PreferenceHelper.set(pref!!, TOKEN_FS, token)
            } ?: PreferenceHelper.set(pref!!, TOKEN_FS, null)
        }

    /**
     * Works the same way as tokenFS under its own preference key; it is read by getAuthHeaders and
     * written by loginFNEX.
     */
    private var tokenFNEX: String?
        get() {
            val sharedPrefValue = pref.getString(TOKEN_FNEX, null)
            return sharedPrefValue?.let {
                val key = MainApplication.applicationContext().getString(R.string.crypto_key)
                val iv = MainApplication.applicationContext().getString(R.string.crypto_initVector)
                CryptoCipher.decrypt(key, iv, it)
            }
        }
        set(value) {
            value?.let {
                val key = MainApplication.applicationContext().getString(R.string.crypto_key)
                val iv = MainApplication.applicationContext().getString(R.string.crypto_initVector)
                val token = CryptoCipher.encrypt(key, iv, it)
                PreferenceHelper.set(pref!!, TOKEN_FNEX, token)
            } ?: PreferenceHelper.set(pref!!, TOKEN_FNEX, null)
        }

    /**
     * Expiry of the backend token in epoch milliseconds; -1 serves as the stored "absent" marker,
     * so it reads back as null.
     */
    private var expirationTokenDateFNEX: Long?
        get() {
            val sharedPrefValue = pref.getLong(TOKEN_EXPIRATION_DATE_FNEX, -1)
            return if (sharedPrefValue == -1L) null else sharedPrefValue
        }
        set(value) {
            value?.let {
                PreferenceHelper.set(pref!!, TOKEN_EXPIRATION_DATE_FNEX, it)
            } ?: PreferenceHelper.set(pref!!, TOKEN_EXPIRATION_DATE_FNEX, null)
        }

    /**
     * <h1>Example</h1>
     * FNAuthManager.username
     * <p>Content: username in cleartext</p>
     */
    var username: String?
        get() {
            return pref.getString(LOGIN_USERNAME, null)
        }
        set(value) {
            PreferenceHelper.set(pref!!, LOGIN_USERNAME, value)
        }

    /**
     * <h1>Example</h1>
     * FNAuthManager.userpwd
     * <p>Content: userpwd in cleartext</p>
     */
    var userpwd: String?
        get() {
            val pwd = pref.getString(LOGIN_PASSWD, null)
            return pwd?.let {
                val key = MainApplication.applicationContext().getString(R.string.crypto_key)
                val iv = MainApplication.applicationContext().getString(R.string.crypto_initVector)
                CryptoCipher.decrypt(key, iv, it)
            }
        }
        set(value) {
            value?.let {
                val key = MainApplication.applicationContext().getString(R.string.crypto_key)
                val iv = MainApplication.applicationContext().getString(R.string.crypto_initVector)
                val pwdHash = CryptoCipher.encrypt(key, iv, it)
                PreferenceHelper.set(pref!!, LOGIN_PASSWD, pwdHash)
            } ?: PreferenceHelper.set(pref!!, LOGIN_PASSWD, null)
        }

    fun setLogged(logged: Boolean) {
        loggedIn = logged
    }

    /**
     * The login state comes only from the stored expiry: an expiry of 1000 ms gives true at 999 ms
     * and false at 1000 ms, and no expiry gives false.
     */
    fun isLogged(): Boolean {
        expirationTokenDateFNEX?.run {
            return getNow().time < this
        }
        return false
    }

    fun setAuthHeaders(auth: HashMap<String, String>?) {
        authHeaders = auth
    }

    /**
     * Builds a new map on each call from the backend token, not from the map passed to
     * setAuthHeaders.
     */
    fun getAuthHeaders(): HashMap<String, String>? {
        val headers = HashMap<String, String>()
        val key = MainApplication.applicationContext().getString(R.string.endpoint_fs_header_authorization_key)
        // The resource is a format string filled with tokenFNEX; a null token is formatted as the
        // text "null".
        val value = MainApplication.applicationContext().getString(R.string.endpoint_fs_header_authorization_value, tokenFNEX)
        headers[key] = String.format(value)
        return headers
    }

    private fun getNow(): Date {
        return Date()
    }

    /**
     * Sets the logged status to false and clears the stored tokens and password
     *
     * Stops all the Volley requests
     * Cancels the download work
     * Redirect the user to LoginActivity
     *
     */
    fun logout(context: Context) {
        // Clearing the expiry first makes isLogged return false at once, before the tokens and
        // password are removed.
        expirationTokenDateFNEX = null
        setLogged(false)
        tokenFNEX = null
        tokenFS = null
        userpwd = null
        APIClient.cancelAllRequests(context)
        // Cancels only the unique work queued under this exact name.
        WorkManager.getInstance().cancelUniqueWork("DOWNLOAD_WORK")
        // The context is cast to Activity so it can be finished; passing any other Context type
        // throws ClassCastException after the redirect has started.
        context.startActivity(Intent(context, LoginActivity::class.java))
        (context as Activity).finish()
    }

    /**
     * Starts the full sign-in chain; responseLister fires only after the user has been fetched and
     * stored, while errorListener may fire at any of the three network steps.
     */
    fun login(context: Context, username: String, password: String, responseLister: Response.Listener<String>, errorListener: Response.ErrorListener) {
        val stringRequest = object : StringRequest(
            Request.Method.POST,
            "https://ident.familysearch.org/cis-web/oauth2/v3/token",
            Response.Listener { response ->
                try {
                    // If parsing or storing fails, the catch below reports a generic error and the
                    // chain stops before the backend request.
                    val token = Gson().fromJson(response, TokenFS::class.java)
                    // The password, FS token and username are saved before loginFNEX runs, because
                    // it reads tokenFS back from preferences; they stay saved even if a later step
                    // fails.
                    userpwd = password
                    tokenFS = token.access_token
                    // `this` here is the FNAuthManager object, so this writes the stored username
                    // property rather than the parameter of the same name.
                    this.username = username

                    loginFNEX(context, responseLister, errorListener)
                } catch (e: Exception) {
                    errorListener.onErrorResponse(VolleyError(context.getString(R.string.generic_error)))
                }
            },
            Response.ErrorListener { error ->
                errorListener.onErrorResponse(error)
            }) {

            // Volley sends these params as the POST body of this StringRequest, form-encoded to
            // match the Content-Type header set below.
            override fun getParams(): HashMap<String, String> {
                val params = HashMap<String, String>()
                params[context.getString(R.string.endpoint_fs_param_username_key)] = username
                params[context.getString(R.string.endpoint_fs_param_password_key)] = password
                params[context.getString(R.string.endpoint_fs_param_grandtype_key)] =
                    context.getString(R.string.endpoint_fs_param_grandtype_value)
                params[context.getString(R.string.endpoint_fs_param_clientid_key)] =
                    context.getString(R.string.endpoint_fs_param_clientid_value)
                return params
            }

            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params[context.getString(R.string.endpoint_fs_header_content_type_key)] =
                    context.getString(R.string.endpoint_fs_header_content_type_value_app_urlencoded)
                params[context.getString(R.string.endpoint_fs_header_accept_key)] =
                    context.getString(R.string.endpoint_fs_header_accept_value_app_json)
                return params
            }
        }
        stringRequest.tag = TAG
        // A 20000 ms timeout with one retry and backoff 1: the retry's timeout grows by 20000 × 1
        // to 40000 ms, so at most two attempts are made.
        stringRequest.retryPolicy = DefaultRetryPolicy(20000, 1, 1f)
        NetworkManager.getInstance(context).addToRequestQueue(stringRequest)
    }

    @Throws(JSONException::class)
    private fun loginFNEX(context: Context, responseLister: Response.Listener<String>, errorListener: Response.ErrorListener) {
        // The endpoint path comes from a string resource appended to the base URL.
        val url = Uri.parse("https://backend.example/api/")
            .buildUpon()
            .appendPath(context.getString(R.string.endpoint_fnex_url_auth))


        val jsonBodyObj = JSONObject()
        // Sends the FamilySearch token that login has just stored; it is read back through the
        // decrypting getter.
        jsonBodyObj.put(context.getString(R.string.json_key_fs_param_tokenfs), tokenFS)

        val jsArrayRequest = JsonObjectRequest(Request.Method.POST, url.build().toString(), jsonBodyObj,
            Response.Listener { response ->
                try {
                    // The date format must match the expiry string the backend returns, or parsing
                    // throws and the catch reports a generic error.
                    val gson = GsonBuilder().setDateFormat(DATE_FORMAT_EXPIRATION_TOKEN).create()
                    val token = gson.fromJson(response.toString(), TokenFNEX::class.java)
                    tokenFNEX = token.token
                    // The expiry must be stored before getCurrentPerson runs, because that method
                    // first checks isLogged, which reads this value.
                    expirationTokenDateFNEX = token.expiration.time

                    // The welcome message and device registration happen only once a User has been
                    // saved; otherwise the Error is wrapped in a VolleyError for the caller.
                    getCurrentPerson(context) { person, error ->
                        person?.let {
                            responseLister.onResponse("Welcome ${it.fullName ?: ""}")
                            APIClient.registerDeviceForHub(context)
                        } ?: errorListener.onErrorResponse(VolleyError(error))
                    }
                } catch (e: Exception) {
                    errorListener.onErrorResponse(VolleyError(context.getString(R.string.generic_error)))
                }
            },
            Response.ErrorListener { error ->
                errorListener.onErrorResponse(error)
            })

        jsArrayRequest.tag = TAG
        NetworkManager.getInstance(context).addToRequestQueue(jsArrayRequest)
    }

    /**
     * Signs in again with the stored username and password; if either is missing, it only writes a
     * debug log, and neither listener is called.
     */
    fun relogin(responseLister: Response.Listener<String>, errorListener: Response.ErrorListener) {
        username?.let {un ->
            userpwd?.let{ pwd ->
                val context = MainApplication.applicationContext()
                login(context, un, pwd, responseLister, errorListener)
            } ?: Log.d(TAG, "Relogin error user pwd not found")
        } ?: Log.d(TAG, "Relogin error username not found")
    }

    /**
     * Same as the overload above, but success and failure are only logged, for callers that don't
     * need the outcome.
     */
    fun relogin() {
        username?.let {un ->
            userpwd?.let{ pwd ->
                val context = MainApplication.applicationContext()
                login(context, un, pwd,
                    Response.Listener { Log.d(TAG, "Relogin success") },
                    Response.ErrorListener { Log.d(TAG, "Relogin: ${VolleyErrorHelper.getMessage(it, context)}") })
            } ?: Log.d(TAG, "Relogin error user pwd not found")
        } ?: Log.d(TAG, "Relogin error username not found")
    }

    /**
     * Runs the insert off the UI thread, then calls back on the UI thread; if mDb is null the
     * insert is skipped but the callback still runs.
     */
    private fun insertUserDataInDb(user: User, callback: () -> Unit) {
        doAsync {
            mDb?.userDataDao()?.insert(user)
            uiThread { callback() }
        }
    }
    /**
     * Inserts only when no row with this personId exists yet; either way the callback runs on the
     * UI thread, but if mDb or its DAO is null the callback is never called.
     */
    private fun insertPersonIfNotExistsInDb(person: Person, callback: () -> Unit) {
        doAsync {
            mDb?.personDataDao()?.let { data ->
                if (data.getCount(person.personId) > 0) {
                    uiThread { callback() }
                } else {
                    data.insert(person)
                    uiThread { callback() }
                }
            }
        }
    }

    /**
     * Needs a live backend token (isLogged) but authenticates the request with the FamilySearch
     * token; every outcome ends in exactly one callback call, with a user or an Error.
     */
    fun getCurrentPerson(context: Context, callback: (User?, Error?)->Unit) {
        if (isLogged()) {
            val url = Uri.parse("https://api.familysearch.org/platform/")
                .buildUpon()
                .appendPath(context.getString(R.string.endpoint_fs_url_user))
                .appendPath(context.getString(R.string.endpoint_fs_url_current))

            val jsArrayRequest = object: JsonObjectRequest(
                Request.Method.GET,
                url.build().toString(), null,
                Response.Listener {
                    // The users array is read under a key from resources; only its first element
                    // is used, and an empty array is reported as "user not found".
                    val array = it.getJSONArray(context.getString(R.string.json_key_fs_users))
                    if (array.length() > 0) {
                        // Inside apply the receiver is the User, so the qualified name is needed
                        // to copy the stored login username onto it.
                        val user = Gson().fromJson<User>(array.get(0).toString(), object: TypeToken<User>() {}.type).apply {
                            username = FNAuthManager.username
                        }
                        // A user without a personId cannot be stored and is reported as an error
                        // instead.
                        user.personId?.let { id ->
                            val person = Person(id)
                            // The Person row is ensured first and the User row inserted after it,
                            // and only then does the caller get the user.
                            insertPersonIfNotExistsInDb(person) {
                                insertUserDataInDb(user) { callback(user, null) }
                            }

                        } ?: callback(null, Error("$TAG error: person id not found"))

                    } else
                        callback(null, Error("$TAG error: user not found"))
                },
                Response.ErrorListener { callback(null, Error("$TAG error: ${VolleyErrorHelper.getMessage(it, context)}")) }) {
                // Sends the JSON Accept header and an Authorization value formatted from the
                // FamilySearch token, not the backend token.
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    params[context.getString(R.string.endpoint_fs_header_accept_key)] =
                        context.getString(R.string.endpoint_fs_header_accept_value_app_json)
                    params[context.getString(R.string.endpoint_fs_header_authorization_key)] =
                        String.format(context.getString(R.string.endpoint_fs_header_authorization_value, tokenFS))
                    return params
                }
            }

            jsArrayRequest.tag = TAG
            NetworkManager.getInstance(context).addToRequestQueue(jsArrayRequest)
        } else   callback(null, Error("User not autenticated"))
    }
}
