/*
 * Runs once the OnlineDAO created by LoginFragment reports completion, and finishes setting up the
 * login form. It shows the submit card and picks the visible inputs from two config switches,
 * password versus OTP and phone versus email, or username for password login. It prefills the
 * matching input from the fragment's arguments. When a login type was passed, it schedules
 * DialogDirectionHelper after one second. It then attaches SubmitClickListener, which reaches the
 * fragment through this callback.
 */
package account;

import android.os.Handler;
import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;

public final class LoginLoadCallback implements OnlineDAO.CompletionCallback {
    public final LoginFragment fragment;

    public LoginLoadCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        LoginFragment f = fragment;
        // Made visible before the branches, so the card shows in every mode.
        f.binding.submitCard.setVisibility(View.VISIBLE);
        // اگر ورود با OTP است
        if(f.appConfig.getSignupPasswordOrOtp().equals("otp")){
            // OTP login never uses the username or password inputs.
            f.binding.username.setVisibility(View.GONE);
            f.binding.password.setVisibility(View.GONE);
            if(f.appConfig.getSignupPhoneOrEmail().equals("phone")){
                f.binding.phone.setVisibility(View.VISIBLE);
                f.binding.email.setVisibility(View.GONE);
                // A prefill is used only when its type matches the visible input. For example, a
                // "phone" argument is ignored when the form shows email.
                if(f.loginType.equals("phone")) f.binding.phone.setText(f.loginValue);
            }else{
                f.binding.phone.setVisibility(View.GONE);
                f.binding.email.setVisibility(View.VISIBLE);
                if(f.loginType.equals("email")) f.binding.email.setText(f.loginValue);
            }
        } else {
            // حالت ورود معمولی
            if(f.appConfig.getSignupUsername().equals("1")) {
                f.binding.username.setVisibility(View.VISIBLE);
                f.binding.email.setVisibility(View.GONE);
                f.binding.phone.setVisibility(View.GONE);
                if (f.loginType.equals("username")) f.binding.username.setText(f.loginValue);
            }else{
                f.binding.username.setVisibility(View.GONE);
                if(f.appConfig.getSignupPhoneOrEmail().equals("phone")){
                    f.binding.phone.setVisibility(View.VISIBLE);
                    f.binding.email.setVisibility(View.GONE);
                    if (f.loginType.equals("phone")) f.binding.phone.setText(f.loginValue);
                }else{
                    f.binding.phone.setVisibility(View.GONE);
                    f.binding.email.setVisibility(View.VISIBLE);
                    if (f.loginType.equals("email")) f.binding.email.setText(f.loginValue);
                }
            }
            // The password field appears in every non-OTP layout, and a non-empty password
            // argument is copied into it.
            f.binding.password.setVisibility(View.VISIBLE);
            if(!f.loginPassword.equals("")){
                f.binding.password.setText(f.loginPassword);
            }
        }
        if(!f.loginType.equals("")) {
            // Queued on the calling thread's looper with a 1000 ms delay. It runs only when a
            // login type came in through the arguments.
            new Handler().postDelayed(new DialogDirectionHelper(f), 1000L);
        }

        f.binding.submitCard.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void onError(String errorMessage) {
        // Failures only show a toast; the submit card was already left hidden by LoginFragment, so
        // it stays that way.
        AppUtil.showToast(fragment.hostActivity, "Error: " + errorMessage);
    }
}
