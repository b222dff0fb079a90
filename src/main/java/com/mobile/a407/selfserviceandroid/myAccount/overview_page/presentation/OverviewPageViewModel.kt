/*
 * Drives the account overview screen by paging accounts through fetchAccountUseCase into
 * currentAccounts, then asking fetchBannerTextUseCase for a banner and publishing a Success state
 * with a copy of the list plus the chosen icon and text. The account path and the promotion path
 * (fetchPromotionData, fetchPromotionDetail) share the single uiState flow, so whichever writes
 * last decides what the screen sees. loadInitialData has to run before loadMoreData, because
 * paging stays blocked until page one succeeds; fetchGeneration lets a reset discard late
 * successes of older fetches. Banner dismissals persist in SharedPreferences, keyed by the
 * banner's lastUpdated text or "default".
 */
package com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain.FetchAccountUseCase
import com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain.FetchBannerTextUseCase
import com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain.PageInfo
import com.mobile.a407.selfserviceandroid.promotion.ContentfulService
import com.mobile.a407.selfserviceandroid.promotion.PromotionBannerModel
import com.mobile.a407.selfserviceandroid.promotion.PromotionCustomerStatus
import com.mobile.a407.selfserviceandroid.sip.PromotionServices
import com.mobile.a407.selfserviceandroid.sip.models.Promotion
import com.mobile.a407.selfserviceandroid.sip.models.PromotionSummary
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileEmailProvider
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileProvider
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

/**
 * Built through provideFactory; sharedPreferences holds banner dismissal times, and the two
 * profile dependencies are used only by saveUserEmailForBiometrics.
 */
