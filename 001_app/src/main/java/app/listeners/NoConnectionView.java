/*
 * A layout for the no-connection state: it inflates dialog_no_connection into itself and wires the
 * settings button to ClickHandler type 0, which opens the system wireless settings.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivario.orchestra.MainActivity;
import com.shop.orchestra.app.R;

import checks.Intrinsics2;

public final class NoConnectionView extends ConstraintLayout {
	public NoConnectionView(MainActivity mainActivity) {
		super(mainActivity, null, 0);
		Intrinsics2.checkParameterNotNull(mainActivity, "context");
		((Button) View.inflate(mainActivity, R.layout.dialog_no_connection, this).findViewById(R.id.no_connection_settings)).setOnClickListener(new ClickHandler(0, mainActivity));
	}
}
