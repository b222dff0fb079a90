/*
 * Collects a contact request from a single form, checks it locally and submits it to a remote
 * endpoint. onCreate inflates the binding, installs the send, back, focus and text listeners, then
 * builds the toll road picker dialog and prefills the email from the user profile. Pressing send
 * runs isValidForm, which marks every bad field in red at once. Only if all checks pass does
 * ReCaptchaManager.validate run and hand its code to postContactUsForms. That method builds the
 * request from the current field text and picker value, and on success forwards the request as
 * JSON, the case id and the name to ContactUsConfirmationActivity before closing this screen.
 */
package com.mobile.a407.selfserviceandroid.contactus

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.NumberPicker
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import com.mobile.a407.selfserviceandroid.AWSServicesManager
import com.mobile.a407.selfserviceandroid.R
import com.mobile.a407.selfserviceandroid.databinding.ActivityContactUsBinding
import com.mobile.a407.selfserviceandroid.model.AwsErrorMessage
import com.mobile.a407.selfserviceandroid.network.GenericApiListener
import com.mobile.a407.selfserviceandroid.services.model.ContactUsPostRequest
import com.mobile.a407.selfserviceandroid.services.model.ContactUsPostResponse
import com.mobile.a407.selfserviceandroid.user_profile.UserProfileManager
import com.mobile.a407.selfserviceandroid.util.BaseActivity
import com.mobile.a407.selfserviceandroid.util.ReCaptchaManager
import com.mobile.a407.selfserviceandroid.util.Util
import kotlinx.coroutines.launch
import com.google.gson.Gson
import java.util.Locale

class ContactUsActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener or helper that reads it is installed.
     */
    private lateinit var binding: ActivityContactUsBinding
    /**
     * Its value, 0 or 1, is the source of the toll road code sent in postContactUsForms, so it
     * must stay in step with the label; the dialog's OK and cancel handlers keep the two aligned.
     */
    private lateinit var tollRoadPicker: NumberPicker
    /**
     * Built once in initTollRoadPicker and reused each time the toll road button is tapped.
     */
    private lateinit var tollRoadDialog: AlertDialog

    /**
     * Must run before any send, since postContactUsForms reads tollRoadPicker, which is created
     * here.
     */
    private fun initForms() {
        initTollRoadPicker()
        binding.emailLabel.setText(UserProfileManager.getEmail())
    }

    private fun initTollRoadPicker() {
        // Inflated with no parent because the view is handed to the dialog, which attaches it.
        val pickerView: View = layoutInflater.inflate(R.layout.number_picker, null)
        tollRoadPicker = pickerView.findViewById(R.id.picker)
        tollRoadPicker.setMinValue(0)
        tollRoadPicker.setMaxValue(1)
        tollRoadPicker.setValue(0)
        tollRoadPicker.setWrapSelectorWheel(false)
        // Blocks focus on the picker's inner text field, so the entries can only be scrolled, not
        // typed over.
        tollRoadPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
        val tollRoadsVals: Array<String> = arrayOf("407 ETR", "Province of Ontario's Highway 407")

        tollRoadPicker.setDisplayedValues(tollRoadsVals)
        // The label starts on the first entry to match the picker's initial value of 0.
        binding.tollRoadLabel.setText(tollRoadsVals[0])
        tollRoadDialog = AlertDialog.Builder(this)
            .setView(pickerView)
            .setTitle("Select a toll road")
            .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialog, which ->
                binding.tollRoadLabel.setText(tollRoadsVals[tollRoadPicker.value])
                binding.tollRoadInputView.setBackgroundResource(R.drawable.round_lightest_grey_background)
            })
            .setOnCancelListener(object : DialogInterface.OnCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                    // Dismissing without OK keeps the previous selection, moves the picker back to
                    // it and removes the highlight.
                    tollRoadPicker.value = tollRoadsVals.indexOf(binding.tollRoadLabel.text.toString())
                    binding.tollRoadInputView.setBackgroundResource(R.drawable.round_lightest_grey_background)
                }
            }).create()
        binding.tollRoadButton.setOnClickListener {
            // Clearing focus from the form fires the focused field's focus listener, so its blue
            // highlight is removed before the toll road field is highlighted.
            binding.root.clearFocus()
            tollRoadDialog.show()
            binding.tollRoadInputView.setBackgroundResource(R.drawable.round_left_blue_background)
        }

    }


    /**
     * Checks every field without returning early, so all errors are shown together, and returns
     * false if any check failed. Error states are cleared later by the focus listeners, not here.
     */
    private fun isValidForm(): Boolean {
        var res = true
        // Done before the checks so the focus listener of the field being edited fires now, rather
        // than later hiding an error this method is about to show.
        binding.root.clearFocus()
        val name: String = binding.nameLabel.text.toString().trim()
        if (name.isEmpty()) {
            res = false
            binding.nameInputView.setBackgroundResource(R.drawable.round_left_red_background)
            binding.nameError.visibility = View.VISIBLE
        }
        val accountNumber: String = binding.accountNumberLabel.text.toString().trim()
        // The account number is optional; when given it must be exactly 9 or 12 digits, so
        // "123456789" passes and "1234567890" fails.
        if (accountNumber.isNotEmpty()) {
            if (accountNumber.matches("^\\d{9}$|^\\d{12}$".toRegex())) {
            } else {
                res = false
                binding.accountNumberInputView.setBackgroundResource(R.drawable.round_left_red_background)
                binding.accountNumberError.visibility = View.VISIBLE
            }
        }

        val licencePlateNumber: String = binding.licensePlateNumberLabel.text.toString().trim()
        if (licencePlateNumber.isEmpty()) {
            res = false
            binding.licensePlateNumberInputView.setBackgroundResource(R.drawable.round_left_red_background)
            binding.licensePlateNumberError.setText(getString(R.string.enter_licence_number))
            binding.licensePlateNumberError.visibility = View.VISIBLE
        } else {
            // A trimmed plate of one character, such as "A", is rejected; two or more characters
            // pass.
            if (licencePlateNumber.length < 2) {
                res = false
                binding.licensePlateNumberInputView.setBackgroundResource(R.drawable.round_left_red_background)
                binding.licensePlateNumberError.setText(getString(R.string.invalid_licence_plate_number))
                binding.licensePlateNumberError.visibility = View.VISIBLE
            }
        }

        val postalCode: String = binding.postalCodeLabel.text.toString().trim()
        // Accepts a six-character code with an optional middle space (for example "K1A 0B1"), or
        // five digits. The code is uppercased before matching, as it is when sent.
        val postalCodePattern =
            "^((?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]|(\\d{5})|([A-Z]\\d[A-Z]\\s\\d[A-Z]\\d))$".toRegex()
        if (postalCode.isEmpty()) {
            res = false
            binding.postalCodeInputView.setBackgroundResource(R.drawable.round_left_red_background)
            binding.postalCodeError.setText(getString(R.string.enter_postal_code))
            binding.postalCodeError.visibility = View.VISIBLE
        } else {
            if (postalCode.uppercase(Locale.ROOT).matches(postalCodePattern)) {
            } else {
                res = false
                binding.postalCodeInputView.setBackgroundResource(R.drawable.round_left_red_background)
                binding.postalCodeError.setText(getString(R.string.invalid_postal_zip_code))
                binding.postalCodeError.visibility = View.VISIBLE
            }
        }

        val phoneNumber: String = binding.phoneNumberLabel.text.toString().trim()
        // Allows an optional "+1 " style prefix and optional parentheses round the area code, but
        // needs a space, dot or hyphen between groups: "(416) 555-1234" and "416.555.1234" pass,
        // "4165551234" fails.
        val phoneNumberPattern =
            "^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4}$".toRegex()
        if (phoneNumber.isEmpty()) {
            res = false
            binding.phoneNumberInputView.setBackgroundResource(R.drawable.round_left_red_background)
            binding.phoneNumberError.setText(getString(R.string.enter_phone_number))
            binding.phoneNumberError.visibility = View.VISIBLE
        } else {
            if (phoneNumber.matches(phoneNumberPattern)) {
            } else {
                res = false
                binding.phoneNumberInputView.setBackgroundResource(R.drawable.round_left_red_background)
                binding.phoneNumberError.setText(getString(R.string.invalid_phone_number_small))
                binding.phoneNumberError.visibility = View.VISIBLE
            }
        }

        val emailAddress: String = binding.emailLabel.text.toString().trim()
        val emailAddressPattern = "^[\\w\\-.]+@([\\w-]+\\.)+[\\w-]{2,}$".toRegex()
        if (emailAddress.isEmpty()) {
            res = false
            binding.emailInputView.setBackgroundResource(R.drawable.round_left_red_background)
            binding.emailAddressError.setText(getString(R.string.email_cannot_be_blank))
            binding.emailAddressError.visibility = View.VISIBLE
        } else {
            if (emailAddress.matches(emailAddressPattern)) {
            } else {
                res = false
                binding.emailInputView.setBackgroundResource(R.drawable.round_left_red_background)
                binding.emailAddressError.setText(getString(R.string.invalid_email_address))
                binding.emailAddressError.visibility = View.VISIBLE
            }
        }

        // A null text counts as not empty and then as length 0, which fails the length check. The
        // length is not trimmed, so spaces count toward the minimum of five.
        if (binding.questionNote.text?.isEmpty() ?: false) {
            res = false
            binding.questionInputView.setBackgroundResource(R.drawable.round_left_red_background)
            binding.questionError.visibility = View.VISIBLE
            binding.questionError.setText(getString(R.string.you_must_enter_a_question))
        } else {
            if ((binding.questionNote.text?.length ?: 0) < 5) {
                res = false
                binding.questionInputView.setBackgroundResource(R.drawable.round_left_red_background)
                binding.questionError.visibility = View.VISIBLE
                binding.questionError.setText(getString(R.string.question_length_error))
            }
        }

        return res

    }


    /**
     * Public and run from the captcha callback; reads the fields as they are at that moment. Only
     * the name is trimmed and the postal code uppercased; the other fields are sent as typed.
     */
    fun postContactUsForms(recaptchaCode: String?) {
        var request: ContactUsPostRequest
        var fullName: String = binding.nameLabel.text.toString().trim()
        var firstName: String
        var lastName: String
        run {
            // Splits at the first space only: "Ann Marie Lee" gives "Ann" and "Marie Lee", and a
            // single word gives an empty last name.
            var arr = fullName.split(" ", limit = 2)
            firstName = arr.getOrNull(0) ?: ""
            lastName = arr.getOrNull(1) ?: ""
        }
        binding.progressBar.visibility = View.VISIBLE
        request = ContactUsPostRequest().apply {
            setFirstName(firstName)
            setLastName(lastName)
            setQuestion(binding.questionNote.text.toString())
            // Index 0 maps to "ETR407"; any other value, in practice 1, maps to "HWY407".
            setTollRoad(if (tollRoadPicker.value == 0) "ETR407" else "HWY407")
            setPhone(binding.phoneNumberLabel.text.toString())
            setPlate(binding.licensePlateNumberLabel.text.toString())
            setRecaptchaCode(recaptchaCode)
            setPostal(binding.postalCodeLabel.text.toString().uppercase(Locale.ROOT))
            setBaccount(binding.accountNumberLabel.text.toString())
            setEmail(binding.emailLabel.text.toString())
        }
        AWSServicesManager.INSTANCE.usersUseridContactusPost(
            request,
            object : GenericApiListener<ContactUsPostResponse?>() {
                override fun onStart() {}
                override fun onCancelled() {}
                // The progress bar is hidden in every failure case, but the error box is shown
                // only when there is a body; it is parsed as JSON into AwsErrorMessage and its
                // message is shown after a bullet under the generic text.
                override fun onFailure(response: String?) {
                    binding.progressBar.visibility = View.GONE
                    if (response != null && response.isNotEmpty()) {
                        binding.errorMessageContainer.visibility = View.VISIBLE
                        var msg =
                            Gson().fromJson(
                                    response,
                                    AwsErrorMessage::class.java
                                )
                        binding.errorMessage.text = getString(R.string.there_was_a_problem) + "\n• " + msg.message
                    }
                }

                override fun onFinish() {}
                // The progress bar is left showing because this screen is finished right after the
                // confirmation screen starts, so back does not return to the filled form. A null
                // case id is passed as an empty string.
                override fun onSuccess(result: ContactUsPostResponse?) {
                    var intent: Intent = Intent(
                        this@ContactUsActivity,
                        ContactUsConfirmationActivity::class.java
                    )
                    intent.putExtra("request", Gson().toJson(request))
                    intent.putExtra("sfdcCaseId", result?.sfdcCaseId ?: "")
                    intent.putExtra("fullName", fullName)
                    startActivity(intent)
                    this@ContactUsActivity.finish()
                }
            })

    }


    /**
     * Scrolls by the gap between the content's bottom edge plus bottom padding and the bottom of
     * the visible area. Example: child bottom 2000, padding 20, scrollY 500, height 1200 gives
     * 2020 - 1700 = 320 pixels down.
     */
    private fun scrollToBottom(scrollView: ScrollView) {
        val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
        val bottom =
            lastChild.bottom + scrollView.paddingBottom - (scrollView.scrollY + scrollView.height)
        scrollView.smoothScrollBy(0, bottom)
    }

    /**
     * Each pair links a field to its background view: gaining focus turns it blue, losing focus
     * turns it grey, and either change hides that field's error.
     */
    private fun setupFocusChangeListeners() {
        val textViewInputViewPairs = listOf(
            binding.nameLabel to binding.nameInputView,
            binding.accountNumberLabel to binding.accountNumberInputView,
            binding.licensePlateNumberLabel to binding.licensePlateNumberInputView,
            binding.postalCodeLabel to binding.postalCodeInputView,
            binding.phoneNumberLabel to binding.phoneNumberInputView,
            binding.emailLabel to binding.emailInputView,
            binding.questionNote to binding.questionInputView
        )

        for ((textView, inputView) in textViewInputViewPairs) {
            textView.setOnFocusChangeListener { v, hasFocus ->
                inputView.setBackgroundResource(if (hasFocus) R.drawable.round_left_blue_background else R.drawable.round_lightest_grey_background)
                if (textView == binding.nameLabel)
                    binding.nameError.visibility = View.GONE
                else if (textView == binding.accountNumberLabel)
                    binding.accountNumberError.visibility = View.GONE
                else if (textView == binding.licensePlateNumberLabel)
                    binding.licensePlateNumberError.visibility = View.GONE
                else if (textView == binding.postalCodeLabel)
                    binding.postalCodeError.visibility = View.GONE
                else if (textView == binding.phoneNumberLabel)
                    binding.phoneNumberError.visibility = View.GONE
                else if (textView == binding.emailLabel)
                    binding.emailAddressError.visibility = View.GONE
                else if (textView == binding.questionNote) {
                    binding.questionError.visibility = View.GONE
                    // Scrolling when the question field gains focus brings the last part of the
                    // form into view.
                    if (hasFocus) {
                        val scrollView = binding.scrollView
                        scrollToBottom(scrollView)
                    }
                }
            }
        }
    }

    private fun setupTextChangeListeners() {
        // Formats the phone number as it is typed, following the device locale's rules.
        binding.phoneNumberLabel.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.postalCodeLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Insert a space into a six-character postal code
                s?.let {
                    // Rewrites a six-character code with no space, such as "k1a0b1", as "k1a 0b1".
                    // The setText call fires this watcher again, but the new text has a space, so
                    // it stops there.
                    if (!it.contains(" ") && it.length == 6) {
                        binding.postalCodeLabel.setText(
                            "${
                                it.subSequence(
                                    0,
                                    3
                                )
                            } ${it.subSequence(3, it.length).toString()}"
                        )
                        // Puts the cursor at position 7, after the last character of the spaced
                        // code.
                        binding.postalCodeLabel.setSelection(it.length + 1)
                    }
                }

            }
        })
    }

    private fun setupUIListeners() {
        // Having a click listener makes the progress bar clickable, so taps on it are consumed
        // instead of reaching views behind it.
        binding.progressBar.setOnClickListener { }
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.sendButton.setOnClickListener {
            // Nothing is sent when validation fails; the errors it set stay visible until that
            // field's focus changes.
            if (isValidForm()) {
                // The coroutine is tied to this activity's lifecycle and is cancelled if the
                // screen is destroyed.
                lifecycleScope.launch() {
                    ReCaptchaManager.validate("contactus") { recaptchaCode ->
                        postContactUsForms(recaptchaCode)
                    }
                }
            }

        }

        setupFocusChangeListeners()
        setupTextChangeListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(getLayoutInflater())
        setContentView(binding.root)

        Util.makeLightStatusBar(this)

        setupUIListeners()
        initForms()
    }
}
