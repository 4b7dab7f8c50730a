/*
 * Serves two separate roles, chosen by the constructor used. Built with an int mode, it holds
 * containers, and visit orders nodes so that dependencies come first, reading each node's
 * dependency list from second. Built with four providers, get assembles a ServiceClient from a
 * context, options and two lazily wrapped providers.
 */
package graph;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import inject.BindingProvider;
import inject.InstanceProvider;
import inject.LazyInstance;
import inject.LazyProviders;

import java.util.ArrayList;
import java.util.HashSet;

import pools.ObjectPool;

import services.ServiceClient;
import services.ServiceContext;
import services.ServiceOptions;

public final class DependencyGraph implements InstanceProvider {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Mode 1 fills the fields with map and sparse-array containers. Any other mode sets up a pool
     * of size 10, a SimpleArrayMap, a list and a set.
     */
    public DependencyGraph(int mode) {
        // Only a mode other than 1 gives second the SimpleArrayMap that visit reads.
        if (mode != 1) {
            first = new ObjectPool(10);
            second = new SimpleArrayMap<>();
            third = new ArrayList<>();
            fourth = new HashSet<>();
            return;
        }
        first = new ArrayMap<>();
        second = new SparseArray<>();
        third = new LongSparseArray<>();
        fourth = new ArrayMap<>();
    }

    // Depth-first walk that appends each node after all of its dependencies.
    public final void visit(Object node, ArrayList result, HashSet visiting) {
        // A node that is already in result is skipped, so a shared dependency appears only once.
        if (result.contains(node)) {
            return;
        }
        // Reaching a node that is still on the current path means a cycle; for example, A needing
        // B and B needing A throws when A is visited again.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node with no entry is a leaf. With A -> [B, C] and B -> [C], visiting A gives C, B, A.
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) second).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), result, visiting);
            }
        }
        // Removing the node once its dependencies are done keeps visiting equal to the current
        // path only.
        visiting.remove(node);
        result.add(node);
    }

    public DependencyGraph(InstanceProvider first, BindingProvider second, BindingProvider third, InstanceProvider fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        // first and fourth are resolved at once, while second and third are only wrapped by
        // LazyProviders.lazy here.
        Object context = ((InstanceProvider) first).get();
        LazyInstance lazySecond = LazyProviders.lazy((InstanceProvider) second);
        LazyInstance lazyThird = LazyProviders.lazy((InstanceProvider) third);
        Object options = ((InstanceProvider) fourth).get();
        return new ServiceClient((ServiceContext) context, (ServiceOptions) options, lazySecond, lazyThird);
    }
}
