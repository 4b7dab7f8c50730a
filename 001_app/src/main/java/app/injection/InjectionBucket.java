/*
 * A group of injections that can be added to, listed, and filtered by URL and phase.
 */
package app.injection;

import java.util.ArrayList;
import java.util.List;

public interface InjectionBucket {

    void addInjections(List<? extends Injection> injections);

    ArrayList<Injection> getMatching(String url, Injection.InjectionPhase phase);

    void addInjection(Injection injection);

    ArrayList<Injection> getAll();
}
