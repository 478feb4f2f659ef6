/*
 * Runs identity verification for Korean sign-ups. The button launches CertifyActivity, and on
 * RESULT_OK the verified name, phone and birthday go to SignInStep1Activity, together with the
 * join extras received here and a verification timestamp in Seoul time. The launcher is registered
 * in onCreate, before the activity starts, so the result callback can be delivered. Any other
 * result code leaves the user on this screen.
 */
package com.dalnoro.apps

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class SignInIdentifyActivity : AppCompatActivity() {
    private lateinit var certifyResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_in_identify)

        val joinChannel = intent.getStringExtra("joinChannel")
        val id = intent.getStringExtra("id")
        val email = intent.getStringExtra("email")
        val profileImageUrl = intent.getStringExtra("profileImageUrl")
        val countryCode = intent.getStringExtra("countryCode")

        val identify = findViewById<LinearLayout>(R.id.identify_button)!!

        certifyResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK that comes without a data intent throws here.
                val name = result.data!!.getStringExtra("userName")
                val phone_number = result.data!!.getStringExtra("userPhone")
                val birthday = result.data!!.getStringExtra("userBirthday")

                // yyyyMMdd -> yyyy-MM-dd
                val temp = StringBuffer()
                temp.append(birthday)
                // Inserting at 6 before 4 keeps index 6 pointing into the original digits, so
                // 19900521 becomes 199005-21 and then 1990-05-21. Reversing the order would place
                // the second dash one position early.
                temp.insert(6, "-")
                temp.insert(4, "-")

                val intent = Intent(this, SignInStep1Activity::class.java)

                intent.putExtra("joinChannel", joinChannel)
                intent.putExtra("id", id)
                intent.putExtra("email", email)
                intent.putExtra("profileImageUrl", profileImageUrl)
                intent.putExtra("countryCode", countryCode)

                // java.time exists only from API 26, so older devices use Joda-Time. Both produce
                // yyyy-MM-dd'T'HH:mm:ss in Asia/Seoul time with no fractional seconds.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra("identificationDatetime", LocalDateTime.now(ZoneId.of("Asia/Seoul"))
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
                }else {
                    intent.putExtra("identificationDatetime",
                        org.joda.time.LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")))
                }

                intent.putExtra("name", name)
                intent.putExtra("phoneNumber", phone_number)
                // The reformatted birthday is sent in place of the raw yyyyMMdd value.
                intent.putExtra("birthday", temp.toString())

                startActivity(intent)
                overridePendingTransition(R.anim.right_enter, R.anim.left_exit)
            }
        }

        identify.setOnClickListener {
            val intent = Intent(this, CertifyActivity::class.java)
            // The result arrives in the certifyResult callback registered above.
            certifyResult.launch(intent)

            // Zero animations make the verification screen appear without a transition.
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        // The reverse slide makes leaving look like going back.
        super.onBackPressed()
        overridePendingTransition(R.anim.left_enter, R.anim.right_exit)
    }

    override fun attachBaseContext(newBase: Context) {
        val pref = newBase.getSharedPreferences("locale", Context.MODE_PRIVATE)
        // An empty lang keeps the system locale.
        val lang : String = pref.getString("lang", "")!!

        if(lang != "") {
            super.attachBaseContext(wrap(newBase, lang))
        }else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Also sets the process default LocaleList, which affects code outside this activity.
     */
    private fun wrap(context: Context, lang: String) : ContextWrapper {
        val res: Resources = context.resources
        val configuration: Configuration = res.configuration
        val newLocale = Locale(lang)
        configuration.setLocale(newLocale)
        val localeList = LocaleList(newLocale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)

        val ctx = context.createConfigurationContext(configuration)

        return ContextWrapper(ctx)
    }
}
