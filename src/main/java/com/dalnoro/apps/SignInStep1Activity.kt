/*
 * Runs the first sign-up step after a social login: it picks a layout from the country code,
 * collects a name, an optional furigana pair, a nickname and an email, plus consent checkboxes and
 * an optional profile photo. The nickname is checked by the server and the email is confirmed with
 * a code before submit; network calls are enqueued on OkHttp and report back to callback classes
 * that receive this activity. Photos from the camera, the gallery or the join channel are decoded,
 * shrunk by resizeBitmap and uploaded, and the returned URL is kept in uploadedProfileUrl. The
 * internal fields are readable and writable by the same-module watcher, listener and callback
 * classes built here with the activity as an argument. The companion's onStep1Submit re-checks
 * every section on each tap and posts the form to a channel-specific userinfo endpoint only when
 * every flag and both required consents are set.
 */
package com.dalnoro.apps

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.LocaleList
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject

/**
 * Both result launchers are registered inside onCreate, before the activity reaches STARTED, which
 * the Activity Result API requires; registering them later would throw.
 */
class SignInStep1Activity : AppCompatActivity() {

    /**
     * Receives the chooser result launched by selectProfileImage; its callback decides whether the
     * photo is the camera file at imagePath or a picked content Uri.
     */
    private lateinit var loadProfileResult: ActivityResultLauncher<Intent>
    /**
     * Used by onStep1Submit to show PopupActivity alerts; the registered callback is empty, so
     * whatever the popup returns is ignored.
     */
    private lateinit var alertResult: ActivityResultLauncher<Intent>

    /**
     * Private, so only this class and its companion's onStep1Submit write it, and that function
     * recomputes it from the current inputs on every submit tap.
     */
    private var nameIsValid = false
    /**
     * Cleared by the nickname check button before each server check; no line in this class sets it
     * to true, so it turns true only through an object that was handed this activity.
     */
    internal var nicknameIsValid = false
    /**
     * onStep1Submit sends this with !!, so whatever sets nicknameIsValid to true must also set
     * this to the accepted nickname first.
     */
    internal var nicknamePassed: String? = null
    /**
     * Set to true right away when the login supplied an email; the send, resend and code buttons
     * all return early once it is true.
     */
    internal var emailIsValid = false
    /**
     * The address the code was sent to; the email watcher compares the input against it, and the
     * code check URL and the submit form both read it.
     */
    internal var emailPassed: String? = null
    private var furiganaIsValid = false
    /**
     * Mirrors whether all the individual consents are on; each checkbox handler keeps it in sync
     * in both directions.
     */
    private var allTermsChecked = false
    private var useAgreeChecked = false
    private var infoCollectionChecked = false
    private var marketingChecked = false
    /**
     * Only ever set when the layout contains the night marketing checkbox, so on layouts without
     * it this stays false and no night timestamp is sent.
     */
    private var nightMarketingChecked = false
    internal var expireDatetime: String? = null
    /**
     * Absolute path of the temporary camera file created by createImageFile; blank means no camera
     * file has been prepared yet.
     */
    private var imagePath = ""
    /**
     * Server URL returned by uploadProfileImage; submit sends it as profile_image_uri, or an empty
     * string when null after a delete or a failed upload.
     */
    private var uploadedProfileUrl: String? = null
    /**
     * Becomes true after the first permission answer; from then on the change button opens the
     * chooser even without the camera permission, offering only the gallery.
     */
    private var isPermissionQuestion = false
    /**
     * Tells whether a code is outstanding for emailPassed; the email watcher flips it and
     * onStep1Submit uses it to choose between the check and the confirm messages.
     */
    internal var emailIsSended = false
    /**
     * Cleared on every new send request and added to the form as certification_no only when it
     * holds a value.
     */
    internal var certificationCode: String? = null

    /**
     * Held as fields rather than locals because the upload callback updates them later, after
     * onCreate has returned.
     */
    private lateinit var profileImageView: ImageView
    private lateinit var profileNullView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only "KR" and "JP" select their own layouts; any other value, including null, uses the
        // default one. findViewById returns null for ids a layout lacks, which is why the name,
        // furigana, nickname and email inputs and the night marketing check are reached with safe
        // calls and null tests.
        val countryCode = intent.getStringExtra("countryCode")

        if (countryCode == "KR")
            setContentView(R.layout.sign_in_step_1_ko)
        else if (countryCode == "JP")
            setContentView(R.layout.sign_in_step_1_ja)
        else
            setContentView(R.layout.sign_in_step_1)

        // Extras from the login step; any of them may be null, and each is checked where it is
        // used.
        val joinChannel = intent.getStringExtra("joinChannel")
        val id = intent.getStringExtra("id")
        val email = intent.getStringExtra("email")
        val profileImageUrl = intent.getStringExtra("profileImageUrl")
        val identificationDatetime = intent.getStringExtra("identificationDatetime")
        val name = intent.getStringExtra("name")
        val phoneNumber = intent.getStringExtra("phoneNumber")
        val birthday = intent.getStringExtra("birthday")

