/*
 * Hosts the signed-in home screen: a side drawer of account and settings links, a four-tab pager,
 * sign-out, and the handling of app-wide EventBus events. onCreate registers on the bus, hands any
 * Auth0 callback URI to the startup router, then runs reloadAppStatus, which asks the router to
 * start the app and calls init on the UI thread. init wires the drawer, tabs and location prompts,
 * routes deep links and push extras, then fetches the app config and afterwards the user profile.
 * Sign-out leaves the bus, unregisters the push token when a device ARN is stored, clears local
 * data and reruns startup. shouldSignIn carries an offline authentication failure over until the
 * no-internet screen closes.
 */
package com.mobile.a407.selfserviceandroid

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.mobile.a407.selfserviceandroid.alerts.AlertsActivity
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.auth.AppAuthProvider
import com.mobile.a407.selfserviceandroid.auth.Auth0CallbackStatus
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.constants.AppConstants
import com.mobile.a407.selfserviceandroid.contactus.ContactUsActivity
import com.mobile.a407.selfserviceandroid.databinding.ActivityMainBinding
import com.mobile.a407.selfserviceandroid.dialog.CustomAlertDialogFragment
import com.mobile.a407.selfserviceandroid.dialog.CustomAlertDialogType
import com.mobile.a407.selfserviceandroid.dialog.ImageDialogFragment
import com.mobile.a407.selfserviceandroid.dialog.ImageDialogType
import com.mobile.a407.selfserviceandroid.dialog.UpdatedAppDialogFragment
import com.mobile.a407.selfserviceandroid.getfeedback.SurveyManager
import com.mobile.a407.selfserviceandroid.livechat.LiveChatUnavailableActivity
import com.mobile.a407.selfserviceandroid.location.LocationManager
import com.mobile.a407.selfserviceandroid.messages.ActivateSurveyTimerEvent
import com.mobile.a407.selfserviceandroid.messages.AuthenticationFailureEvent
import com.mobile.a407.selfserviceandroid.messages.AuthenticationSuccessEvent
import com.mobile.a407.selfserviceandroid.messages.ConnectionErrorEvent
import com.mobile.a407.selfserviceandroid.messages.DeleteMobileAccountEvent
import com.mobile.a407.selfserviceandroid.messages.FetchedAppConfigEvent
import com.mobile.a407.selfserviceandroid.messages.MyTripFilteredEvent
import com.mobile.a407.selfserviceandroid.messages.ShouldFetchVehiclesAndTrips
import com.mobile.a407.selfserviceandroid.messages.UserProfileMessageEvent
import com.mobile.a407.selfserviceandroid.model.DataModelManager
import com.mobile.a407.selfserviceandroid.model.UserProfileLocal
import com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation.OverviewPageFragment
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.network.MessagingIntentService
import com.mobile.a407.selfserviceandroid.network.NoInternetConnectionFragment
import com.mobile.a407.selfserviceandroid.network.SessionExpiredEvent
import com.mobile.a407.selfserviceandroid.onboarding.signupsignin.SignUpSignInActivity
import com.mobile.a407.selfserviceandroid.onboarding.tos.TOSActivity
import com.mobile.a407.selfserviceandroid.payment.BillingHistoryActivity
import com.mobile.a407.selfserviceandroid.payment.make_payment.presentation.AccountPaymentListActivity
import com.mobile.a407.selfserviceandroid.review.AppReviewManager
import com.mobile.a407.selfserviceandroid.roadside.RoadsideFragment
import com.mobile.a407.selfserviceandroid.roadside.RsaHeaderFragment
import com.mobile.a407.selfserviceandroid.services.model.DeviceRegistrationDeleteRequest
import com.mobile.a407.selfserviceandroid.settings.AppSettingsActivity
import com.mobile.a407.selfserviceandroid.settings.NotificationSettingsActivity
import com.mobile.a407.selfserviceandroid.settings.SettingsAboutActivity
import com.mobile.a407.selfserviceandroid.settings.SettingsHelpActivity
import com.mobile.a407.selfserviceandroid.settings.user_profile.presentation.ProfileActivity
import com.mobile.a407.selfserviceandroid.startup.MainActivityRouter
import com.mobile.a407.selfserviceandroid.startup.MainActivityRouterLocator
import com.mobile.a407.selfserviceandroid.tollcalculator.TollCalculatorFragment
import com.mobile.a407.selfserviceandroid.trips.PastTripsManager
import com.mobile.a407.selfserviceandroid.trips.TripsFragment
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileEmailProviderImpl
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager
import com.mobile.a407.selfserviceandroid.usualroutes.UsualRoutesActivity
import com.mobile.a407.selfserviceandroid.usualroutes.UsualRoutesManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.NavigationDrawerListener
import com.mobile.a407.selfserviceandroid.util.TabFragment
import com.mobile.a407.selfserviceandroid.util.Util
import com.mobile.a407.selfserviceandroid.vehicles.VehicleListActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the drawer's item listener, as the NavigationDrawerListener that opens and closes the
 * drawer, and as the button listener for the background-location image dialog.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    NavigationDrawerListener, ImageDialogFragment.OnImageDialogListener {

    /**
     * Inflated in onCreate before anything else, so every method that touches views needs onCreate
     * to have run first.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Looked up in each init; stays null if the layout holds no fragment with that id, and every
     * use goes through a safe call.
     */
    private var rsaHeader: RsaHeaderFragment? = null
    /**
     * Rebuilt on every init, so getExistingItem only sees fragments instantiated through the
     * newest adapter.
     */
    private var sectionsPagerAdapter: SectionsPagerAdapter? = null
    /**
     * Each init removes the previous listener before adding a new one, so a second init does not
     * leave two callbacks firing.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null
    private var tabSelectedListener: TabLayout.ViewPagerOnTabSelectedListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Set only when an authentication failure arrives while offline;
     * closeNoInternetConnectionFragment reruns startup and then clears it.
     */
    private var shouldSignIn: Boolean = false
    /**
     * Both colours stay 0 until init reads them, and makeTabView must run after that or the tab
     * views get colour 0.
     */
    private var tabDeselectedColor = 0
    private var tabSelectedColor = 0
    /**
     * Both dependencies are assigned in the init block during construction, before onCreate runs.
     */
    private val authManager: AppAuthProvider
    private var mainRouter: MainActivityRouter

    /**
     * Only ConnectionResult.SUCCESS counts; any other status returns false, and
     * registerPushNotification then does not start the messaging service.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        return status == ConnectionResult.SUCCESS
    }

    /**
     * onCreate passes the intent URI to the router only when its text contains this value.
     */
    private val auth0CallbackUrl = "https://www.tollroute.example"
    /**
     * Holds the stored email across the preferences wipe in completeSignOut; it is empty until
     * setTempUserEmail reads it.
     */
    private var userEmail: String? = ""

    /**
     * Called after resetSharedPreferences, so the email read before the wipe is stored again and
     * outlives sign-out.
     */
    private fun addBackUserEmail() {
        val emailStore = UserProfileEmailProviderImpl(this)
        emailStore.saveEmail(userEmail)
    }

    /**
     * Any report other than the two listed, including an unknown value, is sent as off; for
     * example "allow_once" is reported as "In App: ON".
     */
    internal fun checkLocationTrackingStatus() {
        val status = when (LocationManager.INSTANCE.getLocationReport(this)) {
            "always" -> "Always: ON"
            "allow_once" -> "In App: ON"
            else -> "Always: OFF"
        }

        GoogleAnalyticsManager.INSTANCE.setLocationTrackingStatus(status)
    }

    /**
     * When notifications are off for the whole app, all three are reported OFF whatever the user's
     * settings. Otherwise Trips is ON if at least one vehicle has its notification flag set; with
     * incidents on and scheduled events off, the value is "Trips:ON|Accidents:ON|RoadWork:OFF".
     */
    internal fun checkNotificationAuthorization() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val notifyIncident = UserProfileManager.getNotifyIncident()
            val accidents = if (notifyIncident) "ON" else "OFF"
            val notifyScheduledEvent = UserProfileManager.getNotifyScheduledEvent()
            val roadwork = if (notifyScheduledEvent) "ON" else "OFF"
            val trips = if (PastTripsManager.vehicles.any { it.notification }) "ON" else "OFF"
            GoogleAnalyticsManager.INSTANCE.setEnabledNotifications("Trips:$trips|Accidents:$accidents|RoadWork:$roadwork")
        } else {
            GoogleAnalyticsManager.INSTANCE.setEnabledNotifications("Trips:OFF|Accidents:OFF|RoadWork:OFF")
        }
    }

    /**
     * The order inside the callback matters: the email is read before the preferences are cleared
     * and written back afterwards, and reloadAppStatus runs last, so startup reruns only once
     * profile, trip and vehicle data and export files are gone.
     */
    private fun completeSignOut() {
        authManager.signOutUser(this) {
            setTempUserEmail()
            resetSharedPreferences()
            addBackUserEmail()
            UserProfileManager.clearUserProfile()
            PastTripsManager.clearTripData()
            PastTripsManager.clearVehiclesForTransponder()
            DataModelManager.removeTripObjectBoxVersion()
            DataModelManager.removeStartedUsingDate()
            Util.deleteTripExportFiles(this)
            reloadAppStatus()
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. resolveActivity
     * returns null when none is installed, and a snackbar shows instead of a crash.
     */
    private fun composeEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            this.putExtra(Intent.EXTRA_EMAIL, arrayOf("mobile@tollroute.example"))
            this.putExtra(Intent.EXTRA_SUBJECT, "Android: User Feedback")
        }
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Snackbar.make(binding.drawerLayout, R.string.feedback_cant_be_sent, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Stores false so the background-location modal shows at most once. resetSharedPreferences
     * clears the file, so after sign-out the default of true applies again.
     */
    private fun didRequestBackgroundLocationPermission() {
        getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit().run { putBoolean("shouldRequestBackgroundLocationPermission", false); apply() }
    }

    private fun getIntentForPaymentOption(): Intent {
        return Intent(this, AccountPaymentListActivity::class.java)
    }

    /**
     * Runs only for ACTION_VIEW intents. The featureName parameter is checked against each synonym
     * array in turn and the first match wins; a value in no array does nothing. Tab indexes follow
     * the adapter: 1 toll calculator, 2 trips, 3 assistance.
     */
    private fun handleDeepLink() {
        val data: Uri? = intent.data
        val features = data!!.getQueryParameter("featureName")
        val tollCalc = resources.getStringArray(R.array.tollCalculatorSynonyms)
        if (tollCalc.contains(features)) {
            selectTab(1)
            return
        }
        val alerts = resources.getStringArray(R.array.alertsSynonyms)
        if (alerts.contains(features)) {
            startAlertsActivity()
            return
        }
        val trips = resources.getStringArray(R.array.myTripsSynonyms)
        if (trips.contains(features)) {
            selectTab(2)
            return
        }
        val assistance = resources.getStringArray(R.array.assistanceSynonyms)
        if (assistance.contains(features)) {
            selectTab(3)
        }
    }

    private fun handleLiveChatUnavailable() {
        val intent = Intent(this, LiveChatUnavailableActivity::class.java)
        startActivity(intent)
    }

    /**
     * Runs after each router startup and again on AuthenticationSuccessEvent, so it can run more
     * than once in one activity; hence the remove-before-add steps for every stored listener.
     */
    private fun init() {
        registerPushNotification()
        GoogleAnalyticsManager.INSTANCE.setMobileAccountID(authManager.userId)
        // A value of 0 means no date is stored, so only the first init after install or sign-out
        // records when use began.
        if (DataModelManager.getStartedUsingDate() == 0L) {
            DataModelManager.setStartedUsingDate(System.currentTimeMillis())
        }
        drawerListener?.let { binding.drawerLayout.removeDrawerListener(it) }
        binding.drawerLayout.addDrawerListener(
                object : DrawerLayout.DrawerListener {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                    // A screen view named "Settings" is recorded each time the drawer finishes
                    // opening.
                    override fun onDrawerOpened(drawerView: View) {
                        GoogleAnalyticsManager.INSTANCE.trackScreenView("Settings")
                    }
                    override fun onDrawerClosed(drawerView: View) {}
                    override fun onDrawerStateChanged(newState: Int) {}
                }.also { drawerListener = it })
        initNavigationView()
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        rsaHeader = supportFragmentManager.findFragmentById(R.id.rsa_header_fragment) as RsaHeaderFragment?
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        viewPager.adapter = sectionsPagerAdapter
        tabSelectedColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        tabDeselectedColor = ContextCompat.getColor(applicationContext, R.color.tab_view_normal)

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so setupTabIcons
        // has to run after it or the custom views would be dropped.
        binding.tabLayout.setupWithViewPager(viewPager)
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager).also { tabSelectedListener = it })
        // With four pages, a limit of 4 keeps every page alive once created, so getExistingItem
        // keeps finding them as the user switches tabs.
        viewPager.offscreenPageLimit = 4

        setupTabIcons()

        LocationManager.INSTANCE.init(this)

        // Three cases: without foreground permission, show the rationale dialog or the OS prompt;
        // on API 30 and above, with the flag still set and no background permission, show the
        // background modal; otherwise start location updates at once.
        if (!LocationManager.INSTANCE.hasForegroundLocationPermission(this)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                val body: Spanned = HtmlCompat.fromHtml(getString(R.string.access_location_permission_description), HtmlCompat.FROM_HTML_MODE_LEGACY)

                val modal = CustomAlertDialogFragment
                    .newInstance(CustomAlertDialogType.Multi)
                    .apply {
                        this.body = body
                        setMultiButtonTitle("Cancel", "Allow")
                        // Either button closes the rationale dialog by popping it off the back
                        // stack, and the OS prompt follows.
                        closeCallback = {
                            supportFragmentManager.popBackStackImmediate()
                            LocationManager.INSTANCE.requestForegroundLocationPermission(
                                this@MainActivity,
                                "os_prompt"
                            )
                        }
                    }

                // Added to the back stack so that popBackStackImmediate in closeCallback removes
                // it.
                supportFragmentManager.beginTransaction().add(R.id.main_body, modal).addToBackStack(null).commit()
            } else {
                LocationManager.INSTANCE.requestForegroundLocationPermission(this, "os_prompt")
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && shouldRequestBackgroundLocationPermission() && !LocationManager.INSTANCE.hasBackgroundLocationPermission(this)) {
            GoogleAnalyticsManager.INSTANCE.trackScreenView("BackgroundLocationModal")
            // The flag is cleared before the modal shows, so a later init does not show it again
            // even if the user leaves without choosing.
            didRequestBackgroundLocationPermission()
            supportFragmentManager.beginTransaction()
                .add(R.id.main_body, ImageDialogFragment.newInstance(ImageDialogType.SHARE_LOCATION))
                .addToBackStack(null)
                .commit()
        } else {
            LocationManager.INSTANCE.startLocationUpdates(this)
        }
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Does nothing when the page at this position has not been instantiated yet, since
            // there is no TabFragment to notify.
            override fun onPageSelected(position: Int) {
                val item = sectionsPagerAdapter?.getExistingItem(position)
                if (item != null) {
                    item.tabSelected()
                    // Resets all four tabs; the second setTextColor overrides the first, so
                    // unselected labels and icons end up in gray_light.
                    for (i in 0..3) {
                        binding.tabLayout.getTabAt(i)?.customView!!.let {
                            val itemView: TextView = it.findViewById(R.id.text)
                            itemView.setTextColor(tabDeselectedColor)
                            val imageView: ImageView = it.findViewById(R.id.image)
                            imageView.setColorFilter(ContextCompat.getColor(applicationContext, R.color.gray_light))
                            itemView.setTextColor(ContextCompat.getColor(applicationContext, R.color.gray_light))
                        }

                    }
                    binding.tabLayout.getTabAt(position)?.customView!!.let {
                        val itemView: TextView = it.findViewById(R.id.text)
                        itemView.setTextColor(tabSelectedColor)
                        val imageView: ImageView = it.findViewById(R.id.image)
                        imageView.setColorFilter(tabSelectedColor)

                        // The roadside header is visible only while the trips tab, position 2, is
                        // selected.
                        rsaHeader?.setVisible(position == 2)
                    }
                    // Tabs 0 and 3 record no screen view here; only the toll calculator and trips
                    // tabs do.
                    val gaTabTitle = when (position) {
                        1 -> "TollCalculator"
                        2 -> "MyTrips"
                        else -> ""
                    }
                    if (gaTabTitle.isNotEmpty()) {
                        GoogleAnalyticsManager.INSTANCE.trackScreenView(gaTabTitle)
                    }
                }
            }
        }.also { pageChangeListener = it })

        if (intent != null && intent.action != null && intent.action == Intent.ACTION_VIEW) {
            handleDeepLink()
        }
        // Push extras are read only when a "type" is present; "_id" is saved before routing, and a
        // type not listed below changes nothing.
        intent.extras?.let {
            if (it.getString("type") != null) {
                // type:
                // travel: tollCalc
                // stmt: myAccount
                // trip: trip
                // emergency: myAccount
                // motorAssist: roadside
                it.getString("_id")?.let { pushId ->
                    DataModelManager.pushMessageID = pushId
                }

                when (it.getString("type")) {
                    "travel" -> selectTab(1)
                    "trip" -> {
                        selectTab(2)
                        AppReviewManager.receivedFirstTripNotification = true
                    }
                    "emergency" -> selectTab(0)
                    "stmt" -> selectTab(0)
                    "new-vehicle" -> startVehicleItemsActivity()
                    "vehicle-request" -> EventBus.getDefault().post(ShouldFetchVehiclesAndTrips()).apply { startVehicleItemsActivity() }
                    "notification" -> EventBus.getDefault().post(ShouldFetchVehiclesAndTrips())
                    "motorAssist" -> selectTab(3)
                }
            }

            // The value is cast to Int, so the sender must put an Int under this key.
            it.get("select_active_tab")?.let { pos ->
                selectTab(pos as Int)
            }
        }

        Util.deleteTripExportFiles(this)

        // The profile fetch starts only inside the config callback, so appUpdateRequired is
        // checked against a config that has already been fetched. The update dialog is added
        // without a back-stack entry.
        AppConstants.fetchAppConfig {
            EventBus.getDefault().post(FetchedAppConfigEvent())
            UserProfileManager.fetchUserProfile({
                UserProfileManager.updateAppVersion(LocationManager.INSTANCE.getLocationReport(this))
                checkNotificationAuthorization()
                checkLocationTrackingStatus()

                GoogleAnalyticsManager.INSTANCE.setVehicleType(Util.getVehicleTypeString(UserProfileManager.getTollCalcVehType()))

                if (AppConstants.appUpdateRequired()) {
                    val modal = UpdatedAppDialogFragment()

                    supportFragmentManager.beginTransaction().add(R.id.drawer_layout, modal).commit()
                }
            })
        }
    }

    private fun initNavigationView() {
        // A null tint list keeps each menu icon in its own colours instead of the drawer's tint.
        binding.navView.itemIconTintList = null
        binding.navView.setItemIconPaddingResource(R.dimen.menu_icon_margin_end)
        binding.navView.setNavigationItemSelectedListener(this)
        binding.navView.getMenu().findItem(R.id.nav_vehicles).setActionView(R.layout.menu_image)
        binding.navView.getMenu().findItem(R.id.nav_usual_routes).setActionView(R.layout.menu_image)
        binding.navView.getMenu().findItem(R.id.alerts).setActionView(R.layout.menu_image)
        binding.navView.getMenu().findItem(R.id.payment).setActionView(R.layout.menu_image)
        binding.navView.getMenu().findItem(R.id.billing_history).setActionView(R.layout.menu_image)
        binding.navView.getMenu().findItem(R.id.nav_notifications).setActionView(R.layout.menu_image)
        binding.navView.getMenu().findItem(R.id.nav_contact_us).setActionView(R.layout.menu_image)
        binding.navView.getMenu().findItem(R.id.nav_help).setActionView(R.layout.menu_image)
        binding.navView.getMenu().findItem(R.id.nav_about).setActionView(R.layout.menu_image)

        // The logout title is wrapped in a span that colours every character brandRed.
        val logoutNavItem = binding.navView.getMenu().findItem(R.id.nav_logout)
        logoutNavItem.setActionView(R.layout.menu_image)

        val s = SpannableString(logoutNavItem.title)

        s.setSpan(ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.brandRed)), 0, s.length, 0)
        logoutNavItem.title = s
    }

    /**
     * Toggles the drawer: it closes when open and opens otherwise; a drawer selection arrives
     * while it is open, so it closes.
     */
    private fun invalidateDrawerState() {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout.isDrawerOpen(binding.navView))
            closeDrawer()
        else
            openDrawer()
    }

    /**
     * Locked while the no-internet screen is shown; closeNoInternetConnectionFragment unlocks it.
     */
    private fun lockDrawerLayout() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private fun logoutUser() {
        // Off the bus first: the 401s of requests still under way (the unregister's own among
        // them) would each start another sign-out.
        EventBus.getDefault().unregister(this)
        val deviceArn = DataModelManager.loadDeviceArn()
        if (deviceArn.isEmpty()) {
            completeSignOut()
        } else {
            unregisterDevicePushToken(deviceArn) { completeSignOut() }
        }
    }

    /**
     * Inflated with no parent; the colour comes from the fields, so this must run after init has
     * read them.
     */
    private fun makeTabView(imageId: Int, textId: Int, isActive: Boolean): View {
        val view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)

        val imageView: ImageView = view.findViewById(R.id.image)
        imageView.setImageResource(imageId)
        val color = if (isActive) tabSelectedColor else tabDeselectedColor
        imageView.setColorFilter(color)

        val itemView: TextView = view.findViewById(R.id.text)
        itemView.setText(textId)
        itemView.setTextColor(color)

        return view
    }

    /**
     * Every startup path ends here: onCreate, the end of sign-out, and closing the no-internet
     * screen after an offline failure.
     */
    private fun onInitializedCredentials() {
        mainRouter.initiateAppStartup {
            // A start that went on to another screen has finished this activity.
            runOnUiThread { if (!isFinishing) init() }
        }
    }

    /**
     * Posting to the main looper defers the service start until the current message, normally
     * init, has returned.
     */
    private fun registerPushNotification() {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            if (isGooglePlayServicesAvailable()) {
                startService(
                    Intent(
                        this,
                        MessagingIntentService::class.java
                    )
                )
            }
        }
    }

    private fun reloadAppStatus() {
        onInitializedCredentials()
    }

    /**
     * Clears every key in this preferences file, including the background-location flag and the
     * stored email, which completeSignOut writes back.
     */
    private fun resetSharedPreferences() {
        getSharedPreferences("407_prefs", Context.MODE_PRIVATE).edit().run {
            clear()
            apply()
        }

        DataModelManager.clearAccountNumber()
    }

    private fun setTempUserEmail() {
        userEmail = UserProfileEmailProviderImpl(this).getEmail()
    }

    private fun setupTabIcons() {
        binding.tabLayout.getTabAt(0)?.customView = makeTabView(R.drawable.home, R.string.my_account, true)
        binding.tabLayout.getTabAt(1)?.customView = makeTabView(R.drawable.menu_toll_calculator, R.string.tab_toll_calculator, false)
        binding.tabLayout.getTabAt(2)?.customView = makeTabView(R.drawable.menu_your_trips, R.string.my_trips, false)
        binding.tabLayout.getTabAt(3)?.customView = makeTabView(R.drawable.menu_assistance, R.string.assistance, false)
    }

    private fun shouldRequestBackgroundLocationPermission(): Boolean {
        return getSharedPreferences("407_prefs", Context.MODE_PRIVATE).getBoolean("shouldRequestBackgroundLocationPermission", true)
    }

    private fun startAlertsActivity() {
        val intent = Intent(this, AlertsActivity::class.java)
        startActivity(intent)
    }

    /**
     * The optional status is passed on as an extra; finish() means the back button will not return
     * to this screen.
     */
    private fun startSignupSignInActivity(status: Auth0CallbackStatus? = null) {
        GoogleAnalyticsManager.INSTANCE.initCustomDimensions()
        val intent = Intent(this, SignUpSignInActivity::class.java)
        status?.let {
            intent.putExtra("Auth0CallBackStatus", it)
        }
        startActivity(intent)
        finish()
    }

    /**
     * The profile is stored locally before the terms screen opens, and this activity finishes.
     */
    private fun startTermsAndServices() {
        val user = UserProfileLocal(UserProfileManager.getFirstName(), UserProfileManager.getLastName(), UserProfileManager.getEmail())
        DataModelManager.persistUserProfile(user)
        val intent = Intent(this, TOSActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun startVehicleItemsActivity() {
        val intent = Intent(this, VehicleListActivity::class.java)
        startActivity(intent)
    }

    private fun unlockDrawerLayout() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * The stored ARN is removed in every callback path, so a later sign-out takes the branch with
     * no network call; onFinish runs the caller's step last.
     */
    private fun unregisterDevicePushToken(deviceArnID: String, onFinish: Runnable) {
        val deleteRequest = DeviceRegistrationDeleteRequest()
        deleteRequest.deviceArn = deviceArnID
        AWSServicesManager.INSTANCE.unregisterDevicePushToken(deleteRequest, object : GenericApiListener<Any>() {
            override fun onStart() {
            }

            override fun onSuccess(response: Any) {
                DataModelManager.removeDeviceArn()
            }

            override fun onFailure(errorMessage: String?) {
                DataModelManager.removeDeviceArn()
            }

            override fun onFinish() {
                DataModelManager.removeDeviceArn() // a 401 or 503 answer gets neither callback above
                onFinish.run()
            }

            override fun onCancelled() {
            }
        })
    }

    /**
     * Only two messages are handled; any other message leaves the header as it is.
     */
    private fun updateUserName(event: UserProfileMessageEvent) {
        val navView = binding.navView
        if (navView == null) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ updateUserName(event) }, 100)
        }

        val header = navView.getHeaderView(0)
        when (event.message) {

            "notification_user_profile_updated" -> {
                val name = header.findViewById<View>(R.id.text_name) as TextView
                val email = header.findViewById<View>(R.id.text_email) as TextView
                email.text = UserProfileManager.getEmail()
                name.text = UserProfileManager.getFullName()

                val userProfileContainer = header.findViewById<View>(R.id.user_profile)
                // The listener is attached only once, even when profile updates arrive repeatedly.
                if (!userProfileContainer.hasOnClickListeners()) {
                    userProfileContainer.setOnClickListener {
                        val intent = Intent(this@MainActivity, ProfileActivity::class.java)
                        startActivity(intent)
                    }
                }
            }

            "notification_user_profile_failed" -> {
                val name = header.findViewById<TextView>(R.id.text_name)
                name.setText(R.string.error_occurred)
            }
        }
    }

    override fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Pops the top back-stack entry, expected to be the no-internet fragment, then reruns startup
     * if an authentication failure came in while offline.
     */
    fun closeNoInternetConnectionFragment() {
        unlockDrawerLayout()
        supportFragmentManager.popBackStackImmediate()
        if (shouldSignIn) {
            reloadAppStatus()
            shouldSignIn = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivateSurveyTimerEvent(event: ActivateSurveyTimerEvent) {
        // The survey id and elapsed value from the event are passed on together with this
        // activity.
        run { SurveyManager.INSTANCE.activateSurveyTimer(event.surveyID, event.elapsed, this) }
    }

    /**
     * Offline, the failure is only flagged for later. An exact "Unauthorized Error" message leads
     * to full sign-out; any other message goes straight to the sign-in screen, which finishes this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationFailure(event: AuthenticationFailureEvent) {
        val isDeviceOnline = Util.isDeviceOnline(applicationContext)
        if (!isDeviceOnline) {
            shouldSignIn = true
            return
        }
        if (event.errorMessage == "Unauthorized Error") {
            // Off the bus first, as in logoutUser.
            EventBus.getDefault().unregister(this)
            val deviceArn = DataModelManager.loadDeviceArn()
            if (deviceArn.isEmpty()) {
                completeSignOut()
            } else {
                unregisterDevicePushToken(deviceArn) { completeSignOut() }
            }
        } else {
            startSignupSignInActivity()
        }
    }

    /**
     * Each success event runs the whole init again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthenticationSuccess(event: AuthenticationSuccessEvent?) {
        init()
    }

    /**
     * Returns early if a no-internet fragment is already attached, so repeated errors add at most
     * one; it is added only when the device is still offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionErrorEvent(event: ConnectionErrorEvent) {
        val fragments = supportFragmentManager.fragments
        val isContains = fragments.any { it is NoInternetConnectionFragment }
        if (isContains) {
            return
        }
        if (!Util.isDeviceOnline(applicationContext)) {
            lockDrawerLayout()

            val modal = NoInternetConnectionFragment()
            supportFragmentManager.beginTransaction().add(R.id.drawer_layout, modal).addToBackStack(null).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Turns off the base class flag named unregisterEventBusOnStop; registration here is
        // paired with the unregister in onDestroy.
        unregisterEventBusOnStop = false
        EventBus.getDefault().register(this)
        // An empty listener makes the progress bar clickable, so taps on it are consumed and do
        // not reach the views beneath.
        binding.progressBar.setOnClickListener {}
        val data = intent?.data
        if (data?.toString()?.contains(auth0CallbackUrl) == true && data != null) {
            mainRouter.handleAuth0Callback(data)
        }
        reloadAppStatus()
    }

    /**
     * Without a threadMode this runs on the thread that posted the event.
     */
    @Subscribe
    fun onDeleteMobileAccountEvent(event: DeleteMobileAccountEvent) {
        closeDrawer()
        completeSignOut()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyTripFilteredEvent(event: MyTripFilteredEvent?) {
        selectTab(2)
    }

    /**
     * The drawer is toggled first; returning true always marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        invalidateDrawerState()
        when (item.itemId) {
            R.id.nav_vehicles -> startVehicleItemsActivity()
            R.id.nav_notifications -> {
                val intent = Intent(this, NotificationSettingsActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_about -> {
                val intent = Intent(this, SettingsAboutActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_help -> {
                val intent = Intent(this, SettingsHelpActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_contact_us -> {
                val intent = Intent(this, ContactUsActivity::class.java)
                startActivity(intent)
            }
            R.id.alerts -> startAlertsActivity()
            R.id.nav_usual_routes -> {
                UsualRoutesManager.initialize(this)
                val intent = Intent(this, UsualRoutesActivity::class.java)
                startActivity(intent)
            }
            R.id.payment -> startActivity(getIntentForPaymentOption())
            R.id.billing_history -> {
                val intent = Intent(this, BillingHistoryActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_app_settings -> {
                val intent = Intent(this, AppSettingsActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_logout -> logoutUser()
        }
        return true
    }

    /**
     * Pops the SHARE_LOCATION modal that init added to the back stack.
     */
    override fun onPressedNegativeButton(dialogType: ImageDialogType) {
        GoogleAnalyticsManager.INSTANCE.trackLoginBackgroundLocationModalCancel()
        supportFragmentManager.popBackStackImmediate()
    }

    /**
     * The permission request goes out before the modal is popped.
     */
    override fun onPressedPositiveButton(dialogType: ImageDialogType) {
        GoogleAnalyticsManager.INSTANCE.trackLoginBackgroundLocationModalAllow()
        LocationManager.INSTANCE.requestBackgroundLocationPermission(this)
        supportFragmentManager?.popBackStackImmediate()
    }

    /**
     * The location report is recomputed after LocationManager has processed the result, so the
     * profile gets the new state.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        LocationManager.INSTANCE.onRequestPermissionsResult(this, requestCode, permissions, grantResults)

        UserProfileManager.updateLocationReport(LocationManager.INSTANCE.getLocationReport(this))
    }

    override fun onResume() {
        super.onResume()
        // Stamped on every resume, including returns from the screens opened through the drawer.
        DataModelManager.setLastOpenedDate(System.currentTimeMillis())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionExpired(event: SessionExpiredEvent) {
        logoutUser()
    }

    override fun onStop() {
        super.onStop()
        // Saved on every stop, so vehicle data is persisted whenever the screen leaves view.
        PastTripsManager.saveVehiclesForTransponder()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserProfileMessageEvent(event: UserProfileMessageEvent) {
        updateUserName(event)
    }

    override fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Selecting a tab drives the pager through the tab listener, which then fires onPageSelected.
     * An out-of-range index selects nothing, but the drawer still closes.
     */
    fun selectTab(index: Int) {
        val tab = binding.tabLayout.getTabAt(index)
        if (tab != null) {
            if (!tab.isSelected) {
                tab.select()
            }
        }
        closeDrawer()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page reaches the resumed state;
     * the other three stay started.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Filled in instantiateItem and never cleared; it lasts as long as this adapter.
         */
        private val existingFragments = SparseArray<Fragment>()

        /**
         * Returns null before the page at this position has been cached; the cast assumes every
         * page is a TabFragment.
         */
        fun getExistingItem(position: Int) : TabFragment? {
            if (existingFragments.size() <= position) {
                return null
            }

            return existingFragments[position] as TabFragment?
        }

        /**
         * getCount is 4, so only positions 0 to 3 reach here in normal paging.
         */
        override fun getItem(position: Int): Fragment {
            return when(position) {
                0 -> OverviewPageFragment()
                1 -> TollCalculatorFragment.newInstance()
                2 -> TripsFragment.newInstance()
                3 -> RoadsideFragment.newInstance()
                else -> TollCalculatorFragment.newInstance()
            }
        }

        override fun getCount(): Int {
            return 4
        }

        /**
         * Titles match the tab order set in setupTabIcons; any other position gets an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return getString(R.string.my_account)
                1 -> return getString(R.string.tab_toll_calculator)
                2 -> return getString(R.string.my_trips)
                3 -> return getString(R.string.assistance)
            }
            return ""
        }

        /**
         * The base call may return a fragment the FragmentManager already holds, so the cache also
         * records fragments brought back after a restore.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            existingFragments.put(position, fragment)
            return fragment
        }
    }

    companion object {
        private val TAG = MainActivity::class.java.name
    }

    /**
     * Runs during construction, before onCreate, so both dependencies exist when onCreate first
     * uses mainRouter; the router receives this activity instance.
     */
    init {
        authManager = AuthServiceLocator.INSTANCE.getAuthorizer()
        mainRouter = MainActivityRouterLocator.INSTANCE.getDependency(this)
    }
}
