/*
 * Hosts the app's main map screen and acts as the MainNavigatorCallback that several view models
 * and the search container call to open detail, edit-location, notification and web screens.
 * onCreate does all setup in one pass: it links the table-map view models to their detail-card
 * view models, binds every model into the main layout, the drawer header and the toolbar, and
 * observes LiveData that drive cluster dialogs, card-menu actions, download status and the
 * notifications badge. Notification extras on the launch or new intent are read, removed and
 * handed to MainViewModel. A broadcast receiver, live only between onResume and onPause, refreshes
 * the unread counter, and activity results are passed to two of the view models.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.MainNavigatorCallback
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.data.MenuCardOption
import com.galmeno.thefamilynexus.data.MenuCardOptionTYPE
import com.galmeno.thefamilynexus.databinding.ActivityMainBinding
import com.galmeno.thefamilynexus.databinding.NavHeaderMainBinding
import com.galmeno.thefamilynexus.dialogs.DialogClusterHistoricSite
import com.galmeno.thefamilynexus.dialogs.DialogClusterPeople
import com.galmeno.thefamilynexus.dialogs.DialogShare
import com.galmeno.thefamilynexus.dialogs.DialogWithOK
import com.galmeno.thefamilynexus.geofences.AutostartUtils
import com.galmeno.thefamilynexus.notifications.FCMHandler
import com.galmeno.thefamilynexus.notifications.FCMRegistrationIntentService
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.galmeno.thefamilynexus.viewModels.DownloadViewModel
import com.galmeno.thefamilynexus.viewModels.HistoricDetailCardViewModel
import com.galmeno.thefamilynexus.viewModels.HistoricDetailViewLocationViewModel
import com.galmeno.thefamilynexus.viewModels.HistoricSitesTableMapViewModel
import com.galmeno.thefamilynexus.viewModels.LifeEventsTableMapViewModel
import com.galmeno.thefamilynexus.viewModels.MainViewModel
import com.galmeno.thefamilynexus.viewModels.NavigationViewModel
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel
import com.microsoft.windowsazure.notifications.NotificationsManager
import com.galmeno.thefamilynexus.managers.NotificationsManager as FNNotificationsManager

import org.jetbrains.anko.AnkoContext

class MainActivity : BaseActivityLocation(), MainNavigatorCallback {

    /**
     * Binding for the drawer header, made in onCreate from header 0 of navView; stays null if
     * there is no header.
     */
    private var binding: NavHeaderMainBinding? = null
    /**
     * Root binding from setContentView; every view access goes through safe calls, so a null
     * binding makes those calls do nothing.
     */
    private var bindingContent: ActivityMainBinding? = null
    /**
     * Each view model is fetched lazily through ViewModelProviders scoped to this activity, so it
     * keeps its state across configuration changes and is first created when onCreate touches it.
     */
    private val navigationViewModel: NavigationViewModel  by lazy {
        ViewModelProviders.of(this).get(NavigationViewModel::class.java)
    }
    private val downloadViewModel: DownloadViewModel by lazy {
        ViewModelProviders.of(this).get(DownloadViewModel::class.java)
    }
    /**
     * The same instance is the life-events model's detail listener, is bound into the layout and
     * receives activity results.
     */
    private val personDetailCardViewModel: PersonDetailCardViewModel by lazy {
        ViewModelProviders.of(this).get(PersonDetailCardViewModel::class.java)
    }

    /**
     * The same instance is the historic-sites model's detail listener and is bound into the
     * layout.
     */
    private val historicSiteDetailCardViewModel: HistoricDetailCardViewModel by lazy {
        ViewModelProviders.of(this).get(HistoricDetailCardViewModel::class.java)
    }

    private val lifeEventsTableMapViewModel: LifeEventsTableMapViewModel by lazy {
        ViewModelProviders.of(this).get(LifeEventsTableMapViewModel::class.java)
    }

    private val historicSiteTableMapViewModel: HistoricSitesTableMapViewModel by lazy {
        ViewModelProviders.of(this).get(HistoricSitesTableMapViewModel::class.java)
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    /**
     * Each cluster dialog is built on the first cluster click and reused, so later clicks refresh
     * and re-show one dialog instead of making new ones.
     */
    private var dialogClusterPeople: DialogClusterPeople? = null
    private var dialogClusterHistoricSites: DialogClusterHistoricSite? = null

    /**
     * Registered in onResume and unregistered in onPause, so counter refreshes happen only while
     * the activity is in the foreground.
     */
    val notificationReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mainViewModel.updateNotificationCounter()
        }
    }

    /**
     * Gets its action in onResume, just before notificationReceiver is registered with it.
     */
    val filter = IntentFilter()

    companion object {
        val TAG: String = MainActivity::class.java.canonicalName
    }

    /**
     * The incoming intent is not passed to setIntent, so its extras are handled only here and not
     * by the onResume calls, which read the activity's own intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let{ processNotificationFromIntent(it) }
    }

    /**
     * Observers are added before setContentView; LiveData delivers values only once the activity
     * is started, which is after this method ends, so callbacks that use bindingContent find it
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarColor(ContextCompat.getColor(this, R.color.colorWhite))

        // The flag is only ever set to true here, never reset.
        if (!PreferencesUtils.alreadyOppenedApp) {
            PreferencesUtils.alreadyOppenedApp = true
        }

        AutostartUtils.startPowerSaverIntent(this)

        // Runs on every creation; progress reaches the toolbar through the downloadProgress and
        // mSavedWorkStatus observers added below.
        downloadViewModel.startDownloading()

        //Add ViewModel to Activity LifeCycle state observer
        lifecycle.addObserver(mainViewModel)
        // Only these models and navigationViewModel, added later, are lifecycle observers in this
        // method; the historic detail card and download models are not.
        lifecycle.addObserver(lifeEventsTableMapViewModel)
        lifecycle.addObserver(personDetailCardViewModel)
        lifecycle.addObserver(historicSiteTableMapViewModel)

        //Notify the Life Events ViewModel about the existence of the detail card view.
        lifeEventsTableMapViewModel.detailPersonCardViewListener = personDetailCardViewModel

        //Notify the Historic Sites ViewModel about the existence of the historic detail card view.
        historicSiteTableMapViewModel.detailHistoricSiteCardViewListener = historicSiteDetailCardViewModel

        //Observe when the Detail card view is selected
        personDetailCardViewModel.itemCardOptionSelected.observe(this, Observer { processItemCardSelection(it) })

        // Cluster taps from the life-events map: true builds or reuses the people dialog, loads
        // the model's current lifeEvents into it and shows it; false dismisses it; null does
        // nothing.
        lifeEventsTableMapViewModel.onClickCluster.observe(this, Observer{
            it?.let {
                if(it) {
                    if(dialogClusterPeople == null) {
                        dialogClusterPeople = DialogClusterPeople(this,
                                lifeEventsTableMapViewModel)
                    }

                    dialogClusterPeople?.update(lifeEventsTableMapViewModel.lifeEvents)

                    dialogClusterPeople?.show()
                } else {
                    dialogClusterPeople?.dismiss()
                }
            }
        })

        // Same flow as the people dialog, but for historic-site clusters and historicSites.
        historicSiteTableMapViewModel.onClickCluster.observe(this, Observer{
            it?.let {
                if(it) {
                    if(dialogClusterHistoricSites == null) {
                        dialogClusterHistoricSites = DialogClusterHistoricSite(this,
                                historicSiteTableMapViewModel)
                    }

                    dialogClusterHistoricSites?.update(historicSiteTableMapViewModel.historicSites)

                    dialogClusterHistoricSites?.show()
                } else {
                    dialogClusterHistoricSites?.dismiss()
                }
            }
        })

        // Inflates activity_main and keeps its binding; the model assignments below only take
        // effect on this binding.
        bindingContent = DataBindingUtil.setContentView(this, R.layout.activity_main)

        bindingContent?.mainModel = mainViewModel
        bindingContent?.lifeEventTableModel = lifeEventsTableMapViewModel
        bindingContent?.historicSitesTableModel = historicSiteTableMapViewModel
        bindingContent?.personDetailCardViewModel = personDetailCardViewModel
        bindingContent?.historicSiteDetailCardViewModel = historicSiteDetailCardViewModel
        bindingContent?.lifecycleOwner = this

        // Applies the variable assignments now instead of on the next frame, so the views show the
        // models' values at once.
        bindingContent?.executePendingBindings()

        // Index 0 is the first header view of the NavigationView.
        val headerView = bindingContent?.navView?.getHeaderView(0)

        headerView?.let{
            binding = DataBindingUtil.bind(it)
            binding?.let{
                it.lifecycleOwner = this
                it.viewmodel = navigationViewModel
            }
        }

        bindingContent?.lifecycleOwner = this

        // The layout's searchView variable points at the containerSearch view from the same
        // layout.
        bindingContent?.searchView = bindingContent?.containerSearch
        bindingContent?.toolBarMain?.mainViewModel = mainViewModel
        bindingContent?.toolBarMain?.downloadModel = downloadViewModel

        bindingContent?.toolBarMain?.lifecycleOwner = this

        // These calls make this activity the target for navigation requests from both card models,
        // the search container and the main model, which reach the overrides below.
        personDetailCardViewModel.setNavigator(this)
        historicSiteDetailCardViewModel.setNavigator(this)

        bindingContent?.containerSearch?.setNavigator(this)

        mainViewModel.setNavigator(this)

        // The toggle ties the drawer to the toolbar's home icon; syncState then matches the icon
        // to whether the drawer is open or closed.
        val toggle = ActionBarDrawerToggle(
                this, bindingContent?.drawerLayout, bindingContent?.toolBarMain?.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)

        bindingContent?.drawerLayout?.addDrawerListener(toggle)

        toggle.syncState()

        bindingContent?.drawerLayout?.addDrawerListener(toggle)

        // requestLayout and bringToFront lift the drawer above sibling views so it gets touches; a
        // null itemIconTintList keeps each menu icon's own colours instead of a tint.
        bindingContent?.navView?.apply {
            requestLayout()
            bringToFront()

            itemIconTintList = null

            setNavigationItemSelectedListener(object: NavigationView.OnNavigationItemSelectedListener{
                override fun onNavigationItemSelected(it: MenuItem): Boolean {
                    when(it.itemId) {
                        R.id.nav_feedback -> goToWebView(getString(R.string.endpoint_fnex_url_feedback))
                        // The filter view is anchored on the first child of the content frame,
                        // which is the layout set by setContentView.
                        R.id.nav_filter -> mainViewModel.showFilters( this@MainActivity.findViewById<View>(android.R.id.content).let{
                            (it as? ViewGroup)?.getChildAt(0)!!
                        })
                        R.id.nav_help -> goToWebView(getString(R.string.endpoint_fnex_url_help))
                        R.id.nav_map -> Log.v(TAG, "NOT IMPLEMENTED YET")
                        R.id.nav_notifications ->
                            startActivityForResult(Intent(this@MainActivity,
                                    NotificationsActivity::class.java), MainViewModel.ACTIVITY_NOTIFICATIONS_REQUEST )
                        R.id.nav_settings ->
                            startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
                        R.id.nav_subscription ->
                            startActivity(Intent(this@MainActivity, SubscriptionActivity::class.java))
                    }

                    // Runs for every selection, including ids that match no branch.
                    bindingContent?.drawerLayout?.closeDrawer(GravityCompat.START)

                    return super@MainActivity.onOptionsItemSelected(it)
                }
            })
        }

        lifecycle.addObserver(navigationViewModel)

        // Observe the progress of the download and update the download status text
        PreferencesUtils.downloadProgress.observe(this, Observer { downloadViewModel.textDownloadStatus.value = it })

        // Observe the status of the download work until the download process is completed
        if(!PreferencesUtils.downloadProcessCompleted)
            downloadViewModel.mSavedWorkStatus.observe(this, Observer{ downloadViewModel.manageWorkDownloadStatus(it) })

        //Observe Notification Activity Needed
        mainViewModel.notificationsSelected.observe(this, Observer {
            // Only true opens NotificationsActivity; false and null do nothing.
            it?.let {
                if(it) {
                    startActivityForResult(Intent(this@MainActivity, NotificationsActivity::class.java),
                            MainViewModel.ACTIVITY_NOTIFICATIONS_REQUEST )
                }
            }
        })

        //Notifications for Azure
        NotificationsManager.handleNotifications(this, "YOUR_FCM_SENDER_ID",
                FCMHandler::class.java)

        // Registration with the notification hub is started on every creation of the activity.
        FCMRegistrationIntentService.registerWithNotificationHubs(this)

        // Badge icon: a count of 3 shows the pending icon; 0 or below shows the plain icon; null
        // leaves the icon as it is.
        mainViewModel.unreadNotificationCount.observe(this, Observer {
            it?.let {
                if(it > 0){
                    bindingContent?.navView?.menu?.findItem(R.id.nav_notifications)?.icon = getDrawable(R.drawable.ic_notifications_pending)
                } else {
                    bindingContent?.navView?.menu?.findItem(R.id.nav_notifications)?.icon = getDrawable(R.drawable.ic_notifications)
                }
            }
        })
    }

    //TODO Refactor this logic to view model
    fun processItemCardSelection(cardOption: MenuCardOption?) {
        // A null option or a type with no branch does nothing, since the when has no else.
        when(cardOption?.type) {
            MenuCardOptionTYPE.SOCIAL_SHARE -> {
                // Read when the option is tapped, so it is whatever event the detail card holds at
                // that moment.
                val lifeEventJoin = personDetailCardViewModel.lifeEventJoin.value
                lifeEventJoin?.lifeEvent?.let {
                    // Sharing depends only on the first person in the event. An unknown living
                    // status counts as not living, so sharing is allowed. An empty persons list
                    // is treated the same way.
                    if(!(lifeEventJoin?.persons?.firstOrNull()?.isLiving ?: false)) //Sharing is only allowed for people who are not living
                        // The share dialog gets the event id, the detail card's bottom sheet as
                        // its view and the card model's social login helpers.
                        DialogShare(this,
                                it.lifeEventId,
                                bindingContent?.mapDetailCardView?.bottomSheet,
                                personDetailCardViewModel.callbackManager,
                                personDetailCardViewModel.twitterAuthClient).show()
                    else {
                        // The error dialog is built on the first child of the content frame; if
                        // there is none, nothing is built.
                        findViewById<View>(android.R.id.content).let{
                            (it as? ViewGroup)?.getChildAt(0)?.let {
                                DialogWithOK(AnkoContext.create(this, it) ,
                                        getString(R.string.dialog_title_error),
                                        getString(R.string.error_cannot_share_living_people) )
                            }
                        }
                    }
                }
            }
            MenuCardOptionTYPE.EDIT_LOCATION ->
                openEditLocationFor(personDetailCardViewModel.lifeEventJoin.value)
            // Only the first place of the event is used; with no places nothing happens.
            MenuCardOptionTYPE.DIRECTIONS ->
                // Directions to the event's place, as HistoricDetailViewLocationViewModel.openDirections.
                personDetailCardViewModel.lifeEventJoin.value?.places?.firstOrNull()?.let {
                    // The format string is filled with latitude then longitude, and setPackage
                    // limits the intent to the maps package.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                            getString(R.string.historic_site_google_navigations), it.latitude, it.longitude)))
                    intent.setPackage(HistoricDetailViewLocationViewModel.PACKAGE_GOOGLE_MAPS)
                    startActivity(intent)
                }
        }
    }

    /**
     * Needs both the join and its lifeEvent; only the event id is sent, under "PARAM_LIFE_EVENT".
     */
    fun openEditLocationFor(lifeEventJoin: LifeEventJoin?){
        lifeEventJoin?.let {
            it.lifeEvent?.let{
                val intent = Intent(this@MainActivity, EditLocationActivity::class.java)
                intent.putExtra("PARAM_LIFE_EVENT" , it.lifeEventId)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the same screen as openEditLocationFor, but with a notification id under
     * "PARAM_NOTIFICATION" instead of an event id.
     */
    override fun showNotificationAdoption(notificationId: String) {
        val intent = Intent(this@MainActivity, EditLocationActivity::class.java)
        intent.putExtra("PARAM_NOTIFICATION" , notificationId)
        startActivity(intent)
    }

    /**
     * Geofencing starts only when no location has been set yet, that is, on the first fix; later
     * fixes just replace the value.
     */
    override fun getCurrentLocation(location: Location) {
        if(mainViewModel.location.value == null) {
            mainViewModel.startGeofencing()
        }
        Log.v(TAG, "SET LOCATION")
            mainViewModel.location.value = location
    }

    /**
     * The event extra is added only when given; the result comes back with ACTIVITY_EVENT_RESULT
     * through onActivityResult.
     */
    override fun showPersonDetails(personId: String, event: String?) {
        val intent = Intent(this@MainActivity, DetailActivity::class.java)
        intent.putExtra("DETAILS_PERSON_ID", personId)
        event?.let { intent.putExtra("DETAILS_SELECTED_EVENT", it)}
        startActivityForResult(intent, MainViewModel.ACTIVITY_EVENT_RESULT)
    }

    override fun showHistoricSite(historicSite: String) {
        val intent = Intent(this@MainActivity, HistoricDetailActivity::class.java)
            intent.putExtra(HistoricDetailActivity.HISTORIC_SITE_ID, historicSite)
            startActivity(intent)
    }

    /**
     * Both models get every result and must check requestCode themselves.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mainViewModel.handleActivityResult(requestCode, resultCode, data)
        personDetailCardViewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
       // A null binding or layout counts as a closed drawer, so back then goes to the default
       // handling.
       if(bindingContent?.drawerLayout?.isDrawerOpen(GravityCompat.START)?: false) {
           bindingContent?.drawerLayout?.closeDrawer(GravityCompat.START)
       } else {
           super.onBackPressed()
       }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Handles extras on the activity's own intent, the one that started it.
        processNotificationFromIntent(intent)

        filter.addAction(FNNotificationsManager.BROADCAST_ACTION_NOTIFICATION_ADDED)
        registerReceiver( notificationReceiver, filter)

        // The first call removes the notification extras it uses, so this call acts only on extras
        // that are still present.
        processNotificationFromIntent(intent)
    }

    override fun onPause() {
        super.onPause()

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is caught and logged.
        try {
            unregisterReceiver(notificationReceiver)
        } catch ( ex: IllegalArgumentException){
            Log.e(TAG, ex.message)
        }
    }

    /**
     * Needs a notification id; a life-event id wins over a historic-site id, and each extra is
     * removed once read so a second pass skips it. Example: notification "n", life event "e" and
     * cluster true give processNotificationEvent("n", "e", true); a historic site always passes
     * false.
     */
    private fun processNotificationFromIntent(intent: Intent){
        intent.getStringExtra(FNNotificationsManager.EXTRA_NOTIFICATION)?.let { notificationId ->
            intent.removeExtra(FNNotificationsManager.EXTRA_NOTIFICATION)
            intent.getStringExtra(FNNotificationsManager.EXTRA_LIFE_EVENT)?.let {
                intent.removeExtra(FNNotificationsManager.EXTRA_LIFE_EVENT)

                val isCluster = intent.getBooleanExtra(FNNotificationsManager.EXTRA_LIFE_EVENT_CLUSTER, false)
                intent.removeExtra(FNNotificationsManager.EXTRA_LIFE_EVENT_CLUSTER)

                Log.v(TAG, "NOTIFICATION PROCESS")

                mainViewModel.processNotificationEvent(notificationId, it, isCluster)
            } ?: intent.getStringExtra(FNNotificationsManager.EXTRA_HISTORICAL_SITE)?.let {
                intent.removeExtra(FNNotificationsManager.EXTRA_HISTORICAL_SITE)

                mainViewModel.processNotificationEvent(notificationId, it, false)
            }
        }
    }
}
