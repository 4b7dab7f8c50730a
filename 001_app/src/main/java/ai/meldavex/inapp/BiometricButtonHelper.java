/*
 * Hands a negative button's label, executor and click listener straight to a platform
 * BiometricPrompt.Builder, which runs that listener on the given executor when the button is
 * pressed.
 */
package ai.meldavex.inapp;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;

import java.util.concurrent.Executor;

public final class BiometricButtonHelper {
    public static void addNegativeButton(BiometricPrompt.Builder builder,
                                         CharSequence text,
                                         Executor executor,
                                         DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, executor, listener);
    }
}
