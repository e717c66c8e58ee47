/*
 * Implements ThirdLogin for Google through Play services: a Credentials API request asks for a
 * saved Google or password credential and logs what comes back, while login state is read from
 * GoogleSignIn's last signed-in account. init should run first to create the credentials client,
 * though thirdLogin creates it itself if init was skipped. onActivityResult looks only at the
 * result code: on RESULT_OK it parses a Google account from the returned intent, and it logs
 * cancellations and any other code.
 */
package net.talritor.bluetticloud.common.third_login

import android.app.Activity
import android.content.Intent

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException

import net.talritor.lib_base.utils.LogUtils

class GoogleLogin : ThirdLogin {
    private val REQUEST_CODE_GOOGLE_SIGN_IN = 0x5001
    private var mSignInClient: GoogleSignInClient? = null

    private var oneTapClient: SignInClient? = null
    private var signInRequest: BeginSignInRequest? = null
    private lateinit var mCredentialsClient: CredentialsClient

    override fun init(activity: Activity) {
        mCredentialsClient = Credentials.getClient(activity)
    }

    override fun type(): ThirdLoginType {
        return ThirdLoginType.GOOGLE
    }

    private fun handleCredential(credential: Credential?) {
        LogUtils.show("handleCredential:${credential?.accountType}:${credential?.id}")
        // Only non-Google credentials log their id as the name; a null credential also takes this
        // branch, because its accountType then reads as null.
        if (credential?.accountType != IdentityProviders.GOOGLE) {
            // Not Google, use id as name
            LogUtils.show(String.format("Signed in as %s", credential?.id))
        }
    }

    override fun thirdLogin(activity: Activity, requestCode: Int) {
        // isInitialized guards the lateinit field, since reading it before init has run would
        // throw UninitializedPropertyAccessException.
        if (!::mCredentialsClient.isInitialized) {
            mCredentialsClient = Credentials.getClient(activity)
        }
        // Password credentials are allowed alongside Google accounts, so the result may be a
        // stored id and password rather than a Google identity.
        val request = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .setAccountTypes(IdentityProviders.GOOGLE).build()

        // The listener runs once the task completes: on success the credential, which may be null,
        // goes to handleCredential; on failure the exception message is logged and its stack trace
        // printed.
        mCredentialsClient.request(request).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                handleCredential(task.result?.credential)
            } else {
                LogUtils.show(task.exception?.message)
                task.exception?.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    // getResult throws ApiException when the sign-in in the intent failed, and the
                    // catch below handles it along with any other exception.
                    val account = task.getResult(ApiException::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            Activity.RESULT_CANCELED -> {
                LogUtils.show("RESULT_CANCELED")
            }

            else -> {
                LogUtils.show(data)
            }
        }
    }

    override fun isLogin(activity: Activity): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(activity)
        // A cached account that has expired counts as not logged in, so
        // ThirdLoginManager.thirdLogin will start a new login for it.
        return account != null && !account.isExpired
    }

}