        val layout = findViewById<ScrollView>(R.id.layout)
        val signInStep1Title = findViewById<TextView>(R.id.sign_in_step_1_title)
        profileNullView = findViewById(R.id.profile_null)
        profileImageView = findViewById(R.id.profile_image)
        // The oval ShapeDrawable gives the view a round outline, and clipToOutline clips the photo
        // to that circle; the view stays invisible until an upload succeeds, with profileNullView
        // showing meanwhile.
        profileImageView.background = ShapeDrawable(OvalShape())
        profileImageView.clipToOutline = true
        profileImageView.visibility = View.INVISIBLE
        val loadProfileImage = findViewById<ImageView>(R.id.load_profile_image)
        val loadProfileImageList = findViewById<ConstraintLayout>(R.id.load_profile_image_list)
        // The change/delete menu starts hidden and is toggled by loadProfileImage.
        loadProfileImageList.visibility = View.GONE
        val profileImageChange = findViewById<Button>(R.id.profile_image_change)
        val profileImageDelete = findViewById<Button>(R.id.profile_image_delete)
        val nameInput = findViewById<EditText>(R.id.name_input)
        val nameInput1 = findViewById<EditText>(R.id.name_input_1)
        val nameInput2 = findViewById<EditText>(R.id.name_input_2)
        val nameInputError = findViewById<TextView>(R.id.name_input_error)
        val furiganaInput1 = findViewById<EditText>(R.id.furigana_input_1)
        val furiganaInput2 = findViewById<EditText>(R.id.furigana_input_2)
        val furiganaInputError = findViewById<TextView>(R.id.furigana_input_error)
        val nicknameInput = findViewById<EditText>(R.id.nickname_input)
        val nicknameInputButton = findViewById<Button>(R.id.nickname_input_button)
        val nicknameInputError = findViewById<TextView>(R.id.nickname_input_error)
        val nicknameInputSuccess = findViewById<TextView>(R.id.nickname_input_success)
        val emailInput = findViewById<EditText>(R.id.email_input)
        val emailInputButton = findViewById<Button>(R.id.email_input_button)
        val emailResendButton = findViewById<Button>(R.id.email_resend_button)
        val emailInputError = findViewById<TextView>(R.id.email_input_error)
        val emailInputSuccess = findViewById<TextView>(R.id.email_input_success)
        val codeInputView = findViewById<ConstraintLayout>(R.id.code_input_view)
        val codeInput = findViewById<EditText>(R.id.code_input)
        val codeInputButton = findViewById<Button>(R.id.code_input_button)
        val goServiceTerm = findViewById<TextView>(R.id.go_service_term)
        val goInfoCollection = findViewById<TextView>(R.id.go_info_collection)
        val allTermsCheck = findViewById<ImageView>(R.id.all_terms_check)
        val useAgreeCheck = findViewById<ImageView>(R.id.use_agree_check)
        val infoCollectionCheck = findViewById<ImageView>(R.id.info_collection_check)
        val marketingConsentCheck = findViewById<ImageView>(R.id.marketing_consent_check)
        val nightMarketingConsentCheck = findViewById<ImageView>(R.id.night_marketing_consent_check)
        val cancelButton = findViewById<Button>(R.id.cancel_button)
        val nextButton = findViewById<Button>(R.id.next_button)

        // Registered with an empty callback because the alert popups only inform; no result is
        // acted on.
        alertResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

