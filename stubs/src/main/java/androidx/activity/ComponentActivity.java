// Stand-in for androidx.activity:activity (served only as an AAR): an Activity that is a
// LifecycleOwner and hands out activity-result launchers. Called members only.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final ActivityLifecycle lifecycle = new ActivityLifecycle();
    private final List<Registration<?, ?>> registrations = new CopyOnWriteArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handle(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handle(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handle(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handle(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handle(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handle(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** Each registration gets its own request code; results come back through the callbacks below. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // In this stub, registration works in any lifecycle state, unlike androidx
        // ComponentActivity, which throws IllegalStateException once the activity has reached
        // STARTED.
        Registration<I, O> registration = new Registration<>(0xA000 + registrations.size(), contract, callback);
        registrations.add(registration);
        return registration;
    }

    /** The options menu is made anew the next time it shows. */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Registration<?, ?> registration : registrations) {
            if (registration.requestCode == requestCode) {
                registration.deliver(resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent data = new Intent()
                .putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContract.EXTRA_GRANT_RESULTS, grantResults);
        for (Registration<?, ?> registration : registrations) {
            if (registration.requestCode == requestCode) {
                registration.deliver(RESULT_OK, data);
            }
        }
    }

    private final class Registration<I, O> extends ActivityResultLauncher<I> {
        final int requestCode;
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Registration(int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input) {
            String[] permissions = contract.permissionsFor(input);
            if (permissions != null) {
                requestPermissions(permissions, requestCode);
            } else {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        }

        @Override
        public void unregister() {
            registrations.remove(this);
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    /** Moves through the states as the activity's callbacks run and tells the observers. */
    private final class ActivityLifecycle extends Lifecycle {
        /**
         * Observers sit in a HashMap here, so the order of their calls is unspecified; androidx's
         * LifecycleRegistry notifies them in the order they were added for upward events and in
         * reverse order for downward ones.
         */
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new HashMap<>();
        private State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            // In this stub, adding the same observer again replaces it and replays events from
            // INITIALIZED, while androidx ignores an observer that is already added.
            observers.put(observer, eventObserver);
            // A late observer is brought up to the current state, one event at a time.
            State reached = State.INITIALIZED;
            while (reached.compareTo(state) < 0 && observers.get(observer) == eventObserver) {
                Event event = Event.upFrom(reached);
                eventObserver.onStateChanged(ComponentActivity.this, event);
                reached = event.getTargetState();
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void handle(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
                observer.onStateChanged(ComponentActivity.this, event);
            }
        }
    }
}
