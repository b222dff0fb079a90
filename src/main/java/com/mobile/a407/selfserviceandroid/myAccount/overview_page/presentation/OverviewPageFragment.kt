/*
 * Builds its view model from the linked-account, account-detail and banner-text use cases and
 * renders the view model's UI state into the account list, banner, progress bars and promotion
 * pager. onViewCreated wires listeners, collects uiState and isLoadingMore while the view is
 * STARTED, and calls loadPage. Empty or Success triggers one promotion fetch per load;
 * ShowPromotions fills the pager, and a banner tap requests details that return as
 * ShowPromotionDetails and open a promotion screen. An EventBus subscription held from onCreate to
 * onDestroy refetches promotions after an enrolment.
 */
package com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.databinding.FragmentOverviewPageBinding
import com.mobile.a407.selfserviceandroid.databinding.OverviewPageAccountSectionBinding
import com.mobile.a407.selfserviceandroid.messages.PromotionEnrolledEvent
import com.mobile.a407.selfserviceandroid.myAccount.accountDetails.data.AccountDetailsServiceImpl
import com.mobile.a407.selfserviceandroid.myAccount.linkedAccounts.data.LinkedAccountDataServiceImpl
import com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain.FetchAccountUseCase
import com.mobile.a407.selfserviceandroid.myAccount.overview_page.domain.FetchBannerTextUseCase
import com.mobile.a407.selfserviceandroid.network.OkHttpRequest
import com.mobile.a407.selfserviceandroid.promotion.PromotionBannerFragment
import com.mobile.a407.selfserviceandroid.promotion.PromotionBannerModel
import com.mobile.a407.selfserviceandroid.promotion.PromotionDetailsActivity
import com.mobile.a407.selfserviceandroid.promotion.PromotionEnrolledDetailsActivity
import com.mobile.a407.selfserviceandroid.user_profile.StartupUserProfileServiceLocator
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileEmailProviderLocator
import com.mobile.a407.selfserviceandroid.util.BaseFragment
import com.mobile.a407.selfserviceandroid.util.NavigationDrawerListener
import com.mobile.a407.selfserviceandroid.util.TabFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The My Account tab: the linked accounts as cards, the dashboard message banner, the promotion
 * banners and the "add account" card.
 */
