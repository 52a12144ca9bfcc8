/*
 * Walks a new user through phone sign-in, starting from the sign-in button on a search's spots
 * screen. The user fails validation, picks a photo, meets a failed SMS send, and then enters a
 * wrong code and the right one. The test finally returns to the spots screen and checks that it
 * shows the user as signed in. freshInstall before each test resets the app's state. `main` keeps
 * MainActivity's controller so it can be paused while the sign-in screen runs and resumed at the
 * end. Dialogs are read and answered through the ScenicTest helpers.
 * PhoneAuthProvider.lastCodeSentTo gives the code recorded for a number, which the test types back
 * in.
 */
package com.jaldario.easychecktr

import android.app.Activity
import android.content.*
import android.content.pm.*
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.*
import com.google.firebase.auth.*
import com.jaldario.easychecktr.ScenicTest.Companion.click
import com.jaldario.easychecktr.ScenicTest.Companion.dialog
import com.jaldario.easychecktr.ScenicTest.Companion.message
import com.jaldario.easychecktr.ScenicTest.Companion.screen
import com.jaldario.easychecktr.ui.*
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class SignInTest : AppTest() {

    @Before
    fun install() = ScenicTest.freshInstall()

    /**
     * Kept across the test so the same MainActivity can be resumed after sign-in.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** From the app's start, a search to 臺中, its spots, and their sign-in button, which opens the sign-in screen. */
    private fun signInScreen(): PhoneNumberActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { MainActivity.stationIds_thsr.isNotEmpty() }
        // The dialog opened with the spots is dismissed with its negative button before the
        // sign-in button is clicked.
        click(ScenicTest.openSpots(this, main.get()).also { dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick() }, R.id.auth_bt)
        // The Intent MainActivity started is reused, so the sign-in screen gets the same extras it
        // would on a device.
        val started = shadowOf(main.get()).nextStartedActivity
        main.pause()
        return Robolectric.buildActivity(PhoneNumberActivity::class.java, started).setup().get()
    }

    private fun PhoneNumberActivity.submit(nickname: String?, text: String) {
        // Null leaves the nickname field as it is; the code step passes null.
        nickname?.let { findViewById<EditText>(R.id.nick_name_edit_text).setText(it) }
        // This field takes the phone number and, once the SMS is sent, the code.
        findViewById<EditText>(R.id.phone_number_edit_text).setText(text)
        findViewById<View>(R.id.exe_button).performClick()
    }

    /** The photo button opens the device's picker, which answers with a photo. */
    private fun pickPhoto(signIn: PhoneNumberActivity, readable: Boolean = true) {
        val photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A9")
        // A 200x160 bitmap compressed to JPEG at quality 90 gives real image bytes to read.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // When not readable, no stream is registered for the URI, so reading the photo fails.
        if (readable) shadowOf(signIn.contentResolver).registerInputStream(photo, jpeg.toByteArray().inputStream())
        // Registers a handler for ACTION_PICK on external images, so the picker intent resolves to
        // an activity.
        shadowOf(signIn.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" } })
        signIn.findViewById<View>(R.id.user_phone_bt).performClick()
        // Answers the started pick request with RESULT_OK and the photo URI, as the picker would.
        shadowOf(signIn).receiveResult(shadowOf(signIn).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    @Test
    fun aNewUserSignsInWithTheSmsCodeAndTheirProfileIsSet() {
        val signIn = signInScreen()
        // Returns the shown dialog's message after dismissing it with the positive button.
        fun notice() = message().also { dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Nine digits fail; an empty nickname fails next; a valid pair fails only for the missing
        // photo.
        signIn.submit("小明", "091234567")
        assertEquals("手機號碼有誤 或 你(妳)的暱稱沒填", notice())
        signIn.submit("", "0912345678")
        assertEquals("手機號碼有誤 或 你(妳)的暱稱沒填", notice())
        signIn.submit("小明", "0912345678")
        assertEquals("尚未選擇您的大頭照", notice())
        // A picked photo that can't be read is refused, and the user is told.
        pickPhoto(signIn, readable = false)
        assertEquals("相片讀取失敗, 請重新選擇", ShadowToast.getTextOfLatestToast())
        signIn.submit("小明", "0912345678")
        assertEquals("尚未選擇您的大頭照", notice())
        pickPhoto(signIn)
        // A number the SMS service refuses stops the spinner and says so.
        signIn.submit("小明", "0912 34567")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "認證簡訊傳送失敗, 請確認手機號碼後再試" }
        assertEquals(View.GONE, signIn.findViewById<View>(R.id.progressBar).visibility)
        signIn.submit("小明", "0912345678")
        assertEquals("認証簡訊在您按確認後會傳送, 請查看認證碼", message())
        // No code is recorded before the user confirms, so the SMS is sent only after the positive
        // button.
        assertNull(PhoneAuthProvider.lastCodeSentTo("+886912345678"))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { signIn.findViewById<TextView>(R.id.phone_number_text_view).text == "收到簡訊後, 請輸入認證碼, 然後按傳送" }
        val code = PhoneAuthProvider.lastCodeSentTo("+886912345678")!!
        // A wrong code is refused; the right one signs in, uploads the photo and sets the profile.
        signIn.submit(null, if (code == "000000") "111111" else "000000")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertNull(FirebaseAuth.getInstance().currentUser)
        signIn.submit(null, code)
        waitUntil { dialog().isShowing && message() == "註冊完成" }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { signIn.isFinishing }
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("+886912345678" to "小明", user.phoneNumber to user.displayName)
        assertTrue(File(user.photoUrl!!.path!!).isFile)
        // Signing in again, the number shows as it is typed, and is taken.
        val again = Robolectric.buildActivity(PhoneNumberActivity::class.java).setup().get()
        assertEquals("0912345678", again.findViewById<EditText>(R.id.phone_number_edit_text).text.toString())
        pickPhoto(again)
        // With only a photo picked, submitting reaches the SMS confirmation, so the stored details
        // pass validation.
        again.findViewById<View>(R.id.exe_button).performClick()
        assertEquals("認証簡訊在您按確認後會傳送, 請查看認證碼", message())
        // Back on the spots screen, the user shows as signed in.
        main.resume()
        waitUntil { true }
        val spots = screen(main.get()).requireView()
        // The profile image shows and the sign-in button is hidden.
        assertEquals(View.VISIBLE to View.GONE, spots.findViewById<View>(R.id.user_profile_image_view).visibility to spots.findViewById<View>(R.id.auth_bt).visibility)
    }
}
