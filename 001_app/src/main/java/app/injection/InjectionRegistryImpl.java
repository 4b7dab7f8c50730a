/*
 * Keeps injection lists in a map keyed by integer id and creates each list the first time its id
 * is requested. Callers add injections to a bucket, then ask it for those whose matches() accepts
 * a URL and phase. clear() empties every list before dropping them.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class InjectionRegistryImpl implements InjectionRegistry {
    public final LinkedHashMap<Integer, InjectionBucket> buckets = new LinkedHashMap<>();

    public static final class InjectionList implements InjectionBucket {
        public final ArrayList<Injection> injections = new ArrayList<>();

        @Override
        public void addInjections(List<? extends Injection> injections) {
            Intrinsics.checkNotNullParameter(injections, "injections");
            this.injections.addAll(injections);
        }

        @Override
        public ArrayList<Injection> getMatching(String url, Injection.InjectionPhase phase) {
            Intrinsics.checkNotNullParameter(url, "url");
            ArrayList<Injection> matching = new ArrayList<>();

            // Every injection is asked, in insertion order, even after one matches. matches() can
            // change state inside an injection, such as CartValueInjection's active flag.
            for (Injection injection : this.injections) {
                if (injection.matches(url, phase)) {
                    matching.add(injection);
                }
            }

            return matching;
        }

        @Override
        public void addInjection(Injection injection) {
            Intrinsics.checkNotNullParameter(injection, "injection");
            this.injections.add(injection);
        }

        @Override
        public ArrayList<Injection> getAll() {
            // Returns the live list, so changes made through it change the bucket.
            return this.injections;
        }
    }

    @Override
    public void clear() {
        Iterator<InjectionBucket> iterator = this.buckets.values().iterator();

        // Emptying each list first means a bucket reference kept from before clear() holds no
        // injections afterwards.
        while (iterator.hasNext()) {
            ((InjectionList) iterator.next()).injections.clear();
        }

        this.buckets.clear();
    }

    @Override
    public InjectionBucket getBucket(int id) {
        // Repeated calls with the same id return the same bucket until clear().
        if (!this.buckets.containsKey(id)) {
            this.buckets.put(id, new InjectionList());
        }

        InjectionBucket bucket = this.buckets.get(id);
        Intrinsics.checkNotNull(bucket);
        return bucket;
    }
}