class OverviewPageFragment : BaseFragment(), TabFragment,
    PromotionBannerFragment.PromotionBannerListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; tabSelected tests it to know whether a
     * view exists.
     */
    private var _binding: FragmentOverviewPageBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null unless the host context implements NavigationDrawerListener, and then the menu
     * button does nothing.
     */
    private var listener: NavigationDrawerListener? = null

    /**
     * Assigned in onViewCreated; ViewModelProvider(this) hands back the same instance for this
     * fragment across view recreations.
     */
    private lateinit var viewModel: OverviewPageViewModel

    /**
     * Created once per fragment, so it outlives the view and keeps the last submitted list when
     * the view is rebuilt.
     */
    private val accountAdapter = AccountAdapter()

    /**
     * Promotions share the view model's one state with the accounts, so they are asked for only
     * after the accounts have been shown once.
     */
    private var promotionsRequested = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationDrawerListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOverviewPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The factory is used only when this fragment has no OverviewPageViewModel yet; on later
        // view creations the use cases built here are discarded.
        viewModel = ViewModelProvider(this, OverviewPageViewModel.provideFactory(
            FetchAccountUseCase(LinkedAccountDataServiceImpl(OkHttpRequest), AccountDetailsServiceImpl(OkHttpRequest)),
            FetchBannerTextUseCase(AWSServicesManager.INSTANCE),
            context.getSharedPreferences("407_prefs", Context.MODE_PRIVATE),
            UserProfileEmailProviderLocator.INSTANCE.getDependency(context),
            StartupUserProfileServiceLocator.INSTANCE.getDependency()
        ))[OverviewPageViewModel::class.java]

        binding.title.text = getString(R.string.my_account)
        binding.hamburgerMenu.setOnClickListener { listener?.openDrawer() }
        binding.closeButton.setOnClickListener { viewModel.dismissBannerMessage() }
        binding.accountAddCard.root.setOnClickListener {
            startActivity(screen("myAccount.LandingPageContainerActivity"))
        }
        binding.overviewPageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.overviewPageRecyclerView.adapter = accountAdapter
        // canScrollVertically(1) is false once the list cannot move further down. This check runs
        // on every scroll callback at the bottom, and RecyclerView also calls onScrolled after
        // layout, so a list shorter than the screen asks for more as well. Repeated calls are not
        // filtered here.
        binding.overviewPageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMoreData()
            }
        })
        // Empty text hides all four banner views and image 0 leaves the image untouched, so the
        // banner starts hidden until a Success state brings text.
        showBanner(0, "")
        // The pager and its indicators stay hidden until ShowPromotions arrives.
        binding.viewPager.visibility = View.GONE
        binding.indicators.visibility = View.GONE
        binding.loadingMoreContainer.visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return,
            // re-rendering whatever the flows then emit.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(it) } }
                launch {
                    viewModel.isLoadingMore.collect {
                        binding.loadingMoreProgress.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        // Runs on every view creation, not only on first launch.
        viewModel.saveUserEmailForBiometrics()
        loadPage()
    }

    /**
     * Clearing the flag first lets the next Empty or Success state request promotions again.
     */
    private fun loadPage() {
        promotionsRequested = false
        viewModel.loadInitialData()
    }

    private fun render(state: OverviewPageViewModel.UiState) {
        // Each progress bar belongs to one state, so any state other than those three hides all of
        // them; Error, for example, hides every bar before its toast.
        binding.progressBar.visibility = if (state is OverviewPageViewModel.UiState.Loading) View.VISIBLE else View.GONE
        binding.promotionProgressbar.visibility = if (state is OverviewPageViewModel.UiState.FetchPromotions) View.VISIBLE else View.GONE
        binding.wholeProgressBar.visibility = if (state is OverviewPageViewModel.UiState.FetchPromotionDetails) View.VISIBLE else View.GONE
        when (state) {
            is OverviewPageViewModel.UiState.Empty -> {
                // An empty list is submitted so no old account cards remain in the adapter.
                accountAdapter.submit(emptyList())
                binding.overviewPageRecyclerView.visibility = View.GONE
                requestPromotions()
            }
            is OverviewPageViewModel.UiState.Success -> {
                binding.overviewPageRecyclerView.visibility = View.VISIBLE
                accountAdapter.submit(state.accounts)
                // Example: a Success with empty bannerText hides the banner even when bannerImage
                // is set.
                showBanner(state.bannerImage, state.bannerText)
                requestPromotions()
            }
            is OverviewPageViewModel.UiState.Error -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
            is OverviewPageViewModel.UiState.ShowPromotions -> showPromotions(state.promotions)
            is OverviewPageViewModel.UiState.ShowPromotionDetails -> {
                val promotion = state.promotion
                // A null promotion gets only a generic error toast; no screen opens.
                if (promotion == null) {
                    Toast.makeText(requireContext(), R.string.error_occurred_try_again, Toast.LENGTH_LONG).show()
                } else {
                    // The match is exact: a status of ENROLLED opens the enrolled screen, while
                    // enrolled in lower case or any other value opens the details screen.
                    val target = if (promotion.promotionCustomerStatus == "ENROLLED") PromotionEnrolledDetailsActivity::class.java else PromotionDetailsActivity::class.java
                    startActivity(Intent(requireContext(), target).putExtra("promotion", promotion))
                }
                // The details are shown once; the state is not replayed when the view comes back.
                viewModel.initUiState()
            }
            else -> {}
        }
    }

    private fun requestPromotions() {
        // Later Empty or Success states in the same load leave promotions alone until loadPage
        // clears the flag.
        if (promotionsRequested) return
        promotionsRequested = true
        viewModel.fetchPromotionData()
    }

    private fun showBanner(image: Int, text: String) {
        val visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        binding.notificationBanner.visibility = visibility
        binding.bannerImage.visibility = visibility
        binding.bannerText.visibility = visibility
        binding.closeButton.visibility = visibility
        binding.bannerText.text = text
        if (image != 0) binding.bannerImage.setImageResource(image)
    }

    private fun showPromotions(promotions: List<PromotionBannerModel>) {
        // Example: no promotions hides pager and indicators, one shows the pager without
        // indicators, three shows both; only indicator1 and indicator2 are toggled, whatever the
        // count.
        binding.viewPager.visibility = if (promotions.isEmpty()) View.GONE else View.VISIBLE
        binding.indicators.visibility = if (promotions.size > 1) View.VISIBLE else View.GONE
        binding.indicator1.visibility = binding.indicators.visibility
        binding.indicator2.visibility = binding.indicators.visibility
        // A new adapter replaces the old one on each call; FragmentStateAdapter(this) keeps the
        // banner fragments in this fragment's child fragment manager, and each banner reports taps
        // back to this fragment as its listener.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = promotions.size
            override fun createFragment(position: Int): Fragment =
                PromotionBannerFragment.newInstance(promotions[position], this@OverviewPageFragment)
        }
    }

    override fun onPressedPromotionBanner(promotionId: String) {
        viewModel.fetchPromotionDetail(promotionId)
    }

    /**
     * Delivered on the main thread; setting the flag keeps a following Empty or Success state from
     * fetching promotions a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPromotionEnrolledEvent(event: PromotionEnrolledEvent) {
        promotionsRequested = true
        viewModel.fetchPromotionData()
    }

    // The enrolment is posted while this tab is stopped under the promotion screens.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just while the view exists; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The app's screens this tab opens, by name: the account, payment and statement screens are
     * built beside this one and need classes of their own areas.
     */
    private fun screen(name: String) =
        Intent().setClassName(requireContext(), "com.mobile.a407.selfserviceandroid.$name")

    override fun tabSelected() {
        // Reloads only when the view exists; a tab selected before onCreateView or after
        // onDestroyView is ignored.
        if (_binding != null) loadPage()
    }

    /**
     * One card per account on the first commit's data-binding layout: Pay, View statement and the
     * chevron to the account's details.
     */
    private inner class AccountAdapter : RecyclerView.Adapter<AccountAdapter.Holder>() {

        private var accounts: List<AccountData> = emptyList()

        inner class Holder(val row: OverviewPageAccountSectionBinding) : RecyclerView.ViewHolder(row.root)

        fun submit(list: List<AccountData>) {
            accounts = list
            // Replaces the whole list and rebinds every row; no diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount() = accounts.size

        /**
         * Inflated with attach false because RecyclerView adds the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(OverviewPageAccountSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val account = accounts[position]
            val row = holder.row
            // The data-binding variables are set first and executePendingBindings applies them at
            // once, so a recycled row shows this account's values right away rather than a frame
            // later.
            row.setName(account.name)
            row.setAccountNumber(account.number)
            row.setAccountType(account.accountType)
            row.setAmountDue(account.amountDue)
            row.setBillDate(account.billDate)
            row.executePendingBindings()
            // Both buttons follow showPaymentButton together: viewStatementButton copies the
            // payment button's visibility.
            row.makePaymentButton.visibility = if (account.showPaymentButton) View.VISIBLE else View.GONE
            row.viewStatementButton.visibility = row.makePaymentButton.visibility
            // Listeners are replaced on each bind, so a recycled row opens the screens for the
            // account now at its position.
            row.makePaymentButton.setOnClickListener {
                startActivity(screen("payment.make_payment.legacy.AccountPaymentActivity")
                    .putExtra("accountNumber", account.number)
                    .putExtra("amountDue", account.amountDue))
            }
            row.viewStatementButton.setOnClickListener {
                // The statement screen gets accountId, not the account number the payment screen
                // gets.
                startActivity(screen("account_statement_viewer.presentation.AccountStatementViewerActivity")
                    .putExtra("extra_account_number", account.accountId))
            }
            row.chevronIcon.setOnClickListener {
                // owner_permission is filled from accountType.
                startActivity(screen("myAccount.account_details.presentation.AccountDetailsActivity")
                    .putExtra("owner_permission", account.accountType)
                    .putExtra("account_number", account.number)
                    .putExtra("account_id", account.accountId))
            }
        }
    }
}
