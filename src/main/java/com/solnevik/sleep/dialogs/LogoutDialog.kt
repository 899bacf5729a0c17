/*
 * Asks the user to confirm logout. Cancel only dismisses the dialog. Confirm first signs out of
 * Google, and only when that finishes calls the server's logout behind a loading indicator. If the
 * server call succeeds, the local user state is cleared, the dialog closes and the login screen
 * opens. If it fails, a toast shows the server message and nothing local changes.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.databinding.DialogLogoutBinding
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.singleClick

class LogoutDialog : ViewBindingDialogFragment<DialogLogoutBinding>() {
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLogoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.suYuan2()
        binding.btnCancel.singleClick { dismiss() }
        binding.btnSure.singleClick { googleSignOut() }
    }

    private fun googleSignOut() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        // Google sign out
        googleSignInClient.signOut().addOnCompleteListener {
            logout()
        }
    }

    private fun logout() {
        launchWithLoading {
            // The network call runs on the IO dispatcher, and its result is handled back in the
            // launching scope.
            val result = withContext(Dispatchers.IO) {
                ApiHelper.userApi.logout()
            }
            // On failure the server message is shown and the coroutine returns early, so the
            // dialog stays open and the local session stays intact.
            if (result.respIsFail()) {
                showTopToast(result.msg)
                return@launchWithLoading
            }
            // Local state is cleared only after the server confirms. requireActivity then throws
            // if the fragment is no longer attached.
            UserHelper.logout()
            dismiss()
            LoginActivity.start(requireActivity())
        }
    }
}
