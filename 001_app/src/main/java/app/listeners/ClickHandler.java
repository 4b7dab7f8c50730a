/*
 * One click listener whose integer type picks among several actions on the object it holds: open
 * the wireless settings, save the chosen country and relaunch the app, send a barcode-scan script
 * to MainActivity, clear a text field, or toggle password masking. The constructor pairs a type
 * with its target. onClick casts the target to the class that type expects, so a mismatched pair
 * fails with ClassCastException on the first click.
 */
package app.listeners;

import app.main.CountryCodes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivario.orchestra.CountryUserAttributeSender;
import com.mivario.orchestra.MainActivity;
import com.mivario.orchestra.SplashScreenActivity;
import com.mivario.orchestra.ui.ActivityCountryManagment;
import com.google.gson.JsonElement;

import inputs.InputFieldHolder;
import inputs.PasswordToggleHolder;

import checks.Intrinsics2;

import app.context.AppContextHolder;

public final class ClickHandler implements View.OnClickListener {
	/**
	 * Values 0 to 3 pick a case; any other value falls to the password toggle.
	 */
	public final int type;
	public final Object context;

	@Override
	public final void onClick(View view) {
		// type selects which click action this listener performs on its target
		int type = this.type;
		Object target = this.context;
		String str = null;
		PasswordTransformationMethod method = null;
		switch (type) {
			case 0:
				Context context = (Context) target;
				Intrinsics2.checkParameterNotNull(context, "$context");
				context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
				return;
			case 1:
				ActivityCountryManagment activityCountryManagment = (ActivityCountryManagment) target;
				int defaultIndex = ActivityCountryManagment.DEFAULT_INDEX;
				Intrinsics2.checkParameterNotNull(activityCountryManagment, "this$0");
				CountryUserAttributeSender.sendCountryUserAttribute(activityCountryManagment.selectedIndex);
				int countryIndex = activityCountryManagment.selectedIndex;
				// When the selected index is 0, the index is recovered by parsing the stored
				// country name. If nothing is stored, the literal "NULL" is parsed instead.
				if (countryIndex == 0) {
					SharedPreferences sharedPreferences = activityCountryManagment.getSharedPreferences("com.orchestra.COUNTRY_CHOOSER", Context.MODE_PRIVATE);
					Intrinsics2.checkExpressionNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
					String string = sharedPreferences.getString("COUNTRY_NAME", null);
					if (string == null) {
						string = "NULL";
					}
					countryIndex = CountryCodes.parseCountry(string);
				}
				SharedPreferences sharedPreferences2 = activityCountryManagment.getSharedPreferences("com.orchestra.COUNTRY_CHOOSER", Context.MODE_PRIVATE);
				Intrinsics2.checkExpressionNotNull(sharedPreferences2, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
				// commit() writes synchronously, so the name is stored before the process exits a
				// few lines below.
				sharedPreferences2.edit().putString("COUNTRY_NAME", CountryCodes.countryName(countryIndex)).commit();
				Intent intent = new Intent(activityCountryManagment, SplashScreenActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activityCountryManagment.startActivity(intent);
				activityCountryManagment.finish();
				// The splash activity is started with clear-top and new-task flags before the
				// process is ended, so the app comes back from its splash screen.
				Runtime.getRuntime().exit(0);
				return;
			case 2:
				Activity activity = (Activity) target;
				Intrinsics2.checkParameterNotNull(activity, "$activity");
				// Any activity other than MainActivity makes this click a no-op.
				MainActivity mainActivity = (MainActivity) (!(activity instanceof MainActivity) ? null : activity);
				if (mainActivity != null) {
					StringBuilder sb = new StringBuilder("window.fa_barcode.scan('");
					AppContextHolder appContextHolder = AppContextHolder.instance;
					if (appContextHolder == null) {
						Intrinsics2.throwUninitializedProperty("instance");
						throw null;
					}
					// If barcode_scanner_query is absent, str stays null and StringBuilder appends
					// the text "null", giving window.fa_barcode.scan('null');
					JsonElement queryElement = appContextHolder.getValue("barcode_scanner_query");
					if (queryElement != null) {
						str = queryElement.getAsString();
					}
					sb.append(str);
					sb.append("');");
					mainActivity.evaluateScript(sb.toString());
					return;
				}
				return;
			case 3:
				InputFieldHolder inputFieldHolder = (InputFieldHolder) target;
				EditText editText = inputFieldHolder.editText;
				if (editText != null) {
					Editable text = editText.getText();
					if (text != null) {
						text.clear();
					}
					// refreshState runs only when the field exists, after its text is cleared.
					inputFieldHolder.refreshState();
					return;
				}
				return;
			default:
				PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) target;
				TextView textView = passwordToggleHolder.passwordField;
				if (textView != null) {
					// The cursor end is read before the method swap and put back afterwards; -1
					// (no selection) is not restored.
					int selectionEnd = textView.getSelectionEnd();
					// If the field currently masks, method stays null and masking is removed;
					// otherwise the password transformation is applied.
					if (!((textView == null || !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true)) {
						method = PasswordTransformationMethod.getInstance();
					}
					passwordToggleHolder.passwordField.setTransformationMethod(method);
					if (selectionEnd >= 0) {
						passwordToggleHolder.passwordField.setSelection(selectionEnd);
					}
					passwordToggleHolder.refreshToggleState();
					return;
				}
				return;
		}
	}

	public ClickHandler(int type, Object context) {
		this.type = type;
		this.context = context;
	}
}
