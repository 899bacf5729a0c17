/*
 * Confirmation dialog for deleting the signed-in account. Confirming first signs out of Google and
 * then asks the server to delete the user. Only a successful server response clears the local user
 * and opens the login screen. Cancelling just dismisses the dialog, and the Google sign-out always
 * comes before the delete call.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.databinding.DialogLogoutBinding
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick

class DelUserDialog : ViewBindingDialogFragment<DialogLogoutBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLogoutBinding {
        return DialogLogoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title, content and button labels are set here, so they override any text in the
        // inflated layout.
        binding.apply {
            tvTitle.text = getString(R.string.del_user_page_title)
            tvContent.text = getString(R.string.del_user_confirm_title)

            btnCancel.text = getString(R.string.cancel)
            btnCancel.singleClick {
                dismiss()
            }

            btnSure.text = getString(R.string.sure)
            btnSure.singleClick {
                googleSignOut()
            }
        }
    }

    private fun googleSignOut() {
        //谷歌登出
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        // The completion listener fires on success and on failure alike, so the server deletion
        // still goes ahead if the Google sign-out fails.
        mGoogleSignInClient.signOut()
            .addOnCompleteListener {
                delUser()
            }
    }

    private fun delUser() {
        launchWithLoading {
            // The network call runs on the IO dispatcher, and its result comes back to the
            // launching coroutine, where the UI calls below run.
            val result = withContext(Dispatchers.IO) {
                ApiHelper.userApi.delUser()
            }
            // On a failed response the server's message is shown and the dialog stays open, with
            // the local session untouched.
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // The local user is cleared before the dialog closes and the login screen starts.
            UserHelper.logout()
            dismiss()
            LoginActivity.start(requireActivity())
        }
    }
}