class OverviewPageViewModel(
    private val fetchAccountUseCase: FetchAccountUseCase,
    private val fetchBannerTextUseCase: FetchBannerTextUseCase,
    private val sharedPreferences: SharedPreferences,
    private val userProfileEmailProvider: UserProfileEmailProvider,
    private val userProfileProvider: UserProfileProvider
) : ViewModel() {

    /**
     * One hierarchy serves both accounts and promotions. toString gives short log-friendly names,
     * with Success reporting only its account count; the when is exhaustive, so a new subtype
     * needs a branch here.
     */
    sealed class UiState {
        override fun toString(): String {
            return when (this) {
                is Init -> "Init"
                is Loading -> "Loading"
                is Empty -> "Empty"
                is Success -> "Success(${accounts.size} accounts)"
                is Error -> "Error($message)"
                is FetchPromotions -> "FetchPromotions"
                is FetchPromotionDetails -> "FetchPromotionDetails"
                is ShowPromotions -> "ShowPromotions"
                is ShowPromotionDetails -> "ShowPromotionDetails"
            }
        }

        object Init : UiState()
        object Loading : UiState()
        object Empty : UiState()
        /**
         * fetchBannerText and dismissBannerMessage pass 0 and an empty text when no banner is
         * chosen.
         */
        data class Success(val accounts: List<AccountData>, val bannerImage: Int = 0, val bannerText: String = "") : UiState()
        data class Error(val message: String) : UiState()

        /**
         * The failure paths of fetchPromotionData publish the default empty list.
         */
        data class ShowPromotions(val promotions: List<PromotionBannerModel> = emptyList()) : UiState()
        object FetchPromotions : UiState()

        /**
         * fetchPromotionDetail publishes the default null promotion on any failure.
         */
        data class ShowPromotionDetails(val promotion: Promotion? = null) : UiState()
        object FetchPromotionDetails: UiState()
    }

    /**
     * Starts as Loading rather than Init; initUiState switches it to Init on request.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Set true only by loadMoreData; cleared by the current generation's fetch when it finishes,
     * and by loadInitialData.
     */
    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    /**
     * Becomes true only once page one returns at least one account; until then shouldLoadMoreData
     * refuses paging.
     */
    private var initialLoadComplete = false

    /**
     * Guards against overlapping fetches: fetchAccountsData returns early while it is true.
     */
    private var isLoading = false

    /**
     * Incremented by each loadInitialData. A fetch captures it at start; if it has changed when
     * results arrive, the success and the finally cleanup are skipped, so a stale fetch cannot
     * append to the reset list or clear the newer fetch's flags.
     */
    private var fetchGeneration = 0

    /**
     * Taken from PageInfo after each success. For example, after page one reports three total
     * pages, loadMoreData asks for page two, then three, then stops.
     */
    private var currentPage = 1

    /**
     * At most one of each, chosen by checkAvailablePromotion and read by
     * buildPromotionBannerModels.
     */
    private var eligiblePromotion: PromotionSummary? = null
    private var enrolledPromotion: PromotionSummary? = null

    private var totalPages = 1
    /**
     * Accumulates every page; published states receive a toList copy, so later appends do not
     * alter a list already emitted.
     */
    private val currentAccounts = mutableListOf<AccountData>()

    /**
     * Preference key under which a dismissal is saved; empty means there is nothing to save.
     */
    private var bannerID = ""


    /**
     * Maps icon names sent with the banner to drawables; keys need not match the resource name,
     * and unknown names fall back in getIconForString.
     */
    private val validIcons: Map<String, Int> = mapOf(
        "dashboard_message_vehicle" to R.drawable.dashboard_message_vehicle,
        "dashboard_loyalty" to R.drawable.dashboard_loyalty,
        "icon_usual_routes" to R.drawable.icon_usual_routes,
        "dashboard_message_knowledge" to R.drawable.dashboard_message_knowledge,
        "icon_filter_1" to R.drawable.icon_filter,
        "dashboard_message_charge" to R.drawable.dashboard_message_charge,
        "dashboard_message_rsa" to R.drawable.dashboard_message_rsa,
        "dashboard_message_feedback" to R.drawable.dashboard_message_feedback,
        "icon_vehicles_guest" to R.drawable.icon_vehicles_guest)


    // Replaces the date placeholders in the promotion description with formatted dates
    private fun parsePromotionDescriptionDate(description: String, promotion: PromotionSummary): String {
        // Dates arrive as fixed yyyy-MM-dd text and are read as midnight in the Toronto zone.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("America/Toronto")
        }

        // Like inputFormat, this uses the Toronto zone, so the device's zone does not shift the
        // day. A single-digit day is not padded.
        val outputFormat = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("America/Toronto")
        }

        // Each date is reformatted on its own; for instance, the fifth of March comes out as "Mar
        // 5" followed by the year.
        val enrolmentStartDate = outputFormat.format(inputFormat.parse(promotion.enrolmentStartDate) ?: Date())
        val enrolmentEndDate = outputFormat.format(inputFormat.parse(promotion.enrolmentEndDate) ?: Date())
        val promotionStartDate = outputFormat.format(inputFormat.parse(promotion.promotionStartDate) ?: Date())
        val promotionEndDate = outputFormat.format(inputFormat.parse(promotion.promotionEndDate) ?: Date())

        // Both spellings and the uppercase forms map to the same values, so content written with
        // any of them is filled in; braces not listed here are left unchanged.
        val dynamicFields = mapOf(
            "{enrollmentStartDate}" to enrolmentStartDate,
            "{enrollmentEndDate}" to enrolmentEndDate,
            "{promotionStartDate}" to promotionStartDate,
            "{promotionEndDate}" to promotionEndDate,
            "{enrolmentStartDate}" to enrolmentStartDate,
            "{enrolmentEndDate}" to enrolmentEndDate,
            "{ENROLLMENT_START_DATE}" to enrolmentStartDate,
            "{ENROLLMENT_END_DATE}" to enrolmentEndDate,
            "{PROMOTION_START_DATE}" to promotionStartDate,
            "{PROMOTION_END_DATE}" to promotionEndDate

        )

        var updatedDescription = description

        // replace swaps every occurrence, and the order of entries does not matter because no
        // value contains braces.
        dynamicFields.forEach { (placeholder, value) ->
            updatedDescription = updatedDescription.replace(placeholder, value)
        }

        return updatedDescription
    }

    /**
     * Yields zero, one or two models, eligible first and enrolled second, with text from
     * ContentfulService content and missing fields as empty strings. It reads the fields set by
     * checkAvailablePromotion, so that must run first.
     */
    internal fun buildPromotionBannerModels() : List<PromotionBannerModel> {
        val promotionList = mutableListOf<PromotionBannerModel>()
        eligiblePromotion?.let { promotion ->
            val title = ContentfulService.eligiblePromotionContent?.title ?: ""
            val content = ContentfulService.eligiblePromotionContent?.description?: ""
            val description = parsePromotionDescriptionDate(content, promotion)
            val linkText = ContentfulService.eligiblePromotionContent?.linkText ?: ""
            val status = PromotionCustomerStatus.Eligible
            val id = promotion.promotionId
            val promotionBannerModel = PromotionBannerModel(
                title,
                description,
                linkText,
                status,
                id
            )
            promotionList.add(promotionBannerModel)
        }

        enrolledPromotion?.let { promotion ->
            val title = ContentfulService.enrolledPromotionContent?.title ?: ""
            val content = ContentfulService.enrolledPromotionContent?.description?: ""
            val description = parsePromotionDescriptionDate(content, promotion)
            val linkText = ContentfulService.enrolledPromotionContent?.linkText ?: ""
            val status = PromotionCustomerStatus.Enrolled
            val id = promotion.promotionId
            val promotionBannerModel = PromotionBannerModel(
                title,
                description,
                linkText,
                status,
                id
            )
            promotionList.add(promotionBannerModel)
        }

        return promotionList.toList()
    }

    /**
     * Result of checkAccountTypes; both false when the list is empty or mixed.
     */
    data class AccountTypes(val hasOnlyAccounts: Boolean = false, val hasOnlySharedAccounts: Boolean = false)

    /**
     * A flag is true only when every account has the same single type. For example, Owner plus
     * Guest gives a set of size two, so both flags are false.
     */
    private fun checkAccountTypes(): AccountTypes {
        if (currentAccounts.isEmpty()) {
            return AccountTypes(false, false)
        }

        val typesPresent =
            currentAccounts.map { account -> account.accountType }.toSet()

        val hasOnlyOwners = typesPresent.size == 1 && typesPresent.contains("Owner")

        val hasOnlyShared = typesPresent.size == 1 && typesPresent.contains("Guest")

        return AccountTypes(
            hasOnlyAccounts = hasOnlyOwners,
            hasOnlySharedAccounts = hasOnlyShared)
    }

    companion object {
        private const val TAG = "OverviewPageViewModel"
        /**
         * Page size passed to fetchAccountUseCase on every request.
         */
        private const val PAGE_SIZE = 10

        /**
         * The returned factory builds a new view model from these dependencies whatever modelClass
         * is asked for; the cast to T is unchecked.
         */
        fun provideFactory(
            fetchAccountUseCase: FetchAccountUseCase,
            fetchBannerTextUseCase: FetchBannerTextUseCase,
            sharedPreferences: SharedPreferences,
            userProfileEmailProvider: UserProfileEmailProvider,
            userProfileProvider: UserProfileProvider
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return OverviewPageViewModel(
                        fetchAccountUseCase,
                        fetchBannerTextUseCase,
                        sharedPreferences,
                        userProfileEmailProvider,
                        userProfileProvider
                    ) as T
                }
            }
        }
    }

    /**
     * Dates are compared as yyyy-MM-dd strings, whose fixed width makes text order equal date
     * order. ELIGIBLE counts only inside the enrolment window, both ends inclusive; ENROLLED
     * counts until promotionEndDate inclusive; any other status is dropped.
     */
    internal fun checkAvailablePromotion(promotions: MutableList<PromotionSummary>){
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("America/Toronto")
        }
        // Today's date in the Toronto zone, in the same text format as the promotion dates.
        val currentDate = dateFormat.format(Date())

        val eligiblePromotionList = mutableListOf<PromotionSummary>()
        val enrolledPromotionList = mutableListOf<PromotionSummary>()

        promotions.forEach { promotion ->
            when {
                promotion.promotionCustomerStatus == "ELIGIBLE" && promotion.enrolmentStartDate <= currentDate && currentDate <= promotion.enrolmentEndDate -> {
                    eligiblePromotionList.add(promotion)
                }
                promotion.promotionCustomerStatus == "ENROLLED" && currentDate <= promotion.promotionEndDate -> {
                    enrolledPromotionList.add(promotion)
                }
            }
        }

        if (eligiblePromotionList.size > 1) {
            // The earliest promotionStartDate wins; sortBy is stable, so ties keep input order.
            eligiblePromotionList.sortBy { it.promotionStartDate }
        }

        if (enrolledPromotionList.size > 1) {
            enrolledPromotionList.sortBy { it.promotionStartDate }
        }

        // An empty list yields null, clearing a choice left from an earlier call.
        eligiblePromotion = eligiblePromotionList.firstOrNull()
        enrolledPromotion = enrolledPromotionList.firstOrNull()
    }


    /**
     * Page one switches the screen to Loading; later pages keep the current state and signal
     * progress through isLoadingMore instead.
     */
    private suspend fun fetchAccountsData(page: Int) {
        if (isLoading) {
            return
        }

        // Captured before the request so the result can be matched against any reset that happens
        // meanwhile.
        val generation = fetchGeneration
        try {
            isLoading = true
            Timber.d("Starting fetch for page: $page")

            if (page == 1) {
                _uiState.value = UiState.Loading
            }

            // The result splits into the accounts and the page info. A stale success is dropped,
            // but a failure is still published as Error whatever its generation.
            fetchAccountUseCase(page, PAGE_SIZE).fold(
                onSuccess = { (accounts, pageInfo) ->
                    Timber.d(
                        """
                        Fetch success for page $page:
                        Accounts received: ${accounts.size}
                        Current page from API: ${pageInfo.currentPage}
                        Total pages from API: ${pageInfo.totalPages}
                    """.trimIndent()
                    )

                    if (generation == fetchGeneration) handleSuccessfulFetch(page, accounts, pageInfo)
                },
                onFailure = { error ->
                    Timber.e(error, "Error fetching accounts for page $page")
                    handleFailedFetch(error)
                }
            )
        } finally {
            // Only the current generation clears the flags; after a reset, the newer fetch owns
            // them.
            if (generation == fetchGeneration) {
                isLoading = false
                _isLoadingMore.value = false
            }
            Timber.d("Fetch completed for page $page")
        }
    }

    private fun shouldLoadMoreData(): Boolean {
        // Needs more pages, no fetch in flight and a completed first page.
        val canLoadMore = currentPage < totalPages && !isLoading && initialLoadComplete
        Timber.d("Should load more data: $canLoadMore")
        return canLoadMore
    }

    /**
     * Entry point for paging, typically on scrolling near the end; does nothing unless
     * shouldLoadMoreData agrees.
     */
    fun loadMoreData() {
        Timber.d(
            """
            LoadMoreData triggered:
            Current Page: $currentPage
            Total Pages: $totalPages
            Is Loading: $isLoading
            Initial Load Complete: $initialLoadComplete
            Current Accounts Size: ${currentAccounts.size}
        """.trimIndent()
        )

        if (!shouldLoadMoreData()) {
            return
        }

        viewModelScope.launch {
            // Raised before the request so the indicator shows at once; the fetch asks for the
            // page after the last one stored.
            _isLoadingMore.value = true
            fetchAccountsData(page = currentPage + 1)
        }
    }

    /**
     * Resets all paging state before fetching page one. Bumping fetchGeneration marks any running
     * fetch stale, and clearing isLoading lets the new fetch pass the guard while an older one is
     * still out.
     */
    fun loadInitialData() {
        viewModelScope.launch {
            fetchGeneration++
            currentPage = 1
            totalPages = 1
            currentAccounts.clear()
            initialLoadComplete = false
            isLoading = false
            _isLoadingMore.value = false

            fetchAccountsData(1)
        }
    }

    /**
     * An empty first page publishes Empty and leaves initialLoadComplete false, so no paging
     * follows. Otherwise accounts are appended and the counters follow the server's PageInfo;
     * Success is published only through fetchBannerText, even for a later empty page.
     */
    private fun handleSuccessfulFetch(
        page: Int, accounts: List<AccountData>, pageInfo: PageInfo
    ) {
        if (page == 1 && accounts.isEmpty()) {
            _uiState.value = UiState.Empty
            return
        }

        currentAccounts.addAll(accounts)

        currentPage = pageInfo.currentPage
        totalPages = pageInfo.totalPages

        Timber.d(
            """
            Updated state after fetch:
            Current page: $currentPage
            Total pages: $totalPages
            Total accounts: ${currentAccounts.size}
        """.trimIndent()
        )
        if (page == 1) {
            initialLoadComplete = true
        }

        fetchBannerText()
    }

    /**
     * Uses a fixed text when the error carries no message.
     */
    private fun handleFailedFetch(error: Throwable) {
        _uiState.value = UiState.Error(
            error.message ?: "Unknown error occurred"
        )
    }

    private fun getIconForString(iconName: String): Int {
        return validIcons[iconName] ?: R.drawable.distance_travelled
    }

    /**
     * Stores the current time under bannerID; any nonzero value marks that banner as dismissed.
     */
    private fun saveBannerMessageLastShown() {
        if (bannerID.isEmpty()) return
        with(sharedPreferences.edit()) {
            putLong(bannerID, System.currentTimeMillis())
            apply()
        }
    }

    /**
     * The default 0 means the key was never dismissed.
     */
    private fun getBannerMessageLastShown(key: String): Long {
        return sharedPreferences.getLong(key, 0)
    }

    /**
     * Picks the msg1 banner when its lastUpdated key has not been dismissed, else the built-in
     * default banner if that has not been, else none with bannerID cleared. A new lastUpdated
     * value gives a fresh key, so an updated message shows again after an earlier one was
     * dismissed. Failure publishes the accounts without a banner.
     */
    private fun fetchBannerText() {
        fetchBannerTextUseCase.execute(
            { banner ->
                val bannerLastShown = banner.msg1

                var bannerImage = 0
                var bannerText = ""

                val time = bannerLastShown?.lastUpdated?.toString()

                // The key is lastUpdated's text form, so a missing lastUpdated skips straight to
                // the default banner.
                if (time != null && getBannerMessageLastShown(time) == 0L) {
                    time.let {
                        bannerText = banner.msg1.text
                        val picString = banner.msg1.icon
                        bannerImage = getIconForString(picString)
                        bannerID = time  }
                }
                else if (getBannerMessageLastShown("default") == 0L) {
                    bannerID = "default"
                    bannerImage = R.drawable.distance_travelled
                    bannerText = "See your trips as you take them. Add your first vehicle now."
                }
                else {
                    bannerID = ""
                }

                _uiState.value = UiState.Success(currentAccounts.toList(),
                    bannerImage, bannerText)
            },
            { _ ->
                _uiState.value = UiState.Success(currentAccounts.toList(), 0, "")
            }
        )
    }

    /**
     * Records the dismissal, clears bannerID so another call has nothing to save, and republishes
     * the accounts without a banner.
     */
    fun dismissBannerMessage() {
        saveBannerMessageLastShown()
        bannerID = ""
        _uiState.value = UiState.Success(currentAccounts.toList(), 0, "")
    }

    fun initUiState() {
        _uiState.value = UiState.Init
    }

    /**
     * Loads ContentfulService content first and only then the promotion list; a failure at either
     * step publishes ShowPromotions with an empty list.
     */
    fun fetchPromotionData() {
        _uiState.value = UiState.FetchPromotions
        ContentfulService.fetchPromotionContents(onSuccess = {
            PromotionServices.getPromotions(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.d("Failed to get Promotions: failure: ${e.message}")
                    _uiState.value = UiState.ShowPromotions(
                        promotions = listOf()
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        Timber.d("Failed to get Promotions: response code: ${response.code}")
                        // Closes the unread body on error; on success, string() reads the body and
                        // closes it.
                        response.close()
                        _uiState.value = UiState.ShowPromotions(
                            promotions = listOf()
                        )
                        return
                    }

                    val responseData = response.body?.string() ?: ""
                    val promotionSummaryList = try {
                        // Gson returns null for an empty body, which becomes an empty list;
                        // malformed JSON is logged and also yields an empty list.
                        Gson().fromJson<Array<PromotionSummary>>(responseData, Array<PromotionSummary>::class.java)?.toMutableList() ?: mutableListOf()
                    } catch (e: JsonParseException) {
                        Timber.d("Failed to parse Promotions: ${e.message}")
                        mutableListOf()
                    }
                    // Must run before buildPromotionBannerModels, which reads the promotions
                    // chosen here.
                    checkAvailablePromotion(promotionSummaryList)
                    val promotionList = buildPromotionBannerModels()
                    _uiState.value = UiState.ShowPromotions(
                        promotions = promotionList
                    )
                }
            })
        }, onFailure = {
            _uiState.value = UiState.ShowPromotions(
                promotions = listOf()
            )
        })
    }

    /**
     * Publishes FetchPromotionDetails first, then ShowPromotionDetails with the parsed promotion
     * or null on failure.
     */
    fun fetchPromotionDetail(promotionId: String) {
        _uiState.value = UiState.FetchPromotionDetails
        PromotionServices.getPromotion(promotionId, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.d("Failed to get Promotion Detail: failure: ${e.message}")
                _uiState.value = UiState.ShowPromotionDetails(
                    promotion = null
                )
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    Timber.d("Failed to get Promotion Detail: response code: ${response.code}")
                    response.close()
                    _uiState.value = UiState.ShowPromotionDetails(
                        promotion = null
                    )
                    return
                }

                val promotionString = response.body?.string() ?: ""
                // An empty body parses to null, which is published like a failure.
                val promotion = Gson().fromJson<Promotion>(promotionString, Promotion::class.java)

                _uiState.value = UiState.ShowPromotionDetails(
                    promotion = promotion
                )
                return
            }
        })
    }

    /**
     * True only when every loaded account is a Guest; false before any accounts are loaded.
     */
    fun isOnlyGuestUser() = checkAccountTypes().hasOnlySharedAccounts

    override fun onCleared() {
        Timber.d("ViewModel cleared")
        super.onCleared()
    }

    /**
     * Copies the profile email into userProfileEmailProvider; nothing is saved when the profile
     * has no email.
     */
    fun saveUserEmailForBiometrics() {
      userProfileProvider.getUserEmail()?.let { email ->
          Timber.d("Got email from userProfileProvider: $email")
          userProfileEmailProvider.saveEmail(email)
      }
    }
}