        // Tapping the scroll area hides the keyboard and closes the photo menu. The currentFocus
        // test is needed because hideKeyboard dereferences currentFocus with !!. Returning false
        // leaves the touch to the ScrollView, so scrolling still works.
        layout.setOnTouchListener(fun(_: View, event: MotionEvent?): Boolean {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (currentFocus != null)
                        hideKeyboard()
                    loadProfileImageList.visibility = View.GONE
                }
            }
            return false
        })

        // Maps the channel key to the display name that replaces the "#joinChannel" placeholder in
        // the title; an unknown key removes the placeholder, and a null channel leaves the title
        // as laid out.
        val channelName = when (joinChannel) {
            "kakao" -> "Kakao"
            "naver" -> "Naver"
            "line" -> "LINE"
            "google" -> "Google"
            "apple" -> "Apple"
            "facebook" -> "Facebook"
            else -> ""
        }
        if (joinChannel != null) {
            signInStep1Title.text = signInStep1Title.text.toString().replace("#joinChannel", channelName)
        }

        // A picture from the social account is downloaded by Glide, shrunk and uploaded to the
        // app's own server, so uploadedProfileUrl points at the server copy rather than at the
        // provider's URL.
        if (profileImageUrl != null && profileImageUrl != "") {
            val uri = Uri.parse(profileImageUrl)
            loadBitmapFromJoinChannel(uri)
        }

        // Three success cases: no data Intent means the camera wrote into imagePath through
        // EXTRA_OUTPUT; data without a Uri falls back to imagePath only if a camera file was
        // prepared; a Uri means a gallery pick. Cancelled results are ignored.
        loadProfileResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data == null) {
                    val uri = Uri.fromFile(File(imagePath))
                    loadBitmapFromFile(uri)
                } else {
                    if (result.data!!.data == null) {
                        if (imagePath.isNotBlank()) {
                            val uri = Uri.fromFile(File(imagePath))
                            loadBitmapFromFile(uri)
                        }
                    } else {
                        val uri = result.data!!.data!!
                        loadBitmapFromFile(uri)
                    }
                }
            }
        }

        // Toggles the photo menu between shown and hidden on each tap.
        loadProfileImage.setOnClickListener {
            if (loadProfileImageList.visibility == View.GONE)
                loadProfileImageList.visibility = View.VISIBLE
            else
                loadProfileImageList.visibility = View.GONE
        }

        // The first tap without camera permission only asks for it; after any answer
        // isPermissionQuestion is true, so later taps open the chooser, which adds the camera only
        // when the permission is granted.
        profileImageChange.setOnClickListener {
            if (!isGrantImagePermission() && !isPermissionQuestion)
                requestPermission()
            else {
                selectProfileImage()
                loadProfileImageList.visibility = View.GONE
            }
        }

        // Clears the shown photo and forgets uploadedProfileUrl, so a later submit sends an empty
        // profile_image_uri.
        profileImageDelete.setOnClickListener {
            profileNullView.visibility = View.VISIBLE
            profileImageView.setImageDrawable(null)
            profileImageView.visibility = View.INVISIBLE
            loadProfileImageList.visibility = View.GONE
            uploadedProfileUrl = null
        }

        // Length caps per field: 50 for the single name, 20 for each name or furigana part, 24 for
        // the nickname. Each filters assignment replaces the field's filter array rather than
        // adding to it.
        nameInput?.filters= Array(1) { InputFilter.LengthFilter(50) }
        // Done or Enter hides the keyboard; returning false still lets the system run its own
        // action handling.
        nameInput?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN))
                hideKeyboard()
            false
        }

        // The watcher is given the activity so it can reach its internal format checks and shared
        // error view.
        nameInput?.addTextChangedListener(SignInStep1NameTextWatcher(nameInput, nameInputError, this@SignInStep1Activity))

        nameInput1?.filters= Array(1) { InputFilter.LengthFilter(20) }
        nameInput1?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN))
                hideKeyboard()
            false
        }

        nameInput1?.addTextChangedListener(SignInStep1FamilyNameTextWatcher(nameInput1, nameInputError, this@SignInStep1Activity))

        nameInput2?.filters= Array(1) { InputFilter.LengthFilter(20) }
        nameInput2?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN))
                hideKeyboard()
            false
        }

        nameInput2?.addTextChangedListener(SignInStep1FirstNameTextWatcher(nameInput2, nameInputError, this@SignInStep1Activity))

        furiganaInput1?.filters= Array(1) { InputFilter.LengthFilter(20) }
        furiganaInput1?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN))
                hideKeyboard()
            false
        }

        // Each furigana watcher is handed both furigana fields and the one shared error view.
        furiganaInput1?.addTextChangedListener(SignInStep1FamilyFuriganaTextWatcher(furiganaInput1, furiganaInput2, furiganaInputError, this@SignInStep1Activity))

        furiganaInput2?.filters= Array(1) { InputFilter.LengthFilter(20) }
        furiganaInput2?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN))
                hideKeyboard()
            false
        }

        furiganaInput2?.addTextChangedListener(SignInStep1FirstFuriganaTextWatcher(furiganaInput1, furiganaInput2, furiganaInputError, this@SignInStep1Activity))

        nicknameInput?.filters=Array(1) { InputFilter.LengthFilter(24) }
        nicknameInput?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN))
                hideKeyboard()
            false
        }

        nicknameInput?.addTextChangedListener(SignInStep1NicknameTextWatcher(this@SignInStep1Activity, nicknameInput, nicknameInputError, nicknameInputSuccess))

        // Checks run in order: empty, shorter than 2, format. Only then does the server check run.
        // nicknamePassed and nicknameIsValid are reset first so a failed or unanswered check cannot
        // leave an older accepted nickname behind.
        nicknameInputButton.setOnClickListener {
            nicknamePassed = null
            nicknameIsValid = false
            // Runs only after the reset above, so every early return below leaves nicknameIsValid
            // false and nicknamePassed null.
            val nickname = nicknameInput?.text.toString()
            if (nickname == "") {
                nicknameInputError.text = getString(R.string.message_user_label_nickname_required)
                nicknameInputError.visibility = View.VISIBLE
            } else if (nickname.length < 2) {
                nicknameInputError.text = getString(R.string.message_user_msg_nickname_min_length)
                nicknameInputError.visibility = View.VISIBLE
            }else if (!checkNicknameFormatValid(nickname)) {
                nicknameInputError.text = getString(R.string.message_user_msg_nickname_format)
                nicknameInputError.visibility = View.VISIBLE
            } else {
                // SignInStep1NicknameCallback receives the nickname it checked and sets the pass state.
                val url = getString(R.string.authURL) + "/users/nickname"
                // enqueue runs the call on OkHttp's worker threads, so this click handler returns
                // immediately and the UI changes come from the callback.
                val client = OkHttpClient()
                val params = JSONObject()
                params.put("nickname", nickname)
                // The body is the JSON object {"nickname": value}, sent with an application/json
                // media type.
                val requestBody = params.toString().toRequestBody("application/json".toMediaTypeOrNull())
                val request = Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build()
                client.newCall(request).enqueue(SignInStep1NicknameCallback(it, this@SignInStep1Activity, nicknameInputError, nicknameInputSuccess, nickname))
            }
        }

        // An email supplied by the login provider is accepted without a code: the send button is
        // hidden, the field is locked, and emailPassed is set so the submit form has an address.
        if (email != null && email != "") {
            emailIsValid = true
            emailPassed = email
            emailInputButton.visibility = View.GONE

            // setText runs before the watcher below is attached, so filling in the provider email
            // does not trigger the watcher's send-state logic.
            emailInput?.setText(email)
            emailInput?.isEnabled = false
        }

        emailInput?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (emailPassed != null) {
                    if (emailPassed != emailInput?.text.toString()) {
                        if (emailIsSended == true) {
                            emailIsSended = false
                            emailIsValid = false
                            emailInputButton.visibility = View.VISIBLE
                            emailResendButton.visibility = View.GONE
                            codeInputView.visibility = View.GONE
                            emailInputSuccess.visibility = View.GONE
                        }
                    } else {
                        emailIsSended = true
                        emailInputButton.visibility = View.GONE
                        emailResendButton.visibility = View.VISIBLE

                        emailInputError.visibility = View.GONE
                        emailInputSuccess.visibility = View.VISIBLE
                        codeInputView.visibility = View.VISIBLE
                        if (codeInput.isEnabled == false) {
                            emailIsValid = true
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The listener gets the same views and values as the companion's onEmailSendClick, in the
        // same order, minus the clicked view.
        emailInputButton.setOnClickListener(SignInStep1EmailSendClickListener(this, emailInput, emailInputError, countryCode, joinChannel, emailInputButton, emailResendButton, codeInputView, codeInput, emailInputSuccess))

        // Does nothing once the email is confirmed; otherwise posts the current field text and
        // channel to the same register endpoint used by the first send.
        emailResendButton.setOnClickListener {
            if (emailIsValid) {
                return@setOnClickListener
            }
            val email = emailInput?.text.toString()
            val url = getString(R.string.authURL) + "/certifications/email/regist"
            val client = OkHttpClient()
            val params = JSONObject()
            params.put("email", email)
            params.put("channel", joinChannel)
            val requestBody = params.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build()
            client.newCall(request).enqueue(SignInStep1EmailCheckCallback(it, this@SignInStep1Activity, emailInputSuccess, emailInputError))
        }

        codeInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN))
                hideKeyboard()
            false
        }

        // Does nothing once the email is confirmed. An empty code shows the email-required message
        // in the email error line, because the code field has no error line of its own.
        codeInputButton.setOnClickListener {
            if (emailIsValid) {
                return@setOnClickListener
            }
            val code = codeInput.text.toString()
            if (code == "") {
                emailInputError.text = getString(R.string.message_user_label_email_required)
                emailInputError.visibility = View.VISIBLE
            }
            else {
                // The code goes in the path and the email plus type_code=REG in the query, each
                // passed through Uri.encode; for example a code "12 3" becomes "12%203".
                val url = getString(R.string.authURL) + "/certifications/email/"
                val client = OkHttpClient()
                val request = Request.Builder()
                        .url(url + Uri.encode(code) + "?email=" + Uri.encode(emailPassed) + "&type_code=REG")
                        .build()

                client.newCall(request).enqueue(SignInStep1CertificationCallback(it, this@SignInStep1Activity, code, codeInput, emailInputError, emailInputSuccess))
            }
        }

        // Both term links open TextActivity with a key naming the text to show, sliding it up from
        // the bottom.
        goServiceTerm.setOnClickListener {
            val intent = Intent(this@SignInStep1Activity, TextActivity::class.java)
            intent.putExtra("text", "serviceTerm")
            startActivity(intent)
            overridePendingTransition(R.anim.bottom_enter, R.anim.none)

        }

        goInfoCollection.setOnClickListener {
            val intent = Intent(this@SignInStep1Activity, TextActivity::class.java)
            intent.putExtra("text", "infoCollection")
            startActivity(intent)
            overridePendingTransition(R.anim.bottom_enter, R.anim.none)
        }

        // The master box flips first and then forces every individual consent to its new value;
        // the night marketing box is touched only when the layout has it.
        allTermsCheck.setOnClickListener {
            allTermsChecked = !allTermsChecked
            if (allTermsChecked) {
                useAgreeChecked = true
                infoCollectionChecked = true
                marketingChecked = true
                allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                useAgreeCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                infoCollectionCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                marketingConsentCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))

                if (nightMarketingConsentCheck != null) {
                    nightMarketingChecked = true
                    nightMarketingConsentCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                }
            } else {
                useAgreeChecked = false
                infoCollectionChecked = false
                marketingChecked = false
                allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                useAgreeCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                infoCollectionCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                marketingConsentCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))

                if (nightMarketingConsentCheck != null) {
                    nightMarketingChecked = false
                    nightMarketingConsentCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                }
            }
        }

        // Turning an item on sets the master box only when every other item is on too, with night
        // marketing counted as on when the layout lacks it; turning any item off clears the master
        // box. Example: use and info on, marketing off; turning marketing on also sets the master
        // box.
        useAgreeCheck.setOnClickListener {
            useAgreeChecked = !useAgreeChecked
            if (useAgreeChecked) {
                useAgreeCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                if (infoCollectionChecked && marketingChecked && (nightMarketingChecked || nightMarketingConsentCheck == null)) {
                    allTermsChecked = true
                    allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                }
            } else {
                useAgreeCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                if (allTermsChecked) {
                    allTermsChecked = false
                    allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                }
            }
        }

        infoCollectionCheck.setOnClickListener {
            infoCollectionChecked = !infoCollectionChecked
            if (infoCollectionChecked) {
                infoCollectionCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                if (useAgreeChecked && marketingChecked && (nightMarketingChecked || nightMarketingConsentCheck == null)) {
                    allTermsChecked = true
                    allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                }
            } else {
                infoCollectionCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                if (allTermsChecked) {
                    allTermsChecked = false
                    allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                }
            }
        }

        marketingConsentCheck.setOnClickListener {
            marketingChecked = !marketingChecked
            if (marketingChecked) {
                marketingConsentCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                if (useAgreeChecked && infoCollectionChecked && (nightMarketingChecked || nightMarketingConsentCheck == null)) {
                    allTermsChecked = true
                    allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                }
            } else {
                marketingConsentCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                if (allTermsChecked) {
                    allTermsChecked = false
                    allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                }
            }
        }

        // Its check skips night marketing itself and needs only the other three items to be on.
        nightMarketingConsentCheck?.setOnClickListener {
            nightMarketingChecked = !nightMarketingChecked
            if (nightMarketingChecked) {
                nightMarketingConsentCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                if (useAgreeChecked && infoCollectionChecked && marketingChecked) {
                    allTermsChecked = true
                    allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_on))
                }
            } else {
                nightMarketingConsentCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                if (allTermsChecked) {
                    allTermsChecked = false
                    allTermsCheck.setImageDrawable(getDrawable(R.drawable.ic_check_off))
                }
            }
        }

        // Goes through onBackPressed so the left/right exit animation below applies to cancel as
        // well.
        cancelButton.setOnClickListener {
            onBackPressed()
        }

        // The listener gets the same arguments as the companion's onStep1Submit, in the same
        // order, minus the clicked view.
        nextButton.setOnClickListener(SignInStep1NextClickListener(nameInput, this, nameInputError, nameInput1, nameInput2, furiganaInput1, furiganaInput2, furiganaInputError, nicknameInputError, emailInputError, joinChannel, id, countryCode, identificationDatetime, name, phoneNumber, birthday))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the transition applies to the finish that super starts.
        overridePendingTransition(R.anim.left_enter, R.anim.right_exit)
    }

    /**
     * Sends the bitmap as a PNG in a multipart form field attachFile named profile.png to the
     * API's /profile endpoint. PNG is lossless, so the quality value 99 has no effect. Only a
     * success response with isSuccess true changes the shown image and uploadedProfileUrl;
     * isSuccess false changes nothing and shows no message.
     */
    private fun uploadProfileImage(bitmap: Bitmap) {
        val url = getString(R.string.apiURL) + "/profile"
        val client = OkHttpClient()
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 99, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        val imageBody = bytes.toRequestBody("image/png".toMediaTypeOrNull(), 0, bytes.size)
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("attachFile", "profile.png", imageBody)
            .build()
        val request = Request.Builder()
            .url(url)
            .post(multipartBody)
            .build()

        client.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp calls back on a worker thread, so the toast is posted to the main thread.
                runOnUiThread {
                    Toast.makeText(baseContext, "Failed to upload profile image.", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // string() reads the whole body once; the response is closed at the end either
                    // way.
                    val responseBody = JSONObject(response.body!!.string())
                    if (responseBody.getBoolean("isSuccess")) {
                        val profileImageUri = responseBody.getString("profileImageUri")
                        // The view update and uploadedProfileUrl both happen on the main thread,
                        // which is where onStep1Submit reads that field.
                        runOnUiThread {
                            Glide.with(baseContext).load(profileImageUri).into(profileImageView)
                            profileImageView.visibility = View.VISIBLE
                            profileNullView.visibility = View.INVISIBLE

                            uploadedProfileUrl = profileImageUri
                        }
                    }
                } else {
                    runOnUiThread {
                        Toast.makeText(baseContext, "Failed to upload profile image.", Toast.LENGTH_SHORT).show()
                    }
                }
                try {
                    response.close()
                } catch (e: Throwable) {}
            }
        })
    }

    /**
     * Below API 28 uses MediaStore.getBitmap; from API 28 on uses ImageDecoder. Either way the
     * full image is decoded on the calling main thread before being shrunk and uploaded.
     */
    private fun loadBitmapFromFile(uri: Uri) {
        val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(contentResolver, uri)
        } else {
            val src = ImageDecoder.createSource(contentResolver, uri)
            ImageDecoder.decodeBitmap(src)
        }

        val resizedBitmap = resizeBitmap(bitmap)
        uploadProfileImage(resizedBitmap)
    }

    /**
     * Glide loads the join channel picture off the main thread and delivers the bitmap to
     * onResourceReady, which shrinks and uploads it at once.
     */
    private fun loadBitmapFromJoinChannel(uri: Uri) {
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val resizedBitmap = resizeBitmap(resource)
                    uploadProfileImage(resizedBitmap)
                }
                // Left empty because the bitmap is not kept after onResourceReady, so there is
                // nothing to release when Glide clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Caps the longer side at 480 px and keeps the aspect ratio. Examples: 1200x800 uses factor
     * 0.4 and gives 480x320; 600x1000 uses factor 0.48 and gives 288x480; 1000x1000 gives 480x480;
     * 400x300 is returned unchanged. When width >= height but width <= 480, height cannot pass 480
     * either, so the source comes back. filter=false picks nearest-neighbour scaling.
     */
    private fun resizeBitmap(srcBitmap: Bitmap): Bitmap {
        val factor: Double
        val destWidth: Int
        val destHeight: Int
        val height = srcBitmap.height.toDouble()
        val width = srcBitmap.width.toDouble()
        val maxResize: Int = 480

        if (width >= height && width > maxResize) {
            factor = maxResize / width
            destWidth = maxResize
            destHeight = (height * factor).roundToInt()
        } else if (height > maxResize) {
            factor = maxResize/ height
            destHeight = maxResize
            destWidth = (width * factor).roundToInt()
        } else {
            return srcBitmap
        }

        val newBitmap = Bitmap.createScaledBitmap(srcBitmap, destWidth, destHeight, false)
        return newBitmap
    }

    /**
     * Needs a focused view, since currentFocus is dereferenced with !!; clearing focus afterwards
     * moves the cursor out of the field, so a later tap on the background skips the hide call.
     */
    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        currentFocus?.clearFocus()
    }

    /**
     * Same set as the other name patterns plus the space, so "Kim Minsu" passes. The * also
     * matches an empty string, so callers test for empty input separately.
     */
    internal fun checkGlobalNameFormatValid(str: String): Boolean {
        val regex = """^[가-힣a-zA-Z一-龥ァ-ンぁ-ん\uff00-\uff9f\u30a0-\u30ff\u3040-\u309f\u3005-\u3006\u30e0-\u9fcf ]*$"""
        if (Pattern.matches(regex, str)) {
            return true
        } else
            return false
    }

    /**
     * Same character set as checkGlobalNameFormatValid without the space.
     */
    private fun checkNameFormatValid(str: String): Boolean {
        val regex = """^[가-힣a-zA-Z一-龥ァ-ンぁ-ん\uff00-\uff9f\u30a0-\u30ff\u3040-\u309f\u3005-\u3006\u30e0-\u9fcf]*$"""
        if (Pattern.matches(regex, str)) {
            return true
        } else
            return false
    }

    /**
     * Same pattern as checkNameFormatValid; onStep1Submit applies it to the family and the first
     * name part separately.
     */
    internal fun checkJapanNameFormatValid(str: String): Boolean {
        val regex = """^[가-힣a-zA-Z一-龥ァ-ンぁ-ん\uff00-\uff9f\u30a0-\u30ff\u3040-\u309f\u3005-\u3006\u30e0-\u9fcf]*$"""
        if (Pattern.matches(regex, str)) {
            return true
        } else
            return false
    }

    /**
     * Accepts only the katakana range ァ-ン plus ヴ and the long vowel mark ー, so "ヤマダ" passes and
     * "やまだ", spaces or Latin letters fail; empty input matches, which callers check first.
     */
    internal fun checkFuriganaNameFormatValid(str: String): Boolean {
        val regex = """^[ァ-ンヴー]*$"""
        if (Pattern.matches(regex, str)) {
            return true
        } else
            return false
    }

    /**
     * Beyond Korean letters, Latin, digits and the CJK and kana ranges, the set allows the listed
     * symbols but not spaces, so "별☆99" passes and "a b" fails. The * matches empty input, which
     * the button checks first.
     */
    internal fun checkNicknameFormatValid(str: String): Boolean {
        // Korean single jamo are allowed
        val regex = """^[ㄱ-ㅎ|ㅏ-ㅣ|가-힣a-zA-Z0-9一-龥ァ-ンぁ-ん\uff00-\uff9f\u30a0-\u30ff\u3040-\u309f\u3005-\u3006\u30e0-\u9fcf!@#$%^&*()☆★○●◎◇◆□■△▲▽▼◁◀▷▶♤♠♡♥♧♣♩♪♬＋∞∮：；？、。∼~～〜☺☻♀♂]*$"""
        if (Pattern.matches(regex, str)) {
            return true
        } else
            return false
    }

    /**
     * matches() needs the whole string to fit Android's EMAIL_ADDRESS pattern, so trailing text
     * such as a space makes it fail.
     */
    private fun checkEmailFormatValid(str: String): Boolean {
        if (Patterns.EMAIL_ADDRESS.matcher(str).matches()) {
            return true
        } else
            return false
    }

    /**
     * Runs before onCreate, so it reads the stored "lang" value through newBase; an empty value
     * keeps the system locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val preference = newBase.getSharedPreferences("locale", Context.MODE_PRIVATE).getString("lang", "")!!
        if (preference != "") {
            val newContext = wrap(newBase, preference)
            super.attachBaseContext(newContext)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Builds a configuration carrying the chosen locale and returns a context made from it, so the
     * layouts and getString calls here resolve in that language.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun wrap(context: Context, preference: String): Context {

        val res = context.resources
        val configuration = res.configuration

        val locale = Locale(preference)
        configuration.setLocale(locale)

        val localeList = LocaleList(locale)
        // Sets the process-wide default LocaleList, so locale-dependent formatting anywhere in the
        // process follows the chosen language too.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        val context = context.createConfigurationContext(configuration)

        return ContextWrapper(context)
    }

    /**
     * Builds a camera intent that writes into a FileProvider file and a gallery pick intent, and
     * wraps the pick in a chooser. If the temp file cannot be created, the camera intent carries
     * no EXTRA_OUTPUT.
     */
    private fun selectProfileImage() {
        val intentImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intentImage.resolveActivity(packageManager!!) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (exception: IOException) {}

            if (photoFile != null) {
                val providerURI = FileProvider.getUriForFile(this, "com.dalnoro.apps.provider", photoFile)
                intentImage.putExtra(MediaStore.EXTRA_OUTPUT, providerURI)
            }
        }

        val intentChooser = Intent(Intent.ACTION_PICK)
        intentChooser.type = "vnd.android.cursor.dir/image"
        intentChooser.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val intentChooserFinal = Intent.createChooser(intentChooser, getString(R.string.message_user_select_photo))
        // The camera is offered only when the CAMERA permission is held; without it the chooser
        // lists only the gallery pick.
        if (isGrantImagePermission()) {
            intentChooserFinal.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentImage))
        }
        // The result comes back through loadProfileResult; imagePath already holds the camera file
        // path, even if the user then picks from the gallery.
        loadProfileResult.launch(intentChooserFinal)
    }

    /**
     * createTempFile adds random digits after the prefix, so two calls in the same second still
     * get distinct files in the app's external Pictures directory. Storing imagePath here is what
     * the result callback reads when the camera returns no Uri.
     */
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val path: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val imageFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", path)
        imagePath = imageFile.absolutePath
        return imageFile
    }

    /**
     * Only CAMERA is checked; the gallery pick goes through ACTION_PICK, and this code asks for no
     * storage permission.
     */
    private fun isGrantImagePermission(): Boolean {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * The request code 10001 has to match the value tested in onRequestPermissionsResult.
     */
    private fun requestPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        ActivityCompat.requestPermissions(this, permissions, 10001)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10001) {
            // Set on any answer, granted or denied, so the next tap on the change button opens the
            // chooser instead of asking again.
            isPermissionQuestion = true
            // grantResults is empty when the request is interrupted.
            // A grant needs no action here because the next tap checks permission again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }


    /**
     * Both functions run with the activity as receiver through with(activity), so they read and
     * write its private fields and call its private checks as members.
     */
    companion object {
        /**
         * Does nothing once the email is confirmed. Otherwise it clears emailPassed and
         * certificationCode before validating, so a failed or rejected send leaves no older
         * address or code behind; the checks run empty first, then format, before the POST.
         */
        fun onEmailSendClick(activity: SignInStep1Activity, emailInput: EditText?, emailInputError: TextView, countryCode: String?, joinChannel: String?, emailInputButton: Button, emailResendButton: Button, codeInputView: ConstraintLayout, codeInput: EditText, emailInputSuccess: TextView, view: View): Unit = with(activity) {
            if (emailIsValid) {
                return@with
            }
            emailPassed = null
            certificationCode = null
            val email = emailInput?.text.toString()
            if (email == "") {
                emailInputError.text = getString(R.string.message_user_label_email_required)
                emailInputError.visibility = View.VISIBLE
            }
            else if (!checkEmailFormatValid(email)) {
                emailInputError.text = getString(R.string.message_user_msg_email_format_invalid)
                emailInputError.visibility = View.VISIBLE
            }
            else {
                val url = getString(R.string.authURL) + "/certifications/email/regist"
                val client = OkHttpClient()
                val params = JSONObject()
                params.put("email", email)
                // org.json's put removes the key when the value is null, so a null country code or
                // channel is left out of the JSON body.
                params.put("country_code", countryCode)
                params.put("channel", joinChannel)
                val requestBody = params.toString().toRequestBody("application/json".toMediaTypeOrNull())
                val request = Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build()
                client.newCall(request).enqueue(SignInStep1EmailSendCallback(view, this, email, emailInputButton, emailResendButton, emailInputError, codeInputView, codeInput, emailInputSuccess))
            }
        }

        /**
         * Re-checks every section on each tap so all error lines update at once, then shows at
         * most one consent alert, then posts the form only when everything passes.
         */
        fun onStep1Submit(nameInput: EditText?, activity: SignInStep1Activity, nameInputError: TextView, nameInput1: EditText?, nameInput2: EditText?, furiganaInput1: EditText?, furiganaInput2: EditText?, furiganaInputError: TextView, nicknameInputError: TextView, emailInputError: TextView, joinChannel: String?, id: String?, countryCode: String?, identificationDatetime: String?, name: String?, phoneNumber: String?, birthday: String?, nextButton: View): Unit = with(activity) {
            // Branches on which name fields the layout has: the single field, the family/first
            // pair, or neither, in which case the name counts as valid. Example: "A" fails the
            // length check, while "Kim Minsu" passes.
            if (nameInput != null) {
                val name = nameInput.text.toString()
                if (name == "") {
                    nameIsValid = false
                    nameInputError.text = getString(R.string.message_user_label_name_required)
                    nameInputError.visibility = View.VISIBLE
                } else if (name.length < 2) {
                    nameIsValid = false
                    nameInputError.text = getString(R.string.message_user_msg_name_min_length)
                    nameInputError.visibility = View.VISIBLE
                } else if (!checkGlobalNameFormatValid(name)) {
                    nameIsValid = false
                    nameInputError.text = getString(R.string.message_user_msg_etc_name_format)
                    nameInputError.visibility = View.VISIBLE
                } else {
                    nameIsValid = true
                    nameInputError.visibility = View.GONE
                }
            } else if (nameInput1 != null) {
                val familyName = nameInput1.text.toString()
                // The pair layout is assumed to have both parts; nameInput2 is dereferenced with
                // !!.
                val firstName = nameInput2!!.text.toString()
                if (familyName == "" || firstName == "") {
                    nameIsValid = false
                    nameInputError.text = getString(R.string.message_user_label_name_required)
                    nameInputError.visibility = View.VISIBLE
                }
                else if (checkJapanNameFormatValid(familyName) && checkJapanNameFormatValid(firstName)) {
                    nameIsValid = true
                    nameInputError.visibility = View.GONE
                }
                else {
                    nameIsValid = false
                    nameInputError.text = getString(R.string.message_user_msg_jp_name_format)
                    nameInputError.visibility = View.VISIBLE
                }
            } else {
                nameIsValid = true
            }

            // Furigana is required only where its fields exist; on other layouts it counts as
            // valid.
            if (furiganaInput1 != null) {
                val familyFuriganaName = furiganaInput1.text.toString()
                val firstFuriganaName = furiganaInput2!!.text.toString()
                if (familyFuriganaName == "" || firstFuriganaName == "") {
                    furiganaIsValid = false
                    furiganaInputError.text = getString(R.string.message_user_label_name_required)
                    furiganaInputError.visibility = View.VISIBLE
                }
                else if (checkFuriganaNameFormatValid(familyFuriganaName) && checkFuriganaNameFormatValid(firstFuriganaName)) {
                    furiganaIsValid = true
                    furiganaInputError.visibility = View.GONE
                }
                else {
                    furiganaIsValid = false
                    furiganaInputError.text = getString(R.string.message_user_msg_jp_phonetic_name_format)
                    furiganaInputError.visibility = View.VISIBLE
                }
            } else {
                furiganaIsValid = true
            }

            // Nickname and email are not re-checked here; the flags from the earlier server and
            // code checks decide.
            if (!nicknameIsValid) {
                nicknameInputError.text = getString(R.string.message_user_msg_nickname_use_check)
                nicknameInputError.visibility = View.VISIBLE
            }

            // The message tells a user who never sent a code apart from one who has sent it but
            // not confirmed it.
            if (!emailIsValid) {
                if (!emailIsSended) {
                    emailInputError.text = getString(R.string.message_user_msg_email_use_check)
                    emailInputError.visibility = View.VISIBLE
                } else {
                    emailInputError.text = getString(R.string.message_user_msg_email_confirm_click)
                    emailInputError.visibility = View.VISIBLE
                }
            }

            // The two alerts are exclusive: this one needs use consent off and the next one needs
            // it on, so one tap launches at most one popup, and only once every field is valid.
            if (!useAgreeChecked && nameIsValid && nicknameIsValid && furiganaIsValid && emailIsValid) {
                val intent = Intent(this, PopupActivity::class.java)
                intent.putExtra("text", "serviceAgreeAlert")
                intent.putExtra("alertCode", "sign")
                alertResult.launch(intent)
            }

            if (!infoCollectionChecked && useAgreeChecked && nameIsValid && nicknameIsValid && furiganaIsValid && emailIsValid) {
                val intent = Intent(this, PopupActivity::class.java)
                intent.putExtra("text", "privacyAgreeAlert")
                intent.putExtra("alertCode", "sign")
                alertResult.launch(intent)
            }

            // Marketing and night marketing are optional; only use and information collection
            // consent are required to submit.
            if (nameIsValid && furiganaIsValid && nicknameIsValid && emailIsValid && useAgreeChecked && infoCollectionChecked) {
                var url = getString(R.string.authURL)
                // An unknown or null channel matches no branch and leaves the bare auth URL.
                when (joinChannel) {
                    "kakao" -> url += "/users/kakao/app/userinfo"
                    "naver" -> url += "/users/naver/app/userinfo"
                    "line" -> url += "/users/line/app/userinfo"
                    "google" -> url += "/users/google/app/userinfo"
                    "apple" -> url += "/users/apple/app/userinfo"
                    "facebook" -> url += "/users/facebook/app/userinfo"
                }
                val client = OkHttpClient()
                val requestBodyBuilder = FormBody.Builder()
                if (id != null && id != "")
                    requestBodyBuilder.add("id", id)

                // countryCode, nicknamePassed and emailPassed are dereferenced with !!, so each
                // must be non-null whenever the validity flags are true.
                requestBodyBuilder.add("country_code", countryCode!!)

                requestBodyBuilder.add("nickname", nicknamePassed!!)
                requestBodyBuilder.add("email", emailPassed!!)

                // java.time needs API 26, so older devices use Joda-Time. The pattern has no
                // offset and no fractional seconds, and the two now() calls are separate, so the
                // stamps can differ by a second.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                    val cureentDateTimeString = LocalDateTime.now(ZoneId.of("Asia/Seoul")).format(formatter)
                    requestBodyBuilder.add("use_agreed_datetime", cureentDateTimeString)
                    val secondCureentDateTimeString = LocalDateTime.now(ZoneId.of("Asia/Seoul")).format(formatter)
                    requestBodyBuilder.add("info_collection_consented_datetime", secondCureentDateTimeString)
                } else {
                    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(DateTimeZone.forID("Asia/Seoul"))
                    val cureentDateTimeString = org.joda.time.LocalDateTime.now().toString(formatter)
                    requestBodyBuilder.add("use_agreed_datetime", cureentDateTimeString)
                    val secondCureentDateTimeString = org.joda.time.LocalDateTime.now().toString(formatter)
                    requestBodyBuilder.add("info_collection_consented_datetime", secondCureentDateTimeString)
                }

                if (identificationDatetime != null) {
                    requestBodyBuilder.add("identification_datetime", identificationDatetime)
                }

                // The name extra wins over typed fields. The pair layout sends "family first"
                // joined by one space, for example "山田" and "太郎" become "山田 太郎", and adds the
                // furigana pair the same way as phonetic_name; furiganaInput1 and furiganaInput2
                // are assumed present there.
                if (name != null) {
                    requestBodyBuilder.add("name", name)
                } else if (nameInput1 != null) {
                    requestBodyBuilder.add("name", nameInput1.text.toString() + " " + nameInput2!!.text)
                    requestBodyBuilder.add("phonetic_name", furiganaInput1!!.text.toString() + " " + furiganaInput2!!.text)
                } else {
                    requestBodyBuilder.add("name", nameInput!!.text.toString())
                }

                if (phoneNumber != null)
                    requestBodyBuilder.add("phone_no", phoneNumber)

                if (birthday != null)
                    requestBodyBuilder.add("birthday", birthday)

                // The key is always sent, with an empty string when no uploaded picture is held.
                if (uploadedProfileUrl != null) {
                    requestBodyBuilder.add("profile_image_uri", uploadedProfileUrl!!)
                } else {
                    requestBodyBuilder.add("profile_image_uri", "")
                }

                // Marketing timestamps are added only for boxes that are on; the keys are left out
                // otherwise.
                if (marketingChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                        val cureentDateTimeString = LocalDateTime.now(ZoneId.of("Asia/Seoul")).format(formatter)
                        requestBodyBuilder.add("marketing_consented_datetime", cureentDateTimeString)
                    } else {
                        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(DateTimeZone.forID("Asia/Seoul"))
                        val cureentDateTimeString = org.joda.time.LocalDateTime.now().toString(formatter)
                        requestBodyBuilder.add("marketing_consented_datetime", cureentDateTimeString)
                    }
                }

                if (nightMarketingChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                        val cureentDateTimeString = LocalDateTime.now(ZoneId.of("Asia/Seoul")).format(formatter)
                        requestBodyBuilder.add("night_marketing_consented_datetime", cureentDateTimeString)
                    } else {
                        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(DateTimeZone.forID("Asia/Seoul"))
                        val cureentDateTimeString = org.joda.time.LocalDateTime.now().toString(formatter)
                        requestBodyBuilder.add("night_marketing_consented_datetime", cureentDateTimeString)
                    }
                }

                // Included only when a code has been recorded; onEmailSendClick clears it on every
                // new send.
                if (certificationCode != null) {
                    requestBodyBuilder.add("certification_no", certificationCode!!)
                }

                val requestBody = requestBodyBuilder.build()

                // The explicit Content-Type header names the same form-urlencoded type that
                // FormBody carries.
                val request = Request.Builder()
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .url(url)
                    .post(requestBody)
                    .build()

                // SignInStep1LoginCallback receives the button for its activity.
                client.newCall(request).enqueue(SignInStep1LoginCallback(nextButton, this))
            }
        }
    }
}
