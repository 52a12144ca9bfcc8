/*
 * Registers or re-signs a user by phone number with Firebase, and attaches a nickname and a
 * profile photo to the account. The activity is a two-stage form. The first button press checks
 * the phone number, nickname and picked photo, then starts SMS verification. The verification
 * callbacks store the verification ID and switch the same button to submitting the received code.
 * A successful sign-in uploads the resized photo to Firebase Storage, reads back its download URL,
 * and writes the nickname and URL into the user's profile before closing.
 */
package com.jaldario.easychecktr.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.databinding.FragmentScenicDetailBinding
import com.jaldario.easychecktr.util.AlarmDialog
import com.jaldario.easychecktr.util.resizeBitmap

import java.util.concurrent.TimeUnit

import xdroid.core.Global

/**
 * State flows one way between the stages: photo picking sets mFilePath and isSelectedPic, login
 * sets number and nickName, and onCodeSent sets storedVerificationId and isSentSMN. Each later
 * step reads what an earlier one wrote.
 */
class PhoneNumberActivity : AppCompatActivity() {
    lateinit var storedVerificationId: String
    lateinit var resendToken: PhoneAuthProvider.ForceResendingToken
    private var binding: FragmentScenicDetailBinding? = null
    /**
     * Assigned in onCreate before any click listener can fire, so sendVerificationCode always
     * finds it set.
     */
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private lateinit var  inputText: EditText
    private lateinit var hintText: TextView
    private lateinit var  exeButton: Button
    private lateinit var userPhotoBt: ImageButton
    private lateinit var profileImageViewer: ImageView
    /**
     * Set by login before verification starts. uploadFromUri reads it later as the profile display
     * name.
     */
    private lateinit var nickName: String
    lateinit var auth : FirebaseAuth
    private var mStorageRef: StorageReference? = null
    /**
     * URI of the resized copy inserted into MediaStore by onActivityResult. This is the file that
     * gets uploaded.
     */
    private var mFilePath: Uri? = null
    /**
     * Download URL of the uploaded photo, stored in the profile's photo URI.
     */
    private var mDownloadUrl: Uri? = null
    private var mSaved = false
    private var mImageSavedToLocalStorage: Boolean = false
    var TAG = "PhoneNumberActivity"
    var number = ""
    var otp = ""
    private var isSelectedPic = false
    /**
     * Decides what the button does: false sends the SMS, true submits the code. Only onCodeSent
     * sets it, and nothing resets it.
     */
    private var isSentSMN : Boolean = false
    lateinit var progressBar: ProgressBar
    /**
     * Request codes tag startActivityForResult and permission requests, so the result handlers can
     * recognise their own replies.
     */
    companion object {
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val PICK_IMAGE_REQUEST = 71
        private const val REQUEST_WRITE_PERMISSION = 72
        private const val STORAGE_PERMISSION_REQUEST_CODE = 101
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_number)
        mStorageRef = FirebaseStorage.getInstance().reference
        userPhotoBt = findViewById(R.id.user_phone_bt)
        hintText = findViewById(R.id.phone_number_text_view)
        inputText = findViewById(R.id.phone_number_edit_text)
        exeButton = findViewById(R.id.exe_button)
        progressBar = findViewById(R.id.progressBar)
        progressBar.visibility = View.GONE
        // One button serves both stages, chosen by isSentSMN.
        exeButton.setOnClickListener {
            if (isSentSMN) {
                progressBar.visibility = View.VISIBLE
                var  code = inputText.text.trim().toString()
                // The trimmed code must be exactly 6 characters. For example, "12345" shows the
                // error dialog and never reaches Firebase. The progress bar shown just above is
                // hidden again inside the dialog setup.
                if (code.length != 6) {
                    AlarmDialog(this) {
                        it.setMessage("輸入認證碼有誤")
                        progressBar.visibility = View.GONE
                        it.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                        }
                    }
                    return@setOnClickListener
                }
                // Builds the credential from the ID saved in onCodeSent plus the typed code, then
                // signs in with it.
                val credential = PhoneAuthProvider.getCredential(storedVerificationId, code)
                signInWithPhoneAuthCredential(credential)
            } else {
                // Send the auth SMS
                login()
            }
        }
        findViewById<Button>(R.id.cancel_button).setOnClickListener {
            finish()
        }
        profileImageViewer = findViewById(R.id.user_profile_image_view)
        profileImageViewer.setImageDrawable(resources.getDrawable(R.drawable.user))
        userPhotoBt.setOnClickListener {
            dispatchTakePictureIntent()
        }
        profileImageViewer.setOnClickListener {
            dispatchTakePictureIntent()
        }
        // These callbacks drive the second stage. Only onCodeSent moves the UI forward.
        // onVerificationFailed just hides the progress bar and asks the user to check the number.
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.d(TAG, "### onVerificationCompleted: ")
            }
            override fun onVerificationFailed(e: FirebaseException) {
                Log.d(TAG, "### onVerificationFailed  $e")
                progressBar.visibility = View.GONE
                Toast.makeText(this@PhoneNumberActivity, "認證簡訊傳送失敗, 請確認手機號碼後再試", Toast.LENGTH_LONG).show()

            }
            // Reuses the phone field for the code: clears it, changes the hint and button label,
            // and widens the hint text to two lines.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Log.d(TAG, "### onCodeSent: $verificationId")
                progressBar.visibility = View.GONE
                // Save verification ID and resending token so we can use them later
                storedVerificationId = verificationId
                resendToken = token
                isSentSMN = true
                hintText.text = "收到簡訊後, 請輸入認證碼, 然後按傳送"
                hintText.setLines(2)
                hintText.maxLines = 2
                inputText.setText("")
                inputText.setHint("XXXXXXX")
                exeButton.setText("傳送")

                Log.d(TAG, "### onVerificationCompleted Success")
            }
        }
        auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        // For a user who is already signed in, prefills the nickname and phone and loads the
        // stored photo through Picasso. isSelectedPic stays false, so a new photo must still be
        // picked before login proceeds.
        if (currentUser != null) {
            val builder = Picasso.Builder(EasyCheckTRApplication.context)
            var photoUrl = currentUser.photoUrl
            findViewById<EditText>(R.id.nick_name_edit_text).setText(currentUser.displayName)
            // The stored number is international (+886...); the field takes the local 10-digit form.
            findViewById<EditText>(R.id.phone_number_edit_text).setText(currentUser.phoneNumber?.replaceFirst("+886", "0"))
            builder.build().load(photoUrl).into(profileImageViewer)
            findViewById<TextView>(R.id.title_text_view_toolbar).text = "歡迎" + currentUser.displayName + "再度登入使用"
        }
    }

    /**
     * Checks the form in order (number and nickname first, then the photo), converts the number,
     * and only starts verification when the confirmation dialog's OK is pressed.
     */
    private fun login() {
        number = findViewById<EditText>(R.id.phone_number_edit_text).text.trim().toString()
        nickName = findViewById<EditText>(R.id.nick_name_edit_text).text.trim().toString()
        // The local form must be exactly 10 characters and the nickname non-empty. "0912345678"
        // passes, while "+886912345678" (13 characters) fails.
        if ((number.length != 10) || (nickName.length == 0)) {
            AlarmDialog(this) {
                it.setMessage("手機號碼有誤 或 你(妳)的暱稱沒填")
                progressBar.visibility = View.GONE
                it.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            return
        }
        if (!isSelectedPic) {
            AlarmDialog(this) {
                it.setMessage("尚未選擇您的大頭照")
                progressBar.visibility = View.GONE
                it.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            return
        }
        // Drops the first character and prefixes the country code. For example, "0912345678"
        // becomes "912345678" and then "+886912345678".
        number = number.substring(1, 10)
        number = "+886$number"
        Log.d(TAG, "### Phone Number: $number")
        AlarmDialog(this) {
            it.setMessage("認証簡訊在您按確認後會傳送, 請查看認證碼")
            it.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                progressBar.visibility = View.VISIBLE
                sendVerificationCode(number)
                dialog.dismiss()
            }
        }
    }

    /**
     * Runs on both the photo button and the image view. It launches the gallery picker under
     * PICK_IMAGE_REQUEST, and the result arrives in onActivityResult.
     */
    fun dispatchTakePictureIntent() {
        Log.d(TAG, "### DispatchTakePictureIntent")

        // The permission request is asynchronous, so the picker is launched without waiting for
        // the user's answer.
        requestPermission()
        val packageManager: PackageManager = getPackageManager()
        mImageSavedToLocalStorage = false
        val takePictureIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // Starts the picker only if some app can handle ACTION_PICK for images; otherwise the tap
        // does nothing.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(takePictureIntent, PICK_IMAGE_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "### OnActivityResult  $requestCode  $resultCode")
        // A cancelled pick or missing data leaves the previous photo and isSelectedPic unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            val selectedPhotoUri = data.data
            try {
                Log.d(TAG, "### SelectedPhotoUri $selectedPhotoUri")
                if (selectedPhotoUri != null) {
                    // ImageDecoder exists only from API 28, so older devices fall back to
                    // MediaStore.getBitmap.
                    val bitmap: Bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        Log.d(TAG, "### Build.VERSION.SDK_INT < 28")
                       MediaStore.Images.Media.getBitmap(contentResolver,selectedPhotoUri)
                    } else {
                        Log.d(TAG, "### Build.VERSION.SDK_INT > 28")
                        val source = ImageDecoder.createSource(contentResolver, selectedPhotoUri)
                        ImageDecoder.decodeBitmap(source)
                    }
                    // The resized bitmap is what gets shown, saved to MediaStore and later
                    // uploaded, not the original pick.
                    val newBit: Bitmap = resizeBitmap(bitmap, 100)
                    mFilePath = Uri.parse(
                        MediaStore.Images.Media.insertImage(
                            getContentResolver(),
                            newBit,
                            "AAA",
                            "AAA"
                        )
                    )
                    profileImageViewer.setImageBitmap(newBit)
                    isSelectedPic = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "相片讀取失敗, 請重新選擇", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * mFilePath is set in the same step as isSelectedPic, and login requires that flag. In the
     * normal flow it is therefore non-null here.
     */
    private fun uploadToFirebase() {
        if (mFilePath != null) {
            uploadFromUri(mFilePath!!)
        } else {
            Toast.makeText(this, "相片檔案無效", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Three async steps are chained: upload the file, fetch its download URL, then update the
     * profile. A failure at any step goes to uploadFailed.
     */
    private fun uploadFromUri(fileUri: Uri) {
        val profileImagesRef = mStorageRef!!.child("profile_images")
        // This local val shadows the field of the same name. Below this line, mStorageRef means
        // the per-user file, for example profile_images/+886912345678.jpg. The currentUser!!
        // relies on this running only after sign-in succeeded.
        val mStorageRef = profileImagesRef.child(auth.currentUser!!.getPhoneNumber() + ".jpg")
        Log.d(TAG, "### mStorageRef: $mStorageRef")

        val uploadTask = mStorageRef.putFile(fileUri)
        uploadTask.addOnCompleteListener() {task ->
           if (task.isSuccessful) {
               mStorageRef.downloadUrl.addOnCompleteListener() { task ->
                   if (task.isSuccessful) {
                       mDownloadUrl = task.result
                       Log.d(TAG, "### DownloadUrl $mDownloadUrl")
                       mSaved = true
                       val profileUpdates = UserProfileChangeRequest.Builder()
                           .setDisplayName(nickName)
                           .setPhotoUri(mDownloadUrl)
                           .build()
                       val user = auth.getCurrentUser()
                       user?.updateProfile(profileUpdates)
                           ?.addOnCompleteListener { task ->
                               if (task.isSuccessful) {
                                   // The activity finishes only after the user confirms this
                                   // dialog.
                                   AlarmDialog(this) {
                                       progressBar.visibility = View.GONE
                                       it.setMessage("註冊完成")
                                       it.setPositiveButton(Global.getResources().getString(R.string.ok)) { dialog, _ ->
                                           dialog.dismiss()
                                           finish()
                                       }
                                   }
                               } else {
                                   uploadFailed()
                               }
                           }
                   } else {
                       Log.w(TAG, "### uploadFromUri:onFailure")
                       uploadFailed()
                   }
               }
            } else {
               uploadFailed()
           }
        }
    }

    /**
     * The user stays signed in and isSentSMN stays true, so pressing the button again repeats
     * sign-in with the typed code and then the upload.
     */
    private fun uploadFailed() {
        progressBar.visibility = View.GONE
        Toast.makeText(this, "相片上傳失敗, 請再試一次", Toast.LENGTH_LONG).show()
    }

    /**
     * Sets a 60-second timeout and binds to this activity. Results come back through callbacks,
     * not a return value.
     */
    private fun sendVerificationCode(number: String) {
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(number)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this)                 // Activity (for callback binding)
            .setCallbacks(callbacks)           // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
        Log.d(TAG, "### Auth started")

    }
    /**
     * The listener is tied to this activity's lifecycle. An invalid-credential exception (wrong
     * code) gets its own message, separate from other sign-in failures.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in succeeded, upload the profile photo
                    uploadToFirebase()
                } else {
                    // Sign in failed
                    progressBar.visibility = View.GONE
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        Toast.makeText(this, "Invalid OTP", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, "登入失敗, 請再試一次", Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * Asks for storage write permission on API 23 and above on every pick. Below API 23 nothing is
     * requested here.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_WRITE_PERMISSION
            )
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reacts only to STORAGE_PERMISSION_REQUEST_CODE, and only when the first permission
        // returned is write storage.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE && grantResults.size > 0 && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            val saveImagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }

 }
