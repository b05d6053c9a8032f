// Stand-in for Google's sign-in screen (a sign-in service, not rebuilt): the answer it would give for a local
// account. LoginActivity starts the served play-services-auth Identity flow, which cannot reach Google here;
// the Intent below is what the sign-in activity returns, so handing it to LoginActivity.handleSignInResult
// (as ActivityResult(RESULT_OK, intent)) signs in through the app's own code. The identity token is
// "local-google:<email>", which the replacement server accepts at login_type 3.
package stubs.signin;

import android.content.Intent;
import android.os.Parcel;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

public final class LocalGoogleSignIn {
    private static final int FIELD_ID = 1;
    private static final int FIELD_GOOGLE_ID_TOKEN = 7;

    private LocalGoogleSignIn() {
    }

    public static String idToken(String email) {
        return "local-google:" + email;
    }

    /** The sign-in result for the local account email, read by SignInClient.getSignInCredentialFromIntent. */
    public static Intent resultIntent(String email) {
        Parcel parcel = Parcel.obtain();
        SignInCredential credential;
        try {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, FIELD_ID, email, false);
            SafeParcelWriter.writeString(parcel, FIELD_GOOGLE_ID_TOKEN, idToken(email), false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
            parcel.setDataPosition(0);
            credential = SignInCredential.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
        Intent intent = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, intent, "status");
        SafeParcelableSerializer.serializeToIntentExtra(credential, intent, "sign_in_credential");
        return intent;
    }
}
