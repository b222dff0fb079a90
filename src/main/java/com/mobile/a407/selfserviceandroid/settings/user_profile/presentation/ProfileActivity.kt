/*
 * Runs the profile screen: it binds views, turns taps and email edits into calls on a
 * ProfileViewModel built here by hand, and redraws itself from every state the view model's
 * uiState flow emits. State and UI form a loop: the email field feeds updateEmail, new states feed
 * updateUI, and updateUI writes the email back unless an edit is in progress. Alerts are one-shot:
 * after showing one, the activity reports it to the view model. It also listens on EventBus for
 * the delete-account confirmation.
 */
package com.mobile.a407.selfserviceandroid.settings.user_profile.presentation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.analytics.GoogleAnalyticsManager
import com.mobile.a407.selfserviceandroid.auth.AuthServiceLocator
import com.mobile.a407.selfserviceandroid.location.LocationManager
import com.mobile.a407.selfserviceandroid.messages.DeleteMobileAccountEvent
import com.mobile.a407.selfserviceandroid.messages.DeleteMobileAccountModalConfirmedEvent
import com.mobile.a407.selfserviceandroid.settings.delete_account.presentation.DeleteMobileAccountActivity
import com.mobile.a407.selfserviceandroid.settings.user_profile.domain.ChangeEmailUseCaseImpl
import com.mobile.a407.selfserviceandroid.settings.user_profile.domain.ChangePasswordUseCaseImpl
import com.mobile.a407.selfserviceandroid.settings.user_profile.domain.GetUserEmailUseCase
import com.mobile.a407.selfserviceandroid.sip.ChangeEmailServiceImpl
import com.mobile.a407.selfserviceandroid.sip.ChangePasswordServiceImpl
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileProviderImpl
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProfileActivity : BaseActivity() {
    private lateinit var backButton: ImageView
    private lateinit var emailEditText: EditText
    private lateinit var changePasswordButton: RelativeLayout
    private lateinit var loadingOverlay: View
    private lateinit var deleteAccountButton: RelativeLayout
    /**
     * Shared by the text watcher and updateUI. It is true only while the watcher's updateEmail
     * call runs, and during that time updateUI leaves the email field's text alone.
     */
    private var isEmailBeingEdited = false

    /**
     * The factory wires each use case to its own service and its own OkHttpClient. Both services
     * share AuthServiceLocator.INSTANCE as authorizer.
     */
    private val viewModel: ProfileViewModel by viewModels {
        val userProfileProvider = UserProfileProviderImpl()
        val getUserEmailUseCase = GetUserEmailUseCase(userProfileProvider)
        val okHttpClient = OkHttpClient()
        val sipServiceImpl = ChangePasswordServiceImpl(okHttpClient, authorizer = AuthServiceLocator.INSTANCE)
        val changePasswordUseCaseImpl = ChangePasswordUseCaseImpl(sipServiceImpl)
        val changeEmailClient = OkHttpClient()
        val changeEmailServiceImpl = ChangeEmailServiceImpl(changeEmailClient, authorizer = AuthServiceLocator.INSTANCE)
        val changeEmailUseCaseImpl = ChangeEmailUseCaseImpl(changeEmailServiceImpl, UserProfileManager, LocationManager.INSTANCE)
        ProfileViewModel.provideFactory(getUserEmailUseCase, changePasswordUseCaseImpl, changeEmailUseCaseImpl)
    }

    private fun initViews() {
        backButton = findViewById(R.id.back_button)
        emailEditText = findViewById(R.id.profile_email_text_view)
        changePasswordButton = findViewById(R.id.profile_change_password_button)
        deleteAccountButton = findViewById(R.id.profile_delete_account_button)
        loadingOverlay = findViewById(R.id.profile_loading_overlay)
    }

    private fun observeUiState() {
        // Collection is tied to lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                updateUI(uiState)
            }
        }
    }

    private fun onDeleteAccountClick() {
        GoogleAnalyticsManager.INSTANCE.trackStartDeleteMobileAccount()
        startActivity(Intent(this, DeleteMobileAccountActivity::class.java))
    }

    private fun setupClickListeners() {
        backButton.setOnClickListener {
            // Whether back is allowed is decided by the view model; a false result leaves the tap
            // doing nothing.
            if (viewModel.canNavigateBack(this)) {
                onBackPressed()
            }
        }
        changePasswordButton.setOnClickListener {
            viewModel.changePassword()
        }
        deleteAccountButton.setOnClickListener {
            onDeleteAccountClick()
        }
        // Only afterTextChanged does work; the other two callbacks exist because TextWatcher
        // requires them.
        emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {
                // Both user typing and updateUI's own setText reach this point, so text set from
                // state is also passed to updateEmail.
                if (!isEmailBeingEdited) {
                    isEmailBeingEdited = true
                    viewModel.updateEmail(s.toString())
                    isEmailBeingEdited = false
                }
            }
        })
    }

    /**
     * The error is inserted into the message as-is; a null error appears as the text null.
     */
    private fun showEmailChangeAlert(success: Boolean, error: String?) {
        val title = if (success) "Email Change" else "Email Change Failed"
        val message = if (success) {
            "Your email has been successfully updated."
        } else {
            "Failed to update email: $error"
        }
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * On success the user is told a reset email was sent, not that the password has changed.
     */
    private fun showPasswordChangeAlert(success: Boolean, error: String?) {
        val title = if (success) "Password Change" else "Password Change Failed"
        val message = if (success) {
            "An email with password reset instructions has been sent to your registered email."
        } else {
            "Failed to send password reset email: $error"
        }
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * Called for each emitted state, so every branch here runs again on every emission.
     */
    fun updateUI(state: ProfileUiState) {
        if (!isEmailBeingEdited) {
            emailEditText.setText(state.email)
        }
        // A request in flight of either kind disables the button and shows the overlay; for
        // example, isChangingEmail true and isChangingPassword false gives a disabled button and a
        // visible overlay.
        changePasswordButton.isEnabled = !state.isChangingPassword && !state.isChangingEmail
        loadingOverlay.visibility = if (state.isChangingPassword || state.isChangingEmail) View.VISIBLE else View.GONE
        // A toast shows on every emitted state in which the flag is still set, not only when it
        // first turns on.
        if (state.isChangingPassword) {
            Toast.makeText(this, "Changing password...", Toast.LENGTH_SHORT).show()
        }
        if (state.isChangingEmail) {
            Toast.makeText(this, "Changing email...", Toast.LENGTH_SHORT).show()
        }
        if (state.showPasswordChangeAlert) {
            showPasswordChangeAlert(state.passwordChangeSuccess, state.passwordChangeError)
            // Reporting right after showing lets the view model clear the flag; otherwise each
            // later state with it still set would open the dialog again.
            viewModel.passwordChangeAlertShown()
        }
        if (state.showEmailChangeAlert) {
            showEmailChangeAlert(state.emailChangeSuccess, state.emailChangeError)
            viewModel.emailChangeAlertShown()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity_view)
        setUnregisterEventBusOnStop(false)
        // Views must be bound before the listeners and the collector run, because both use these
        // lateinit fields.
        initViews()
        viewModel.fetchEmail()
        setupClickListeners()
        observeUiState()
    }

    /**
     * Uses EventBus's default posting thread mode. It re-posts the confirmation as a
     * DeleteMobileAccountEvent for other subscribers, then closes this screen.
     */
    @Subscribe
    fun onDeleteMobileAccountModalConfirmedEvent(
        event: DeleteMobileAccountModalConfirmedEvent
    ) {
        EventBus.getDefault().post(DeleteMobileAccountEvent())
        finish()
    }
}
